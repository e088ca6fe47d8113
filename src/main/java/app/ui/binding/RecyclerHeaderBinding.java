/*
 * Binds a RelativeLayout root holding a RecyclerView and a header text view. inflate builds these
 * views from recycler_header and then wires the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.rendanex.base2.R;

public final class RecyclerHeaderBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RecyclerView itemList;
   public final AppCompatTextView headerText;

   public RecyclerHeaderBinding(RelativeLayout rootView, RecyclerView itemList, AppCompatTextView headerText) {
      this.rootView = rootView;
      this.itemList = itemList;
      this.headerText = headerText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static RecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      // The view is inflated against parent without being attached, and added only when attach is
      // true, so the same call serves both cases. A null parent with attach true throws, a missing
      // id leaves its field null, and a root that is not a RelativeLayout fails the cast.
      View root = inflater.inflate(R.layout.recycler_header, parent, false);
      if (attach) parent.addView(root);
      return new RecyclerHeaderBinding((RelativeLayout) root, root.findViewById(R.id.item_list), root.findViewById(R.id.header_text));
   }
}

/*
 * Binds a RelativeLayout root holding a RecyclerView and a title text view. inflate builds these
 * from the recycler_title layout, and the constructor takes views the caller has already found.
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

public final class RecyclerTitleBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RecyclerView itemList;
   public final AppCompatTextView titleText;

   public RecyclerTitleBinding(RelativeLayout rootView, RecyclerView itemList, AppCompatTextView titleText) {
      this.rootView = rootView;
      this.itemList = itemList;
      this.titleText = titleText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static RecyclerTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      // The view is inflated with parent for its layout params but not attached, and is added only
      // when attach is true. Both ids are looked up on the new root, so a missing id leaves that
      // field null. A root of another type fails the cast.
      View root = inflater.inflate(R.layout.recycler_title, parent, false);
      if (attach) parent.addView(root);
      return new RecyclerTitleBinding((RelativeLayout) root, root.findViewById(R.id.item_list), root.findViewById(R.id.title_text));
   }
}

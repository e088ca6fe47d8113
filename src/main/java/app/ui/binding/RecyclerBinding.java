/*
 * Binds a RelativeLayout that holds a single RecyclerView. inflate builds the views from the
 * recycler_alt layout, and the constructor accepts views the caller has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.rendanex.base2.R;

public final class RecyclerBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RecyclerView itemList;

   public RecyclerBinding(RelativeLayout rootView, RecyclerView itemList) {
      this.rootView = rootView;
      this.itemList = itemList;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /** The list page: the same views as recycler_alt (a RelativeLayout holding the list rvItem). */
   public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      // Passing parent while setting attachToRoot to false lets the root's layout_ attributes be
      // resolved against parent without adding the view. When attach is true, parent must be
      // non-null or addView throws; the list is looked up by rvItem.
      View root = inflater.inflate(R.layout.recycler_alt, parent, false);
      if (attach) parent.addView(root);
      return new RecyclerBinding((RelativeLayout) root, root.findViewById(R.id.rvItem));
   }
}

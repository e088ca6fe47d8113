/*
 * Pairs a LinearLayout root with the RecyclerView it holds, and exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final RecyclerView itemList;

   public ListLayoutBinding(LinearLayout rootView, RecyclerView itemList) {
      this.rootView = rootView;
      this.itemList = itemList;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

/*
 * Pairs a RelativeLayout root with its RecyclerView and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerAltBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RecyclerView itemList;

   public RecyclerAltBinding(RelativeLayout rootView, RecyclerView itemList) {
      this.rootView = rootView;
      this.itemList = itemList;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

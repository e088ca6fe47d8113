/*
 * Holds a RelativeLayout root with a ProgressBar and a RecyclerView, and returns the root from
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerProgressBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final ProgressBar progressBar;
   public final RecyclerView itemList;

   /**
    * The parameter types all differ, so the compiler catches a misordered call.
    */
   public RecyclerProgressBinding(RelativeLayout rootView, ProgressBar progressBar, RecyclerView itemList) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.itemList = itemList;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

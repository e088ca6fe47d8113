/*
 * Holds a CoordinatorLayout root together with its two text views and a RecyclerView, and returns
 * the root to ViewBinding callers through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
   public final CoordinatorLayout rootView;
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;
   public final RecyclerView itemList;

   /**
    * titleText and subtitleText share a type, so swapping these two arguments still compiles but
    * binds each field to the other view.
    */
   public CoordinatorBinding(CoordinatorLayout rootView, AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerView itemList) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.itemList = itemList;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

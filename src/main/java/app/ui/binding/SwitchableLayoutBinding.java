/*
 * Binds a RelativeLayout root and a title text view, along with an int variant fixed at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
   public final int variant;
   public final RelativeLayout rootView;
   public final AppCompatTextView titleText;

   public SwitchableLayoutBinding(RelativeLayout rootView, AppCompatTextView textView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.titleText = textView;
   }

   /**
    * Cases 0 to 3 and default each return rootView, so any int variant, for example 7 or -1,
    * yields the same root view.
    */
   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return this.rootView;
         case 1:
            return this.rootView;
         case 2:
            return this.rootView;
         case 3:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}

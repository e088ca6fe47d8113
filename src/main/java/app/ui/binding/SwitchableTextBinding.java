/*
 * Binds two text views, with the first serving as the root, and stores an int variant.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableTextBinding implements ViewBinding {
   public final int variant;
   public final AppCompatTextView rootView;
   public final AppCompatTextView secondText;

   /**
    * The first argument becomes the root returned by getRoot, and the second is stored as
    * secondText. Both share a type, so swapping them compiles but changes which view is the root.
    */
   public SwitchableTextBinding(AppCompatTextView rootView, AppCompatTextView textView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.secondText = textView;
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return this.rootView;
         case 1:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}

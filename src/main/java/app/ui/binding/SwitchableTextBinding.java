package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

public final class SwitchableTextBinding implements LayoutBinding {
   /**
    * Here the root itself is a text view, separate from textView.
    */
   public final int variant;
   public final AppCompatTextView rootView;
   public final AppCompatTextView textView;

   public SwitchableTextBinding(AppCompatTextView rootView, AppCompatTextView textView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.textView = textView;
   }

   @Override
   public final View getRoot() {
      // All branches return rootView whatever the variant.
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

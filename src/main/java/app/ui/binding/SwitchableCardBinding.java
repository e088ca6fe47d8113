/*
 * Binds a CardView root and one text view, along with an int variant fixed at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableCardBinding implements ViewBinding {
   public final int variant;
   public final CardView rootView;
   public final AppCompatTextView titleText;

   public SwitchableCardBinding(CardView rootView, AppCompatTextView textView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.titleText = textView;
   }

   /**
    * Returns rootView for variant 0 and, through default, for every other value, including
    * negative ones.
    */
   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}

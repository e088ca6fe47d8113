/*
 * Pairs a LinearLayout root with one TextView and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView messageText;

   public TextLayoutBinding(LinearLayout rootView, TextView messageText) {
      this.rootView = rootView;
      this.messageText = messageText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import binding.LayoutBinding;

/**
 * sendButton and attachButton share a type, so their argument order must not be swapped.
 */
public final class InputBarBinding implements LayoutBinding {
   public final RelativeLayout rootView;
   public final AppCompatImageButton sendButton;
   public final AppCompatImageButton attachButton;
   public final AppCompatEditText messageInput;

   public InputBarBinding(RelativeLayout rootView, AppCompatImageButton sendButton, AppCompatImageButton attachButton, AppCompatEditText messageInput) {
      this.rootView = rootView;
      this.sendButton = sendButton;
      this.attachButton = attachButton;
      this.messageInput = messageInput;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

/*
 * Binds the input bar layout, made of a send button, an attach button and a message field under a
 * RelativeLayout. Instances come from inflate, which builds the views, or from the constructor,
 * given views the caller has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.rendanex.base2.R;

public final class InputBarBinding implements ViewBinding {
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

   /**
    * Inflates dialog_input_bar with no parent, so the layout_ attributes on its root have nothing
    * to apply to. The cast fails with ClassCastException if the root is not a RelativeLayout, and
    * a missing id leaves its field null.
    */
   public static InputBarBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.dialog_input_bar, null, false);
      return new InputBarBinding((RelativeLayout) root, root.findViewById(R.id.send_button), root.findViewById(R.id.attach_button), root.findViewById(R.id.message_input));
   }
}

package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.ViewGroup;

/**
 * sendButton and attachButton share a type, so their argument order must not be swapped.
 */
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

   /** The bar is built in code: the input, then the attach and send buttons, in one row. */
   public static InputBarBinding inflate(LayoutInflater inflater) {
      Context c = inflater.getContext();
      InputBarBinding b = new InputBarBinding(new RelativeLayout(c), new AppCompatImageButton(c), new AppCompatImageButton(c), new AppCompatEditText(c));
      b.sendButton.setImageResource(android.R.drawable.ic_menu_send);
      b.attachButton.setImageResource(android.R.drawable.ic_menu_add);
      android.widget.LinearLayout row = new android.widget.LinearLayout(c);
      row.addView(b.messageInput, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      row.addView(b.attachButton);
      row.addView(b.sendButton);
      b.rootView.addView(row, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return b;
   }
}

/*
 * Holds the views of a dialog built in code and handed in through the constructor, so nothing here
 * inflates or looks up ids; getRoot returns the layout the views sit in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the alert dialog (ActionDialog).
 */
public final class ActionDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * Each view is stored as given, with no null check.
     */
    public ActionDialogBinding(LinearLayout rootView, Button negativeButton, Button positiveButton,
            TextView titleView, TextView messageView) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

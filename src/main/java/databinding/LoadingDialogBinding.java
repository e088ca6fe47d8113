package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the loading dialog: its root and the message line under the spinner.
 */
public final class LoadingDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Starts hidden, as LoadingDialog sets it.
     */
    public final TextView messageText;

    /**
     * Holds the views LoadingDialog builds, so nothing is inflated here.
     */
    public LoadingDialogBinding(LinearLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

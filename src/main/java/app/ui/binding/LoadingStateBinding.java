/*
 * Holds the views of a loading state: a LinearLayout root with an action button, a progress bar
 * and a title. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * UI binding for loading state view with progress indicator and button
 */
public final class LoadingStateBinding implements ViewBinding {
    
    public final LinearLayout rootView;
    public final AppCompatButton actionButton;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;

    /**
     * Every argument has a different type, so the compiler rejects arguments given in the wrong
     * order, and each field keeps exactly the view passed in.
     */
    public LoadingStateBinding(LinearLayout rootView, AppCompatButton actionButton, 
            ProgressBar progressBar, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

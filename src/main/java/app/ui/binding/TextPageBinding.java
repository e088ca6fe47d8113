/*
 * Holds views handed in by the caller, with a CardView as the root. Nothing is inflated or looked
 * up by id here, and each field takes the constructor parameter of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the text page (fragment_text_page): the repeated text, the "tap to type" title shown
 * while it is empty, the star and the copy / share / favourite buttons.
 */
public final class TextPageBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatImageButton favoriteButton;
    public final AppCompatImageButton copyButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatImageView editButton;
    public final ProgressBar progressBar;
    public final AppCompatTextView contentText;
    public final AppCompatTextView titleText;

    /**
     * favoriteButton, copyButton and shareButton share one type, as do contentText and titleText.
     * A caller that passes them in the wrong order still compiles, and the fields then point at
     * the wrong views, so the argument order must match the parameters.
     */
    public TextPageBinding(CardView rootView, AppCompatImageButton favoriteButton, AppCompatImageButton copyButton,
            AppCompatImageButton shareButton, AppCompatImageView editButton, ProgressBar progressBar,
            AppCompatTextView contentText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.progressBar = progressBar;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

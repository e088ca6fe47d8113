/*
 * Uses the same lookup pattern on dialog_favorite: it inflates without a parent, then reads each
 * view by id once into final fields, and the private constructor leaves inflate as the only way
 * in. Unlike the styling dialog binding, the first switcher page here holds copy_button rather
 * than name_button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.rendanex.base2.R;

/**
 * Views of the favourite detail dialog (dialog_favorite): the text, copy / share / more on the first page of the switcher, back / delete on the second.
 */
public final class StylingDialogBinding implements ViewBinding {
    public final View rootView;
    public final TextView contentText;
    public final AppCompatImageButton copyButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatImageButton moreButton;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton deleteButton;
    public final ViewAnimator switcher;

    /**
     * An id absent from dialog_favorite leaves its field null rather than failing here.
     */
    private StylingDialogBinding(View root) {
        rootView = root;
        contentText = root.findViewById(R.id.content_text);
        copyButton = root.findViewById(R.id.copy_button);
        shareButton = root.findViewById(R.id.share_button);
        moreButton = root.findViewById(R.id.more_button);
        backButton = root.findViewById(R.id.back_button);
        deleteButton = root.findViewById(R.id.delete_button);
        switcher = root.findViewById(R.id.switcher);
    }

    public static StylingDialogBinding inflate(LayoutInflater inflater) {
        // Since there is no parent, the caller attaches the returned root, for example as a
        // dialog's content.
        return new StylingDialogBinding(inflater.inflate(R.layout.dialog_favorite, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

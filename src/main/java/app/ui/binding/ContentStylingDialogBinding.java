/*
 * Inflates dialog_styling and looks up each view by id once, keeping the results in final fields.
 * The constructor is private, so inflate is the only way to get an instance. Because the layout is
 * inflated with no parent, the caller must attach the returned root itself, for example as a
 * dialog's content.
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
 * Views of the styling detail dialog (dialog_styling): the styled text, name / share / more on the first page of the switcher, back / delete on the second.
 */
public final class ContentStylingDialogBinding implements ViewBinding {
    public final View rootView;
    public final TextView contentText;
    public final AppCompatImageButton nameButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatImageButton moreButton;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton deleteButton;
    public final ViewAnimator switcher;

    /**
     * findViewById returns null for an id the inflated layout lacks, so a field can hold null
     * instead of failing here.
     */
    private ContentStylingDialogBinding(View root) {
        rootView = root;
        contentText = root.findViewById(R.id.content_text);
        nameButton = root.findViewById(R.id.name_button);
        shareButton = root.findViewById(R.id.share_button);
        moreButton = root.findViewById(R.id.more_button);
        backButton = root.findViewById(R.id.back_button);
        deleteButton = root.findViewById(R.id.delete_button);
        switcher = root.findViewById(R.id.switcher);
    }

    public static ContentStylingDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the XML root are not applied until the
        // view is placed in a container.
        return new ContentStylingDialogBinding(inflater.inflate(R.layout.dialog_styling, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

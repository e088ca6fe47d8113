/*
 * Holds the views of the search results screen under a RelativeLayout root, which getRoot returns.
 * The caller finds each view and passes them all to the constructor in declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * UI binding for search results screen
 */
public final class SearchResultsBinding implements ViewBinding {
    
    public final RelativeLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView titleText;
    public final AppCompatEditText queryInput;
    public final FrameLayout contentFrame;
    public final AppCompatImageView emptyIcon;
    public final AppCompatImageButton clearButton;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final RecyclerView resultList;
    public final AppCompatTextView footerText;

    /**
     * Five parameters are AppCompatTextView (titleText, firstLabel, secondLabel, thirdLabel,
     * footerText) and two are AppCompatImageButton (backButton, clearButton). Arguments swapped
     * within either group still compile but bind each field to the other view. An example is a
     * call that passes footerText where firstLabel belongs. Keep every call site in the parameter
     * order, and add each new parameter and its assignment in the same place.
     */
    public SearchResultsBinding(
            RelativeLayout rootView,
            AppCompatImageButton backButton,
            AppCompatTextView titleText,
            AppCompatEditText queryInput,
            FrameLayout contentFrame,
            AppCompatImageView emptyIcon,
            AppCompatImageButton clearButton,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel,
            AppCompatTextView thirdLabel,
            RecyclerView resultList,
            AppCompatTextView footerText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.queryInput = queryInput;
        this.contentFrame = contentFrame;
        this.emptyIcon = emptyIcon;
        this.clearButton = clearButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.resultList = resultList;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

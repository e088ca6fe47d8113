/*
 * Groups views the caller builds and passes in; nothing is inflated or found by id here. Each
 * field mirrors one constructor argument, and getRoot returns the LinearLayout that holds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.rendanex.ad.view.NativeBanner;

/**
 * Views of the exit dialog (AdDialog): stay, exit and rate buttons and the native ad.
 */
public final class DialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatButton developerButton;
    public final AppCompatButton moreAppButton;
    public final AppCompatButton rateButton;
    public final NativeBanner nativeAd;

    /**
     * Each argument goes straight into its same-named final field without a null check.
     */
    public DialogBinding(LinearLayout rootView, AppCompatButton developerButton,
            AppCompatButton moreAppButton, AppCompatButton rateButton, NativeBanner nativeAd) {
        this.rootView = rootView;
        this.developerButton = developerButton;
        this.moreAppButton = moreAppButton;
        this.rateButton = rateButton;
        this.nativeAd = nativeAd;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

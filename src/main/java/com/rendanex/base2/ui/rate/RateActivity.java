/*
 * Activity for the rating screen. setupViews inflates the layout and verifies its required
 * children. setupContent stamps the current time under has.ask.rate.at in the session preferences.
 * sendFeedback records the feedback and opens a mail chooser, then finishes.
 */
package com.rendanex.base2.ui.rate;

import session.SessionPrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import app.ui.base.BaseActivity;

import com.rendanex.ad.view.NativeBanner;

import androidx.viewbinding.ViewBindings;

import rate.RateView;

import presenter.FavoritePresenter;
import com.rendanex.base2.R;

public final class RateActivity extends BaseActivity implements RateView {
    @Override
    public final void setupViews() {
        // Inflated with a null root and attachToRoot false, so the layout root itself comes back
        // and is cast to RelativeLayout below.
        View view = getLayoutInflater().inflate(R.layout.activity_rate, (ViewGroup)null, false);
        NativeBanner banner = (NativeBanner) ViewBindings.findChildViewById(view, R.id.native_banner);
        int i;
        CardView card;
        // Children are checked in a fixed order (banner, card, container, title), and i keeps the
        // id of the first missing one, so only that one is reported.
        if (banner != null) {
            card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
            if (card != null) {
                FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_container);
                if (container != null) {
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                    if (title != null) {
                        // The binding is built on the root layout only when all four views exist;
                        // the early return skips the exception path.
                        this.binding = new FavoritePresenter(17, (RelativeLayout) view);
                        return;
                    }

                    i = R.id.txt_title;
                } else {
                    i = R.id.fragment_container;
                }
            } else {
                i = R.id.card;
            }
        } else {
            i = R.id.native_banner;
        }

        // Resolves the missing id to its full resource name, e.g. com.rendanex.base2:id/card, for
        // the exception message.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));

        throw exception;
    }

    @Override
    public final void setupContent() {
        SessionPrefs ratePreferences = SessionPrefs.getInstance();
        // Stores epoch milliseconds. apply writes asynchronously, so the value is visible in
        // memory at once but reaches disk later.
        long now = System.currentTimeMillis();
        ((SharedPreferences)ratePreferences.preferences).edit().putLong("has.ask.rate.at", now).apply();
    }

    public final void sendFeedback() {
        SessionPrefs ratePreferences = SessionPrefs.getInstance();
        ratePreferences.recordFeedback();
        // Builds a URI such as mailto:<address>?body=<encoded
        // body>&subject=%5B<package>%5D%20-%20Feedback. Body and subject are URI-encoded, so
        // spaces and brackets don't break parsing.
        StringBuilder builder = new StringBuilder("mailto:");
        String text = this.getString(R.string.feedback_email);
        builder.append(text);
        builder.append("?body=");
        text = this.getString(R.string.feedback_body);
        String mailto = Uri.encode(text);
        builder.append(mailto);
        mailto = builder.toString();
        StringBuilder subjectBuilder = new StringBuilder("[");
        String subject = this.getPackageName();
        subjectBuilder.append(subject);
        subjectBuilder.append("]");
        subjectBuilder.append(" - Feedback");
        subject = subjectBuilder.toString();
        subjectBuilder = new StringBuilder(mailto);
        if (!TextUtils.isEmpty(subject)) {
            subjectBuilder.append("&subject=");
            subjectBuilder.append(Uri.encode(subject));
        }

        mailto = subjectBuilder.toString();
        builder = new StringBuilder(mailto);

        Intent intent = new Intent("android.intent.action.SENDTO");
        subject = builder.toString();
        Uri uri = Uri.parse(subject);
        intent.setData(uri);
        subject = this.getString(R.string.send_feedback);
        // The chooser, titled with send_feedback, lets the user pick a mail app, and the activity
        // finishes right after starting it.
        this.startActivity(Intent.createChooser(intent, subject));
        this.finish();
    }
}

/*
 * A FrameLayout created from a Context, with setters for an image scale type and media content
 * whose bodies leave the view unchanged.
 */
package app.ads3;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import admedia.AdMediaContent;

public final class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(AdMediaContent mediaContent) {
    }
}

/*
 * Mutable set of ad display options with defaults: no media content, index -1, mode 0, aspect mode
 * 1 and all three flags false.
 */
package app.ads3;

import com.google.android.gms.internal.ads.p1_2;

public final class AdOptions {
    public p1_2 mediaContent = null;

    public boolean useCustomControls = false;

    public int index = -1;

    public int mode = 0;

    public boolean requireMute = false;

    public boolean startMuted = false;

    public int aspectMode = 1;

    public AdOptions() {
    }

    /**
     * Copies all seven fields one by one; the mediaContent reference is shared with the source
     * rather than copied.
     */
    public AdOptions(AdOptions adOptions) {
        this.useCustomControls = adOptions.useCustomControls;
        this.index = adOptions.index;
        this.mode = adOptions.mode;
        this.startMuted = adOptions.startMuted;
        this.aspectMode = adOptions.aspectMode;
        this.mediaContent = adOptions.mediaContent;
        this.requireMute = adOptions.requireMute;
    }
}

/*
 * Wraps a single InitListener in a final field.
 */
package app.ads2;

import app.init.InitListener;

public final class AdHolder {
    public final InitListener ad;

    public AdHolder(InitListener ad) {
        this.ad = ad;
    }
}

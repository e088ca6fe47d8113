/*
 * Handles load failures and clicks for a native AdController. A failure clears loading so that
 * isNeedLoad and fillBanner can start a new load, records the failure time, and passes code 2 with
 * the error to the provider's dispatch. A click only logs and checks that adProvider is set.
 */
package app.ads2;

import android.util.Log;

import app.adsdk.AdEventListener;
import app.adsdk.LoadError;

public final class NativeAdCallback extends AdEventListener {
    public final AdController controller;

    public NativeAdCallback(AdController adController) {
        this.controller = adController;
    }

    @Override // AdEventListener
    public final void onAdFailedToLoad(LoadError loadError) {
        Log.d("NativeController", "onAdFailedToLoad");
        AdController adController = this.controller;
        adController.loading = false;
        adController.timestamp = System.currentTimeMillis();
        adController.adProvider.dispatch(2, loadError);
    }

    @Override // AdEventListener
    public final void onAdClicked() {
        Log.d("NativeController", "onAdClicked");
        this.controller.adProvider.getClass();
    }
}

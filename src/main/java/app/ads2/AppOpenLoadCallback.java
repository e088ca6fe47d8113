package app.ads2;

import android.util.Log;

import app.adsdk.LoadError;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Result of an app-open load (AdController default type): keeps the ad and tells the waiting
 * caller (open type 3).
 */
public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AdController controller;

    public AppOpenLoadCallback(AdController adController) {
        this.controller = adController;
    }

    @Override // AdLoadCallback
    public final void onAdLoaded(Object ad) {
        Log.d("OpenController", "onAdLoaded");
        // The ad is stored before dispatch, so the waiting caller finds it ready.
        controller.payload = ad;
        controller.loading = false;
        // The timestamp is set on both outcomes, before the waiting caller is told.
        controller.timestamp = System.currentTimeMillis();
        controller.adProvider.dispatch(3, null);
    }

    @Override // AdLoadCallback
    public final void onAdFailedToLoad(LoadError loadError) {
        Log.d("OpenController", "onAdFailedToLoad");
        controller.loading = false;
        // No payload is stored on failure; loading is cleared so the load counts as over.
        controller.timestamp = System.currentTimeMillis();
        controller.adProvider.dispatch(3, loadError);
    }
}

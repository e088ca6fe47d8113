/*
 * Records the result of an interstitial load on its AdController and wakes whoever waits for type
 * 1 through AdProviderRef.dispatch. Both outcomes clear the loading flag and stamp the time; only
 * success stores the ad.
 */
package app.ads2;

import android.util.Log;

import app.adsdk.LoadError;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Result of an interstitial load (AdController type 0): keeps the ad and tells the waiting caller
 * (full-screen type 1).
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
    public final AdController controller;

    public InterstitialLoadCallback(AdController adController) {
        this.controller = adController;
    }

    @Override // AdLoadCallback
    public final void onAdLoaded(Object ad) {
        Log.d("InterController", "onAdLoaded");
        controller.payload = ad;
        controller.loading = false;
        controller.timestamp = System.currentTimeMillis();
        // A null error makes the waiting caller hear onExists.
        controller.adProvider.dispatch(1, null);
    }

    @Override // AdLoadCallback
    public final void onAdFailedToLoad(LoadError loadError) {
        Log.d("InterController", "onAdFailedToLoad");
        controller.loading = false;
        controller.timestamp = System.currentTimeMillis();
        controller.adProvider.dispatch(1, loadError);
    }
}

/*
 * Handles full-screen events for one interstitial show, for one AdController and the ShowCallback
 * of the caller that asked for it. Showing sets adShowing on the owning AdManager. Dismissal
 * clears adShowing, stamps lastShownTime, tells the caller and reloads. A failed show tells the
 * caller and reloads, but leaves adShowing and lastShownTime unchanged.
 */
package app.ads2;

import app.ads.AdManager;

import app.link.AdProviderRef;

import app.shared.AdErrorInfo;

import app.ads.ShowCallback;

import android.util.Log;

import app.adsdk.FullScreenCallback;

public final class InterstitialCallback extends FullScreenCallback {
    public final AdController controller;

    public final ShowCallback showCallback;

    public InterstitialCallback(AdController adController, ShowCallback showCallback) {
        this.controller = adController;
        this.showCallback = showCallback;
    }

    @Override // FullScreenCallback
    public final void onAdClicked() {
        Log.d("InterController", "onAdClicked");
        // Only logs, and checks through getClass that adProvider is set.
        this.controller.adProvider.getClass();
    }

    @Override // FullScreenCallback
    public final void onAdDismissedFullScreenContent() {
        Log.d("InterController", "onAdDismissedFullScreenContent");
        AdController adController = this.controller;
        AdProviderRef providerRef = adController.adProvider;
        Log.d("BaseAdProvider", "onShowDone");
        AdManager adManager = (AdManager) providerRef.owner;
        adManager.adShowing = false;
        adManager.lastShownTime = System.currentTimeMillis();
        // The caller is told the show finished before the next load starts.
        this.showCallback.onShowFinished();
        adController.load();
    }

    @Override // FullScreenCallback
    public final void onAdFailedToShowFullScreenContent(AdErrorInfo errorInfo) {
        Log.d("InterController", "onAdFailedToShowFullScreenContent");
        // The caller is still notified on failure, so a flow waiting on onShowFinished always
        // resumes after a dismissal or a failed show.
        this.showCallback.onShowFinished();
        this.controller.load();
    }

    @Override // FullScreenCallback
    public final void onAdShowedFullScreenContent() {
        Log.d("InterController", "onAdShowedFullScreenContent");
        AdProviderRef providerRef = this.controller.adProvider;
        Log.d("BaseAdProvider", "onAdShowing");
        ((AdManager) providerRef.owner).adShowing = true;
    }
}

/*
 * Relays full-screen ad events to one of two targets, chosen by which constructor built it. Kind 0
 * wraps an AdController. On show it sets the owning AdManager's adShowing flag; on dismissal it
 * clears that flag, stamps lastShownTime and reloads; a failed show only reloads. Kind 1 wraps a
 * MediationCallback cast to MediationAdapterBridge. It forwards only dismissal and show to the
 * bridge's listener, on the main thread, and logs any RemoteException instead of throwing it.
 * Clicks and show failures do nothing for kind 1.
 */
package app.ads2;

import app.ads.AdManager;

import adsutil.AdsLogger;

import app.mediationapi.MediationCallback;

import app.common.ThreadChecks;

import app.link.AdProviderRef;

import app.mediation.MediationAdapterBridge;

import app.shared.AdErrorInfo;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ha;

import app.adsdk.FullScreenCallback;

public final class AdCallbackAdapter extends FullScreenCallback {

    /**
     * Builds kind 0, so every handler casts target to AdController.
     */
    public AdCallbackAdapter(AdController adController) {
        this.kind = 0;
        this.target = adController;
    }

    /**
     * Holds an AdController when kind is 0 and a MediationCallback when kind is 1; the casts in
     * each handler depend on this pairing.
     */
    public final Object target;

    public final int kind;

    /**
     * The AbstractAdViewAdapter argument is not stored; only the callback becomes the target.
     */
    public AdCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationCallback mediationCallback) {
        this.kind = 1;
        this.target = mediationCallback;
    }

    @Override // FullScreenCallback
    public void onAdClicked() {
        // Kind 0 only logs and touches adProvider through getClass, which throws if it is null;
        // kind 1 ignores clicks.
        switch (kind) {
            case 0: {
                Log.d("OpenController", "onAdClicked");
                ((AdController) target).adProvider.getClass();
                return;
            }
            default:
                return;
        }
    }

    @Override // FullScreenCallback
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                Log.d("OpenController", "onAdDismissedFullScreenContent");
                AdController adController = (AdController) target;
                AdProviderRef providerRef = adController.adProvider;
                Log.d("BaseAdProvider", "onShowDone");
                AdManager adManager = (AdManager) providerRef.owner;
                // Clearing adShowing and stamping the time before load() leaves the manager
                // showing no ad and records when the last one closed.
                adManager.adShowing = false;
                adManager.lastShownTime = System.currentTimeMillis();
                // Starts fetching the next app-open ad so one is ready for a later show.
                adController.load();
                return;
            }
            default: {
                MediationAdapterBridge bridge = (MediationAdapterBridge) (MediationCallback) target;
                bridge.getClass();
                // Requires the caller to be on the main UI thread before the listener is notified.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLogger.logDebug("Adapter called onAdClosed.");
                // A RemoteException from the listener is logged and swallowed, so the ad flow
                // continues.
                try {
                    ((Ha) bridge.listener).c();
                    return;
                } catch (RemoteException e10) {
                    AdsLogger.logRemoteError("#007 Could not call remote method.", e10);
                    return;
                }
            }
        }
    }

    @Override // FullScreenCallback
    public void onAdFailedToShowFullScreenContent(AdErrorInfo errorInfo) {
        switch (kind) {
            case 0: {
                // errorInfo.message is cast to String. A failed show reloads without touching
                // adShowing or lastShownTime.
                Log.d("OpenController", "onAdFailedToShowFullScreenContent " + ((String) errorInfo.message));
                ((AdController) target).load();
                return;
            }
            // Kind 1 takes no action when a show fails.
            default:
                break;
        }

    }

    @Override // FullScreenCallback
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                Log.d("OpenController", "onAdShowedFullScreenContent");
                AdProviderRef providerRef = ((AdController) target).adProvider;
                Log.d("BaseAdProvider", "onAdShowing");
                ((AdManager) providerRef.owner).adShowing = true;
                return;
            }
            default: {
                // Same cast and thread check as on dismissal, but this path notifies the listener
                // that the ad opened.
                MediationAdapterBridge bridge = (MediationAdapterBridge) (MediationCallback) target;
                bridge.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLogger.logDebug("Adapter called onAdOpened.");
                try {
                    ((Ha) bridge.listener).p();
                    return;
                } catch (RemoteException e10) {
                    AdsLogger.logRemoteError("#007 Could not call remote method.", e10);
                    return;
                }
            }

        }

    }
}

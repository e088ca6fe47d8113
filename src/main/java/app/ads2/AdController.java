/*
 * Loads and hands out one ad at a time for a single ad unit, with the ad format fixed by type.
 * Type 0 loads interstitials, type 1 loads native ads, and any other value loads app-open ads. The
 * payload field holds the loaded ad and the loading flag marks a request in flight, so isNeedLoad
 * is true only when neither is set. load() needs adUnitId set through updateAdId, and an
 * adProvider whose owner is an AdManager, because it reads both before any request. The show
 * methods clear the payload so that an ad is handed out only once.
 */
package app.ads2;

import app.dispatch2.IndexedCallback;

import app.link.AdProviderRef;

import app.common.ThreadChecks;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.h6;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.v8;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.rendanex.ad.view.NativeBanner;
import com.rendanex.base2.BaseApp;

import app.ads.AdManager;
import app.ads.ShowCallback;

import app.adload.AppOpenLoadTask;
import app.adload.InterstitialLoader;

import app.adsdk.AdLoaderBuilder;
import app.adsdk.AdLoaderHandle;
import app.adsdk.AdRequestSpec;

import app.util.IndexedOptions;
import app.util.TaskRunnable;

import app.home.HomeStyleDelegate;

import adsutil.AdsExecutors;
import adsutil.AdsLogger;

import app.request.AdRequestBuilder;
import app.request.AdRequestData;
import app.request.ClientFlags;
import app.request.RequestParcels;
import app.request.VideoOptionsHolder;

public final class AdController {
    public String adUnitId;
    public AdProviderRef adProvider;
    /**
     * Set by load() and cleared by load callbacks such as NativeAdCallback on failure.
     */
    public boolean loading;
    /**
     * Written by NativeAdCallback with the time of a failed load.
     */
    public long timestamp;
    /**
     * The loaded ad object, whose type depends on type: an InterstitialAd for 0 and whatever
     * fillBanner passes on for 1.
     */
    public Object payload;

    public final int type;

    public AdController(int i10) {
        this.type = i10;
    }

    /**
     * Example: payload null and loading false gives true; either a stored ad or a pending request
     * gives false.
     */
    public final boolean isNeedLoad() {
        return payload == null && !loading;
    }

    public final boolean isLoaded() {
        return payload != null;
    }

    public final boolean isReadyToShow() {
        return isLoaded();
    }

    public final void updateAdId(String id) {
        adUnitId = id;
    }

    /** Type 0: shows the loaded interstitial in activity; callback hears when it is over. */
    public final void showIfNeeded(Activity activity, ShowCallback callback) {
        // Requires isLoaded() to be true; payload is cleared before show, so a second call cannot
        // reuse the same ad.
        InterstitialAd ad = (InterstitialAd) payload;
        payload = null;
        ad.setFullScreenContentCallback(new InterstitialCallback(this, callback));
        ad.show(activity);
    }

    /** Type 1: hands the loaded native ad to the banner and loads the next one. */
    public final void fillBanner(NativeBanner banner) {
        banner.setNativeAd(payload);
        payload = null;
        // Skips the reload when a request is already in flight, so two loads never overlap.
        if (!loading) load();
    }

    public final void load() {
        switch (this.type) {
            case 0:
                // String.concat throws on a null adUnitId, so updateAdId must come first.
                Log.d("InterController", "startLoad id== ".concat(this.adUnitId));
                // Set before the request goes out, so isNeedLoad returns false while the load is
                // pending.
                this.loading = true;
                BaseApp baseApp = ((AdManager) this.adProvider.owner).app;
                String str = this.adUnitId;
                HomeStyleDelegate homeStyleDelegate = new HomeStyleDelegate(3);
                InterstitialLoader.load(baseApp, str, new AdRequestSpec(homeStyleDelegate), new InterstitialLoadCallback(this));
                break;
            case 1:
                Log.d("NativeController", "startLoad ".concat(this.adUnitId));
                this.loading = true;
                AdLoaderBuilder loaderBuilder = new AdLoaderBuilder(((AdManager) this.adProvider.owner).app, this.adUnitId);
                // The native ad itself arrives through the IndexedCallback, while load failures
                // and clicks go to NativeAdCallback.
                loaderBuilder.forNativeAd(new IndexedCallback(4, this));
                loaderBuilder.withAdListener(new NativeAdCallback(this));
                IndexedOptions indexedOptions = new IndexedOptions(9);
                p1_2 videoConfig = new p1_2(indexedOptions);
                // If setting the native ad options fails, the error is logged and the load still
                // goes ahead with the builder as it stands.
                try {
                    loaderBuilder.delegate.D3(new v8(4, false, -1, false, 1, new VideoOptionsHolder(videoConfig), false, 0, 0, false, 1 - 1));
                } catch (RemoteException e10) {
                    AdsLogger.logWarning("Failed to specify native ad options", e10);
                }
                AdLoaderHandle adLoader = loaderBuilder.build();
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData adRequest = new AdRequestData(requestBuilder);
                Context context = adLoader.context;
                A7.a(context);
                // When both flags read true, the request is sent from the background executor;
                // otherwise it is sent directly from the calling thread through the loader's
                // service.
                if (((Boolean) Z7.c.p()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.flagStore.a(A7.Aa)).booleanValue()) {
                    AdsExecutors.background.execute(new TaskRunnable(adLoader, adRequest, 12, false));
                    return;
                }
                try {
                    adLoader.service.w3(RequestParcels.create(context, adRequest));
                } catch (RemoteException e11) {
                    // The error is only logged; this path does not reset loading.
                    AdsLogger.logError("Failed to load ad.", e11);
                }
                return;
            default:
                Log.d("OpenController", "startLoad id= ".concat(this.adUnitId));
                this.loading = true;
                BaseApp baseApp2 = ((AdManager) this.adProvider.owner).app;
                String str2 = this.adUnitId;
                HomeStyleDelegate homeStyleDelegate2 = new HomeStyleDelegate(3);
                AdRequestSpec requestSpec = new AdRequestSpec(homeStyleDelegate2);
                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
                // Only the app-open path checks that it runs on the main UI thread.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                A7.a(baseApp2);
                // Uses the same split as the native path. When both flags are true the load runs
                // as a background task; otherwise h6 starts it at once with the request data.
                if (((Boolean) Z7.d.p()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.flagStore.a(A7.Aa)).booleanValue()) {
                    AdsExecutors.background.execute(new AppOpenLoadTask(baseApp2, str2, requestSpec, loadCallback, 12));
                    return;
                } else {
                    new h6(baseApp2, str2, requestSpec.data, 3, loadCallback).a();
                    return;
                }
        }
    }
}

// Stand-in for Google Mobile Ads' IAppEventListener proxy: wraps a remote binder.
package adclient;

import android.os.IBinder;

public final class AppEventHandlerProxy implements AppEventHandler {
    private final IBinder binder;

    public AppEventHandlerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

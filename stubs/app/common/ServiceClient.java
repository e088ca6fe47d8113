// Stand-in for play-services GmsClient: a binder service client described by its subclass.
package app.common;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.ApiClient;
import app.connection.ConnectionListener;
import app.features.Feature;

public abstract class ServiceClient implements ApiClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;

    /**
     * The settings and both listeners are dropped here; the real GmsClient keeps the settings and
     * registers the listeners.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionListener connectionListener, ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract Bundle getServiceRequestExtras();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean usesClientTelemetry();
}

/*
 * Connects to the client-telemetry service over a binder. The superclass drives the connection and
 * asks this class for its descriptor, start action, required features and request extras. The only
 * state is the TelemetryOptions given at construction, and the extras carry its apiName when one
 * is set.
 */
package app.telemetry;

import app.connection.ConnectionListener;

import app.common.ClientSettings;
import app.common.ServiceClient;
import app.common.TelemetryOptions;

import app.features.Feature;

import app.featureset.Features;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions telemetryOptions, ConnectionListener connectionListener, ConnectionListener failedListener) {
        super(context, looper, 270, settings, connectionListener, failedListener);
        this.options = telemetryOptions;
    }

    @Override // ServiceClient
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override // ServiceClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // Reuses a local implementation when it is a TelemetryServiceProxy; otherwise wraps the
        // binder in a new proxy with the same descriptor.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
    }

    @Override // ServiceClient
    public final Feature[] getApiFeatures() {
        return Features.apiFeatures;
    }

    @Override // ServiceClient
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions telemetryOptions = this.options;
        // Throws if the client was built with null options.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.apiName;
        // Example: a null apiName yields an empty bundle, and a set apiName yields a bundle with
        // one "api" entry.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override // ServiceClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // ServiceClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // ServiceClient
    public final boolean usesClientTelemetry() {
        return true;
    }
}

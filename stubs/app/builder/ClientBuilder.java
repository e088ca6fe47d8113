// Stand-in for play-services Api.AbstractClientBuilder: subclasses build the client; the base has none to build.
package app.builder;

import android.content.Context;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ConnectionCallbacks;
import app.api.ConnectionFailedListener;
import app.common.ClientSettings;
import app.connection.ConnectionListener;

public class ClientBuilder {
    /**
     * This throws at once instead of forwarding to the other overload as the library does, so
     * overriding only buildInternalClient still leaves this call failing.
     */
    public ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public ApiClient buildInternalClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionListener connectionListener, ConnectionListener failedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
}

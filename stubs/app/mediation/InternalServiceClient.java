// Stand-in for a play-services internal service client (no service on this host).
package app.mediation;

import android.content.Context;
import android.os.Looper;

import app.api.ApiClient;
import app.common.ClientSettings;
import app.connection.ConnectionListener;

public class InternalServiceClient implements ApiClient {
    public InternalServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionListener connectionListener, ConnectionListener failedListener) {
    }
}

// Stand-in for play-services SignInClientImpl: keeps its request extras.
package app.signin;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ConnectionCallbacks;
import app.api.ConnectionFailedListener;
import app.common.ClientSettings;

public class SignInClient implements ApiClient {
    public final Bundle extras;

    /**
     * Only extras stay; the real one keeps settings too.
     */
    public SignInClient(Context context, Looper looper, ClientSettings settings, Bundle extras, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        this.extras = extras;
    }
}

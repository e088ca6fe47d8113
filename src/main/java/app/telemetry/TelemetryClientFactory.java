/*
 * Builds API clients for several uses, with the branch selected by the type given at construction.
 * buildClient makes a SignInClient for type 2, throws for type 3, and defers to the superclass
 * otherwise. buildInternalClient makes a TelemetryServiceClient for type 0 and an
 * InternalServiceClient for type 1, and defers otherwise. A factory built with one type is valid
 * only on the paths that handle that type.
 */
package app.telemetry;

import app.api.ApiClient;
import app.api.ConnectionCallbacks;
import app.api.ConnectionFailedListener;

import app.builder.ClientBuilder;

import app.connection.ConnectionListener;

import app.common.ClientSettings;
import app.common.TelemetryOptions;

import app.mediation.InternalServiceClient;

import app.signin.SignInClient;

import app.signinconfig.SignInOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.ads.Yz;

public final class TelemetryClientFactory extends ClientBuilder {
    public final int type;

    public TelemetryClientFactory(int i10) {
        super();
        this.type = i10;
    }

    @Override // ClientBuilder
    public ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        switch (this.type) {
            case 2:
                // The options object is cast to SignInOptions but not read further.
                SignInOptions signInOptions = (SignInOptions) obj;
                // Fails with a NullPointerException when settings is null, before the bundle is
                // built.
                settings.getClass();
                Integer num = (Integer) settings.sessionId;
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                // The session id goes into the bundle only when settings holds one, so a null id
                // leaves the key absent.
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num);
                }
                // All other sign-in extras are fixed: the account, server client id, hosted domain
                // and log session id are null, and only prompt mode for the auth code is on.
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClient(context, looper, settings, bundle, callbacks, failedListener);
            case 3:
                // Throws whatever Yz.j builds from the options object, so type 3 never returns a
                // client here.
                throw Yz.j(obj);
            default:
                return super.buildClient(context, looper, settings, obj, callbacks, failedListener);
        }
    }

    @Override // ClientBuilder
    public ApiClient buildInternalClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionListener connectionListener, ConnectionListener failedListener) {
        switch (this.type) {
            case 0:
                // The options object must be a TelemetryOptions, because the cast fails otherwise.
                return new TelemetryServiceClient(context, looper, settings, (TelemetryOptions) obj, connectionListener, failedListener);
            case 1:
                return new InternalServiceClient(context, looper, 300, settings, connectionListener, failedListener);
            default:
                return super.buildInternalClient(context, looper, settings, obj, connectionListener, failedListener);
        }
    }
}

/*
 * Defines the client-telemetry API descriptor and a client that sends telemetry through it. The
 * descriptor is built with a TelemetryClientFactory of type 0, which produces
 * TelemetryServiceClient connections.
 */
package app.telemetry;

import app.shared.TaskHolder;

import app.api.ApiOptions;
import app.api.ApiSettings;
import app.api.BaseApi;

import app.calls.TaskCall;

import app.common.TelemetryData;

import app.features.Feature;

import app.featureset.Features;

import app.keys.ApiKey;

import android.content.Context;

import com.google.android.gms.internal.measurement.J1_2;

import app.result.TaskResult;

public final class TelemetryApiClient extends BaseApi {
    public static final J1_2 TELEMETRY_API;

    static {
        ApiKey apiKey = new ApiKey(16);
        TELEMETRY_API = new J1_2("ClientTelemetry.API", new TelemetryClientFactory(0), apiKey);
    }

    public TelemetryApiClient(Context context, J1_2 api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    /**
     * Fills a TaskCall builder with method key 0, the log feature, autoResolve off, and a
     * TaskHolder wrapping the data. It then copies those fields into a new TaskCall and runs it
     * through executeCall with 2.
     */
    public final TaskResult requestTelemetry(TelemetryData telemetryData) {
        TaskCall builder = new TaskCall();
        builder.methodKey = 0;
        builder.features = new Feature[]{Features.logFeature};
        builder.autoResolve = false;
        builder.callback = new TaskHolder(16, telemetryData);
        return executeCall(2, new TaskCall(builder, (Feature[]) builder.features, builder.autoResolve, builder.methodKey));
    }
}

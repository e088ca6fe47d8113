/*
 * Binder proxy for the telemetry service; all behavior comes from w5, to which all three arguments
 * are passed unchanged.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.w5;

public final class TelemetryServiceProxy extends w5 {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i10) {
        super(iBinder, str, i10);
    }
}

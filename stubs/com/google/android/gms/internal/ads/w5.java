// Stand-in for play-services' binder proxy base as the telemetry proxy extends it.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class w5 extends BaseProxy {
    public w5(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}

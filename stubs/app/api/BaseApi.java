// Stand-in for play-services GoogleApi: Google Play services is not on this host, so every call fails.
package app.api;

import android.content.Context;

import app.calls.TaskCall;
import app.result.TaskResult;
import com.google.android.gms.internal.measurement.J1_2;

public class BaseApi {
    public final Context context;
    public final J1_2 api;

    public BaseApi(Context context, J1_2 api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
    }

    public final TaskResult executeCall(int method, TaskCall call) {
        TaskResult result = new TaskResult();
        result.setException(new UnsupportedOperationException("Google Play services is not available"));
        return result;
    }
}

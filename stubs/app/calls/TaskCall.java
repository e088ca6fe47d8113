// Stand-in for play-services TaskApiCall and its builder fields.
package app.calls;

import app.features.Feature;

public class TaskCall {
    public int methodKey;
    public Object features;
    public boolean autoResolve;
    public Object callback;

    public TaskCall() {
    }

    public TaskCall(TaskCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.callback = builder.callback;
        this.features = features;
        // Stored as given even with null features, whereas the library keeps auto-resolve only
        // when a feature array is present.
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}

// Stand-in for play-services' telemetry RemoteCall lambda: the data it would send.
package app.shared;

import app.common.TelemetryData;

public class TaskHolder {
    public final TelemetryData data;

    public TaskHolder(int kind, TelemetryData data) {
        this.data = data;
    }
}

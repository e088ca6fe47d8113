// Stand-in for play-services TelemetryData (type only).
package app.common;

public class TelemetryData {
}

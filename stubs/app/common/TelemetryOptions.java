// Stand-in for play-services TelemetryLoggingOptions: the api name.
package app.common;

public class TelemetryOptions {
    public String apiName;
}

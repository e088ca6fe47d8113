// Stand-in for play-services GoogleApiClient.ConnectionCallbacks (type only).
package app.api;

public interface ConnectionCallbacks {
}

// Stand-in for play-services GoogleApiClient.OnConnectionFailedListener (type only).
package app.api;

public interface ConnectionFailedListener {
}

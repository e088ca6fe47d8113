// Stand-in for play-services Api.Client (type only).
package app.api;

public interface ApiClient {
}

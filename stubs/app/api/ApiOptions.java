// Stand-in for play-services Api.ApiOptions (type only).
package app.api;

public interface ApiOptions {
}

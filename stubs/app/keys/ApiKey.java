// Stand-in for play-services Api.ClientKey.
package app.keys;

public class ApiKey {
    public ApiKey(int kind) {
    }
}

// Stand-in for play-services ClientSettings: the session id.
package app.common;

public class ClientSettings {
    public Object sessionId;
}

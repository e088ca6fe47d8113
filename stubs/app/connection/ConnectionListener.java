// Stand-in for play-services' internal connection listener (type only).
package app.connection;

public interface ConnectionListener {
}

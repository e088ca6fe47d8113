// Stand-in for play-services' IObjectWrapper under the proxies' other name.
package wrapper;

public interface WrappedObject extends AdHandle {
}

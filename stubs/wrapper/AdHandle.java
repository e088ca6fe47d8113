// Stand-in for play-services' IObjectWrapper: an object passed across a binder.
package wrapper;

import android.os.IInterface;

public interface AdHandle extends IInterface {
}

// Stand-in for Google Mobile Ads' IAppEventListener binder interface.
package adclient;

import android.os.IInterface;

public interface AppEventHandler extends IInterface {
}

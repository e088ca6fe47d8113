// Stand-in for play-services AbstractSafeParcelable: a Parcelable with no file descriptors.
package parcelable;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

package activity.compat;

import androidx.lifecycle.P_2;

public final class StoreHolder {
    public P_2 mStore;
}

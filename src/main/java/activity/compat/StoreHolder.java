/*
 * Mutable holder for a ViewModelStore, which stays null until assigned.
 */
package activity.compat;

import androidx.lifecycle.ViewModelStore;

public final class StoreHolder {
    public ViewModelStore mStore;
}

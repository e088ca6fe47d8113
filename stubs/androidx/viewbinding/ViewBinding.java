// Replacement for androidx.viewbinding (the registry does not serve it): the binding interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

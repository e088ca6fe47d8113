/*
 * Adapts a platform back callback to one of two handlers by type: type 0 invokes the owner as a
 * Kotlin Function0, and any other type calls handleBack on a BackDispatcher owner.
 */
package activity.compat;

import android.window.OnBackInvokedCallback;

import host.BackDispatcher;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object owner;

    public BackCallbackAdapter(int type,
            Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onBackInvoked() {
        switch (type) {
            case 0 -> ((kotlin.jvm.functions.Function0<?>)owner).invoke();
            default -> ((BackDispatcher)owner).handleBack();
        }
    }
}

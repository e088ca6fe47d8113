package activity.compat;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import host.HostActivity;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Saves the state of an activity's result registry, a host activity or a fragment manager,
 * chosen by {@code type}.
 */
public final class StateSaver implements SavedStateProvider {
    /**
     * 0 saves the result registry, 1 stops the host activity, anything else saves the fragment
     * manager.
     */
    public final int type;
    public final Object owner;

    public StateSaver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        switch (type) {
            case 0:
                {
                    Bundle bundle = new Bundle();
                    ResultRegistry registry = ((ActivityHost) this.owner).resultRegistry;
                    LinkedHashMap keyToRequestCode;
                    // Request codes and keys are saved as two lists in the same LinkedHashMap
                    // order, so index i pairs them on restore.
                    bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                            new ArrayList<>((keyToRequestCode = registry.keyToRequestCode).values()));
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(keyToRequestCode.keySet()));
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                    // Copies the pending results so later changes to the registry don't alter the
                    // saved bundle.
                    bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingBundle));
                    return bundle;
                }
            case 1:
                {
                    HostActivity hostActivity = (HostActivity) this.owner;
                    // Repeats until no fragment state changes any more.
                    while (HostActivity.markState(hostActivity.getHostFragmentManager())) {}
                    // The stop event goes out only after all fragment states have settled; the
                    // returned bundle is empty.
                    hostActivity.lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    return new Bundle();
                }
            default:
                // saveAllState() is package-private in fragment 1.3.6; FragmentActivity saves the
                // manager itself, so this provider only hands back an empty bundle.
                return new Bundle();
        }
    }
}

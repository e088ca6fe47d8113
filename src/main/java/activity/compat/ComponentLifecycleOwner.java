/*
 * Marker interface that adds nothing to the AndroidX LifecycleOwner contract.
 */
package activity.compat;

public interface ComponentLifecycleOwner extends androidx.lifecycle.LifecycleOwner {}

// Stand-in for firebase-crashlytics UserMetadata and its rollouts lambda (b): replaces the stored rollouts.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public class UserMetadata {
    public final List<Object> rollouts = new ArrayList<>();

    public static void b(UserMetadata metadata, List<?> rollouts) {
        synchronized (metadata.rollouts) {
            metadata.rollouts.clear();
            metadata.rollouts.addAll(rollouts);
        }
    }
}

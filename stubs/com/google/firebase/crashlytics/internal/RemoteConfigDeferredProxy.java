// Stand-in for firebase-crashlytics RemoteConfigDeferredProxy's lambda (a): keeps the listener with the provider that arrived.
package com.google.firebase.crashlytics.internal;

import inject.Provider;

public class RemoteConfigDeferredProxy {
    /**
     * Empty; Crashlytics registers the listener with Remote Config.
     */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
    }
}

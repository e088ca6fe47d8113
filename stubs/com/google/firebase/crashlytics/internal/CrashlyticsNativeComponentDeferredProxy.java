// Stand-in for firebase-crashlytics' native component proxy and its lambda (b) that stores the provider once it arrives.
package com.google.firebase.crashlytics.internal;

import inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public Provider provider;

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.provider = provider;
    }
}

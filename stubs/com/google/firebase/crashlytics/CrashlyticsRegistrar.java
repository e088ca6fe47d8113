// Stand-in for firebase-crashlytics' registrar and its component-factory lambda (a); Crashlytics is not on this host.
package com.google.firebase.crashlytics;

import container.ComponentContainer;

public class CrashlyticsRegistrar {
    public static Object a(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return null;
    }
}

// Stand-in for firebase-crashlytics CrashlyticsRemoteConfigListener (type only).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}

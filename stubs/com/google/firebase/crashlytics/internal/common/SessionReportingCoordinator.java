// Stand-in for firebase-crashlytics SessionReportingCoordinator's report-sent lambda (b): whether sending succeeded.
package com.google.firebase.crashlytics.internal.common;

import tasks.Task;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}

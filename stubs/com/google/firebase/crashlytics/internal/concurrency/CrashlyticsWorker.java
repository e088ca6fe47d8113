// Stand-in for firebase-crashlytics CrashlyticsWorker's chaining lambdas: d runs the step, e continues with a successful result.
package com.google.firebase.crashlytics.internal.concurrency;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskUtils;

public final class CrashlyticsWorker {
    public static Object d(Runnable runnable, Task task) {
        runnable.run();
        return TaskUtils.forResult(null);
    }

    public static Object e(SuccessContinuation continuation, Task task) {
        return task.isSuccessful() ? continuation.then(task.getResult()) : TaskUtils.forException(task.getException());
    }
}

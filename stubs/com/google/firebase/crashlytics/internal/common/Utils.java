// Stand-in for firebase-crashlytics Utils' await lambda (a): releases the waiting latch.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import tasks.Task;

public final class Utils {
    public static Object a(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}

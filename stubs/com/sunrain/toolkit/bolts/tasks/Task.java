// Stand-in for part of the "sunrain toolkit" helper library (com.sunrain.toolkit), which no registry serves:
// the result of work that a TaskCompletionSource finishes; callers may wait for it.
package com.sunrain.toolkit.bolts.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Task<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T result;

    Task() {
    }

    boolean trySetResult(T value) {
        synchronized (done) {
            if (done.getCount() == 0) {
                return false;
            }
            result = value;
            done.countDown();
            return true;
        }
    }

    public boolean isCompleted() {
        return done.getCount() == 0;
    }

    /** Waits at most the given time; true when the task completed. */
    public boolean waitForCompletion(long duration, TimeUnit unit) throws InterruptedException {
        return done.await(duration, unit);
    }

    /** The result, or null while the task has not completed. */
    public T getResult() {
        return result;
    }
}

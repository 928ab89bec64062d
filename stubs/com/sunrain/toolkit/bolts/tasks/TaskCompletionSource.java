// Stand-in for part of the "sunrain toolkit" helper library (com.sunrain.toolkit), which no registry serves:
// the producer side of a Task.
package com.sunrain.toolkit.bolts.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }
}

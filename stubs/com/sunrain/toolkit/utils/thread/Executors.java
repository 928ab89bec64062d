// Stand-in for part of the "sunrain toolkit" helper library (com.sunrain.toolkit), which no registry serves:
// one shared background executor.
package com.sunrain.toolkit.utils.thread;

import java.util.concurrent.Executor;

public final class Executors {
    private static final Executor POOL = java.util.concurrent.Executors.newCachedThreadPool();

    private Executors() {
    }

    public static Executor get() {
        return POOL;
    }
}

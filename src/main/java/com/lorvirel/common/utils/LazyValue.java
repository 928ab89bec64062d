/*
 * Holds a value built once from a creator function that takes an argument. A volatile field gives
 * a lock-free fast path, and a synchronized block around the first build gives double-checked
 * locking.
 */
package com.lorvirel.common.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Creates the value once on first access; the creator is released afterwards.
public class LazyValue<T, A> {
    private volatile T value;
    private Function1<? super A, ? extends T> initializer;

    public LazyValue(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.initializer = creator;
    }

    /**
     * Only the first call's arg is used; later calls return the cached value whatever they pass.
     * The creator must return non-null: a null result is not cached, the creator is already
     * released, and the next call then fails checkNotNull.
     */
    public final T getValue(A arg) {
        T result;
        T current = this.value;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            result = this.value;
            if (result == null) {
                Function1<? super A, ? extends T> creator = this.initializer;
                Intrinsics.checkNotNull(creator);
                result = creator.invoke(arg);
                this.value = result;
                this.initializer = null;
            }
        }
        return result;
    }
}

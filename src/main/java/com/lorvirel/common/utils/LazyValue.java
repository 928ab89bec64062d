package com.lorvirel.common.utils;

import j0.d0.b.l_2;
import j0.k_2;

// Creates the value once on first access; the creator is released afterwards.
@k_2
public class LazyValue<T, A> {
    /**
     * Volatile so the lock-free fast path sees a fully published value.
     */
    private volatile T value;
    private l_2<? super A, ? extends T> initializer;

    public LazyValue(l_2<? super A, ? extends T> creator) {
        j0.d0.c.l_2.f(creator, "creator");
        this.initializer = creator;
    }

    /**
     * Only the call that creates the value uses arg; arguments on later calls are ignored.
     */
    public final T getValue(A arg) {
        T t;
        T t2 = this.value;
        if (t2 != null) {
            return t2;
        }
        synchronized (this) {
            t = this.value;
            if (t == null) {
                l_2<? super A, ? extends T> creator = this.initializer;
                j0.d0.c.l_2.c(creator);
                t = creator.invoke(arg);
                this.value = t;
                // Dropping the creator lets anything it captured be collected.
                this.initializer = null;
            }
        }
        return t;
    }
}

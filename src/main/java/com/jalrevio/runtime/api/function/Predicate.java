package com.jalrevio.runtime.api.function;

import androidx.annotation.Keep;

@Keep
public interface Predicate<T> {

    /**
     * Evaluates this predicate on the given argument.
     */
    boolean test(T t);
}

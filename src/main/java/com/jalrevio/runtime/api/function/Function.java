package com.jalrevio.runtime.api.function;

import androidx.annotation.Keep;

@Keep
public interface Function<T, R> {

    /**
     * Applies this function to the given argument.
     */
    R apply(T t);
}

package com.jalrevio.runtime.api.function;

import androidx.annotation.Keep;

@Keep
public interface Supplier<T> {

    /**
     * Gets this supplier result.
     */
    T get();
}

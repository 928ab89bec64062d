package com.jalrevio.runtime.api.function;

import androidx.annotation.Keep;

@Keep
public interface Consumer<T> {

    /**
     * Performs this operation on the given argument.
     */
    void accept(T t);
}

/*
 * Ties one SparseArray entry to a lifecycle: when the observed owner reaches ON_DESTROY, the value
 * at key is removed from the array and handed to the callback. Who registers it, and on which
 * lifecycle, lies outside this class.
 */
package com.lorvirel.appstore.dradelor.slot;

import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SparseArrayLifecycleObserver<T> implements LifecycleObserver {
    private final SparseArray<T> sparseArray;
    private final int key;
    private final Function1<T, Unit> callback;
    public SparseArrayLifecycleObserver(SparseArray<T> sparseArray, int key, Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(sparseArray, "sparseArray");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.sparseArray = sparseArray;
        this.key = key;
        // The callback accepts T or a supertype, so treating it as taking T is sound for the
        // values passed in.
        this.callback = (Function1<T, Unit>) callback;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The value is read before it is removed so that it can go to the callback; when the key
        // is missing, the callback receives null.
        T removed = this.sparseArray.get(this.key);
        this.sparseArray.remove(this.key);
        this.callback.invoke(removed);
    }
}

/*
 * A zero-argument function that builds a new LoadingHolder on each call; SlotManager's lazy
 * invokes it on first access.
 */
package com.lorvirel.appstore.slotcache;

import kotlin.jvm.functions.Function0;
import com.lorvirel.appstore.slotcache.loading.LoadingHolder;

import kotlin.jvm.internal.Lambda;

final class LoadingHolderFactory extends Lambda<LoadingHolder> implements Function0<LoadingHolder> {

    public static final LoadingHolderFactory INSTANCE = new LoadingHolderFactory();

    LoadingHolderFactory() {
        super(0);
    }

    @Override
    public final LoadingHolder invoke() {
        return new LoadingHolder();
    }
}

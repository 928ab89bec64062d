package com.lorvirel.appstore.slotcache;

import com.lorvirel.appstore.slotcache.loading.LoadingHolder;

import j0.d0.c.m_2;
import j0.k_2;

/**
 * Creates the LoadingHolder that SlotManager's loadingHolder field is built from. It takes no
 * arguments.
 */
@k_2
final class LoadingHolderFactory extends m_2<LoadingHolder> implements j0.d0.b.a<LoadingHolder> {

    public static final LoadingHolderFactory INSTANCE = new LoadingHolderFactory();

    LoadingHolderFactory() {
        super(0);
    }

    @Override
    public final LoadingHolder invoke() {
        return new LoadingHolder();
    }
}

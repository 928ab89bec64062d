package com.lorvirel.appstore.slotcache.loading;

import com.jalrevio.loading.b_2;

import kotlin.Metadata;

@Metadata
public final class LoadingHolder {

    /**
     * Obtained once, when the holder is constructed.
     */
    private final b_2 loadingManager = b_2.c();
}

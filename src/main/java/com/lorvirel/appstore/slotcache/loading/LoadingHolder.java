/*
 * Holds the LoadingManager instance that is fetched when the holder is constructed.
 */
package com.lorvirel.appstore.slotcache.loading;

import com.jalrevio.loading.LoadingManager;

public final class LoadingHolder {

    private final LoadingManager loadingManager = LoadingManager.getInstance();
}

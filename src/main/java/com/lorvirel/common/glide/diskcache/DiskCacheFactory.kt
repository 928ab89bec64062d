package com.lorvirel.common.glide.diskcache

import com.bumptech.glide.load.engine.cache.DiskCache

/** Builds the one DiskLruCacheWrapper for the directories the provider gives. */
class DiskCacheFactory(
    private val provider: CacheDirectoryProvider,
    private val maxSize: Long
) : DiskCache.Factory {

    interface CacheDirectoryProvider {
        fun getCacheDirectory(): java.io.File?

        fun getPermanentCacheDirectory(): java.io.File?
    }

    private var cache: DiskCache? = null

    /** Null when there is no cache directory; later calls return the same cache. */
    @Synchronized
    override fun build(): DiskCache? {
        cache?.let { return it }
        val directory = provider.getCacheDirectory() ?: return null
        if (!directory.isDirectory && !directory.mkdirs()) return null
        return DiskLruCacheWrapper(directory, provider.getPermanentCacheDirectory(), maxSize).also { cache = it }
    }
}

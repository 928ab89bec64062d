package com.lorvirel.common.glide.diskcache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

/**
 * Glide's disk cache: an LRU cache of maxSize bytes in cacheDirectory, plus a permanent directory
 * beside it for files that eviction must not remove (see ApkIconCache). The last one built is
 * reachable through peekInstance.
 */
class DiskLruCacheWrapper(
    cacheDirectory: File,
    private val permanentDirectory: File?,
    maxSize: Long
) : DiskCache {
    private val lruCache = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.create(cacheDirectory, maxSize)

    init {
        permanentDirectory?.mkdirs()
        instance = this
    }

    fun getPermanentDirectoryPath(): String? = permanentDirectory?.absolutePath

    override fun get(key: Key): File? = lruCache.get(key)

    override fun put(key: Key, writer: DiskCache.Writer) = lruCache.put(key, writer)

    override fun delete(key: Key) = lruCache.delete(key)

    override fun clear() = lruCache.clear()

    override fun toString(): String = "DiskLruCacheWrapper(permanent=${getPermanentDirectoryPath()})"

    companion object {
        @Volatile
        private var instance: DiskLruCacheWrapper? = null

        @JvmStatic
        fun peekInstance(): DiskLruCacheWrapper? = instance
    }
}

/*
 * Sets up Glide for the whole app: decode format, source thread pool, memory cache, disk cache and
 * model loaders. In applyOptions, the disk cache size depends on the package name, and the cache
 * directories come from the app's filesDir through a DiskCacheFactory provider. registerComponents
 * then routes GlideUrl network loads through an OkHttp client with 20-second timeouts. It also
 * adds a loader that turns ApkInfo models into Drawables.
 */
package com.lorvirel.common.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import com.lorvirel.common.glide.diskcache.DiskCacheFactory

import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

@GlideModule
class StoreGlideModule : AppGlideModule() {

    /**
     * Returning false skips scanning the manifest for older GlideModule entries, so only the
     * settings from this annotated module apply.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val packageName = context.packageName
        // 30 * 1024 * 1024 = 31,457,280 bytes for that one package; every other package gets 50 *
        // 1024 * 1024 = 52,428,800 bytes.
        val diskCacheSize = if (packageName == "com.changhong.appstore") {
            (30 * 1024 * 1024).toLong()
        } else {
            (50 * 1024 * 1024).toLong()
        }

        //Android M 以下使用RGB_565，其余使用ARGB_8888
      if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
          // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha channel, which halves
          // bitmap memory on releases below M.
          builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565))
      }else{
          builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888))
      }

        //自定义线程池
      builder.setSourceExecutor(GlideExecutor.newSourceExecutor(2,"glide_source",GlideExecutor.UncaughtThrowableStrategy.DEFAULT))
      //自定义内存缓存大小
        val memoryCacheSize = 10 * 1024 * 1024
        // 10 * 1024 * 1024 = 10,485,760 bytes of decoded resources are kept in memory and evicted
        // least-recently-used first.
        builder.setMemoryCache(LruResourceCache(memoryCacheSize.toLong()))
        /**
         * <pre>
         * 　　定义磁盘缓存,代码如下,一共定义了两个方法:
         * 　　1.getCacheDirectory() 用来缓存glide缓存的内容; 定义为"imageCache"
         * 　　2.getPermanentCacheDirectory() 永久缓存目录; 定义为"permanentImageCache"
         * </pre>
         */

        // 约30M或50M
        val defaultCache = DiskCacheFactory(object : DiskCacheFactory.CacheDirectoryProvider {
            override fun getPermanentCacheDirectory(): File? {
                // The path is filesDir plus "permanentImageCache"; only a File object is built
                // here, no directory is created.
                return File(buildPermanentImageCachePath(context))
            }

            override fun getCacheDirectory(): File? {
                return File(buildImageCachePath(context))
            }
        }, diskCacheSize)

        defaultCache.build()

        builder.setDiskCache(defaultCache)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace drops the GlideUrl-to-InputStream loaders already registered, so network fetches
        // go through this OkHttp client.
        registry.replace(GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(OkHttpClientHolder.createClient()))
        // prepend places the ApkInfo loader ahead of any loader registered later for the same
        // model and data types.
        registry.prepend(ApkInfo::class.java,Drawable::class.java,AppIconModelLoaderFactory(context))
    }

    private object OkHttpClientHolder {

        /**
         * Every call builds a new client with connect, read and write timeouts of 20 seconds each.
         */
        fun createClient(): OkHttpClient {
            try {
                val builder = OkHttpClient.Builder()
                //设置超时时间
                builder.connectTimeout(20, TimeUnit.SECONDS)
                builder.readTimeout(20, TimeUnit.SECONDS)
                builder.writeTimeout(20, TimeUnit.SECONDS)
                return builder.build()
            } catch (e: Exception) {
                // Any exception from the builder is rethrown unchecked, so registerComponents
                // fails rather than going on without a client.
                throw RuntimeException(e)
            }

        }
    }

    private fun buildImageCachePath(context: Context): String {
        // For example, a filesDir of /x/files gives /x/files/imageCache.
        return context.filesDir.toString() + File.separator + "imageCache"
    }

    private fun buildPermanentImageCachePath(context: Context): String {
        return context.filesDir.toString() + File.separator + "permanentImageCache"
    }
}

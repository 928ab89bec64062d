package com.lorvirel.appstore.data

import androidx.lifecycle.MediatorLiveData
import com.lorvirel.appstore.architecture.db.entity.ApiCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads a server answer (a JSON string) through an ApiCache row: posts Loading, then the cached
 * answer if there is one, then, when there is no cache or shouldFetch says so, the fresh answer,
 * which is saved first. A failed request gives Error only when nothing was shown from the cache.
 */
abstract class NetworkBoundResource<T> {
    private val result = MediatorLiveData<Resource<T>>()

    protected abstract suspend fun createCall(): String?

    protected abstract suspend fun processResponse(response: String?): Resource<T>

    protected abstract fun loadCache(): ApiCache?

    protected abstract suspend fun saveCache(response: String?)

    protected abstract fun shouldFetch(data: ApiCache): Boolean

    fun asLiveData(): MediatorLiveData<Resource<T>> {
        result.value = Resource.Loading
        GlobalScope.launch(Dispatchers.Main) {
            val cache = try {
                withContext(Dispatchers.IO) { loadCache() }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            var shown = false
            if (cache != null && !cache.value.isNullOrEmpty()) {
                val cached = try {
                    withContext(Dispatchers.IO) { processResponse(cache.value) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (cached is Resource.Success) {
                    result.value = cached
                    shown = true
                }
            }
            if (cache == null || !shown || withContext(Dispatchers.IO) { shouldFetch(cache) }) {
                val fresh = try {
                    withContext(Dispatchers.IO) {
                        val response = createCall()
                        val parsed = processResponse(response)
                        if (parsed is Resource.Success && !response.isNullOrEmpty()) saveCache(response)
                        parsed
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    Resource.Error<T>()
                }
                if (fresh is Resource.Success || !shown) result.value = fresh
            }
        }
        return result
    }
}

package com.lorvirel.appstore.data

/** State of a value loaded from the cache and the network: loading, success with data, or error. */
sealed class Resource<out T> {
    class Success<out T>(val data: T?) : Resource<T>()

    object Loading : Resource<Nothing>()

    class Error<out T>(val data: T? = null, val code: Int = 0, val message: String? = null) : Resource<T>()
}

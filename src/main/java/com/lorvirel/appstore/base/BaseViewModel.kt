package com.lorvirel.appstore.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirel.appstore.json.model.DataState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block in the ViewModel's scope on the main thread. A failure is printed and ends the block;
 * it does not reach the caller.
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

/** ViewModel base: coroutine helpers that run requests off the main thread and report dataState. */
open class BaseViewModel : ViewModel() {
    val dataState: MutableLiveData<DataState>? = MutableLiveData()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = (this as ViewModel).launch(block)

    /** Runs block, then complete on the main thread, also when block failed. */
    fun launch(complete: () -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
        (this as ViewModel).launch { try { block() } finally { complete() } }

    /** Runs request on the IO dispatcher and posts its answer to liveData. */
    fun <T> launchUI(liveData: MutableLiveData<T>, request: suspend () -> T): Job =
        launchUI(liveData, { result: T -> liveData.value = result }, request)

    /**
     * Runs request on the IO dispatcher, then on the main thread sets dataState from it and calls
     * onResult, whose own status choices (an empty or error layout) then stand.
     */
    fun <T, R> launchUI(liveData: MutableLiveData<T>, onResult: (R) -> Unit, request: suspend () -> R): Job = launch {
        dataState?.value = DataState.LOADING
        val result = try {
            withContext(Dispatchers.IO) { request() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            dataState?.value = DataState.FAILED
            return@launch
        }
        dataState?.value = if (result == null) DataState.EMPTY else DataState.SUCCESS
        onResult(result)
    }

    fun <T, R> launchUI2(liveData: MutableLiveData<T>, onResult: (R) -> Unit, request: suspend () -> R): Job =
        launchUI(liveData, onResult, request)
}

package com.lorvirel.appstore.utils.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Marks a field that injectViewModel fills with the ViewModel shared under scopeName. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class VMScope(val scopeName: String)

/** A ViewModelStore shared by its registered owners; cleared when the last of them is destroyed. */
class VMStore : ViewModelStoreOwner {
    private val owners = HashSet<LifecycleOwner>()
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store

    fun register(owner: LifecycleOwner) {
        if (!owners.add(owner)) return
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                owners.remove(source)
                if (owners.isEmpty()) store.clear()
            }
        })
    }
}

/** Builds ViewModels through their no-argument constructor. */
class VMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}

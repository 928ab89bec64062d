/*
 * Injects ViewModels into fields annotated with VMScope. A file-level map holds one VMStore per
 * scope name, so every owner using the same scope name reads from a shared store through
 * ViewModelProvider.
 */
package com.lorvirel.appstore.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Name: ViewModelExt
 */

private val vMStores: HashMap<String, VMStore> = HashMap()

fun LifecycleOwner.injectViewModel(clazz: Class<*>) {
    // declaredFields covers only fields declared in clazz itself, not inherited ones.
    val fields = clazz.declaredFields
    for (field in fields) {
        field.getAnnotation(VMScope::class.java)?.let { vMScope ->
            @Suppress("UNCHECKED_CAST")
            val fieldVM = field.type as Class<ViewModel>
            field.set(this, injectViewModel(vMScope.scopeName, fieldVM))
        }
    }
}

fun <VM : ViewModel> LifecycleOwner.injectViewModel(element: String, clazz: Class<VM>): VM {
    // A store is created the first time a scope name is used and kept in the map after that.
    val vMStore = if (vMStores.keys.contains(element)) {
        vMStores[element]!!
    } else {
        VMStore().apply {
            vMStores[element] = this
        }
    }
    // The owner is registered with the store before the ViewModel is looked up.
    vMStore.register(this)
    return ViewModelProvider(vMStore, VMFactory()).get(clazz)
}

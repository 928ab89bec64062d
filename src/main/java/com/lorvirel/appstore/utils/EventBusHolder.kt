package com.lorvirel.appstore.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's event bus: one LiveData channel per key (an event class or a name). Observers follow
 * their owner's lifecycle and get only the events set after they started observing.
 */
class EventBusHolder private constructor() {
    private val channels = HashMap<String, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> channel(type: Class<T>): Channel<T> = channel(type.name) as Channel<T>

    @Synchronized
    fun channel(key: String): Channel<Any?> {
        @Suppress("UNCHECKED_CAST")
        return channels.getOrPut(key) { Channel<Any?>() } as Channel<Any?>
    }

    /** A LiveData that does not replay to a new observer the value it held before it came. */
    class Channel<T> : MutableLiveData<T>() {
        private var version = 0
        private val wrappers = HashMap<Observer<in T>, Observer<T>>()

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }

        private fun wrap(observer: Observer<in T>): Observer<T> {
            val start = version
            return Observer<T> { if (version > start) observer.onChanged(it) }.also { wrappers[observer] = it }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            if (!wrappers.containsKey(observer)) super.observe(owner, wrap(observer))
        }

        override fun observeForever(observer: Observer<in T>) {
            if (!wrappers.containsKey(observer)) super.observeForever(wrap(observer))
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper = wrappers.remove(observer)
            if (wrapper != null) {
                super.removeObserver(wrapper)
            } else {
                wrappers.entries.removeAll { it.value === observer }
                super.removeObserver(observer)
            }
        }
    }

    companion object {
        private val bus = EventBusHolder()

        @JvmStatic
        fun get(): EventBusHolder = bus
    }
}

package com.lorvirel.appstore.utils.scene

import android.content.Context
import android.content.Intent
import android.widget.Toast
import java.util.Observable

/**
 * One page's voice commands: maps spoken phrases to command keys and hands each command Intent
 * ("_command", "_text") to its observers, its "_text" replaced by the key when registered. The
 * callback shows the reply text.
 */
class SceneNotifier(context: Context) : Observable() {
    private val appContext = context.applicationContext
    private val phrases = LinkedHashMap<String, String>()
    private val callback: (String) -> Unit = { Toast.makeText(appContext, it, Toast.LENGTH_SHORT).show() }

    @Synchronized
    fun register(key: String, vararg phrase: String) {
        phrase.forEach { phrases[it] = key }
    }

    @Synchronized
    fun unregister(key: String) {
        phrases.values.removeAll { it == key }
    }

    fun getCallback(): ((String) -> Unit)? = callback

    fun dispatch(intent: Intent) {
        synchronized(this) { intent.getStringExtra("_text")?.let { phrases[it] } }?.let {
            intent.putExtra("_command", it)
        }
        setChanged()
        notifyObservers(intent)
    }
}

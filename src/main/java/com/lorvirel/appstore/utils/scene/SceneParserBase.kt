package com.lorvirel.appstore.utils.scene

import android.content.Context
import android.content.Intent
import com.lorvirel.appstore.utils.DataManager
import java.util.Observer

/**
 * Base of a page's voice-command parser. While attached, the commands DataManager sends reach the
 * page's notifier through its bridge, and the parser is the page's scene in SceneManager.
 */
abstract class SceneParserBase(private val pageName: String) {
    private var notifier: SceneNotifier? = null
    private var bridge: ActivityBridge? = null
    private val relay = Observer { _, arg ->
        (arg as? Intent)?.let { intent -> bridge?.post { notifier?.dispatch(intent) } }
    }

    fun getNotifier(): SceneNotifier? = notifier

    fun setNotifier(notifier: SceneNotifier?) {
        this.notifier = notifier
    }

    fun setBridge(bridge: ActivityBridge?) {
        this.bridge = bridge
    }

    fun createNotifier(context: Context): SceneNotifier = SceneNotifier(context)

    fun attachNotifier() {
        DataManager.getLazyInstance().addObserver(relay)
        SceneManager.getInstance().register(pageName, this)
    }

    fun detachNotifier() {
        DataManager.getLazyInstance().deleteObserver(relay)
        SceneManager.getInstance().unregister(pageName)
    }

    fun release() {
        detachNotifier()
        bridge = null
    }
}

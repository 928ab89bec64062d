/*
 * Drives an app's action buttons by voice: it registers spoken phrases with a notifier under keys
 * ending in a marker ($1 for the download progress button, $2 cancel, $3 run, $4 uninstall) and
 * installs an Observer that clicks the matching visible button. The host activity's lifecycle is
 * routed into onPause and onResume, which unregister and then re-register the commands, so they
 * only act while the screen is resumed. bindButtons must run before any command exists, since it
 * stores the views and performs the first registration. onDestroy drops the observer and notifier
 * before release().
 */
package com.lorvirel.appstore.utils.scene

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.widget.ProgressButton
import com.lanbefen.appstore.R
import java.util.Observer

/**
 * Registers itself as a lifecycle observer in init, so the activity's pause, resume and destroy
 * events reach this class without the host forwarding them.
 */
class SceneAppParser(private val activity: FragmentActivity) : SceneParserBase(activity.javaClass.simpleName), DefaultLifecycleObserver {
    private var observer: Observer? = null
    private var downloadInfo: DownloadInfo? = null
    private var runButton: Button? = null
    private var uninstallButton: Button? = null
    private var cancelButton: Button? = null
    private var downloadButton: ProgressButton? = null
    private val tag = "SceneAppParser"
    /**
     * Holds every key passed to register, so onPause and onResume can unregister exactly those
     * keys; the cancel key is stored once even though it carries two phrases.
     */
    private var commandKeys = mutableListOf<String>()


    /**
     * The notifier and bridge are created at construction time, so a notifier already exists
     * before the first lifecycle callback arrives.
     */
    init {
        activity.lifecycle.addObserver(this)

        setNotifier(createNotifier(activity))
        setBridge(ActivityBridge(activity))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Clearing observer first means a later onResume finds it null and skips re-registration; the
     * notifier is cleared before release().
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        observer = null
        setNotifier(null)
        release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private fun registerCommands() {
        // Later joined with "1" for the restart key, which gives the same $1 marker that the other
        // download-button keys use.
        var suffix = "$"
        // Chosen once per registration from downloadInfo, so the compound pause, resume and
        // restart phrases say upgrade or download for the app bound at that time; a null
        // downloadInfo gives download.
        val action = if (downloadInfo?.isUpgrade == true) {
            getString(R.string.upgrade)
        } else {
            getString(R.string.download)
        }

        // Each key is phrase text plus a marker, e.g. the download string followed by "$1"; the
        // plain download and upgrade keys are registered whatever isUpgrade is.
        var name = getString(R.string.download) + "$1"
        getNotifier()?.register(name, getString(R.string.download))
        commandKeys.add(name)

        name = getString(R.string.upgrade) + "$1"
        getNotifier()?.register(name, getString(R.string.upgrade))
        commandKeys.add(name)

        val pause = getString(R.string.pause)
        name = "" + pause + "$1"
        getNotifier()?.register(name, pause)
        commandKeys.add(name)

        name = pause + action + "$1"
        getNotifier()?.register(name, pause + action)
        commandKeys.add(name)

        val resume = getString(R.string.resume)
        name = "" + resume + "$1"
        getNotifier()?.register(name, resume)
        commandKeys.add(name)

        name = resume + action + "$1"
        getNotifier()?.register(name, resume + action)
        commandKeys.add(name)

        // 重新
        name = getString(R.string.restart) + action + suffix + "1"
        getNotifier()?.register(name, getString(R.string.restart) + action)
        commandKeys.add(name)

        // 取消
        name = getString(R.string.cancel) + "$2"
        getNotifier()?.register(name, getString(R.string.cancel))
        // Two phrases share one cancel key, so either spoken form arrives as the same command.
        getNotifier()?.register(name, getString(R.string.cancel_down))
        commandKeys.add(name)

        // 运行
        name = getString(R.string.run) + "$3"
        getNotifier()?.register(name, getString(R.string.run))
        commandKeys.add(name)

        // 卸载
        name = getString(R.string.uninstall) + "$4"
        getNotifier()?.register(name, getString(R.string.uninstall))
        commandKeys.add(name)

        // Receives an Intent whose _command extra is a registered key. The first marker found
        // picks the button, and the marker is stripped to recover the phrase. The button is
        // clicked only if it is visible and its label fits that phrase.
        observer = Observer { _, arg ->
            val intent = arg as Intent
            val command = intent.getStringExtra("_command")
            val callback = getNotifier()?.getCallback()
            Log.i(tag, "接收到语音指令：$command")
            command?.let {
                when {
                    // 按钮
                    it.contains("$1") -> {
                        downloadButton?.let { b ->
                            if (b.visibility == View.VISIBLE) {
                                val buttonText = b.text.toString()
                                val text = it.replace("$1", "")
                                // The download button also accepts near matches: a resume phrase
                                // while it shows the fixed paused label, any pause phrase while
                                // its label has a % progress figure (e.g. "45%" with pause plus
                                // download), or any $1 phrase while it shows the light_download
                                // text.
                                if (buttonText == text
                                    || (buttonText == "已暂停" && text.contains(resume))
                                    || (buttonText.contains("%") && text.contains(pause))
                                    || buttonText == getString(R.string.light_download)) {
                                    b.performClick()
                                    // 回调
                                    callback?.let {
                                        // The notifier's callback, if one is set, receives a
                                        // confirmation that includes the matched phrase.
                                        it("已为您:$text")
                                    }
                                }
                            }
                        }
                        // The extra is removed after handling, even when nothing was clicked, so
                        // the shared Intent carries no command for any later reader.
                        intent.removeExtra("_command")
                    }
                    // 取消
                    it.contains("$2") -> {
                        cancelButton?.let { b ->
                            if (b.visibility == View.VISIBLE) {
                                val buttonText = b.text.toString()
                                val text = it.replace("$2", "")
                                // Cancel matches by containment, so a phrase that matches part of
                                // the button's label still clicks it; run and uninstall below need
                                // an exact label match.
                                if (buttonText.contains(text)) {
                                    b.performClick()
                                    // 回调
                                    callback?.let {
                                        it("已为您:$text")
                                    }
                                }
                            }
                        }
                        intent.removeExtra("_command")
                    }
                    // 运行
                    it.contains("$3") -> {
                        runButton?.let { b ->
                            if (b.visibility == View.VISIBLE) {
                                val buttonText = b.text.toString()
                                val text = it.replace("$3", "")
                                if (buttonText == text) {
                                    b.performClick()
                                    // 回调
                                    callback?.let {
                                        it("已为您:$text")
                                    }
                                }
                            }
                        }
                        intent.removeExtra("_command")
                    }
                    // 卸载
                    it.contains("$4") -> {
                        uninstallButton?.let { b ->
                            if (b.visibility == View.VISIBLE) {
                                val buttonText = b.text.toString()
                                val text = it.replace("$4", "")
                                if (buttonText == text) {
                                    b.performClick()
                                    // 回调
                                    callback?.let {
                                        it("已为您:$text")
                                    }
                                }
                            }
                        }
                        intent.removeExtra("_command")
                    }
                }
            }

        }
        // Only the observer just built is attached here; onPause detaches it again.
        getNotifier()?.addObserver(observer)
    }

    /**
     * Stores the views and then registers commands. Any view may be null, which disables that
     * branch of the observer. Until this runs, no keys or observer exist.
     */
    fun bindButtons(
            downloadInfo: DownloadInfo?,
            runButton: Button?,
            downloadButton: ProgressButton?,
            uninstallButton: Button?,
            cancelButton: Button?) {
        this.downloadInfo = downloadInfo
        this.runButton = runButton
        this.downloadButton = downloadButton
        this.uninstallButton = uninstallButton
        this.cancelButton = cancelButton
        registerCommands()
    }

    /**
     * Keys are unregistered but stay in commandKeys. onResume registers them and the observer
     * again, then reattaches.
     */
    fun onPause() {
        // Keys are removed from the notifier one by one, and detachNotifier runs last, after
        // everything has been unregistered.
        commandKeys.forEach {
            getNotifier()?.unregister(it)
        }
        observer?.let {
            getNotifier()?.deleteObserver(it)
        }
        detachNotifier()
    }

    fun onResume() {
        // The notifier is recreated only if it was cleared. Once buttons are bound, the commands
        // are registered onto it again.
        if (null == getNotifier()) {
            setNotifier(createNotifier(activity))
        }
        // Without an observer (buttons never bound, or after onDestroy) nothing is re-registered,
        // but attachNotifier still runs.
        getNotifier()?.let { n ->
            observer?.let { o ->
                n.deleteObserver(o)
                commandKeys.forEach { k -> n.unregister(k) }
                // The list is cleared before registerCommands because that method appends every
                // key again; without the clear, the list would double on each resume.
                commandKeys.clear()
                registerCommands()
            }
            attachNotifier()
        }
    }

    /**
     * Commands stay registered. With these fields null, the observer's branches click nothing but
     * still strip the _command extra.
     */
    fun unbindButtons() {
        downloadInfo = null
        runButton = null
        downloadButton = null
        uninstallButton = null
        cancelButton = null
    }
}

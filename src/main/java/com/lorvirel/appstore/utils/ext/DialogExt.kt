package com.lorvirel.appstore.utils.ext

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The FragmentActivity behind this context (unwrapping ContextWrappers), or null. */
fun Context?.getTopActivity(): FragmentActivity? {
    var ctx = this
    while (ctx != null) {
        if (ctx is FragmentActivity) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

/**
 * Runs show once the activity may commit fragments: at once when its state is not saved (or when
 * force is set), otherwise at its next resume. A finishing or destroyed activity shows nothing.
 */
fun FragmentActivity?.compatShowDialog(force: Boolean, show: () -> Unit) {
    val activity = this ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    if (force || !activity.supportFragmentManager.isStateSaved) {
        show()
        return
    }
    activity.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
            if (event != Lifecycle.Event.ON_RESUME) return
            source.lifecycle.removeObserver(this)
            show()
        }
    })
}

/** compatShowDialog for an activity passed as an argument. */
@JvmName("compatShowDialogFor")
fun compatShowDialog(activity: FragmentActivity?, force: Boolean, show: () -> Unit) = activity.compatShowDialog(force, show)

/** The deferred show of showAlertDialog: shows dialog with transaction under tag. */
class ShowDialogAction(private val dialog: DialogFragment, private val transaction: FragmentTransaction,
                       private val tag: String) : () -> Unit {
    override fun invoke() {
        dialog.show(transaction, tag)
    }
}

/**
 * Shows the dialog T under tag (its simple class name by default), reusing one already added under
 * that tag; block sets it up first. Back pops the dialog's transaction.
 */
inline fun <reified T : DialogFragment> FragmentActivity.showAlertDialog(
    tag: String = T::class.java.simpleName,
    block: T.() -> Unit
): T {
    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()
    val fragment = manager.findFragmentByTag(tag)
    val dialog: T = if (fragment != null && fragment.isAdded) {
        transaction.remove(fragment)
        fragment as T
    } else {
        val constructor = T::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        constructor.newInstance()
    }
    transaction.addToBackStack(null)
    dialog.block()
    compatShowDialog(false, ShowDialogAction(dialog, transaction, tag))
    return dialog
}

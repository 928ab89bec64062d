/*
 * Extension helpers that give any object, whatever its type, resources, colors, drawables, display
 * metrics and several singletons through the AppStoreApplication instance. The caller never needs
 * a Context of its own. String.toast uses the same instance to skip toasts while the app is in the
 * background. Otherwise it posts to the main thread and shows either a system toast or a custom
 * layout with one colored span.
 */
package com.lorvirel.appstore.utils.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.common.location.IpInfoBean
import com.lorvirel.common.location.LocationManager2
import com.lorvirel.widget.span.SpanTextView
import com.lanbefen.appstore.AppStoreApplication
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The receiver is ignored, so this resolves to the same application object from any call site.
 */
fun Any.applicationContext(): AppStoreApplication {
    return AppStoreApplication.getInstance()
}

fun Any.getString(resId: Int): String {
    return getResources().getString(resId)
}


fun Any.getStringArray(resId: Int): Array<String> {
    return getResources().getStringArray(resId)
}


fun Any.getResources(): Resources {
    return applicationContext().resources
}


fun Any.getColor(res: Int): Int {
    return getResources().getColor(res)
}

/**
 * The receiver Context is not used; colors resolve against the application context, not against an
 * activity's theme.
 */
fun Context.getResColor(res: Int) : Int {
    return ContextCompat.getColor(applicationContext(), res)
}

fun Context.getResDrawable(res : Int) : Drawable? {
    return ContextCompat.getDrawable(applicationContext(), res)
}

fun Any.getDisplayMetrics(): DisplayMetrics {
    return getResources().displayMetrics
}


fun Any.huanInstaller(): InstallManager {
    return InstallManager.getInstance()
}

fun Any.getLocationBean(): IpInfoBean {
    // Returns whatever IP info the location manager holds at call time.
    return LocationManager2.getInstance(applicationContext()).mIpInfoBean
}

fun Any.getDataBase(): DataBaseHelper {
    return DataBaseHelper.getInstance()
}

/**
 * force bypasses the background check. start and end mark the colored span and are read only when
 * systemStyle is false.
 */
fun String.toast(
        context: Context = applicationContext(),
        duration: Int = Toast.LENGTH_SHORT,
        systemStyle: Boolean = true,
        start: Int = 0,
        end: Int = 0,
        @ColorInt spanColor: Int = 0,
        force: Boolean = false
) {

    //如果当前app在后台，不弹出Toast
    if (!force && applicationContext().isBackgroundProcess) return
    try {
        with(this) {
            // An empty string shows nothing and launches no coroutine.
            if (this.isEmpty()) {
                return
            }
            // Toast needs a Looper thread, so the coroutine runs on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // 1. 默认风格
                if (systemStyle) {
                    // Inside launch, this is the CoroutineScope, so the string is reached through
                    // the toast label.
                    Toast.makeText(context, this@toast.toString(), duration).show()

                } else {
                    // 2. 定制风格
                    Toast(context).run {
                        val layout = LayoutInflater.from(context).inflate(R.layout.view_toast, null)
                        val content = layout.findViewById<SpanTextView>(R.id.text_content)


                        // The text is split into three parts and needs 0 <= start <= end <=
                        // length. For example, "Download failed" with start 9 and end 15 gives
                        // "Download ", then "failed" in spanColor, then "". With the defaults 0
                        // and 0, the whole text lands uncolored in the last part.
                        content.spanedable(this@toast.substring(0, start)).commit()

                        content.spanedable(this@toast.substring(start, end)).color(spanColor).commit()

                        content.spanedable(this@toast.substring(end, this@toast.length)).commit()

                        // Replacing the toast's view with the inflated layout is what makes the
                        // spanned text appear instead of the default toast text.
                        view = layout
                        this.duration = duration
                        show()
                    }

                }
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

}

package com.lorvirel.appstore.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorvirel.common.ext.appContext

/** Whether a user is signed in; the context is not needed. */
@Suppress("UNUSED_PARAMETER")
fun isLogin(context: Context? = null): Boolean = LoginManager.instance.isLoggedIn

/** Opens the login screen; an activity gets its result under requestCode. */
fun login(context: Context?, requestCode: Int = -1) {
    val ctx = context ?: appContext()
    val intent = Intent().setClassName(ctx, "com.lorvirel.appstore.newUI.UserLoginActivity")
        .putExtra("loginResultCode", requestCode)
    if (ctx is Activity && requestCode >= 0) {
        ctx.startActivityForResult(intent, requestCode)
    } else {
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}

/** login() from an activity, a fragment or any other caller. */
fun Any.login(requestCode: Int = -1) = when (this) {
    is Fragment -> activity?.let { login(it, requestCode) } ?: Unit
    is Context -> login(this, requestCode)
    else -> login(null, requestCode)
}

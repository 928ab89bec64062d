/*
 * Declares the image-loading calls that fill an ImageView from a source string: plain images,
 * GIFs, circular images and app icons. Each call takes optional drawables for the loading and
 * error states. Only the image and GIF calls take the multi flag, and only the app-icon calls take
 * an installed flag and package name.
 */
package com.lorvirel.common.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface IBaseGlide {
    /**
     * 加载原始图片
     */
    fun loadImage(
        source: String, view: ImageView, loadingDrawable: Drawable? = null,
        errorDrawable: Drawable? = null, multi: Boolean? = false
    )

    /**
     * 加载gif
     */
    fun loadGif(
        source: String, view: ImageView, loadingDrawable: Drawable? = null,
        errorDrawable: Drawable? = null, multi: Boolean? = false
    )
    /**
     * 加载img转成圆形透明图片的方式
     */
    fun loadCircle(
        source: String, view: ImageView, loadingDrawable: Drawable? = null,
        errorDrawable: Drawable? = null
    )

    /**
     * 加载应用APK图标
     */
    fun loadApp(
        source: String, view: ImageView, loadingDrawable: Drawable? = null,
        errorDrawable: Drawable? = null, isInstalled: Boolean = false, pkgName: String?=null,
        persistent :Boolean? = false
    )

    /**
     * This overload has the same parameters as the one above, minus the trailing persistent flag.
     */
    fun loadApp(
        source: String, view: ImageView, loadingDrawable: Drawable? = null,
        errorDrawable: Drawable? = null, isInstalled: Boolean = false, pkgName: String?=null
    )

}

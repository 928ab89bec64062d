package com.lorvirel.appstore.widget.video.list

import android.view.ViewGroup

/**
 * A list item that can host the page's shared player.
 */
interface IPlayTarget {
    fun onActive()
    fun inActive()
    fun isPlaying(): Boolean
    fun getOwner(): ViewGroup
}

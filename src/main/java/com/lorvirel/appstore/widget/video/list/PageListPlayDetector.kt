package com.lorvirel.appstore.widget.video.list

import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Plays the list item that holds the grid's selection: the target inside the selected row becomes
 * active, the one playing before is deactivated.
 */
class PageListPlayDetector(owner: LifecycleOwner, private val gridView: BaseGridView) {
    private val targets = ArrayList<IPlayTarget>()
    private var playingTarget: IPlayTarget? = null

    private val selectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
        ) {
            playSelected()
        }
    }

    fun registerAdapter() {
        gridView.addOnChildViewHolderSelectedListener(selectedListener)
    }

    fun addTarget(target: IPlayTarget) {
        if (!targets.contains(target)) targets.add(target)
        if (playingTarget == null) gridView.post { playSelected() }
    }

    fun removeTarget(target: IPlayTarget) {
        if (playingTarget == target) {
            target.inActive()
            playingTarget = null
        }
        targets.remove(target)
    }

    fun onResume() {
        playingTarget = null
        playSelected()
    }

    fun onPause() {
        playingTarget?.inActive()
        playingTarget = null
    }

    private fun playSelected() {
        val position = gridView.selectedPosition
        val item = gridView.layoutManager?.findViewByPosition(position) ?: return
        val target = targets.firstOrNull { isInside(it.getOwner(), item) } ?: return
        if (target == playingTarget) return
        playingTarget?.inActive()
        PageListPlayManager.instance.currentPosition = position
        playingTarget = target
        target.onActive()
    }

    private fun isInside(view: View, item: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v == item) return true
            v = v.parent as? View
        }
        return false
    }
}

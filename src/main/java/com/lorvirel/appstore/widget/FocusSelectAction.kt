/*
 * Runs as the tab list's pre-select callback: it sets focusStatus 2 on the tab at the layout's
 * current selectPosition, records the view as focusedView, and redraws it for menuType 2 or 9.
 */
package com.lorvirel.appstore.widget

import android.view.View
import com.lorvirel.common.ext.liveValue

internal class FocusSelectAction(
    private val layout: TabLayout,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        val menuList = layout.menuList.liveValue()!!
        menuList[layout.selectPosition].focusStatus = 2
        val item = menuList[layout.selectPosition]
        layout.focusedView = view
        if (item.menuType == 2 || item.menuType == 9) {
            layout.bindTabView(view, item, layout.selectPosition)
        }
    }

}

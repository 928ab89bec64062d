/*
 * Does nothing with the slot view manager proxy it receives.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.dradelor.slot.JsSlotViewManagerProxy

object EmptySlotCallback : (JsSlotViewManagerProxy) -> Unit {
    override fun invoke(p1: JsSlotViewManagerProxy) {
    }
}

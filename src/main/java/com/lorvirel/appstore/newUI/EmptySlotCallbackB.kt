/*
 * Does nothing with the slot view manager proxy it receives; passed by the network handler.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.dradelor.slot.JsSlotViewManagerProxy

object EmptySlotCallbackB : (JsSlotViewManagerProxy) -> Unit {
    override fun invoke(p1: JsSlotViewManagerProxy) {
    }
}

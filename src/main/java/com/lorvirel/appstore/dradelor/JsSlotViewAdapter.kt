/*
 * Exposes a JsViewManager through the IJsSlotViewManager interface by forwarding each call to it.
 * The methods that take a View cast it to JsSlotView, so they expect views returned by
 * createJSView. Activity attachment and mouse setup do nothing, while detaching unloads the
 * manager for that context.
 */
package com.lorvirel.appstore.dradelor

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalrevio.runtime.api.ability.slotview.AttachStateCallback
import com.jalrevio.runtime.api.ability.slotview.IJsSlotViewManager
import com.jalrevio.runtime.api.ability.slotview.RecyclerViewEventHandler
import dradelor.sdk.core.jsview.JsSlotView
import dradelor.sdk.core.jsview.JsViewManager
import dradelor.sdk.support.args.EsMap
import org.json.JSONObject

/**
 *
 * 适配器,将[JsViewManager]适配为[IJsSlotViewManager]
 *
 */
class JsSlotViewAdapter(private val source: JsViewManager) : IJsSlotViewManager {

    override fun attachToActivity(
        context: Context?,
        bundle: Bundle?,
        attachStateCallback: AttachStateCallback?
    ) {
        // do nothing
    }

    override fun createJSView(context: Context?, name: String?, needFocus: Boolean, params: JSONObject?): View {
        val esMap = EsMap()
        // The JSON params are pushed into an EsMap, the argument type that createView takes.
        esMap.pushJSONObject(params)
        val slotView = source.createView(context, name, esMap)

        slotView.isNeedFocus = needFocus

        return slotView
    }

    override fun deleteJSView(view: View) {
        // The unchecked cast throws ClassCastException for any View that is not a JsSlotView, and
        // the same holds in the other view methods below.
        view as JsSlotView
        source.destroyView(view)
    }

    override fun detachFromActivity(context: Context) {
        source.unload(context)
    }

    override fun getRecyclerViewEventHandler(view: View): RecyclerViewEventHandler {
        view as JsSlotView
        return view.recyclerViewEventHandler
    }

    override fun onFocusChanged(view: View, hasFocus: Boolean) {
        view as JsSlotView
        view.setSlotFocused(hasFocus)
    }

    override fun sendCustomEvent(rootViewTag: View?, msgName: String?, msgContent: Any?) {
        // rootViewTag is nullable here, so a null argument also fails this cast with an exception,
        // unlike sendEvent, whose parameter is non-null.
        rootViewTag as JsSlotView
        source.sendCustomEvent(rootViewTag, msgName, msgContent)
    }

    override fun sendEvent(rootViewTag: View, msgName: String?, msgContent: Any?) {
        rootViewTag as JsSlotView
        source.sendEvent(rootViewTag, msgName, msgContent)
    }

    override fun setMouseEnable(view: View?) {
    }
}

/*
 * Wraps an IJsSlotViewManager for one screen: it creates JS slot views, tags each with its slot id
 * and tracks them, and reuses views from JsViewCachePool under a pool id unique to this proxy.
 * Calls that need the manager fail fast once it is null, and views are accepted only if they carry
 * the slot id tag. Lifecycle callbacks relay the event name to tracked views that the pool does
 * not hold, and releaseViews deletes every tracked view and drops this proxy's pool entry.
 */
package com.lorvirel.appstore.dradelor.slot;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalrevio.runtime.api.ability.slotview.IJsSlotViewManager;
import com.jalrevio.runtime.api.ability.slotview.RecyclerViewEventHandler;
import com.lorvirel.common.ext.LogExtKt;
import com.lanbefen.appstore.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * As a DefaultLifecycleObserver, its start, resume, pause, stop and destroy callbacks relay events
 * to views, while onCreate only runs the default.
 */
public final class JsSlotViewManagerProxy implements DefaultLifecycleObserver {
    /**
     * May be null from the constructor; checkManagerAlive guards the calls that need it, and the
     * delete path just skips it.
     */
    private IJsSlotViewManager jsViewManager;
    /**
     * Holds only views made by createJSView in obtainView; views served from the pool are not
     * added again.
     */
    private final List<View> currentViews;
    private final int poolId;
    private final String source;
    private final String logTag;
    public JsSlotViewManagerProxy(IJsSlotViewManager jsViewManager, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.jsViewManager = jsViewManager;
        this.source = from;
        logTag = "JsManagerProxy";
        currentViews = Collections.synchronizedList(new ArrayList<>());
        // generateViewId gives each proxy its own id, so proxies do not share entries in
        // JsViewCachePool.
        poolId = View.generateViewId();
    }
    private void checkJsView(View view) {
        // The tag is set only in obtainView, so any view not created there fails here.
        if (view.getTag(R.id.dradelor_jsview_slot_id) == null) {
            throw new RuntimeException("the parameter 'view' must be instance of jsView");
        }
    }
    private void checkManagerAlive() {
        if (jsViewManager == null) {
            throw new IllegalStateException("cannot use js manager after Activity or Fragment destroy");
        }
    }
    private void deleteSlotView(View view) {
        // The log runs before checkJsView, so a foreign view is logged with a null tag and then
        // throws.
        LogExtKt.logOf(this, this.logTag, this.source + " delete SlotView: " + view.getTag(R.id.dradelor_jsview_slot_id));
        checkJsView(view);
        IJsSlotViewManager manager = this.jsViewManager;
        if (manager != null) {
            manager.deleteJSView(view);
        }
    }
    // Forwards a lifecycle event to created views that are not held in the pool.
    private void sendLifeEvent(String event) {
        // Views sit in currentViews from creation on, so those in the pool are filtered out here.
        // For example, with currentViews [A, B] and pooled [B], only A gets the event; when the
        // pool has no list for this id (null), no view gets one.
        List<View> cachedViews = JsViewCachePool.INSTANCE.getCachedViews(poolId);
        List<View> currentViews = this.currentViews;
        Intrinsics.checkNotNullExpressionValue(currentViews, "currentViews");
        for (View view : currentViews) {
            if (cachedViews != null && !cachedViews.contains(view)) {
                LogExtKt.logOf(this, this.logTag, this.source + " sendLifeEvent " + event + " " + view.getTag(R.id.dradelor_jsview_slot_id));
                Intrinsics.checkNotNullExpressionValue(view, "view");
                sendEvent(view, event, null);
            }
        }
    }
    /**
     * Passes an empty JSONObject, where SlotActivity may pass null params.
     */
    public View getView(Context context, String slotId, boolean needFocus) {
        Intrinsics.checkNotNullParameter(slotId, "slotId");
        return obtainView(context, slotId, needFocus, new JSONObject());
    }
    public View obtainView(Context context, String slotId, boolean needFocus, JSONObject params) {
        Intrinsics.checkNotNullParameter(slotId, "slotId");
        // The pool is checked before the manager, so a pooled view is returned even when the
        // manager is null.
        View view = JsViewCachePool.INSTANCE.getCachedView(poolId, slotId);
        if (view != null) {
            LogExtKt.logOf(this, this.logTag, this.source + " get pool view: " + view.getTag(R.id.dradelor_jsview_slot_id) + ' ' + view.hashCode());
            return view;
        }
        checkManagerAlive();
        IJsSlotViewManager manager = this.jsViewManager;
        Intrinsics.checkNotNull(manager);
        View jsView = manager.createJSView(context, slotId, needFocus, params);
        // A null result from createJSView throws here, before any tag is set or the view is
        // tracked.
        Intrinsics.checkNotNull(jsView);
        // checkJsView and every log line rely on this tag.
        jsView.setTag(R.id.dradelor_jsview_slot_id, slotId);
        LogExtKt.logOf(this, this.logTag, this.source + " create view: " + slotId);
        this.currentViews.add(jsView);
        return jsView;
    }
    public void releaseViews() {
        List<View> currentViews = this.currentViews;
        Intrinsics.checkNotNullExpressionValue(currentViews, "currentViews");
        // With a null manager each view is still checked and logged but not deleted in the JS
        // runtime; the list is cleared afterwards either way.
        for (View it : currentViews) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            deleteSlotView(it);
        }
        this.currentViews.clear();
        // The pool entry is cleared after the tracked views are deleted, and this proxy's pooled
        // views are dropped with it.
        JsViewCachePool.INSTANCE.clearCache(poolId);
        JsViewCachePool.INSTANCE.dumpCache();
    }
    /**
     * The manager is checked before the view, so once the manager is gone this throws
     * IllegalStateException even for a foreign view.
     */
    public RecyclerViewEventHandler createRecyclerHandler(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        checkManagerAlive();
        checkJsView(view);
        IJsSlotViewManager manager = this.jsViewManager;
        Intrinsics.checkNotNull(manager);
        RecyclerViewEventHandler handler = manager.getRecyclerViewEventHandler(view);
        Intrinsics.checkNotNullExpressionValue(handler, "handler");
        // The manager's handler is wrapped together with the view and this proxy's poolId.
        return new SlotViewRecycleHandler(view, handler, poolId);
    }
    public void notifyFocusChanged(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(view, "view");
        checkManagerAlive();
        checkJsView(view);
        // Failures inside onFocusChanged are only logged, but a dead manager or foreign view still
        // throws from the checks above.
        try {
            IJsSlotViewManager manager = this.jsViewManager;
            if (manager != null) {
                manager.onFocusChanged(view, hasFocus);
            }
        } catch (Throwable e) {
            Log.e(this.logTag, "onFocusChanged-> " + e.getMessage());
        }
    }
    /**
     * Same checks as sendEvent; only the manager method called differs.
     */
    public void sendCustomEvent(View view, String eventName, Object msgContent) {
        Intrinsics.checkNotNullParameter(view, "view");
        checkManagerAlive();
        checkJsView(view);
        IJsSlotViewManager manager = this.jsViewManager;
        if (manager != null) {
            manager.sendCustomEvent(view, eventName, msgContent);
        }
    }
    /**
     * sendLifeEvent calls this with a null message for each lifecycle event.
     */
    public void sendEvent(View view, String eventName, Object msgContent) {
        Intrinsics.checkNotNullParameter(view, "view");
        checkManagerAlive();
        checkJsView(view);
        IJsSlotViewManager manager = this.jsViewManager;
        if (manager != null) {
            manager.sendEvent(view, eventName, msgContent);
        }
    }
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }
    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Only relays the event; views are not deleted and the pool is not cleared until
        // releaseViews is called.
        sendLifeEvent("onDestroy");
    }
    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        sendLifeEvent("onPause");
    }
    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        sendLifeEvent("onResume");
    }
    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        sendLifeEvent("onStart");
    }
    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        sendLifeEvent("onStop");
    }
}

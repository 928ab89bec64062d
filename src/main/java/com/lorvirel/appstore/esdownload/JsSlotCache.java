/*
 * Keeps process-wide slot page state in static fields behind the single INSTANCE: two data lists,
 * a ListRow, a JS view, a page view and a JsSlotViewManagerProxy. Setters store references as
 * given, and the clear methods drop them. refreshCloudData needs both the JS view and the slot
 * manager to be set. If either is missing, it does nothing. Because the fields are static, stored
 * views stay referenced until a clear method runs.
 */
package com.lorvirel.appstore.esdownload;

import android.view.View;

import androidx.leanback.widget.ListRow;

import com.lorvirel.appstore.dradelor.slot.JsSlotViewManagerProxy;
import com.lorvirel.appstore.json.model.AppInfoModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class JsSlotCache {

    public static final JsSlotCache INSTANCE = new JsSlotCache();
    /**
     * Never null: it starts empty, and setYunList rejects null.
     */
    private static ArrayList<HashMap<String, String>> yunList = new ArrayList<>();

    private static ArrayList<AppInfoModule> appList = new ArrayList<>();

    /**
     * 第一次加载数据
     */
    private static boolean firstLoad = true;
    private static ListRow listRow = null;

    /**
     * Typed as Object but only ever assigned a View by setJsView, which keeps the cast in
     * refreshCloudData valid.
     */
    private static Object cachedJsView;

    /**
     * Written by setPageView and cleared by clearPageView and clearAll.
     */
    private static Object cachedPageView;
    private static JsSlotViewManagerProxy slotManager;

    private JsSlotCache() {
    }

    public final void clearAppList() {
        // Empties the shared list in place, so any caller still holding it from getAppList also
        // sees it empty.
        if (!appList.isEmpty()) {
            appList.clear();
        }
    }

    public final ArrayList<HashMap<String, String>> getYunList() {
        // Returns the live list rather than a copy; changes made by the caller show up here.
        return yunList;
    }

    public final ListRow getListRow() {
        return listRow;
    }

    public final ArrayList<AppInfoModule> getAppList() {
        return appList;
    }

    public final Object getCachedPageView() {
        return cachedPageView;
    }

    /**
     * clearAll
     */
    public final void clearAll() {
        // Resets the views, the slot manager and the ListRow, but leaves yunList, appList and
        // firstLoad untouched.
        cachedJsView = null;
        cachedPageView = null;
        if (slotManager != null) {
            slotManager = null;
        }
        if (listRow != null) {
            listRow = null;
        }

    }

    public final void clearJsView() {
        // Clearing only the JS view is enough to make refreshCloudData do nothing.
        cachedJsView = null;
    }

    /**
     * clearSlotManager
     */
    public final void clearSlotManager() {
        slotManager = null;
    }

    public final void clearPageView() {
        cachedPageView = null;
    }

    public final void setYunList(ArrayList<HashMap<String, String>> yunList) {
        Intrinsics.checkNotNullParameter(yunList, "yunList");
        // A different old list is emptied before it is replaced, so a caller still holding it from
        // getYunList sees it empty; the same list passed back is kept. The new list is stored as
        // given.
        if (JsSlotCache.yunList != yunList && !JsSlotCache.yunList.isEmpty()) {
            JsSlotCache.yunList.clear();
        }
        JsSlotCache.yunList = yunList;
    }

    public final void setJsView(View jsView) {
        Intrinsics.checkNotNullParameter(jsView, "jsView");
        cachedJsView = jsView;
    }

    /**
     * setSlotManager
     */
    public final void setSlotManager(JsSlotViewManagerProxy manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        slotManager = manager;
    }

    public final void setListRow(ListRow listRow) {
        Intrinsics.checkNotNullParameter(listRow, "listRow");
        JsSlotCache.listRow = listRow;
    }

    public final void setFirstLoad(boolean firstLoad) {
        JsSlotCache.firstLoad = firstLoad;
    }

    public final void setAppList(ArrayList<AppInfoModule> appList) {
        Intrinsics.checkNotNullParameter(appList, "appList");
        // Same rule as setYunList: a different previous list object is emptied, then the new one
        // is kept as given.
        if (JsSlotCache.appList != appList && !JsSlotCache.appList.isEmpty()) {
            JsSlotCache.appList.clear();
        }
        JsSlotCache.appList = appList;
    }

    public final void setPageView(View jsView) {
        Intrinsics.checkNotNullParameter(jsView, "jsView");
        cachedPageView = jsView;
    }

    public final void refreshCloudData() {
        Object cachedJsView = JsSlotCache.cachedJsView;
        if (cachedJsView != null) {
            View view = (View) cachedJsView;
            JsSlotViewManagerProxy manager = slotManager;
            if (manager != null) {
                // The same string serves as both the event name and its argument.
                manager.sendEvent(view, "updateCloudData", "updateCloudData");
            }
        }
    }
}

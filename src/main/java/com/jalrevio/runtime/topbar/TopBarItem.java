/*
 * Fixed set of top-bar entries, each with a title, an icon selector and the url passed to the
 * settings app. Declaration order is the display order. CHECK_UPGRADE has no url and is the only
 * entry whose updateInfo the manager sets. hasUpdate is true only when that info exists and
 * needUpdate equals 1.
 */
package com.jalrevio.runtime.topbar;

import dradelor.sdk.core.R;

import tv.huan.app_update.update.UpdateInfo;

enum TopBarItem {
    /**
     * Must stay first: the dialog removes it and finds its view by ordinal 0.
     */
    CHECK_UPGRADE("版本升级", R.drawable.dradelor_topbar_selector_upgrade, null),
    FEED_BACK("问题反馈", R.drawable.dradelor_topbar_selector_feedback, "feedback"),
    CAST("投屏", R.drawable.dradelor_topbar_selector_cast, "cast"),
    LOCATION("定位地址", R.drawable.dradelor_topbar_selector_location, "location"),
    AGREEMENT("用户协议", R.drawable.dradelor_topbar_selector_agreement, "agreement"),
    PRIVACY("隐私政策", R.drawable.dradelor_topbar_selector_privacy, "privacy");

    private final String title;
    private final int iconRes;
    private final String url;
    /**
     * Mutable state on an enum constant, so it is shared process-wide and survives across dialogs.
     */
    private UpdateInfo updateInfo;

    TopBarItem(String name, int icon, String url) {
        this.title = name;
        this.iconRes = icon;
        this.url = url;
    }

    public TopBarItem setUpdateInfo(UpdateInfo info) {
        updateInfo = info;
        return this;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }

    public UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }

    public boolean hasUpdate() {
        UpdateInfo info = this.updateInfo;
        return info != null && info.needUpdate == 1;
    }
}

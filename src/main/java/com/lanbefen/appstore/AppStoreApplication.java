package com.lanbefen.appstore;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.lorvirel.appstore.BaseApplication;
import com.lorvirel.appstore.dradelor.v2.module.EsAppStoreDeviceInfoModule;
import com.lorvirel.appstore.dradelor.v2.module.EsAppStoreModule;
import com.lorvirel.appstore.dradelor.v2.module.EsDownLoadApkModule;
import com.lorvirel.appstore.dradelor.v2.module.EsTrackModule;
import com.lorvirel.appstore.dradelor.v2.module.EsUserInfoModule;
import com.lorvirel.appstore.service.InitLauncher;
import com.lorvirel.appstore.utils.SecondFloorModule;
import com.lorvirel.common.utils.CommonConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dradelor.sdk.core.EsKit;

/**
 * The store's application: the singleton behind applicationContext(), and the ES runtime start.
 */
public class AppStoreApplication extends BaseApplication {

    private static AppStoreApplication instance;

    /**
     * Set after a route has opened another app.
     */
    public boolean routed = false;
    /**
     * Set to keep finished installs from opening the installed app.
     */
    public boolean autoOpenDisabled = false;

    public static AppStoreApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        instance = this;
        super.attachBaseContext(base);
    }

    @Override
    public void initCore() {
        initDradeLor();
    }

    /**
     * Starts the ES runtime with the store's channel and its native modules.
     */
    public void initDradeLor() {
        EsKit.getInstance().init(this, CommonConstants.getChannel(this), Arrays.asList(
                EsAppStoreModule.class, EsAppStoreDeviceInfoModule.class, EsDownLoadApkModule.class,
                EsTrackModule.class, EsUserInfoModule.class, SecondFloorModule.class));
    }

    /**
     * A package was added: the silent-install work runs again.
     */
    public void refresh() {
        InitLauncher.Companion.getInstance().startInitialization(this, "store_silence");
    }

    public boolean isBackgroundProcess() {
        return inBackground;
    }

    public ArrayList<Activity> getActivityList() {
        return activityStack;
    }

    public ArrayList<Activity> getActivities() {
        return activityStack;
    }

    /**
     * Simple class names of the live activities, oldest first.
     */
    public List<String> getActivies() {
        return activityNames;
    }

    /**
     * True when no home page lies under the current screens, so the store was entered from outside.
     */
    public boolean isStartedFromOutside() {
        return !activityNames.contains("HomeActivity");
    }

    public boolean isShowNavigationMenu() {
        return isStartedFromOutside();
    }

    public boolean shouldGoHome() {
        return isStartedFromOutside();
    }

    public boolean isLaunchedFromHome() {
        return isStartedFromOutside();
    }

    public boolean isTv() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}

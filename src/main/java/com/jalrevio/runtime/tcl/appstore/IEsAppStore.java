/*
 * Declares the app-store ability under the identifier NAME. It covers capability checks for phone
 * push and USB-drive install, and navigation calls that open store pages. It also covers a cloud
 * app list delivered through IEsDataResultListener, and showing or dismissing JS views hosted in a
 * fragment or an activity.
 */
package com.jalrevio.runtime.tcl.appstore;

import android.os.Bundle;

import com.jalrevio.runtime.api.ability.Ability;
import com.jalrevio.runtime.tcl.appstore.interfaces.IEsDataResultListener;

import org.json.JSONObject;

/**
 * AppStore相关能力
 *
 */
public interface IEsAppStore extends Ability {
    String NAME = "es_app_store";

    /**
     * 判断是否支持推送手机功能
     */
    boolean isSupportPush();

    /**
     * 判断是否支持U盘安装功能
     */
    boolean isSupportUdiskInstall();

    void openRemoteApp(String pkgName,String pkgId);

    void jumpAllRemoteApp();

    void jumpConcerning();

    void jumpDeviceInfo();

    void jumpCleanPage();

    void jumpDownloadManager();

    void jumpUpgrade();

    void jumpUsb();

    void jumpSetting();

    void jumpReportQuestions();

    void jumpRemotePush();

    void getCloudAppList(IEsDataResultListener callback);

    void openRemoteStartApp(Bundle bundle);

    /**
     * Each show variant takes an id that matches the id parameter of its dismiss counterpart, plus
     * a transparency flag and JSON parameters.
     */
    void showJsViewWithFragment(String id, boolean isTransparent, JSONObject jsonObjectParam);

    void dismissJsViewWithFragment(String id);

    void showJsViewWithActivity(String id, boolean isTransparent, JSONObject mapParam);
    void dismissJsViewWithActivity(String id);
}

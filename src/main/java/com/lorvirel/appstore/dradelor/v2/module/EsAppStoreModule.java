/*
 * Forwards app-store requests from script code to an IEsAppStore created in init. Two methods
 * answer through promises. getRemoteAppList converts the provider's asynchronous list into an
 * array of string maps, and isSupportPush reports two capability flags. The other methods open
 * store pages, remote apps or JS views and return nothing. Before init these do nothing, while the
 * promise-based methods reject.
 */
package com.lorvirel.appstore.dradelor.v2.module;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalrevio.runtime.tcl.appstore.IEsAppStore;
import com.jalrevio.runtime.tcl.appstore.interfaces.IEsDataResultListener;
import com.lorvirel.appstore.module.EsAppStoreImplHelper;

import dradelor.sdk.support.EsPromise;
import dradelor.sdk.support.IEsInfo;
import dradelor.sdk.support.PromiseHolder;
import dradelor.sdk.support.args.EsArray;
import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.module.IEsModule;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/***
 * EsAppStoreModule类处理云端App调用事件
 * */
public class EsAppStoreModule implements IEsModule, IEsInfo {
    /**
     * Created in init and null until then; every method tests it before calling it.
     */
    private IEsAppStore appStore;


    @Override
    public void init(Context context) {
        //初始化原生方法
        appStore = new EsAppStoreImplHelper(context);
        Log.d("test", "init: --------------------------------------------------");
    }


    @Override
    public void destroy() {
    }

    @Override
    public void getEsInfo(EsPromise promise) {

    }


    /***********************start 获取App相关数据********************************/

    /**
     * 获取云端 App 列表
     */
    public void getRemoteAppList(EsPromise esPromise) {
        if (appStore != null) {

            // The answer arrives in a listener, so the promise is settled from that callback,
            // possibly after this method has returned.
            appStore.getCloudAppList(new IEsDataResultListener() {


                @Override
                public void result(List<HashMap<String, String>> dataList) {

                    // Each row's entries are copied as strings into their own EsMap. For example,
                    // two rows with keys "pkg" and "name" become an array of two maps with those
                    // same keys. A null or empty list still resolves successfully with an empty
                    // "remoteList" array, so no apps is not reported as a failure.
                    EsArray remoteList = new EsArray();
                    if (dataList != null && dataList.size() > 0) {
                        for (HashMap<String, String> detail : dataList) {
                            Set<String> keys = detail.keySet();
                            EsMap app = new EsMap();
                            for (String key : keys) {
                                String value = detail.get(key);
                                app.pushString(key, value);
                            }
                            remoteList.pushMap(app);
                        }
                        PromiseHolder.create(esPromise)
                                .put("remoteList", remoteList)
                                .sendSuccess();
                    } else {
                        PromiseHolder.create(esPromise)
                                .put("remoteList", remoteList)
                                .sendSuccess();
                    }
                }
            });
        } else {
            // Rejection here happens only when init has not run.
            esPromise.reject("esAbilityManager is null");
        }
    }

    /**
     * 是否支持推送及U盘安装
     **/
    public void isSupportPush(EsPromise esPromise) {
        // Resolves a map with two booleans, "isSupportPush" and "isSupportUdisk", taken from two
        // separate provider queries.
        if (appStore != null) {
            boolean isSupportPush = appStore.isSupportPush();
            boolean isSupportUdisk = appStore.isSupportUdiskInstall();
            EsMap support = new EsMap();
            support.pushBoolean("isSupportPush", isSupportPush);
            support.pushBoolean("isSupportUdisk", isSupportUdisk);
            esPromise.resolve(support);
        } else {
            esPromise.reject("manager为空");
        }
    }

    /************************* OTT界面跳转方法 *********************************/

    /***
     * 跳转设备信息页面
     **/
    public void jumpDeviceInfo() {
        // This and the navigation calls below are fire-and-forget. Without init they are skipped
        // silently.
        if (appStore != null) {
            appStore.jumpDeviceInfo();
        }
    }

    /**
     * 跳转关于界面
     */
    public void jumpConcerning() {
        if (appStore != null) {
            appStore.jumpConcerning();
        }
    }

    /**
     * 跳转更多应用界面
     */
    public void jumpAllRemoteApp() {
        if (appStore != null) {
            appStore.jumpAllRemoteApp();
        }
    }

    /**
     * 跳转USB界面
     */
    public void jumpUsb() {
        if (appStore != null) {
            appStore.jumpUsb();
        }
    }

    /***
     * 跳转清理页面
     */
    public void jumpCleanPage() {
        if (appStore != null) {
            appStore.jumpCleanPage();
        }
    }

    /***
     * 跳转升级页面
     */
    public void jumpUpgrade() {
        if (appStore != null) {
            appStore.jumpUpgrade();
        }
    }

    /***
     * 跳转设置页面
     */
    public void jumpSetting() {
        if (appStore != null) {
            appStore.jumpSetting();
        }
    }

    /***
     * 跳转下载管理
     */
    public void jumpDownloadManager() {
        if (appStore != null) {
            appStore.jumpDownloadManager();
        }
    }

    /***
     * 跳转远程推送
     */
    public void jumpRemotePush() {
        if (appStore != null) {
            appStore.jumpRemotePush();
        }
    }

    /**
     * 跳转问题反馈
     */
    public void jumpReportQuestions() {
        if (appStore != null) {
            appStore.jumpReportQuestions();
        }
    }

    /**
     * 跳远程应用
     */
    public void openRemoteApp(String packageName, String appName) {
        if (appStore != null) {
            // Package name and display name are passed through as given.
            appStore.openRemoteApp(packageName, appName);
        }
    }

    /**
     * 跳远程应用
     */
    public void openRemoteStartApp(Bundle param) {
        // The Bundle is passed through unchanged.
        if (appStore != null) {
            appStore.openRemoteStartApp(param);
        }
    }

    /**
     * 显示位于 activity 中的 Js 视图
     */
    public void showJsViewWithActivity(String pageName, boolean isFullScreen, EsMap param) {
        if (appStore != null) {
            // param is converted to a JSONObject first. A null param, a failed conversion or a
            // failure while showing is caught and printed. The page is then not shown and the
            // caller is not told.
            try {
                appStore.showJsViewWithActivity(pageName, isFullScreen, param.toJSONObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示位于 fragment 中的 Js 视图
     */
    public void showJsViewWithFragment(String pageViewId, boolean isAnim, EsMap param) {
        if (appStore != null) {
            // Handled like the activity variant: any exception from conversion or display is
            // printed and swallowed.
            try {
                appStore.showJsViewWithFragment(pageViewId, isAnim, param.toJSONObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏位于 fragment 中的 Js 视图
     */
    public void dismissJsViewWithFragment(String viewId) {
        // viewId names the view to hide and is only forwarded.
        if (appStore != null) {
            appStore.dismissJsViewWithFragment(viewId);
        }
    }

    /**
     * 隐藏位于 activity 中的 Js 视图
     */
    public void dismissJsViewWithActivity(String viewId) {
        if (appStore != null) {
            appStore.dismissJsViewWithActivity(viewId);
        }
    }

}

package com.jalrevio.runtime.tcl.appstore;

import com.jalrevio.runtime.api.ability.Ability;
import com.jalrevio.runtime.tcl.appstore.interfaces.AppLifecycleManager;
import com.jalrevio.runtime.tcl.appstore.interfaces.ICloudInstallCallback;
import com.jalrevio.runtime.tcl.appstore.interfaces.IDownloadDataCallback;
import com.jalrevio.runtime.tcl.appstore.interfaces.IDownloadListener;
import com.jalrevio.runtime.tcl.appstore.interfaces.IDownloadStartCallback;
import com.jalrevio.runtime.tcl.appstore.interfaces.ILoginSuccessListener;

/**
 * Download, install and uninstall of apps. Most results come back through the listener types
 * passed in, not through return values.
 */
public interface IEsDownLoadApk extends Ability {
    /**
     * Fixed identifier string of this ability.
     */
    String NAME="es_download_apk";
    /**
     * 获取下载列表
     *
     * @param callback IDownloadDataCallback
     */
    void getDownloadList(IDownloadDataCallback callback);

    /**
     * 下载apk
     *
     */
    void downloadApk(String data, IDownloadStartCallback downloadStartCallback);

    /**
     * @param packageName
     *            包名
     * @param force
     *            是否强制更新
     * @param callback
     *            下载状态回调
     */
    void downloadApkWithPriority(String packageName, boolean force, IDownloadStartCallback callback);

    /**
     * 下载回调
     *
     * @param callback
     *            下载状态监听
     */
    void downloadApkCallBack(IDownloadListener callback);

    /**
     * 安装应用
     *
     * @param packageName
     *            包名
     */
    void installApp(String packageName);

    /**
     * 卸载应用
     *
     * @param packageName
     *            包名
     */
    void uninstall(String packageName, boolean callback);

    /**
     * 监听安装应用
     *
     * @param callback
     *            AppLifecycleManager
     */
    void installApkCallBack(AppLifecycleManager callback);

    /**
     * 应用是否已安装
     *
     * @param packageName
     *            包名
     * @return true:已安装,false:未安装
     */
    boolean isInstalledApp(String packageName);

    /**
     * 是否有更新
     *
     * @param packageName
     *            包名
     * @return true:有更新,false:暂无更新
     */
    boolean checkUpgrade(String packageName);

    /**
     * Takes no argument, so it cannot pick one listener among several.
     */
    void unLoginSuccessListener();


    void loginSuccessCallback(ILoginSuccessListener listener);

    void uninstallDownloadApkCallBack();

    /**
     * The answer arrives later through cloudInstallListener, not as a return value.
     */
    void checkCloudIsInstall(String packageName, ICloudInstallCallback cloudInstallListener);


    void cloudInstall(String packageName);
}

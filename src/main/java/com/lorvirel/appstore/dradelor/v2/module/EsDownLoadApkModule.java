/*
 * Forwards download, install, uninstall and upgrade requests to an IEsDownLoadApk built in init,
 * and turns its callbacks into native events for script code. Request methods answer through
 * promises or return nothing. The event methods register provider callbacks at most once until
 * destroy, guarded by registerInstall and registerDownload. isEnableInstall and isEnabledDownload
 * decide whether a registered callback forwards anything. Download events are throttled per state
 * using lastState and lastCallbackTime. destroy unregisters the download callback and clears flags
 * and fields, so init must run again before further use.
 */
package com.lorvirel.appstore.dradelor.v2.module;

import android.content.Context;

import com.jalrevio.runtime.tcl.appstore.IEsDownLoadApk;
import com.jalrevio.runtime.tcl.appstore.interfaces.AppLifecycleManager;
import com.jalrevio.runtime.tcl.appstore.interfaces.ILoginSuccessListener;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.esdownload.EsDownLoadApkImpl;

import dradelor.sdk.support.EsPromise;
import dradelor.sdk.support.IEsInfo;
import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.core.EsProxy;
import dradelor.sdk.support.module.IEsModule;

import tv.huan.plugin.loader.utils.GsonUtil;

/***
 * EsDownLoadApkModule类处理apk下载安装事件
 * */
public class EsDownLoadApkModule implements IEsModule, IEsInfo {


    private IEsDownLoadApk downloadApk;
    private Context context;
    /**
     * Time of the last forwarded download event, in milliseconds from System.currentTimeMillis.
     */
    private long lastCallbackTime = 0;
    private boolean isEnabledDownload = false;
    private boolean isEnableInstall = false;
    private boolean registerDownload = false;
    private boolean registerInstall = false;
    /**
     * State of the last forwarded download event. It starts at -1, so the first event counts as a
     * state change unless its state is also -1.
     */
    private int lastState = -1;

    @Override
    public void init(Context context) {
        this.context = context;
        downloadApk = new EsDownLoadApkImpl(context);
    }

    /**
     * The download callback is unregistered before downloadApk is cleared, because the unregister
     * call goes through it.
     */
    @Override
    public void destroy() {
        uninstallDownloadApkCallBack();
        isEnabledDownload = false;
        isEnableInstall = false;
        registerDownload = false;
        registerInstall = false;
        downloadApk = null;
        context = null;
    }

    @Override
    public void getEsInfo(EsPromise promise) {

    }

    /*******************************下载管理方法***********************************/

    /**
     * 检测app云端安装状态
     **/
    public void checkCloudIsInstall(String packageName, EsPromise promise) {
        // downloadApk is used here without a null check, as in cloudInstall, getDownloadList and
        // loginSuccessCallback. These methods must be called between init and destroy.
        downloadApk.checkCloudIsInstall(packageName, resultData -> promise.resolve(resultData));
    }

    /**
     * 云端模式安装app
     **/
    public void cloudInstall(String url) {
        downloadApk.cloudInstall(url);
    }

    /**
     * 安装Apk
     **/
    public void installApp(String path) {
        if (downloadApk != null) {
            downloadApk.installApp(path);
        }
    }

    /**
     * 同步判断是否安装
     ***/
    public void isInstalledApp(String packageName, EsPromise promise) {
        if (isReady()) {
            // When not initialised, the promise is rejected with an empty message.
            promise.resolve(downloadApk.isInstalledApp(packageName));
        } else {
            promise.reject("");

        }
    }

    /**
     * 下载apk
     */
    public void downloadApk(String gameSource, EsPromise promise) {
        if (downloadApk != null) {
            // The provider's callback settles the promise. If downloadApk is null, the promise is
            // left unsettled.
            downloadApk.downloadApk(gameSource, promise::resolve);
        }
    }

    /**
     * 按优先级下载Apk
     */
    public void downloadApkWithPriority(String gameSource, boolean isRich, EsPromise promise) {
        if (downloadApk != null) {
            downloadApk.downloadApkWithPriority(gameSource, isRich, promise::resolve);
        }
    }

    /*******************************卸载与更新检测方法***********************************/

    /**
     * 卸载app
     */
    public void uninstall(String packageName, boolean isRemove) {
        if (downloadApk != null) {
            downloadApk.uninstall(packageName, isRemove);
        }
    }

    /**
     * 升级检测
     **/
    public void checkUpgrade(String packageNames, EsPromise promise) {
        if (isReady()) {
            promise.resolve(downloadApk.checkUpgrade(packageNames));
        } else {
            promise.reject("");
        }

    }

    /**
     * 获取下载任务列表
     **/
    public void getDownloadList(EsPromise promise) {
        downloadApk.getDownloadList(result -> promise.resolve(result));
    }


    /********************************异步Apk回调***********************************/

    /**
     * 设置安装回调（AppLifecycleManager）
     **/
    public void installApkCallBack() {

        // The map is created once per registration and shared by both callbacks. Each install or
        // uninstall event writes its code and message into that same instance before sending. The
        // result code is sent as a string.
        if (!registerInstall) {
            EsMap map = new EsMap();
            if (downloadApk != null) {
                downloadApk.installApkCallBack(new AppLifecycleManager() {
                    @Override
                    public void installApp(int resultCode, String resultMsg) {
                        map.pushString("resultCode", String.valueOf(resultCode));
                        map.pushString("resultMsg", resultMsg);
                        // While install events are disabled, events are dropped but the callback
                        // stays registered.
                        if (isEnableInstall) {
                            EsProxy.get().sendNativeEventTraceable(EsDownLoadApkModule.this, "installApp", map);

                        }
                    }

                    @Override
                    public void uninstallApp(int resultCode, String resultMsg) {
                        map.pushString("resultCode", String.valueOf(resultCode));
                        map.pushString("resultMsg", resultMsg);
                        if (isEnableInstall) {
                            EsProxy.get().sendNativeEventTraceable(EsDownLoadApkModule.this, "uninstallApp", map);
                        }
                    }

                });
            }
            // This flag is set even when downloadApk is null, so later calls do not try to
            // register again until destroy resets it.
            registerInstall = true;
        }
    }

    /**
     * onNativeEvent 安装卸载监听事件开关
     */
    public void nativeEventInstallEnabled(boolean enabled) {
        // Turning the switch off only mutes forwarding; it does not unregister the callback.
        isEnableInstall = enabled;
        if (enabled) {
            installApkCallBack();
        }

    }


    /**
     * 设置下载回调，同一状态下按 time 毫秒间隔节流
     **/
    public void downloadApkCallBack(int time) {
        if (downloadApk != null) {
            if (!registerDownload) {
                // Each message is parsed into DownloadInfo. If its state equals the last forwarded
                // state, it is sent only when at least the absolute value of time in milliseconds
                // has passed. A state change is sent at once and becomes the new lastState. With
                // time 500 and one unchanged state, events at 0, 200 and 600 ms send the first and
                // the third. The interval is fixed at the first registration; later calls with
                // another time keep the original lambda.
                downloadApk.downloadApkCallBack((state, resultMsg) -> {
                    if (isEnabledDownload) {
                        DownloadInfo downloadInfo = GsonUtil.fromJson(resultMsg, DownloadInfo.class);
                        long currentCallbackTime = System.currentTimeMillis();
                        if (lastState == downloadInfo.getState()) {
                            if (currentCallbackTime - lastCallbackTime >= Math.abs(time)) {
                                // Inside the lambda, this refers to the module, so the event is
                                // attributed to it, just like EsDownLoadApkModule.this in the
                                // anonymous classes.
                                EsProxy.get().sendNativeEventTraceable(this, "downloadApkCallBack", resultMsg);
                                lastCallbackTime = currentCallbackTime;

                            }
                        } else {
                            EsProxy.get().sendNativeEventTraceable(this, "downloadApkCallBack", resultMsg);
                            lastCallbackTime = currentCallbackTime;
                            lastState = downloadInfo.getState();
                        }
                    }
                });
            }
            registerDownload = true;
        }
    }

    /**
     * onNativeEvent 下载监听事件开关
     */
    public void nativeEventDownloadEnabled(boolean enabled, int time) {
        // As with the install switch, disabling keeps the callback registered and only stops
        // forwarding. The time argument takes effect only on the first enabling call.
        isEnabledDownload = enabled;
        if (enabled) {
            downloadApkCallBack(time);
        }

    }

    /**
     * 反注册下载回调
     **/
    public void uninstallDownloadApkCallBack() {
        // registerDownload is not reset here, so a later downloadApkCallBack does not register
        // again. Only destroy resets it.
        if (downloadApk != null) {
            downloadApk.uninstallDownloadApkCallBack();
        }
    }

    /**
     * 监听用户登陆的回调
     */
    public void loginSuccessCallback() {
        downloadApk.loginSuccessCallback(new ILoginSuccessListener() {

            @Override
            public void loginSuccess() {
                // The login event is sent with a null payload.
                EsProxy.get().sendNativeEventTraceable(EsDownLoadApkModule.this, "loginSuccess", null);
            }
        });
    }


    /*******************************工具类***********************************/

    private boolean isReady() {
        return downloadApk != null && context != null;
    }

}

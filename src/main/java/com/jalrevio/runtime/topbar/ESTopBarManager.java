/*
 * Process-wide singleton that owns the top-bar dialog. show creates the dialog lazily for a
 * context, ties it to that context's lifecycle, logs an OPEN event, and schedules an update check
 * one second later when upgrades are enabled. Item clicks either open the upgrade dialog or start
 * the settings ES app with the item's url and report parameters, then close the bar. dialog,
 * context and data are shared fields; release clears the first two after every dismiss and on host
 * destruction, so the next show builds a fresh dialog. Update results are kept on
 * TopBarItem.CHECK_UPGRADE and shown as a badge on the visible bar.
 */
package com.jalrevio.runtime.topbar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.sunrain.toolkit.utils.FileUtils;
import com.sunrain.toolkit.utils.ToastUtils;
import com.sunrain.toolkit.utils.log.L;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.config.RuntimeConfig;
import dradelor.sdk.core.internal.EsAppManager;
import dradelor.sdk.core.internal.TaskExecutor;
import dradelor.sdk.support.args.EsMap;

import track.TrackEvent;

import java.io.File;

import tv.huan.app_update.update.HuanUpdateManager;
import tv.huan.app_update.update.UpdateConfig;
import tv.huan.app_update.update.UpdateInfo;

public class ESTopBarManager implements DialogInterface.OnDismissListener, TopBarDialog.OnItemClickListener, LifecycleObserver {
    /**
     * Current bar, or null after release; show recreates it.
     */
    private TopBarDialog dialog;
    /**
     * Set only when the show context is a LifecycleOwner. It is matched against the owner on
     * ON_DESTROY and used as the Activity for the upgrade dialog.
     */
    private Context context;
    /**
     * EsData from the latest show call, never cleared by release. It supplies the OPEN event's
     * package and the packageName for AGREEMENT and PRIVACY clicks.
     */
    private EsData data;

    private ESTopBarManager() {

    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialisation
     * makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final ESTopBarManager INSTANCE = new ESTopBarManager();

    }

    /**
     * Hands the config to the update library with the file name host-update.apk, the same name
     * deleteUpdateFile removes from the cache dir. A force-back calls cancelUpgrade, and loaded
     * info goes to onUpdateInfoLoaded.
     */
    private void checkApkUpgrade() {
        L.logIF("checkApkUpgrade");
        HuanUpdateManager.update(new UpdateConfig.Builder().setSelfShowDialog(true).setSelfDownload(false).setSelfInstall(false)
                .setFileName("host-update.apk")
                .setUpdateForceBackListener(ESTopBarManager::cancelUpgrade)
                .setUpdateListener(this::onUpdateInfoLoaded).build()
        );
    }

    /**
     * With a context that is not a LifecycleOwner, this.context stays null: ON_DESTROY cannot
     * close the bar and showUpgradeDialog does nothing.
     */
    private void bindLifecycle(Context context) {
        if (!(context instanceof LifecycleOwner)) {
            L.logEF("topbar init context is  not ComponentActivity, can not auto dismiss when activity destroyed");
            return;
        }
        this.context = context;
        (((LifecycleOwner) context).getLifecycle()).addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void onHostDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (owner != this.context) return;
        if (dialog != null) {
            dialog.dismissNow();
        }
        release();
    }

    /**
     * Runs each time update info arrives and deletes a leftover host-update.apk from the cache
     * dir; the info argument is not read. It does nothing once context has been released.
     */
    private void deleteUpdateFile(UpdateInfo info) {
        if (this.context == null) return;
        FileUtils.delete(new File(context.getCacheDir(), "host-update.apk"));
    }

    /**
     * With no pending update only a toast appears. Otherwise the bar is dismissed first, then the
     * update dialog opens and UPGRADE_OPEN is tracked; with a context that is not an Activity
     * nothing happens.
     */
    private void showUpgradeDialog(TopBarItem item) {
        if (!item.hasUpdate()) {
            ToastUtils.showShort("当前已是最新版本");
            return;
        }
        L.logIF("show upgrade dialog");
        UpdateInfo updateInfo = item.getUpdateInfo();
        if (context instanceof Activity) {
            dismiss();
            HuanUpdateManager.showUpdateDialog(updateInfo, (Activity) context);
            new TrackEvent().setEvent("UPGRADE_OPEN").send();
        }
    }

    /**
     * The info is stored on the enum constant, so it outlives the dialog and a later show binds
     * the badge from it. The refresh is posted through TaskExecutor instead of touching the dialog
     * inside the callback.
     */
    private void onUpdateInfoLoaded(UpdateInfo info) {
        L.logIF("onLoadUpdateInfo: " + info);
        TopBarItem.CHECK_UPGRADE.setUpdateInfo(info);
        deleteUpdateFile(info);
        TaskExecutor.getInstance().post(this::refreshUpgradeBadge);
    }

    public static ESTopBarManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Registered as the force-back listener: it exits the running ES app, then reports the cancel
     * with the stored update info.
     */
    private static void cancelUpgrade() {
        EsAppManager.getInstance().exit();
        HuanUpdateManager.onCancel(TopBarItem.CHECK_UPGRADE.getUpdateInfo());
    }

    /**
     * The isShowing check also covers the case where the dialog was released before the posted
     * refresh ran.
     */
    private void refreshUpgradeBadge() {
        if (isShowing()) {
            dialog.updateBadge();
        }
    }

    /**
     * Keeps an exception from the update library inside the delayed task; it is logged as a
     * warning instead.
     */
    private void checkUpgradeSafely() {
        try {
            checkApkUpgrade();
        } catch (Exception e) {
            L.logW("check upload", e);
        }
    }

    /**
     * Keeps data and leaves the lifecycle observer registered until ON_DESTROY.
     */
    private void release() {
        dialog = null;
        context = null;
    }

    @Override
    public void onItemClick(TopBarItem item) {
        // The event name is CLICK_ plus the constant name, for example CLICK_CAST.
        new TrackEvent().setEvent("CLICK_"+item.name()).send();
        try {
            // CHECK_UPGRADE has a null url and takes its own path; every other item opens the
            // settings app with its url.
            if (item == TopBarItem.CHECK_UPGRADE) {
                showUpgradeDialog(item);
            } else {
                EsData es = new EsData();
                es.setAppPackage("es.jalrevio.runtime.setting");
                es.setCoverLayoutId(-1);
                EsMap params = new EsMap();
                params.pushString("url", item.getUrl());
                EsMap reportParams = new EsMap();
                // For CAST this gives sourceId TOP_BAR_CAST, and sourceName is the displayed
                // title.
                reportParams.pushString("sourceId", "TOP_BAR_" + item.name());
                reportParams.pushString("sourceName", item.getTitle());
                // Only the agreement and privacy pages get the calling app's package, and only
                // when show received non-null data.
                if (item == TopBarItem.AGREEMENT || item == TopBarItem.PRIVACY) {
                    EsData data=this.data;
                    if(data!=null) {
                        reportParams.pushString("packageName", data.getAppPackage());
                    }
                }
                params.pushMap("params", reportParams);
                if (item == TopBarItem.LOCATION) {
                    es.setTransparent(true);
                }
                es.setArgs(params);
                EsAppManager.getInstance().start(es);
                // Closes the bar only after a successful start; an exception above leaves it open
                // and is logged below.
                dismiss();
            }
        } catch (Exception e) {
            L.logWF("top bar click", e);
        }
    }

    /**
     * An existing dialog is reused even if the context differs, so the new context is ignored
     * until release. data is replaced on every call, but the OPEN event and the upgrade check fire
     * only when the bar was not already showing.
     */
    public synchronized void show(Context context, EsData data) {
        this.data = data;
        if (dialog == null) {
            dialog = new TopBarDialog(context);
            // Runs only when a new dialog is created, so each dialog registers the observer once.
            bindLifecycle(context);
            dialog.setOnDismissListener(this);
            dialog.setListener(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
            L.logIF("show");
            String pkg = null;
            if(data!=null){
                pkg=data.getAppPackage();
            }

            new TrackEvent().setPackageName(pkg).setEvent("OPEN").send();
            if (RuntimeConfig.isUpgradeEnabled()) {
                // A 1000 ms delay lets the check start after the bar has opened.
                TaskExecutor.getInstance().postDelayed(this::checkUpgradeSafely, 1000);
            }
        }
    }

    /**
     * Starts the slide-out; release follows through onDismiss once the animation ends.
     */
    public synchronized void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public synchronized boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Called after the real close, from either the animated dismiss or dismissNow; clearing state
     * here is what makes the next show build a new dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        L.logIF("dismiss");
        release();
    }

}

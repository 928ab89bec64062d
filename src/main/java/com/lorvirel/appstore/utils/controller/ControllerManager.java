/*
 * Singleton that applies the controller configuration loaded through the shared
 * ControllerViewModel. prepareData subscribes onModelUpdate to the view model's controllerData,
 * and fetchData asks the view model to load. Each non-null model is copied into controllerList,
 * spread into AppConfig flags, compared with the previously stored model to set the blacklist
 * refresh and DataManager flags, and then stored through SpUtils under "ApiControllerManager". The
 * getters for cache time, IoT time and agreement all read that stored copy, so they reflect the
 * last model applied (or an earlier run's copy).
 */
package com.lorvirel.appstore.utils.controller;

import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.download.TaskManager;
import com.lorvirel.appstore.json.model.ControllerModel;
import com.lorvirel.appstore.utils.AppConfig;
import com.lorvirel.appstore.utils.DataManager;
import com.lorvirel.appstore.utils.StoreManager;
import com.lorvirel.appstore.utils.black.BlackListManager;
import com.lorvirel.appstore.utils.EventBusHolder;
import com.lorvirel.appstore.utils.eventBus.event.ControllerEvent;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel;
import com.lorvirel.common.ext.LogExtKt;
import com.lorvirel.common.utils.SpUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ControllerManager extends StoreManager<List<? extends ControllerModel>, ControllerViewModel> {
    public static final Companion companion = new Companion(null);
    /**
     * Built once, on the first getInstance call, under a lock through ControllerManagerCreator.
     */
    private static final Lazy<ControllerManager> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ControllerManagerCreator.INSTANCE);
    /**
     * Set only after a model has been applied in this process, so isAgreementShown stays false
     * until then even when a stored model exists.
     */
    private boolean dataLoaded;

    public static final class Companion {
        private Companion() {
        }

        public final ControllerManager getInstance() {
            return (ControllerManager) ControllerManager.getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static ControllerManager getInstance() {
        return companion.getInstance();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Runs for every controllerData value. setIntercepted(true) is called even for null, but
     * everything else runs only for a non-null model.
     */
    private static final void onModelUpdate(ControllerManager manager, ControllerModel it) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        manager.setIntercepted(true);
        if (it != null) {
            MutableLiveData controllerList = manager.getViewModel().getControllerList();
            // The view-model list always holds just this one model and replaces any earlier list.
            List mutableList = new ArrayList();
            mutableList.add(it);
            controllerList.setValue(mutableList);
            // The flags do not share one convention: showvideo, supportPush and the portal and
            // agreement flags treat 0 as true, while toIndex, iotFlag and the U-disk flag treat 1
            // as true. Where a boxed value is null-checked, null gives false.
            AppConfig.INSTANCE.setShowVideo(it.getShowvideo() != null && it.getShowvideo().intValue() == 0);
            AppConfig.INSTANCE.setToIndex(it.getToIndex() != null && it.getToIndex().intValue() == 1);
            AppConfig.INSTANCE.setIotFlag(it.getIotFlag() != null && it.getIotFlag().intValue() == 1);
            AppConfig.INSTANCE.setCloudDiskInstallFlag(it.getCloudDiskInstallFlag() == 1);
            AppConfig.INSTANCE.setSupportPush(it.getSupportPush() != null && it.getSupportPush().intValue() == 0);
            AppConfig.INSTANCE.setUDiskInstallShowFlag(it.getUDiskInstallShowFlag() != null && it.getUDiskInstallShowFlag().intValue() == 1);
            AppConfig.INSTANCE.setMessageType(it.getMessageType());
            AppConfig.INSTANCE.setBootCompleteLoadPlugin(it.getBootCompleteLoadPlugin() == 1);
            AppConfig.INSTANCE.setLoginPortalFlag(it.getLoginPortalFlag() == 0);
            AppConfig.INSTANCE.setAuthorizationManagementFlag(it.getAuthorizationManagementFlag() == 0);
            AppConfig.INSTANCE.setHelpFeedbackFlag(it.getHelpFeedbackFlag() == 0);
            AppConfig.INSTANCE.setAccountRelatedFlag(it.getAccountRelatedFlag() == 0);
            AppConfig.INSTANCE.setAccountCancellationPortalFlag(it.getAccountCancellationPortalFlag() == 0);
            AppConfig.INSTANCE.setUserAgreementFlag(it.getUserAgreementFlag());
            // A null or empty record number leaves the previous value in UpgradeListViewModel
            // untouched.
            if (!(it.getSarftRecordNumber() == null || it.getSarftRecordNumber().length() == 0)) {
                UpgradeListViewModel.Companion.getInstance().getSarftRecordNumber().setValue(it.getSarftRecordNumber());
            }
            AppConfig.INSTANCE.setShowOpenAlert(it.getShowOpenAlert() != null && it.getShowOpenAlert().intValue() == 1);
            // Compare the cached update times with the online ones to decide whether the lists may be fetched again
            ControllerModel cachedModel = manager.getCachedModel();
            Long newBlack = -1L;
            // Missing uptimes count as -1, and a refresh is allowed only when the online time is
            // strictly newer. For example, cache 100 and online 200 allows it, cache 200 and
            // online 200 does not, and a missing online value (-1) never does.
            long oldBlack = cachedModel == null || cachedModel.getBlackUptime() == null ? -1L : cachedModel.getBlackUptime().longValue();
            if (it.getBlackUptime() != null) {
                newBlack = it.getBlackUptime();
            }
            LogExtKt.log(manager, "requestData", "是否可以重新获取黑名单信息 online:" + newBlack.longValue() + "  cache:" + oldBlack, false, ControllerManager.class.getSimpleName());
            BlackListManager.Companion.getInstance().setCanRefresh(oldBlack < newBlack.longValue());
            cachedModel = manager.getCachedModel();
            long oldWhite = cachedModel == null || cachedModel.getWhiteUptime() == null ? -1 : cachedModel.getWhiteUptime().longValue();
            long newWhite = it.getWhiteUptime() == null ? -1 : it.getWhiteUptime().longValue();
            LogExtKt.log(manager, "requestData", "是否可以重新获取白名单信息 online:" + newWhite + "  cache:" + oldWhite, false, ControllerManager.class.getSimpleName());
            // Unlike the blacklist check, a missing cached white uptime (-1) always gives true,
            // even when the online value is missing too: cache -1 and online -1 gives true. Cache
            // 50 and online 50 gives false.
            DataManager.Companion.getLazyInstance().setDebugEnabled(oldWhite < 0 || oldWhite < newWhite);
            // The exit config changes only when shutDownVm is present, and a value of 0 is passed
            // as true.
            if (it.getShutDownVm() != null) {
                TaskManager.Companion.getInstance().setExitConfig(it.getShutDownTime(), it.getShutDownVm().intValue() == 0);
            }
            // The model is stored only after the uptime comparisons, so getCachedModel above still
            // returns the previous model. Storing it earlier would make both sides equal and block
            // every blacklist refresh.
            SpUtils.putObjectDefault(SpUtils.INSTANCE, ContextWrapperKt.applicationContext(manager), "ApiControllerManager", it, null, 8, null);
            manager.dataLoaded = true;
            // The event is posted after the model is stored and dataLoaded is set, so listeners
            // see getCachedModel and isAgreementShown already updated.
            EventBusHolder.get().channel(ControllerEvent.class).postValue(new ControllerEvent());
            AppConfig.INSTANCE.setStorageRatio(it.getStorageRatio());
            AppConfig.INSTANCE.setStorageLimit(it.getStorageLimit());
        }
    }

    @Override
    protected void prepareData() {
        // observeForever has no lifecycle owner, so the observer stays registered as long as the
        // view model singleton lives. Each call adds another observer.
        getViewModel().getControllerData().observeForever(model -> onModelUpdate(this, model));
    }

    @Override
    public void fetchData() {
        // Results arrive later through controllerData and onModelUpdate, not as a return value.
        getViewModel().loadController();
    }

    /**
     * Returns the model last stored by onModelUpdate. It returns null when nothing is stored or
     * reading throws, and any Throwable is printed and swallowed.
     */
    public final ControllerModel getCachedModel() {
        try {
            return (ControllerModel) SpUtils.getObjectDefault(SpUtils.INSTANCE, ContextWrapperKt.applicationContext(this), "ApiControllerManager", ControllerModel.class, null, 8, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Cache time in milliseconds. A missing model or apiCacheTime gives 1800000 (30 minutes), and
     * zero or a negative value gives 0, so shouldFetch then refetches whenever the cached copy is
     * more than 0 ms old.
     */
    public final long getCacheDuration() {
        ControllerModel cachedModel = getCachedModel();
        Long apiCacheTime = cachedModel == null ? null : cachedModel.getApiCacheTime();
        return apiCacheTime == null ? 1800000 : apiCacheTime.longValue() <= 0 ? 0 : apiCacheTime.longValue();
    }

    /**
     * After removal, the getters fall back to their defaults (1800000 and 120), and the next model
     * is compared against uptimes of -1.
     */
    public final void clearCache() {
        try {
            SpUtils.removeDefault(SpUtils.INSTANCE, ContextWrapperKt.applicationContext(this), "ApiControllerManager", null, 4, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always the process-wide ControllerViewModel singleton, never a per-screen instance.
     */
    public ControllerViewModel getViewModel() {
        return ControllerViewModel.companion.getInstance();
    }

    /**
     * Falls back to 120 when no model is stored or iotTime is absent.
     */
    public final int getIotTime() {
        ControllerModel cachedModel = getCachedModel();
        Integer iotTime = cachedModel != null ? cachedModel.getIotTime() : null;
        if (iotTime != null) {
            return iotTime.intValue();
        }
        return 120;
    }

    /**
     * Needs both a model applied in this process and a stored agreementShowFlag of 1.
     */
    public final boolean isAgreementShown() {
        if (!this.dataLoaded) {
            return false;
        }
        ControllerModel cachedModel = getCachedModel();
        return cachedModel != null && cachedModel.getAgreementShowFlag() == 1;
    }
}

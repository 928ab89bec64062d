/*
 * Binds a screen with four buttons and two recycler lists to an EnvViewModel and an
 * AppEnvActivity. The view model's service list and device list LiveData are registered in
 * observable slots 0 and 1. Their changes, the two setters and invalidateAll each set their own
 * bit in dirtyFlags, and executeBindings uses masks of those bits to rebind only the lists
 * affected. Button clicks go through ClickListener objects carrying source ids 1 to 4, which are
 * handled by onItemClick and forwarded to a view model action; the listeners are attached only on
 * a full refresh.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lorvirel.appstore.widget.listener.ClickListener;

public class EnvActivityBinding2 extends EnvActivityBinding implements ClickListener.ItemClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // The guideline goes to slot 8 and the device-info text to slot 7; slots 0 to 6 hold the
        // views located by their binding tags.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(tv.huan.iot.R.id.guideline, 8);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.text_dev_info, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener settingConfirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener settingClickListener;
    @Nullable
    private final android.view.View.OnClickListener clearCacheClickListener;
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;

    // dirty flag
    private  long dirtyFlags = -1;
    public EnvActivityBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private EnvActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the service list LiveData and the device list LiveData.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[3]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.btnClearCache.setTag(null);
        this.btnRetry.setTag(null);
        this.btnSetting.setTag(null);
        this.btnSettingConfirm.setTag(null);
        this.layoutRoot.setTag(null);
        this.deviceList.setTag(null);
        this.serviceList.setTag(null);
        setRootTag(root);
        // listeners
        settingConfirmClickListener = new com.lorvirel.appstore.widget.listener.ClickListener(this, 3);
        settingClickListener = new com.lorvirel.appstore.widget.listener.ClickListener(this, 4);
        clearCacheClickListener = new com.lorvirel.appstore.widget.listener.ClickListener(this, 1);
        retryClickListener = new com.lorvirel.appstore.widget.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; the service list (0x1), device list (0x2),
                // activity (0x4) and view model (0x8) OR in their own bits.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts id 3 for the activity and id 18 for the view model; any other id returns false.
        if (3 == variableId) {
            setActivity((com.lorvirel.appstore.newUI.AppEnvActivity) variable);
        }
        else if (18 == variableId) {
            setEnvViewModel((com.lorvirel.appstore.viewmodel.EnvViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lorvirel.appstore.newUI.AppEnvActivity Activity) {
        // The activity is passed only to the service list adapter, so its bit 0x4 triggers a
        // rebind of that list alone.
        this.envActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEnvViewModel(@Nullable com.lorvirel.appstore.viewmodel.EnvViewModel EnvViewModel) {
        this.envViewModel = EnvViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the service list and slot 1 the device list, matching the registrations made
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceList((androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.EnvServiceModel>>) object, fieldId);
            case 1 :
                return onChangeDevList((androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.EnvDevModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceList(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.EnvServiceModel>> ServiceList, int fieldId) {
        // LiveData reports a value change with field id 0; any other id returns false and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevList(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.EnvDevModel>> DevList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so changes that arrive during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<com.lorvirel.appstore.json.model.EnvDevModel> devListGetValue = null;
        java.util.List<com.lorvirel.appstore.json.model.EnvServiceModel> serviceListGetValue = null;
        com.lorvirel.appstore.newUI.AppEnvActivity Activity = this.envActivity;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.EnvDevModel>> devList = null;
        com.lorvirel.appstore.viewmodel.EnvViewModel envViewModel = this.envViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.EnvServiceModel>> serviceList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is full refresh 0x10, view model 0x8, activity 0x4 and service list 0x1.
            // Re-reading the LiveData and re-registering slot 0 moves observation to the list a
            // new view model exposes; with a null view model, null is registered and no service
            // list is observed.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (envViewModel != null) {
                        // read envViewModel.getServiceList()
                        serviceList = envViewModel.getServiceList();
                    }
                    updateLiveDataRegistration(0, serviceList);


                if ((dirtyFlags & 0x19L) != 0 && serviceList != null) {
                    // read envViewModel.getServiceList().getValue()
                    serviceListGetValue = serviceList.getValue();
                }
            }
            // 0x1a is full refresh 0x10, view model 0x8 and device list 0x2; the activity bit is
            // left out because the device list adapter gets no activity.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (envViewModel != null) {
                        // read envViewModel.getDevList()
                        devList = envViewModel.getDevList();
                    }
                    updateLiveDataRegistration(1, devList);


                if (devList != null) {
                    // read envViewModel.getDevList().getValue()
                    devListGetValue = devList.getValue();
                }
            }
        }
        // Listeners are attached only on a full refresh. They read envViewModel when a click
        // happens, so swapping the view model later needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClearCache.setOnClickListener(clearCacheClickListener);
            this.btnRetry.setOnClickListener(retryClickListener);
            this.btnSetting.setOnClickListener(settingClickListener);
            this.btnSettingConfirm.setOnClickListener(settingConfirmClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the LiveData itself, not its current value, together with the device item
            // layout.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.deviceList, devList, com.lanbefen.appstore.R.layout.item_env_device, null, null, null, false);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Same as above with the service item layout and the activity as the extra argument.
            // Example: after setActivity the flags are 0x4, which matches 0x1d but not 0x1a, so
            // only this list is rebound.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.serviceList, serviceList, com.lanbefen.appstore.R.layout.item_env_service, null, Activity, null, false);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read at click time, so the current view model handles the action; while it
        // is null, every case does nothing.
        switch(sourceId) {
            case 1: {
                // envViewModel != null
                boolean envViewModelJavaLangObjectNull = false;
                // envViewModel
                com.lorvirel.appstore.viewmodel.EnvViewModel envViewModel = this.envViewModel;



                envViewModelJavaLangObjectNull = (envViewModel) != (null);
                if (envViewModelJavaLangObjectNull) {


                    envViewModel.clearCache();
                }
                break;
            }
            case 2: {
                // envViewModel != null
                boolean envViewModelJavaLangObjectNull = false;
                // envViewModel
                com.lorvirel.appstore.viewmodel.EnvViewModel envViewModel = this.envViewModel;



                envViewModelJavaLangObjectNull = (envViewModel) != (null);
                if (envViewModelJavaLangObjectNull) {


                    envViewModel.retry();
                }
                break;
            }
            case 3: {
                // envViewModel != null
                boolean envViewModelJavaLangObjectNull = false;
                // envViewModel
                com.lorvirel.appstore.viewmodel.EnvViewModel envViewModel = this.envViewModel;



                envViewModelJavaLangObjectNull = (envViewModel) != (null);
                if (envViewModelJavaLangObjectNull) {


                    envViewModel.confirmSetting();
                }
                break;
            }
            case 4: {
                // envViewModel != null
                boolean envViewModelJavaLangObjectNull = false;
                // envViewModel
                com.lorvirel.appstore.viewmodel.EnvViewModel envViewModel = this.envViewModel;



                envViewModelJavaLangObjectNull = (envViewModel) != (null);
                if (envViewModelJavaLangObjectNull) {


                    envViewModel.openSetting();
                }
                break;
            }
        }
    }
}

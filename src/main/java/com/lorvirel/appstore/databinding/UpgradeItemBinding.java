/*
 * Binds an upgrade screen: an update button wired to a supplied click listener, and a recycler
 * list fed from the view model's data LiveData, with the activity passed to the list adapter. Bits
 * in dirtyFlags record which input changed: 0x1 the LiveData content, 0x2 the click listener, 0x4
 * the view model, 0x8 the activity and 0x10 a full refresh. executeBindings re-registers the
 * LiveData in observable slot 0 and rebinds the list when 0x1, 0x4, 0x8 or 0x10 is set. It resets
 * the button listener when 0x2 or 0x10 is set.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class UpgradeItemBinding extends UpgradeItemBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views found by id use slots 3 to 6, while slots 1 and 2 hold the button and the list
        // found by binding tag.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.text_title, 3);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.text_update_count, 4);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.text_tip, 5);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.switch_tip, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    // dirty flag
    private  long dirtyFlags = -1;
    public UpgradeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private UpgradeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the data LiveData.
        super(bindingComponent, root, 1
            , (com.lorvirel.appstore.widget.FocusButton) bindings[1]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            , (com.lorvirel.widget.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.lorvirel.widget.span.SpanTextView) bindings[4]
            );
        this.btnUpdate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.upgradeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh replaces any partial bits.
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
        // Accepts 4 for the click listener, 18 for the view model and 9 for the activity; each
        // setter sets its own bit and notifies with the same id.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.lorvirel.appstore.viewmodel.UpgradeViewModel) variable);
        }
        else if (9 == variableId) {
            setActivity((com.lorvirel.appstore.newUI.UpgradeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lorvirel.appstore.newUI.UpgradeActivity Activity) {
        this.upgradeActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.UpgradeViewModel ViewModel) {
        this.upgradeViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadList((androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.download.entity.DownloadInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadList(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.download.entity.DownloadInfo>> DownloadList, int fieldId) {
        // Only field id 0, which LiveData uses for a value change, sets 0x1 and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so setters called during the pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<com.lorvirel.appstore.download.entity.DownloadInfo> downloadListGetValue = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Held through the PagingViewModel type; only getDataLiveData is called on it.
        com.lorvirel.appstore.base.PagingViewModel upgradeViewModel = this.upgradeViewModel;
        com.lorvirel.appstore.newUI.UpgradeActivity upgradeActivity = this.upgradeActivity;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.download.entity.DownloadInfo>> downloadList = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {
                    if (upgradeViewModel != null) {
                        // read upgradeViewModel.getDataLiveData()
                        downloadList = upgradeViewModel.getDataLiveData();
                    }
                    // Re-registering slot 0 moves observation to the LiveData of the current view
                    // model; with a null view model, null is registered and no list is observed.
                    updateLiveDataRegistration(0, downloadList);


                if ((dirtyFlags & 0x15L) != 0) {
                        if (downloadList != null) {
                            // read upgradeViewModel.getDataLiveData().getValue()
                            downloadListGetValue = downloadList.getValue();
                        }
                }
            }
        }
        // 0x12 is full refresh 0x10 or listener 0x2; a null listener clears the button's click
        // handler.
        if ((dirtyFlags & 0x12L) != 0) {

            this.btnUpdate.setOnClickListener(clickListener);
        }
        // Example: setActivity yields 0x8. Since 0x8 & 0x1d is nonzero, the list is rebound, but
        // 0x8 & 0x12 is zero, so the button keeps its listener.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Passes the LiveData itself, not its value, with the upgrade item layout and the
            // activity.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.upgradeList, downloadList, com.lanbefen.appstore.R.layout.item_upgrade_list, null, upgradeActivity, null, false);
        }
    }
}

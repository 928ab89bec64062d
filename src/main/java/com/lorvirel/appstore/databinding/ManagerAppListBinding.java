/*
 * Binds an app-management screen: the list view gets a view model's app-list LiveData together
 * with two presenters, and the other views are only referenced. The list LiveData is observed in
 * local slot 0, and when it changes onFieldChange sets bit 0x1 and a rebind follows. Setting the
 * top presenter, the bottom presenter or the view model sets bit 0x2, 0x4 or 0x8, and
 * invalidateAll sets 0x10. Any of these five bits makes executeBindings register the observer
 * again and hand the list to ListBindingAdapters.bindItems.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.ad.AdComponentGroupView;
import com.lorvirel.appstore.base.PagingViewModel;
import com.lorvirel.appstore.binding.adapter.ListBindingAdapters;
import com.lorvirel.appstore.json.model.AppInfo;
import com.lorvirel.appstore.newUI.AppManagerActivity;
import com.lorvirel.appstore.viewmodel.AppListViewModel;
import com.lanbefen.appstore.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class ManagerAppListBinding extends AdListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ten referenced views take slots 2 to 11; slot 0 is the root and slot 1 the recycler
        // view, which has a binding expression.
        sViewsWithIds.put(R.id.lin_title, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_total, 4);
        sViewsWithIds.put(R.id.lin_upgrade, 5);
        sViewsWithIds.put(R.id.layout_menu_tip, 6);
        sViewsWithIds.put(R.id.layout_update, 7);
        sViewsWithIds.put(R.id.tv_update, 8);
        sViewsWithIds.put(R.id.text_upgrade_count, 9);
        sViewsWithIds.put(R.id.view_ad_header, 10);
        sViewsWithIds.put(R.id.iv_cover, 11);
    }
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ManagerAppListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ManagerAppListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the base class keep one observable slot, used for the app-list LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TvRecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (AdComponentGroupView) bindings[10]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: header presenter, 8: list presenter, 18: manager view model
        if (10 == variableId) {
            setTopListAdapter((AppManagerActivity) variable);
        }
        else if (8 == variableId) {
            setBottomListAdapter((AppManagerActivity) variable);
        }
        else if (18 == variableId) {
            setChannelModel((AppListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomListAdapter(@Nullable AppManagerActivity ListPresenter) {
        this.bottomListAdapter = ListPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTopListAdapter(@Nullable AppManagerActivity HeaderPresenter) {
        this.topListAdapter = HeaderPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setChannelModel(@Nullable AppListViewModel ManagerViewModel) {
        this.channelModel = ManagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot reports no change.
                return onAppListChanged((MutableLiveData<List<AppInfo>>) object, fieldId);
        }
        return false;
    }

    private boolean onAppListChanged(MutableLiveData<List<AppInfo>> AppListViewModel, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppManagerActivity headerPresenter = this.topListAdapter;
        AppManagerActivity listPresenter = this.bottomListAdapter;
        // The view model is read through its PagingViewModel type, which supplies getDataLiveData.
        PagingViewModel appListViewModel = this.channelModel;

        MutableLiveData<List<AppInfo>> appListViewModelDataLiveData = null;
        List<AppInfo> appListViewModelDataLiveDataGetValue = null;

        // 0x1F covers all five bits, so any change rebinds the list; for example, setting only the
        // top presenter sets 0x2, which passes here.
        if ((dirtyFlags & 0x1FL) != 0) {
                if (appListViewModel != null) {
                    appListViewModelDataLiveData = appListViewModel.getDataLiveData();
                }
                // Registration also runs when the view model is null; that drops the observer of
                // an earlier LiveData, so a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, appListViewModelDataLiveData);

                // 0x19 covers the LiveData bit, the view-model bit and invalidateAll but not the
                // presenter bits, so 0x2 alone skips this read.
                if ((dirtyFlags & 0x19L) != 0 && appListViewModelDataLiveData != null) {
                    appListViewModelDataLiveDataGetValue = appListViewModelDataLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x1FL) != 0) {
                // The LiveData itself is passed, with the item layout and then the bottom and top
                // presenters in that order.
                ListBindingAdapters.bindItems(this.recyclerView, appListViewModelDataLiveData, R.layout.item_manager_app_list, null, listPresenter, headerPresenter, true);
        }
    }
}

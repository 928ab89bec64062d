/*
 * Binds a layout whose root is a FrameLayout to two variables, a CreditCommodityActivity and a
 * CreditCommodityHandler, and keeps its TvRecyclerView fed from the handler's LiveData list.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, re-reads and re-observes the handler's LiveData, and
 * hands it with the activity to ListBindingAdapters.bindItems. The constructor's invalidateAll
 * call makes the first pass bind everything.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.binding.adapter.ListBindingAdapters;
import com.lorvirel.appstore.json.model.credit.CreditGoodsModel;
import com.lorvirel.appstore.newUI.CreditCommodityActivity;
import com.lorvirel.appstore.viewmodel.CreditCommodityHandler;
import com.lanbefen.appstore.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class CreditCommodityBinding2 extends CreditCommodityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two plain views to fixed slots in the bindings array, img_bg to 2 and tv_title to
     * 3; slots 0 and 1 hold the root and the recycler.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public CreditCommodityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array mapBindings returns, one slot per view the constructor casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CreditCommodityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed-field count 1 reserves a single observer slot, index 0, which executeBindings
        // uses for the handler's LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TvRecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 stands for a full refresh; because executeBindings tests the mask 0xf, this
            // one bit is enough to re-read and rebind the list.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or data change.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // 9: activity, 18: viewModel
        if (9 == variableId) {
            setActivity((CreditCommodityActivity) variableValue);
        } else {
            if (18 != variableId) {
                // Any id other than 9 or 18 returns false, signalling the id is not a variable of
                // this layout.
                return false;
            }
            setViewModel((CreditCommodityHandler) variableValue);
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable CreditCommodityActivity value) {
        this.activity = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CreditCommodityHandler value) {
        this.viewModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelData((MutableLiveData<List<CreditGoodsModel>>) object, fieldId);
    }

    private boolean onChangeViewModelData(MutableLiveData<List<CreditGoodsModel>> viewModelData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; setting bit 0 makes the next pass
        // rebind the list, and returning true schedules that pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Invalidate and rebind for observables and variables. Main thread only.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditCommodityActivity localActivity = activity;
        CreditCommodityHandler localViewModel = viewModel;
        boolean hasViewModelDataLiveData = false;
        MutableLiveData<List<CreditGoodsModel>> viewModelData = null;
        List<CreditGoodsModel> viewModelDataLiveDataValue = null;

        // 0xf covers all four bits, so a change to the data, the activity or the view model, or a
        // full invalidation, each leads to a rebind; for example setActivity alone sets 0x2 and
        // still re-runs bindItems.
        hasViewModelDataLiveData = (dirtyFlags & 0xfL) != 0;
        if (hasViewModelDataLiveData) {
            if (localViewModel != null) {
                // read viewModel.data
                viewModelData = localViewModel.getDataLiveData();
            }

            // Moves observer slot 0 to the current LiveData; when the view model is null,
            // viewModelData stays null and the earlier observation is dropped.
            updateLiveDataRegistration(0, viewModelData);

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelData != null) {
                    viewModelDataLiveDataValue = viewModelData.getValue();
                }
            }
        }

        if (hasViewModelDataLiveData) {
            // Receives the LiveData object itself rather than its current value, together with the
            // item layout and the activity.
            ListBindingAdapters.bindItems(this.recyclerView, viewModelData, R.layout.item_credit_commodity, null, localActivity, null
            , true);
        }
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

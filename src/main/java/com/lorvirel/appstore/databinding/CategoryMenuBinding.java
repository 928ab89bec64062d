/*
 * Binds the category menu screen by pushing the presenter's LiveData list into the recycler view
 * through ListBindingAdapters.bindItems, using the item_category_menu item layout. setPresenter or
 * a change of the LiveData value sets a dirty bit and requests a rebind. executeBindings then
 * copies and clears the bits under the lock, re-registers the presenter's LiveData in local field
 * slot 0 and rebinds the list. Bit 0x1 means the LiveData value changed, 0x2 that the presenter
 * was replaced, and 0x4 a full invalidation.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.base.PagingViewModel;
import com.lorvirel.appstore.json.model.CategoryMenuModel;
import com.lorvirel.appstore.binding.adapter.ListBindingAdapters;
import com.lorvirel.appstore.viewmodel.CategoryMenuViewModel;
import com.lanbefen.appstore.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class CategoryMenuBinding extends ActivityAppListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler view in slot 1 has no entry here; the mapping finds it by its binding tag,
        // which is why the constructor clears that tag.
        sViewsWithIds.put(tv.huan.iot.R.id.content, 2);
        sViewsWithIds.put(R.id.layout_search, 3);
        sViewsWithIds.put(R.id.iv_search_icon, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
    }

    private long mDirtyFlags = -1L;

    public CategoryMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the recycler view and the four views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0, a change of the LiveData value as a whole, sets bit 0x1. Any other field id
     * returns false, so no rebind follows.
     */
    private boolean onChangeData(MutableLiveData<List<CategoryMenuModel>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot under which executeBindings registers the presenter's
        // LiveData; the super call declares this single local field.
        switch (localFieldId) {
            case 0:
                return onChangeData((MutableLiveData<List<CategoryMenuModel>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted, the same id setPresenter announces; any other id
        // returns false.
        if (18 == variableId) {
            setPresenter((CategoryMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CategoryMenuViewModel Presenter) {
        this.viewModel = Presenter;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings fetch the LiveData again from the new
            // presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagingViewModel viewModel = this.viewModel;
        MutableLiveData<List<CategoryMenuModel>> viewModelDataLiveData = null;
        List<CategoryMenuModel> viewModelDataLiveDataGetValue = null;

        // 0x7 covers all three bits, so any kind of change fetches the LiveData again and rebinds
        // the list.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.dataLiveData
            if (viewModel != null) {
                viewModelDataLiveData = viewModel.getDataLiveData();
            }
            // Called even when the LiveData is null, so the observer moves off a previous
            // presenter's LiveData; later value changes come back through onChangeData.
            updateLiveDataRegistration(0, viewModelDataLiveData);

            // read viewModel.dataLiveData.getValue()
            if (viewModelDataLiveData != null) {
                viewModelDataLiveDataGetValue = viewModelDataLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The recycler view, item layout and trailing arguments are fixed, so only the
            // LiveData differs between passes.
            ListBindingAdapters.bindItems(this.recyclerView, viewModelDataLiveData, R.layout.item_category_menu, null, null, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because every test in executeBindings is against 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CategoryMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TvRecyclerView) bindings[1]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[0]
        );
        // Both views carried binding tags for the mapping, and those tags are cleared once they
        // are captured in fields.
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

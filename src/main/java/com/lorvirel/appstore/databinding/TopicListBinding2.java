package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.newUI.detail.BannerContentFragment;
import com.lorvirel.appstore.viewmodel.CategoryModel2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Binds fragment_topic_one. Every view is found by its binding tag; the screen fills
 * them itself, the variable only being stored.
 */
public class TopicListBinding2 extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public TopicListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TopicListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TvRecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 18:
                setViewModel((CategoryModel2) variable);
                return true;
            case 9:
                setPresenter((BannerContentFragment) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CategoryModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable BannerContentFragment presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's topics LiveData; a new value sets 0x8.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        CategoryModel2 viewModel = this.viewModel;
        BannerContentFragment presenter = this.presenter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.TopicModel>> viewModelDataLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.dataLiveData
            if (viewModel != null) {
                viewModelDataLiveData = viewModel.getDataLiveData();
            }
            updateLiveDataRegistration(0, viewModelDataLiveData);
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.recyclerView, viewModelDataLiveData, com.lanbefen.appstore.R.layout.item_topic_one, null, presenter, null, true);
        }
    }
}

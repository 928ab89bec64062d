/*
 * Binds a topic list whose recycler view is filled from the data LiveData of a paging view model,
 * with a detail presenter passed along to the item bindings. Bits in mDirtyFlags record what
 * changed: 1 for a new LiveData value, 2 for setCategory, 4 for setDetail and 8 for invalidateAll.
 * onFieldChange turns LiveData updates into bit 1. executeBindings reads both variables,
 * re-registers the LiveData in observed slot 0 and rebinds the list whenever any bit is set.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.base.PagingViewModel;
import com.lorvirel.appstore.json.model.TopicModel;
import com.lorvirel.appstore.newUI.detail.DetailPresenter;
import com.lorvirel.appstore.binding.adapter.ListBindingAdapters;
import com.lorvirel.appstore.viewmodel.CategoryModel2;
import com.lanbefen.appstore.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class TopicListBinding extends RecyclerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field: the LiveData registered in executeBindings.
                return onTopicsChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTopicsChanged(MutableLiveData<List<TopicModel>> topics, int fieldId) {
        // Only field id 0, meaning the whole value changed, marks the list dirty. Returning true
        // lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PagingViewModel pagingViewModel = this.category;
        DetailPresenter detailPresenter = this.detail;
        MutableLiveData<List<TopicModel>> mutableLiveData = null;
        // 15 covers all four bits, so any change refetches the LiveData. For example, setDetail
        // alone gives 4, and 4 & 15 = 4, so the list is rebound with the same data source and the
        // new presenter.
        if ((15 & dirtyFlags) != 0) {
            if (pagingViewModel != null) {
                mutableLiveData = pagingViewModel.getDataLiveData();
            } else {
                mutableLiveData = null;
            }
            // Swaps the observed object in slot 0 to the current LiveData. With no view model it
            // becomes null, so the old LiveData stops reporting to this binding.
            updateLiveDataRegistration(0, mutableLiveData);
            if ((dirtyFlags & 11) != 0 && mutableLiveData != null) {
                List<TopicModel> topicModels = mutableLiveData.getValue();
            }
        }
        if ((dirtyFlags & 15) != 0) {
            // Items use the item_topic_four layout, and a null LiveData is passed on as is.
            ListBindingAdapters.bindItems(this.recyclerView, mutableLiveData, R.layout.item_topic_four, null, detailPresenter, null, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public TopicListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id table, so slot 1, the recycler view, is found during mapping by its
        // binding tag rather than by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TopicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot for the topics LiveData.
        super(bindingComponent, root, 1, (TvRecyclerView) bindings[1]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 18 sets the category and id 9 the detail, matching the ids these setters notify. Any
        // other id is rejected.
        if (18 == variableId) {
            setCategory((CategoryModel2) variable);
            return true;
        } else if (9 != variableId) {
            return false;
        } else {
            setDetail((DetailPresenter) variable);
            return true;
        }
    }

    @Override // com.lorvirel.appstore.databinding.RecyclerBinding
    public void setDetail(@Nullable DetailPresenter detail) {
        this.detail = detail;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // com.lorvirel.appstore.databinding.RecyclerBinding
    public void setCategory(@Nullable CategoryModel2 category) {
        this.category = category;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}

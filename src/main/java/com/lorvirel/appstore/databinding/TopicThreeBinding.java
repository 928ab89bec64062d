/*
 * Binds a three-column topic list: a ConstraintLayout root around a TvRecyclerView from
 * ListBinding, filled with TopicModel items. A CategoryModel2 view model supplies the items as
 * LiveData, and a BannerContentFragment presenter is handed to the list adapter. Setters and the
 * LiveData callback set dirty bits under a lock and request a rebind. executeBindings takes the
 * bits, re-registers observation of the current LiveData, and rebinds the list on any change.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class TopicThreeBinding extends com.lorvirel.appstore.databinding.ListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TopicThreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id-only views, two slots cover the root and the tagged RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TopicThreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the view model's data LiveData.
        super(bindingComponent, root, 1
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone still passes both the 0xf and 0xb masks, so an invalidation
                // re-reads and rebinds the list.
                mDirtyFlags = 0x8L;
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
        // Id 18 expects a CategoryModel2 and id 9 a BannerContentFragment; a wrong type fails at
        // the cast, and an unknown id returns false.
        if (18 == variableId) {
            setViewModel((com.lorvirel.appstore.viewmodel.CategoryModel2) variable);
        }
        else if (9 == variableId) {
            setPresenter((com.lorvirel.appstore.newUI.detail.BannerContentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.lorvirel.appstore.newUI.detail.BannerContentFragment Presenter) {
        // The presenter is written to the inherited field before flag 2 is set, so the pass that
        // follows hands the new presenter to bindItems.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.CategoryModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, so changes on other slots return false and cause no
                // rebind.
                return onChangeData((androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.TopicModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.TopicModel>> ViewModelData, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                        // For example, a new list value sets 0x1; 0x1 passes 0xf and 0xb, so the
                        // LiveData is fetched, re-registered, its value read, and the list
                        // rebound.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // This reads through the PagingViewModel type, since only getDataLiveData() is needed
        // here.
        com.lorvirel.appstore.base.PagingViewModel viewModel = this.viewModel;
        // The presenter is copied into a local variable along with the view model, so the whole
        // pass works from one consistent pair even if a setter runs during it.
        com.lorvirel.appstore.newUI.detail.BannerContentFragment presenter = this.presenter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.TopicModel>> viewModelData = null;
        java.util.List<com.lorvirel.appstore.json.model.TopicModel> viewModelDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getDataLiveData()
                    viewModelData = viewModel.getDataLiveData();
                }
            // This runs even when viewModel is null, so observation in slot 0 always matches the
            // current view model.
            updateLiveDataRegistration(0, viewModelData);


            if ((dirtyFlags & 0xbL) != 0 && viewModelData != null) {
                // read viewModel.getDataLiveData().getValue()
                viewModelDataValue = viewModelData.getValue();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The LiveData itself and item_topic_three are passed, with the presenter in the fifth
            // argument and true as the last flag.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.recyclerView, viewModelData, R.layout.item_topic_three, null, presenter, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getDataLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

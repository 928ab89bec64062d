/*
 * Binds a recommendation dialog by showing the poster of the view model's app. It also fills a
 * recycler view with the view model's observed app list, passing the dialog model along to the
 * item bindings. Setting either model, or a change in the list LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags and tests
 * masks to decide which views to refresh. The list LiveData is observed under local field id 0, so
 * its changes come back through onFieldChange.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class RecommendDialogBinding extends RecommendDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 come from ids; the recycler at slot 1 and the poster at slot 2 are found by
        // tag, and slot 0 is the root, giving 10 slots.
        sViewsWithIds.put(R.id.layer, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.group_content, 5);
        sViewsWithIds.put(R.id.text_message, 6);
        sViewsWithIds.put(R.id.text_recommend_detail, 7);
        sViewsWithIds.put(R.id.btn_positive, 8);
        sViewsWithIds.put(R.id.btn_negative, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecommendDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed field, the app-list LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.lorvirel.appstore.widget.FocusButton) bindings[9]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.lorvirel.widget.round.RoundedImageView) bindings[3]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[7]
            , (com.lorvirel.widget.span.SpanTextView) bindings[4]
            );
        // Clears the tags on the views mapBindings found by tag, then attaches this binding to the
        // root.
        this.posterImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 stands for a full invalidation; every mask in executeBindings includes it, so all
     * views refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only local field 0, the app-list LiveData, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.App>>) object, fieldId);
        }
        return false;
    }
    /**
     * When fieldId is 0, bit 0x1 is set and true is returned, which makes the base class request a
     * rebind; any other fieldId is ignored.
     */
    private boolean onDataListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.App>> DataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 17 sets the view model and id 9 the dialog model, both cast to RecommendViewModel; other
     * ids return false and leave state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.lorvirel.appstore.widget.dialog.RecommendViewModel) variable);
        }
        else if (9 == variableId) {
            setDialogModel((com.lorvirel.appstore.widget.dialog.RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 marks the dialog model; listeners of property 9 on this binding are notified before
     * the rebind is requested.
     */
    @Override
    public void setDialogModel(@Nullable com.lorvirel.appstore.widget.dialog.RecommendViewModel DialogModel) {
        this.dialogModel = DialogModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the view model, which feeds both the poster and the list source.
     */
    @Override
    public void setViewModel(@Nullable com.lorvirel.appstore.widget.dialog.RecommendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so changes made during binding set fresh bits
     * and lead to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.App>> viewModelDataList = null;
        com.lorvirel.appstore.json.model.App viewModelApp = null;
        com.lorvirel.appstore.widget.dialog.RecommendViewModel viewModel = this.viewModel;
        java.util.List<com.lorvirel.appstore.json.model.App> viewModelDataListGetValue = null;
        java.lang.String viewModelAppPoster = null;
        com.lorvirel.appstore.widget.dialog.RecommendViewModel dialogModel = this.dialogModel;

        // Mask 0xf covers all four bits, so any change re-reads appList and re-registers it under
        // id 0. A new view model moves the observer to its LiveData, and a null one registers null
        // and stops observing.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.appList
                    viewModelDataList = viewModel.getAppList();
                }
            updateLiveDataRegistration(0, viewModelDataList);


            if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModelDataList != null) {
                            // read viewModel.appList.getValue()
                            viewModelDataListGetValue = viewModelDataList.getValue();
                        }
            }


            // Mask 0xa (view model or full invalidation) re-reads the app; a null view model or
            // app leaves the poster URL null for loadImage.
            if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.app
                            viewModelApp = viewModel.getApp();
                        }


                        if (viewModelApp != null) {
                            // read viewModel.app.poster
                            viewModelAppPoster = viewModelApp.getPoster();
                        }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.lorvirel.appstore.binding.adapter.ImageLoader.loadImage(this.posterImage, viewModelAppPoster, false);
        }
        // Every bit rebinds the list. For example, setDialogModel alone leaves flags at 0x4: 0x4 &
        // 0xf is nonzero, so bindItems runs with the new dialog model, while 0x4 & 0xa is 0, so
        // the poster is not reloaded.
        if ((dirtyFlags & 0xfL) != 0) {

            // Rows use R.layout.item_recommend, and the LiveData object itself is passed rather
            // than its current value.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.recyclerView, viewModelDataList, R.layout.item_recommend, null, dialogModel, null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

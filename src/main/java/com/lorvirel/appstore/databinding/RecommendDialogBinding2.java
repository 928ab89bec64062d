/*
 * Binds the startup recommendation dialog: a poster image, a list of recommended apps in a
 * TvRecyclerView, a title, a message, and positive, negative and detail FocusButtons. A
 * StartupDialog is set twice, as the dialog variable and as the presenter. The dialog supplies the
 * app list as LiveData and the featured app whose poster is shown. The setters and the LiveData
 * callback set dirty bits, and executeBindings uses masks so that poster loading runs only when
 * the dialog itself changes or everything is invalidated. List binding runs on any change.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class RecommendDialogBinding2 extends com.lorvirel.appstore.databinding.DialogStartupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // Numbering starts at 3 because slots 1 and 2 hold the tagged RecyclerView and poster
            // ImageView.
            sViewsWithIds.put(R.id.layer, 3);
            sViewsWithIds.put(R.id.text_title, 4);
            sViewsWithIds.put(R.id.group_content, 5);
            sViewsWithIds.put(R.id.text_message, 6);
            sViewsWithIds.put(R.id.text_recommend_detail, 7);
            sViewsWithIds.put(R.id.btn_positive, 8);
            sViewsWithIds.put(R.id.btn_negative, 9);
        }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, two tagged views and seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecommendDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the base constructor's parameter order, and the 1 gives one observable
        // slot, used for the apps LiveData.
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
        this.posterView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 9 match the numbers that setDialog and setPresenter send to
        // notifyPropertyChanged, and both cast to StartupDialog.
        if (17 == variableId) {
            setDialog((com.lorvirel.appstore.widget.dialog.StartupDialog) variable);
        }
        else if (9 == variableId) {
            setPresenter((com.lorvirel.appstore.widget.dialog.StartupDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.lorvirel.appstore.widget.dialog.StartupDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.lorvirel.appstore.widget.dialog.StartupDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The dialog bit 0x2 lies in every mask, so replacing the dialog re-reads the apps
            // list and the poster.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.App>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.App>> Data, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                        // An apps change sets 0x1, which passes 0xf and 0xb but not 0xa, so the
                        // list is rebound while the poster is not reloaded.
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
        com.lorvirel.appstore.widget.dialog.StartupDialog dialog = mDialog;
        String dialogAppPoster = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.App>> dataData = null;
        com.lorvirel.appstore.json.model.App dialogApp = null;
        java.util.List<com.lorvirel.appstore.json.model.App> dataDataValue = null;
        com.lorvirel.appstore.widget.dialog.StartupDialog presenter = mPresenter;

        if ((dirtyFlags & 0xfL) != 0) {


            if (dialog != null) {
                // read dialog.apps
                dataData = dialog.getApps();
            }
            // Re-registering on each pass that touches the list keeps slot 0 observing the
            // LiveData of the current dialog.
            updateLiveDataRegistration(0, dataData);


            if ((dirtyFlags & 0xbL) != 0 && dataData != null) {
                // read dialog.apps.getValue()
                dataDataValue = dataData.getValue();
            }
        }
        // The mask 0xa covers only the dialog and full invalidation, because the poster depends on
        // dialog.app, which is not observed.
        if ((dirtyFlags & 0xaL) != 0) {



                if (dialog != null) {
                    // read dialog.app
                    dialogApp = dialog.getApp();
                }


                // When either the dialog or its app is null, a null poster is passed to loadImage.
                if (dialogApp != null) {
                    // read dialog.app.poster
                    dialogAppPoster = dialogApp.getPoster();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.lorvirel.appstore.binding.adapter.ImageLoader.loadImage(this.posterView, dialogAppPoster, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Here the presenter goes in the fifth argument, one position earlier than in
            // CreditDrawBinding2, and the last flag is false.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.recyclerView, dataData, R.layout.item_recommend, null, presenter, null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.apps
        flag 1 (0x2L): dialog
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

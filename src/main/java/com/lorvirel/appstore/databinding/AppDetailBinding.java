/*
 * Fills an app detail screen from the DetailModel that a DetailViewModel exposes as LiveData.
 * Setting the view model marks bit 0x2. Each bind pass reads the LiveData, registers it as
 * observed field 0, and copies name, intro, description, record number and star level into their
 * views. When that LiveData emits, onFieldChange routes to onDetailDataChange, which marks bit 0x1
 * for the next pass. invalidateAll uses bit 0x4, and all three bits share one mask, so any of them
 * refreshes every bound view.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.detail.DetailModel;
import com.lorvirel.appstore.viewmodel.DetailViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.StarView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class AppDetailBinding extends AbstractAppDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views matched by id take slots 7 to 16, and slots 0 to 6 hold the root and the tagged
        // views bound below, for 17 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 7);
        sViewsWithIds.put(R.id.img_icon, 8);
        sViewsWithIds.put(R.id.text_category, 9);
        sViewsWithIds.put(R.id.view_tags, 10);
        sViewsWithIds.put(R.id.group_btn, 11);
        sViewsWithIds.put(R.id.btn_run, 12);
        sViewsWithIds.put(R.id.btn_download, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
        sViewsWithIds.put(R.id.text_incompatible_tip, 15);
        sViewsWithIds.put(R.id.horizontalGridView, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mRecordNumberView;
    @NonNull
    private final TextView mIntroView;

    /**
     * Bit 0x1 means the detail LiveData changed, 0x2 a new view model, and 0x4 invalidateAll.
     */
    private long mDirtyFlags = -1;

    public AppDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private boolean onDetailDataChange(int fieldId, MutableLiveData<DetailModel> object) {
        // Only property id 0 of the LiveData counts. Returning true tells ViewDataBinding to
        // schedule a rebind.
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
        // Local field 0 is the only observed field, and executeBindings sets it up through
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onDetailDataChange(fieldId, (MutableLiveData<DetailModel>) object);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 18, and other ids return false. A value of another type throws
        // ClassCastException.
        if (18 == variableId) {
            setViewModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nullable values
        java.lang.String _app_description = null;
        int _app_level = 0;
        java.lang.String _app_appSimpleIntroduce = null;
        java.lang.String _app_sarftRecordNumber = null;
        java.lang.String _app_appName = null;
        LiveData<DetailModel> _viewModel_detail = null;
        DetailViewModel _viewModel = mViewModel;
        boolean _app_description_isEmpty = false;
        int _app_description_isEmptyVIINVISIBLEVIVISIBLE = 0;
        DetailModel _app = null;

        // Any of the three bits rereads the whole chain. With a null view model or an empty
        // LiveData, _app stays null and every value keeps its default: null text and level 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if(_viewModel != null) {
                _viewModel_detail = _viewModel.getDetail();
            }
            // Runs even when the LiveData is null, so observed field 0 follows whatever LiveData
            // the current view model exposes.
            updateLiveDataRegistration(0, _viewModel_detail);
            if(_viewModel_detail != null) {
                _app = _viewModel_detail.getValue();
            }
            if(_app != null) {
                _app_level = _app.getLevel();
                _app_description = _app.getDescription();
                _app_appSimpleIntroduce = _app.getAppSimpleIntroduce();
                _app_sarftRecordNumber = _app.getSarftRecordNumber();
                _app_appName = _app.getAppName();
            }
            // A null description counts as not empty and stays VISIBLE; only a zero-length string
            // gives true.
            _app_description_isEmpty = (_app_description != null) ? _app_description.isEmpty() : false;
            // 0x10 marks an empty description and 0x8 a non-empty one. These bits go only into the
            // local copy, and the steps that follow test 0x7.
            dirtyFlags |= _app_description_isEmpty ? 0x10L : 0x8L;
        }

        // Example: a description of "" gives INVISIBLE, which hides the layout but keeps its
        // space, while "Fast app" gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            // _app.description.isEmpty() ? INVISIBLE : VISIBLE
            _app_description_isEmptyVIINVISIBLEVIVISIBLE = (_app_description_isEmpty) ? View.INVISIBLE : View.VISIBLE;
        }

        // Every bound view is written on any pass with a bit in 0x7, even if only one value
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.descriptionLayout.setVisibility(_app_description_isEmptyVIINVISIBLEVIVISIBLE);
            // The record number goes through ImageLoader.bindText with a null third argument
            // rather than through the stock setText adapter.
            ImageLoader.bindText(this.mRecordNumberView, _app_sarftRecordNumber, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mIntroView, _app_appSimpleIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, _app_appName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, _app_description);
            // With no model the star level falls back to 0.
            this.starView.setLevel(_app_level);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private AppDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object bindings[]) {
        // The count 1 is the number of observed fields, the detail LiveData at local field 0. The
        // slot indexes here and below must match sViewsWithIds and the layout tags.
        super(bindingComponent, root, 1
            , (FocusButton) bindings[14]
            , (ProgressButton) bindings[13]
            , (FocusButton) bindings[12]
            , (LinearLayout) bindings[11]
            , (HorizontalGridView) bindings[16]
            , (RoundedImageView) bindings[8]
            , (RoundConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (HorizontalGridView) bindings[7]
            , (StarView) bindings[4]
            , (LinearLayout) bindings[10]
            );
        // Tags are cleared on the root and on the six views written in executeBindings.
        this.descriptionLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings [0];
        this.mRootLayout.setTag(null);
        this.mRecordNumberView = (TextView) bindings [1];
        this.mRecordNumberView.setTag(null);
        this.mIntroView = (TextView) bindings [3];
        this.mIntroView.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        this.starView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass binds every view and registers the LiveData.
        invalidateAll();
    }

}

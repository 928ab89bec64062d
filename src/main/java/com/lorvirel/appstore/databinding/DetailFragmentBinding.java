/*
 * Binds a DetailViewModel to a detail screen and observes the model's detail LiveData. This lets
 * the title, short introduction, record number and star rating follow each new DetailModel.
 * setViewModel sets dirty bit 0x2, a change in the observed LiveData reaches onFieldChange as
 * local field 0 and sets 0x1, and invalidateAll sets 0x4. executeBindings takes the bits, and if
 * any of the three is set it re-registers the observer on the current LiveData, reads its value
 * and writes the four views. The buttons, ad view, icon and other views mapped by id are only
 * passed to the superclass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.binding.component.ComponentConstraintLayout;
import com.lorvirel.appstore.json.model.detail.DetailModel;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.viewmodel.DetailViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.StarView;
import com.lorvirel.widget.round.RoundedImageView;

public class DetailFragmentBinding extends AppCardBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ComponentConstraintLayout mRootView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only slot 0, the detail
        // LiveData, exists, so any other slot returns false.
        switch (localFieldId) {
        case 0: {
            return onChangeViewModelDetailLiveData((MutableLiveData<DetailModel>) object, fieldId);
        }
        }
        return false;
    }

    static {
        sIncludes = null;
        // Twelve views reachable only by id fill slots 5 to 16. Slots 1 to 4 hold the views
        // written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.layout_header_bg, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.titlebar, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.top_group, 7);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_icon, 8);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_category, 9);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.view_tags, 10);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.group_btn, 11);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_run, 12);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_download, 13);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_cancel, 14);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.header_ad_view, 15);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_incompatible_tip, 16);
    }

    public DetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0, the four written views at 1 to 4, then the views mapped
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelDetailLiveData(MutableLiveData<DetailModel> ViewModelDetailLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the caller that
        // a rebind is needed.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
                        // Only variable id 18 is accepted; any other id returns false.
                        if (18 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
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
        // field / fields
        LiveData<DetailModel> viewModelDetailLiveData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailLevel = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailAppSimpleIntroduce = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailSarftRecordNumber = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailAppName = null;
        final DetailViewModel viewModel = this.viewModel;
        DetailModel androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveData = null;
        // Mask 0x7 covers a new LiveData value, a new view model and invalidateAll. For example,
        // after setViewModel alone the flags are 0x2, and 0x2 & 0x7 = 2, so the LiveData is
        // fetched again and its observer is moved to it.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailLiveData
                    viewModelDetailLiveData = viewModel.getDetailLiveData();
                }
                // Called even when the view model or its LiveData is null. This keeps slot 0
                // tracking the LiveData now in use, so a replaced view model stops driving these
                // views.
                updateLiveDataRegistration(0, viewModelDetailLiveData);


                if (viewModelDetailLiveData != null) {
                    // read viewModel.detailLiveData.value
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveData = viewModelDetailLiveData.getValue();
                }
                // With no DetailModel, level is 0 and the three strings are null. These defaults
                // are still written below, which clears the views.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveData != null) {
                    // read viewModel.detailLiveData.value.level
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailLevel = androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveData.getLevel();
                    // read viewModel.detailLiveData.value.appSimpleIntroduce
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailAppSimpleIntroduce = androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveData.getAppSimpleIntroduce();
                    // read viewModel.detailLiveData.value.sarftRecordNumber
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailSarftRecordNumber = androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveData.getSarftRecordNumber();
                    // read viewModel.detailLiveData.value.appName
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailAppName = androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveData.getAppName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailAppName);
            TextViewBindingAdapter.setText(this.priceText, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailAppSimpleIntroduce);
            // The record number goes through ImageLoader.setRecordNumber with a null second
            // argument, not through plain setText.
            ImageLoader.setRecordNumber(this.tipText, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailSarftRecordNumber, null);
            this.ratingStars.setLevel(androidxDatabindingViewDataBindingSafeUnboxViewModelDetailLiveDataDetailLevel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which is still inside the 0x7 mask, so the next pass reads and
                // writes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private DetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single LiveData slot used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (FocusButton) bindings[14]
            , (ProgressButton) bindings[13]
            , (FocusButton) bindings[12]
            , (LinearLayout) bindings[11]
            , (AdView) bindings[15]
            , (RoundedImageView) bindings[8]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (HorizontalGridView) bindings[6]
            , (ComponentConstraintLayout) bindings[7]
            , (StarView) bindings[4]
            , (LinearLayout) bindings[10]
            );
        this.mRootView = (ComponentConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.tipText.setTag(null);
        this.ratingStars.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared and the root tag is set, so the first rebind sees fully
        // wired views.
        invalidateAll();
    }

}

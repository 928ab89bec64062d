/*
 * Binds the credit draw screen: a list of draw entries in a TvRecyclerView, a prize TextView,
 * three FocusButtons and a MarqueeView. An AppViewModel supplies the draw list as LiveData, and a
 * HomeTabFragmentFactory presenter is passed through to the list adapter. Setters and the LiveData
 * callback set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings then takes
 * and clears the bits and uses masks to choose which views to refresh. Slot 0 of LiveData
 * observation is re-registered on each pass, so a replaced view model or list object is followed.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class CreditDrawBinding2 extends CreditDrawBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // Numbering starts at 3 because slots 1 and 2 hold the tagged RecyclerView and prize
            // TextView, which take part in binding and so are not found by id.
            sViewsWithIds.put(R.id.btn_credit_rule, 3);
            sViewsWithIds.put(R.id.btn_prize, 4);
            sViewsWithIds.put(R.id.btn_credit_detail, 5);
            sViewsWithIds.put(R.id.marquee_prize, 6);
        }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreditDrawBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two tagged views and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreditDrawBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and here it is used only for the draw-list
        // LiveData.
        super(bindingComponent, root, 1
            , (com.lorvirel.appstore.widget.FocusButton) bindings[5]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[3]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[4]
            , (com.lorvirel.widget.marquee.MarqueeView) bindings[6]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.prizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 on its own still passes every mask in executeBindings (0xf, 0xb and 0x8),
                // so a full invalidation refreshes both the list and the prize text.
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
        // Ids 18 and 9 are the same numbers that setViewModel and setPresenter pass to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable was
        // not taken.
        if (18 == variableId) {
            setViewModel((com.lorvirel.appstore.viewmodel.AppViewModel) variable);
        }
        else if (9 == variableId) {
            setPresenter((com.lorvirel.appstore.newUI.detail.HomeTabFragmentFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.lorvirel.appstore.newUI.detail.HomeTabFragmentFactory Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x4 falls inside 0xf but not 0xb, so changing the presenter
            // rebinds the list without re-reading the LiveData value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.AppViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                // Slot 0 is the only observed object, so any other slot is ignored.
                return onChangeData((androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.credit.CreditDrawModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.credit.CreditDrawModel>> ViewModelData, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                        // A change of the whole LiveData value sets flag 0, which the next pass
                        // sees through the 0xf and 0xb masks.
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
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.appstore.viewmodel.AppViewModel viewModel = mViewModel;
        com.lorvirel.appstore.newUI.detail.HomeTabFragmentFactory presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.credit.CreditDrawModel>> viewModelData = null;
        java.util.List<com.lorvirel.appstore.json.model.credit.CreditDrawModel> viewModelDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getDrawList()
                    viewModelData = viewModel.getDrawList();
                }
            // Registration runs even when viewModel is null, so slot 0 always tracks whatever list
            // LiveData the current view model supplies.
            updateLiveDataRegistration(0, viewModelData);


            // For example, setViewModel leaves 0x2, and 0x2 & 0xb is non-zero, so the current list
            // value is read; presenter-only (0x4) passes skip this read.
            if ((dirtyFlags & 0xbL) != 0 && viewModelData != null) {
                // read viewModel.getDrawList().getValue()
                viewModelDataValue = viewModelData.getValue();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The LiveData itself is handed over rather than its value, and the presenter goes in
            // the sixth argument.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.recyclerView, viewModelData, R.layout.item_credit_draw, null, null, presenter, true);
        }
        // Only a full invalidation sets the prize text, so view-model, list or presenter changes
        // leave it as it is.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeText, prizeText.getResources().getString(R.string.credit_prize, 0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getDrawList()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

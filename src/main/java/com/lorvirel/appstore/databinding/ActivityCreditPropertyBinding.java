package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.viewmodel.PageModel2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Binds activity_credit_property. Every view is found by its binding tag; the model's property
 * list fills the menu (item_credit_property_menu), the screen fills the rest.
 */
public class ActivityCreditPropertyBinding extends PageBinding {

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

    public ActivityCreditPropertyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCreditPropertyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TvRecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            case 5:
                setModel((PageModel2) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PageModel2 model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model's menu list LiveData; any change of it rebinds the menu.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageModel2 model = this.model;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.credit.CreditPropertyModel>> modelPropertyList = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.propertyList
                modelPropertyList = model.getPropertyList();
            }
            updateLiveDataRegistration(0, modelPropertyList);
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.recyclerView, modelPropertyList, com.lanbefen.appstore.R.layout.item_credit_property_menu, null, null, null, false);
        }
    }
}

package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lorvirel.appstore.json.model.credit.CreditDetailModel;

/**
 * Binds item_credit_detail: the credit detail line's title, time and signed credits.
 */
public class ItemCreditDetailBinding extends CreditDetailBinding {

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

    public ItemCreditDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCreditDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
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
                setCreditDetail((CreditDetailModel) variable);
                return true;
        }
        return false;
    }

    public void setCreditDetail(@Nullable CreditDetailModel creditDetail) {
        this.creditDetail = creditDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditDetailModel creditDetail = this.creditDetail;
        String creditDetailTitle = null;
        long creditDetailCreateTime = 0;
        int creditDetailCredit = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (creditDetail != null) {
                // read creditDetail.title, creditDetail.createTime, creditDetail.credit
                creditDetailTitle = creditDetail.getTitle();
                creditDetailCreateTime = creditDetail.getCreateTime();
                creditDetailCredit = creditDetail.getCredit();
            }
            TextViewBindingAdapter.setText(this.textOne, creditDetailTitle);
            com.lorvirel.appstore.binding.adapter.ImageLoader.setCreateTime(this.textTwo, creditDetailCreateTime);
            // Earned credits carry a plus sign, spent ones their minus.
            TextViewBindingAdapter.setText(this.textThree, creditDetailCredit > 0 ? "+" + creditDetailCredit : String.valueOf(creditDetailCredit));
        }
    }
}

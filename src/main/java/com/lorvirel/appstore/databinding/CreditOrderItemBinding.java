/*
 * Shows a CreditOrderModel as one order row: picture, creation time, product properties, product
 * name, order id, total fee and status each go to a view during executeBindings. The constructor
 * collects nine view slots, passes seven to CreditOrderBinding and keeps the root and the title
 * view itself. It ends with invalidateAll so the first pass fills everything. setModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind; the real work happens when
 * executeBindings reads and clears those bits under the object lock.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.credit.CreditOrderModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class CreditOrderItemBinding extends CreditOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the detail button is found by id, at slot 8. Slots 0 to 7 are the views whose tags
        // are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_order_detail, 8);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mOrderTitle;

    public CreditOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CreditOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title view in slot 2 is not passed up, so this class holds it as mOrderTitle.
        super(bindingComponent, root, 0
            , (FocusButton) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.imageCover.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // This private reference is the only way executeBindings reaches the title view.
        this.mOrderTitle = (TextView) bindings[2];
        this.mOrderTitle.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to setModel. Other ids return false without touching any state.
        if (5 == variableId) {
            setModel((CreditOrderModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CreditOrderModel model) {
        this.creditOrder = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new model before the deferred rebind updates
        // the views.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a setModel that runs mid-update is not
            // lost.
            mDirtyFlags = 0;
        }
        CreditOrderModel model = creditOrder;
        String modelOrderStatus = null;
        String modelProductName = null;
        String modelProductProperties = null;
        String modelProductPic = null;
        String modelId = null;
        // With a null model, these primitive defaults (0 and 0.0) are what the formatters receive.
        long modelCreateTime = 0;
        double modelTotalFee = 0;

        // Either bit 0 or bit 1 triggers a full read of all seven values; they are read together
        // because every view is rewritten below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.totalFee
                    modelTotalFee = model.getTotalFee();
                    // read model.productPic
                    modelProductPic = model.getProductPic();
                    // read model.orderStatus
                    modelOrderStatus = model.getOrderStatus();
                    // read model.productName
                    modelProductName = model.getProductName();
                    // read model.productProperties
                    modelProductProperties = model.getProductProperties();
                    // read model.id
                    modelId = model.getId();
                    // read model.createTime
                    modelCreateTime = model.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ImageLoader.loadProductPic(this.imageCover, modelProductPic);
                // The creation timestamp, not a title field, is formatted into the title view.
                ImageLoader.setCreateTime(this.mOrderTitle, modelCreateTime);
                ImageLoader.setProductProperties(this.textOne, modelProductProperties);
                TextViewBindingAdapter.setText(this.textTwo, modelProductName);
                ImageLoader.setOrderId(this.textThree, modelId);
                ImageLoader.setTotalFee(this.textFour, modelTotalFee);
                ImageLoader.setOrderStatus(this.textFive, modelOrderStatus);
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
            // The flags are replaced rather than ORed, because bit 1 alone already forces every
            // view to refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

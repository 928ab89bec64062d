/*
 * Binds one payment order row. A PayOrderModel supplies the date, order numbers, pay source, pay
 * price and refund price, and its refund state decides whether the refund price is shown. setModel
 * stores the model without registering for its changes, sets bit 1 and requests a rebind.
 * executeBindings takes and clears the flags, reads every field once when mask 0x3 matches, then
 * writes all six text views and the refund visibility together. An included focus layout is bound
 * as a child at the end of each pass, and its pending work counts toward hasPendingBindings.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbefen.appstore.R;

public class ItemPayorderBinding extends PayOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding focusBinding;

    static {
        // There are sixteen slots: the root at 0, six bound text views at 1 to 6, the focus layout
        // at 7, and eight id-only views at 8 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{7}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_appicon, 8);
        sViewsWithIds.put(R.id.tv_appname, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
        sViewsWithIds.put(R.id.tv_date_tip, 11);
        sViewsWithIds.put(R.id.tv_huanpay_tip, 12);
        sViewsWithIds.put(R.id.tv_paynum_tip, 13);
        sViewsWithIds.put(R.id.tv_productName, 14);
        sViewsWithIds.put(R.id.iv_paytype, 15);
    }

    public ItemPayorderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so model field changes never arrive here and are refused.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only accepted id; any other id returns false.
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.json.model.pay.PayOrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lorvirel.appstore.json.model.pay.PayOrderModel Model) {
        // The model is stored without updateRegistration. Changes inside it appear only after
        // another setModel or invalidateAll.
        this.payOrderModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so bits set during the pass
            // trigger a later one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payOrderModelOrderNo = null;
        java.lang.String payOrderModelUpdateDate = null;
        java.lang.String payOrderModelPaySource = null;
        java.lang.String payOrderModelPayOrderNo = null;
        java.lang.String payOrderModelPayPrice = null;
        int payOrderModelIsReFundWRefundPriceVISIBLEWRefundPriceGONE = 0;
        boolean payOrderModelIsReFund = false;
        com.lorvirel.appstore.json.model.pay.PayOrderModel payOrderModel = this.payOrderModel;

        java.lang.String payOrderModelRefundPrice = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and isReFund stays false, so the texts
                // are cleared and the refund price is hidden.
                if (payOrderModel != null) {
                    // read model.orderNo
                    payOrderModelOrderNo = payOrderModel.getOrderNo();
                    // read model.updateDate
                    payOrderModelUpdateDate = payOrderModel.getUpdateDate();
                    // read model.paySource
                    payOrderModelPaySource = payOrderModel.getPaySource();
                    // read model.payOrderNo
                    payOrderModelPayOrderNo = payOrderModel.getPayOrderNo();
                    // read model.payPrice
                    payOrderModelPayPrice = payOrderModel.getPayPrice();
                    // read model.refundPrice
                    payOrderModelRefundPrice = payOrderModel.getRefundPrice();
                    // read model.isReFund()
                    payOrderModelIsReFund = payOrderModel.isReFund();
                }
            // Bits 0x4 and 0x8 record which branch of the refund test was taken; the writes below
            // check only mask 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(payOrderModelIsReFund) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.isReFund() ? View.VISIBLE : View.GONE
                payOrderModelIsReFundWRefundPriceVISIBLEWRefundPriceGONE = ((payOrderModelIsReFund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One model bit covers every field, so all six texts and the visibility are written
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textDate, payOrderModelUpdateDate);
            TextViewBindingAdapter.setText(this.textOrderNo, payOrderModelOrderNo);
            TextViewBindingAdapter.setText(this.textPayOrderNo, payOrderModelPayOrderNo);
            TextViewBindingAdapter.setText(this.textPaySource, payOrderModelPaySource);
            TextViewBindingAdapter.setText(this.textPayPrice, payOrderModelPayPrice);
            TextViewBindingAdapter.setText(this.textRefundPrice, payOrderModelRefundPrice);
            this.textRefundPrice.setVisibility(payOrderModelIsReFundWRefundPriceVISIBLEWRefundPriceGONE);
        }
        // The child focus binding runs after the row's own views on every pass.
        ViewDataBinding.executeBindingsOn(this.focusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus layout also counts as pending for this row.
        if (focusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 0x3, so a full invalidation rewrites every bound text and the
            // refund visibility.
            mDirtyFlags = 0x2L;
        }
        focusBinding.invalidateAll();
        requestRebind();
    }
    private ItemPayorderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, matching setModel. The view arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[8]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                );
        // Clears the layout tags mapBindings used to locate the root and the six bound text views.
        this.layoutRoot.setTag(null);
        this.focusBinding = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[7];
        setContainedBinding(this.focusBinding);
        this.textDate.setTag(null);
        this.textOrderNo.setTag(null);
        this.textPayOrderNo.setTag(null);
        this.textPaySource.setTag(null);
        this.textPayPrice.setTag(null);
        this.textRefundPrice.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every field and child is set, and schedules the first full
        // pass.
        invalidateAll();
    }
}

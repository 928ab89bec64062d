/*
 * Fills one credit-record row from a CreditRecordsModel. setModel stores the model and marks it
 * dirty. The deferred executeBindings then reads the picture, times, goods name, card number and
 * type, and applies text, images and visibility to the row's views. The type shapes the row: type
 * 1 shows the use hint and the receive label and hides the two side buttons, the expiry and the
 * code, while any other type shows them. The setter, invalidateAll and executeBindings share the
 * dirty bits under the binding's lock.
 */
package com.lorvirel.appstore.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.credit.CreditRecordsModel;
import com.lanbefen.appstore.R;

public class CreditRecordBinding extends ItemCreditRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only two ids are mapped, into slots 10 and 11. Slots 1 to 9 are views found by their binding
     * tags, and slot 0 is the root, which gives the 12-slot array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.img_lose, 11);
    }

    // 0x1 model, 0x2 everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mTimeText;
    @NonNull
    private final TextView mGoodsNameText;
    @NonNull
    private final TextView mExpireText;
    @NonNull
    private final TextView mUseHint;
    @NonNull
    private final TextView mCodeText;

    public CreditRecordBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CreditRecordBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Slots 8, 7 and 9 become the primary, action and secondary buttons, and slot 1 becomes
        // the picture. The id-mapped image views in slots 11 and 10 go to the base class and are
        // never bound here.
        super(bindingComponent, root, 0,
                (com.lorvirel.appstore.widget.FocusButton) obj[8],
                (com.lorvirel.appstore.widget.FocusButton) obj[7],
                (com.lorvirel.appstore.widget.FocusButton) obj[9],
                (android.widget.ImageView) obj[1],
                (android.widget.ImageView) obj[11],
                (android.widget.ImageView) obj[10]);
        // Each bound view has its tag cleared once it is held in a field.
        this.mPrimaryButton.setTag(null);
        this.mActionButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        this.mPictureView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) obj[0];
        this.mRoot.setTag(null);
        this.mTimeText = (android.widget.TextView) obj[2];
        this.mTimeText.setTag(null);
        this.mGoodsNameText = (android.widget.TextView) obj[3];
        this.mGoodsNameText.setTag(null);
        this.mExpireText = (android.widget.TextView) obj[4];
        this.mExpireText.setTag(null);
        this.mUseHint = (android.widget.TextView) obj[5];
        this.mUseHint.setTag(null);
        this.mCodeText = (android.widget.TextView) obj[6];
        this.mCodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is routed to setModel. Any other id returns false, which tells the caller the
        // value was not applied.
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.json.model.credit.CreditRecordsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(
            @Nullable com.lorvirel.appstore.json.model.credit.CreditRecordsModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is set under the lock so executeBindings sees it even when the setter runs
            // on another thread. The view work waits for the pass that requestRebind schedules.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter called during this pass
        // therefore sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditRecordsModel model = mModel;
        // Only bits 0x1 and 0x2 lead to view updates. A new model gives 0x1 and invalidateAll
        // gives 0x2, and either one runs the whole block.
        long modelDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String modelGetCardNum = null;
        java.lang.String codeTextAndroidStringPrizeCodeModelGetCardNum = null;
        java.lang.String actionButtonAndroidStringCreditReceiveAndroidStringCreditUse = null;
        java.lang.String modelGetPicture = null;
        java.lang.String modelGetGoodsName = null;
        long modelGetCreateTime = 0;
        long modelGetEndTime = 0;
        int modelGetType = 0;
        boolean isCouponCbEquals = false;
        boolean isCouponCbEquals2 = false;
        int actionButtonViewGONEViewVISIBLE = 0;
        int modelGetEndTimeViewGONEViewVISIBLE = 0;
        int useHintViewGONEViewVISIBLE = 0;

        if (modelDirtyFlags != 0) {
            // With a null model every string stays null and every number stays 0. Type 0 then
            // takes the not-type-1 branch, so the buttons and expiry are shown and an end time of
            // 0 is passed on.
            if (model != null) {
                // read model.picture
                modelGetPicture = model.getPicture();
                // read model.endTime
                modelGetEndTime = model.getEndTime();
                // read model.goodsName
                modelGetGoodsName = model.getGoodsName();
                // read model.cardNum
                modelGetCardNum = model.getCardNum();
                // read model.type
                modelGetType = model.getType();
                // read model.createTime
                modelGetCreateTime = model.getCreateTime();
            }
            Resources codeTextGetResources = this.mCodeText.getResources();
            // The prize_code string is formatted with the card number read above, which is null
            // when there is no model.
            codeTextAndroidStringPrizeCodeModelGetCardNum = codeTextGetResources.getString(R.string.prize_code, modelGetCardNum);

            // Example: type 1 makes isCouponCbEquals false and isCouponCbEquals2 true, and type 2
            // gives the reverse.
            isCouponCbEquals = (modelGetType != 1);
            isCouponCbEquals2 = (modelGetType == 1);
            if (modelDirtyFlags != 0) {
                if (isCouponCbEquals) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isCouponCbEquals2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // Trace for type 2: side buttons VISIBLE, action text credit_use, use hint GONE,
            // expiry and code VISIBLE. Type 1 gives GONE, credit_receive, VISIBLE and GONE
            // instead.
            actionButtonViewGONEViewVISIBLE = ((isCouponCbEquals) ? (View.VISIBLE) : (View.GONE));
            actionButtonAndroidStringCreditReceiveAndroidStringCreditUse = this.mActionButton.getResources()
                    .getString(isCouponCbEquals2 ? R.string.credit_receive : R.string.credit_use);
            useHintViewGONEViewVISIBLE = ((isCouponCbEquals2) ? (View.VISIBLE) : (View.GONE));
            modelGetEndTimeViewGONEViewVISIBLE = ((isCouponCbEquals2) ? (View.GONE) : (View.VISIBLE));
        }
        // Every view is rewritten whenever either real bit is set; no single view is updated on
        // its own.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mPrimaryButton.setVisibility(actionButtonViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActionButton, actionButtonAndroidStringCreditReceiveAndroidStringCreditUse);
            this.mSecondaryButton.setVisibility(actionButtonViewGONEViewVISIBLE);
            // The picture and both times go through the project's ImageLoader adapters as the raw
            // values read from the model.
            com.lorvirel.appstore.binding.adapter.ImageLoader.loadImage(this.mPictureView, modelGetPicture);
            com.lorvirel.appstore.binding.adapter.ImageLoader.setCreateTime(this.mTimeText, modelGetCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGoodsNameText, modelGetGoodsName);
            com.lorvirel.appstore.binding.adapter.ImageLoader.setEndTime(this.mExpireText, modelGetEndTime);
            this.mExpireText.setVisibility(modelGetEndTimeViewGONEViewVISIBLE);
            this.mUseHint.setVisibility(useHintViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCodeText, codeTextAndroidStringPrizeCodeModelGetCardNum);
            // The code text reuses the expiry's visibility value, so for type 1 the code and the
            // expiry hide together.
            this.mCodeText.setVisibility(modelGetEndTimeViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, so the next pass reapplies every view even when
                // the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

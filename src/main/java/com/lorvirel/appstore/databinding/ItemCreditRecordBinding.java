package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.credit.CreditRecordsModel;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of CreditRecordBinding (6 views, 1 variable).
 */
public abstract class ItemCreditRecordBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton mActionButton;

    @NonNull
    public final FocusButton mPrimaryButton;

    @NonNull
    public final FocusButton mSecondaryButton;

    @NonNull
    public final ImageView mPictureView;

    @NonNull
    public final ImageView expiredView;

    @NonNull
    public final ImageView line;

    @Nullable
    protected CreditRecordsModel mModel;

    protected ItemCreditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton mActionButton
            , FocusButton mPrimaryButton
            , FocusButton mSecondaryButton
            , ImageView mPictureView
            , ImageView expiredView
            , ImageView line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionButton = mActionButton;
        this.mPrimaryButton = mPrimaryButton;
        this.mSecondaryButton = mSecondaryButton;
        this.mPictureView = mPictureView;
        this.expiredView = expiredView;
        this.line = line;
    }

    @Nullable
    public CreditRecordsModel getModel() {
        return mModel;
    }
}

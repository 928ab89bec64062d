package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.pay.PayOrderModel;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ItemPayorderBinding (15 views, 1 variable).
 */
public abstract class PayOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RoundedImageView ivAppIcon;

    @NonNull
    public final ImageView ivPaytype;

    @NonNull
    public final TextView tvBusinessName;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView tvDateTip;

    @NonNull
    public final TextView textOrderNo;

    @NonNull
    public final TextView tvHuanpayTip;

    @NonNull
    public final TextView textPayOrderNo;

    @NonNull
    public final TextView tvPaynumTip;

    @NonNull
    public final TextView textPayPrice;

    @NonNull
    public final TextView textPaySource;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView textRefundPrice;

    @NonNull
    public final TextView tvTip;

    @Nullable
    protected PayOrderModel payOrderModel;

    protected PayOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout layoutRoot
            , RoundedImageView ivAppIcon
            , ImageView ivPaytype
            , TextView tvBusinessName
            , TextView textDate
            , TextView tvDateTip
            , TextView textOrderNo
            , TextView tvHuanpayTip
            , TextView textPayOrderNo
            , TextView tvPaynumTip
            , TextView textPayPrice
            , TextView textPaySource
            , TextView tvProductName
            , TextView textRefundPrice
            , TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.ivAppIcon = ivAppIcon;
        this.ivPaytype = ivPaytype;
        this.tvBusinessName = tvBusinessName;
        this.textDate = textDate;
        this.tvDateTip = tvDateTip;
        this.textOrderNo = textOrderNo;
        this.tvHuanpayTip = tvHuanpayTip;
        this.textPayOrderNo = textPayOrderNo;
        this.tvPaynumTip = tvPaynumTip;
        this.textPayPrice = textPayPrice;
        this.textPaySource = textPaySource;
        this.tvProductName = tvProductName;
        this.textRefundPrice = textRefundPrice;
        this.tvTip = tvTip;
    }

    public abstract void setModel(@Nullable PayOrderModel model);

    @Nullable
    public PayOrderModel getPayOrderModel() {
        return payOrderModel;
    }
}

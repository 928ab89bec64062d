package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundFrameLayout;

/**
 * Base of AdLoginBinding (17 views, 0 variables).
 */
public abstract class AdLoginBindingBase extends ViewDataBinding {

    @NonNull
    public final AdView adLoginView;

    @NonNull
    public final FocusButton retryButton;

    @NonNull
    public final RoundFrameLayout checkButton;

    @NonNull
    public final ConstraintLayout frameQr;

    @NonNull
    public final ImageView checkMark;

    @NonNull
    public final ImageView ivDnum;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final ImageView ivTv;

    @NonNull
    public final LinearLayout subscribeLayout;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final TextView qrTitleText;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView deviceNumberText;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final View iotStatusView;

    protected AdLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AdView adLoginView
            , FocusButton retryButton
            , RoundFrameLayout checkButton
            , ConstraintLayout frameQr
            , ImageView checkMark
            , ImageView ivDnum
            , ImageView qrImage
            , ImageView ivTv
            , LinearLayout subscribeLayout
            , ImageView loadingView
            , TextView qrTitleText
            , TextView tvSubscribe
            , TextView tvTip
            , TextView tvTitle
            , TextView deviceNumberText
            , TextView deviceNameText
            , View iotStatusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLoginView = adLoginView;
        this.retryButton = retryButton;
        this.checkButton = checkButton;
        this.frameQr = frameQr;
        this.checkMark = checkMark;
        this.ivDnum = ivDnum;
        this.qrImage = qrImage;
        this.ivTv = ivTv;
        this.subscribeLayout = subscribeLayout;
        this.loadingView = loadingView;
        this.qrTitleText = qrTitleText;
        this.tvSubscribe = tvSubscribe;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.deviceNumberText = deviceNumberText;
        this.deviceNameText = deviceNameText;
        this.iotStatusView = iotStatusView;
    }
}

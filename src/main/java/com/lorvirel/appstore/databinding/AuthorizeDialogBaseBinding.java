package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of AuthorizeDialogBinding (18 views, 0 variables).
 */
public abstract class AuthorizeDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonNegative;

    @NonNull
    public final FocusButton buttonPositive;

    @NonNull
    public final RoundedImageView ivAppIcon;

    @NonNull
    public final ImageView ivCheckUserPhone;

    @NonNull
    public final RoundedImageView ivUserIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout layoutCheckUserInfo;

    @NonNull
    public final LinearLayout layoutCheckUserPhone;

    @NonNull
    public final LinearLayout linAgree;

    @NonNull
    public final TextView textAuthorizeBottomTip;

    @NonNull
    public final TextView tvAgreementFive;

    @NonNull
    public final TextView tvAgreementFour;

    @NonNull
    public final TextView tvAgreementOne;

    @NonNull
    public final TextView tvAgreementThree;

    @NonNull
    public final TextView tvAgreementTwo;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAuthorzeAgree;

    @NonNull
    public final TextView tvUserPhone;

    protected AuthorizeDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonNegative
            , FocusButton buttonPositive
            , RoundedImageView ivAppIcon
            , ImageView ivCheckUserPhone
            , RoundedImageView ivUserIcon
            , ConstraintLayout rootLayout
            , LinearLayout layoutCheckUserInfo
            , LinearLayout layoutCheckUserPhone
            , LinearLayout linAgree
            , TextView textAuthorizeBottomTip
            , TextView tvAgreementFive
            , TextView tvAgreementFour
            , TextView tvAgreementOne
            , TextView tvAgreementThree
            , TextView tvAgreementTwo
            , TextView tvAppName
            , TextView tvAuthorzeAgree
            , TextView tvUserPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.ivAppIcon = ivAppIcon;
        this.ivCheckUserPhone = ivCheckUserPhone;
        this.ivUserIcon = ivUserIcon;
        this.rootLayout = rootLayout;
        this.layoutCheckUserInfo = layoutCheckUserInfo;
        this.layoutCheckUserPhone = layoutCheckUserPhone;
        this.linAgree = linAgree;
        this.textAuthorizeBottomTip = textAuthorizeBottomTip;
        this.tvAgreementFive = tvAgreementFive;
        this.tvAgreementFour = tvAgreementFour;
        this.tvAgreementOne = tvAgreementOne;
        this.tvAgreementThree = tvAgreementThree;
        this.tvAgreementTwo = tvAgreementTwo;
        this.tvAppName = tvAppName;
        this.tvAuthorzeAgree = tvAuthorzeAgree;
        this.tvUserPhone = tvUserPhone;
    }
}

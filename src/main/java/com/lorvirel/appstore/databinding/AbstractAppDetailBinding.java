package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import com.lorvirel.appstore.viewmodel.DetailViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.StarView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of AppDetailBinding (14 views, 1 variable).
 */
public abstract class AbstractAppDetailBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton btnCancel;

    @NonNull
    public final ProgressButton btnDownload;

    @NonNull
    public final FocusButton btnRun;

    @NonNull
    public final LinearLayout groupBtn;

    @NonNull
    public final HorizontalGridView recyclerView;

    @NonNull
    public final RoundedImageView imgIcon;

    @NonNull
    public final RoundConstraintLayout descriptionLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView textCategory;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView textIncompatibleTip;

    @NonNull
    public final HorizontalGridView titlebar;

    @NonNull
    public final StarView starView;

    @NonNull
    public final LinearLayout viewTags;

    @Nullable
    protected DetailViewModel mViewModel;

    protected AbstractAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnCancel
            , ProgressButton btnDownload
            , FocusButton btnRun
            , LinearLayout groupBtn
            , HorizontalGridView recyclerView
            , RoundedImageView imgIcon
            , RoundConstraintLayout descriptionLayout
            , TextView nameView
            , TextView textCategory
            , TextView descriptionView
            , TextView textIncompatibleTip
            , HorizontalGridView titlebar
            , StarView starView
            , LinearLayout viewTags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDownload = btnDownload;
        this.btnRun = btnRun;
        this.groupBtn = groupBtn;
        this.recyclerView = recyclerView;
        this.imgIcon = imgIcon;
        this.descriptionLayout = descriptionLayout;
        this.nameView = nameView;
        this.textCategory = textCategory;
        this.descriptionView = descriptionView;
        this.textIncompatibleTip = textIncompatibleTip;
        this.titlebar = titlebar;
        this.starView = starView;
        this.viewTags = viewTags;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @Nullable
    public DetailViewModel getViewModel() {
        return mViewModel;
    }
}

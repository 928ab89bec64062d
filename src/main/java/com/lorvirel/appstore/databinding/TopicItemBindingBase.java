package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.newUI.detail.RankContentFragment;
import com.lorvirel.appstore.viewmodel.CategoryModel2;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.round.RoundedImageView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of TopicItemBinding2 (7 views, 2 variables).
 */
public abstract class TopicItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ProgressButton btnDownload;

    @NonNull
    public final ConstraintLayout downGroup;

    @NonNull
    public final RoundedImageView imgApp;

    @NonNull
    public final TextView mTitleView;

    @NonNull
    public final TvRecyclerView mRecyclerView;

    @NonNull
    public final TextView textAppName;

    @NonNull
    public final TextView textDescription;

    @Nullable
    protected RankContentFragment mItem;

    @Nullable
    protected CategoryModel2 mViewModel;

    protected TopicItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressButton btnDownload
            , ConstraintLayout downGroup
            , RoundedImageView imgApp
            , TextView mTitleView
            , TvRecyclerView mRecyclerView
            , TextView textAppName
            , TextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.downGroup = downGroup;
        this.imgApp = imgApp;
        this.mTitleView = mTitleView;
        this.mRecyclerView = mRecyclerView;
        this.textAppName = textAppName;
        this.textDescription = textDescription;
    }

    public abstract void setItem(@Nullable RankContentFragment item);

    public abstract void setViewModel(@Nullable CategoryModel2 viewModel);

    @Nullable
    public RankContentFragment getItem() {
        return mItem;
    }

    @Nullable
    public CategoryModel2 getViewModel() {
        return mViewModel;
    }
}

package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.dialog.RecommendViewModel;
import com.lorvirel.widget.round.RoundedImageView;
import com.lorvirel.widget.span.SpanTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of RecommendDialogBinding (9 views, 2 variables).
 */
public abstract class RecommendDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonNegative;

    @NonNull
    public final FocusButton buttonPositive;

    @NonNull
    public final ConstraintLayout layoutApp;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final RoundedImageView layer;

    @NonNull
    public final TvRecyclerView recyclerView;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final FocusButton buttonOpen;

    @NonNull
    public final SpanTextView textTitle;

    @Nullable
    protected RecommendViewModel dialogModel;

    @Nullable
    protected RecommendViewModel viewModel;

    protected RecommendDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonNegative
            , FocusButton buttonPositive
            , ConstraintLayout layoutApp
            , ImageView posterImage
            , RoundedImageView layer
            , TvRecyclerView recyclerView
            , TextView textMessage
            , FocusButton buttonOpen
            , SpanTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.layoutApp = layoutApp;
        this.posterImage = posterImage;
        this.layer = layer;
        this.recyclerView = recyclerView;
        this.textMessage = textMessage;
        this.buttonOpen = buttonOpen;
        this.textTitle = textTitle;
    }

    public abstract void setDialogModel(@Nullable RecommendViewModel dialogModel);

    public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

    @Nullable
    public RecommendViewModel getDialogModel() {
        return dialogModel;
    }

    @Nullable
    public RecommendViewModel getViewModel() {
        return viewModel;
    }
}

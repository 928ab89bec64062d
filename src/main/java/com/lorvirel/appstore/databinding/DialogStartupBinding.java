package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.dialog.StartupDialog;
import com.lorvirel.widget.round.RoundedImageView;
import com.lorvirel.widget.span.SpanTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of RecommendDialogBinding2 (9 views, 2 variables).
 */
public abstract class DialogStartupBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton negativeButton;

    @NonNull
    public final FocusButton positiveButton;

    @NonNull
    public final ConstraintLayout appContainer;

    @NonNull
    public final ImageView posterView;

    @NonNull
    public final RoundedImageView layer;

    @NonNull
    public final TvRecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FocusButton appButton;

    @NonNull
    public final SpanTextView titleText;

    @Nullable
    protected StartupDialog mPresenter;

    @Nullable
    protected StartupDialog mDialog;

    protected DialogStartupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton negativeButton
            , FocusButton positiveButton
            , ConstraintLayout appContainer
            , ImageView posterView
            , RoundedImageView layer
            , TvRecyclerView recyclerView
            , TextView subtitleText
            , FocusButton appButton
            , SpanTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.appContainer = appContainer;
        this.posterView = posterView;
        this.layer = layer;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.appButton = appButton;
        this.titleText = titleText;
    }

    public abstract void setPresenter(@Nullable StartupDialog presenter);

    public abstract void setDialog(@Nullable StartupDialog dialog);

    @Nullable
    public StartupDialog getPresenter() {
        return mPresenter;
    }

    @Nullable
    public StartupDialog getDialog() {
        return mDialog;
    }
}

package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

/**
 * Base of EmptyGridBinding3 (6 views, 0 variables).
 */
public abstract class EmptyGridBinding3Base extends ViewDataBinding {

    @NonNull
    public final ImageView ivStatusEmptyImg;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ProgressBar procress;

    @NonNull
    public final TextView tvStatusEmptyContent;

    @NonNull
    public final VerticalLoadMoreGridView verticalGridView;

    protected EmptyGridBinding3Base(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivStatusEmptyImg
            , LinearLayout layoutEmpty
            , FrameLayout rootFrame
            , ProgressBar procress
            , TextView tvStatusEmptyContent
            , VerticalLoadMoreGridView verticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatusEmptyImg = ivStatusEmptyImg;
        this.layoutEmpty = layoutEmpty;
        this.rootFrame = rootFrame;
        this.procress = procress;
        this.tvStatusEmptyContent = tvStatusEmptyContent;
        this.verticalGridView = verticalGridView;
    }
}

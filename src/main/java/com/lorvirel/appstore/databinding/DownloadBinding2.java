/*
 * Binds a download screen with an image, a LinearLayout, a text view and a VerticalGridView. It
 * keeps the DownloadActivity and a DownloadViewModel in protected fields. The constructor stores
 * the four views, and the two abstract setters leave it to the concrete subclass to record those
 * variables and schedule rebinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.lorvirel.appstore.newUI.DownloadActivity;

public abstract class DownloadBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final VerticalGridView gridView;
    protected DownloadActivity activity;
    protected com.lorvirel.appstore.viewmodel.DownloadViewModel viewModel;

    protected DownloadBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout layout, TextView textView, VerticalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
        this.gridView = gridView;
    }

    /**
     * Accepts null, so the activity can be detached.
     */
    public abstract void setActivity(@Nullable DownloadActivity activity);

    /**
     * Accepts null as well; how a null model affects the views depends on the subclass's binding.
     */
    public abstract void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.DownloadViewModel viewModel);

}

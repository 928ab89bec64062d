/*
 * Gives typed access to a download progress layout: a FocusButton, a ProgressBar, title, status
 * and size text, and a VerticalGridView. No model is declared. The constructor stores each view
 * and forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    @NonNull
    public final FocusButton button;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final VerticalGridView gridView;

    /**
     * The three TextView parameters come in the order title, status, size. Keep that order,
     * because a mismatch compiles without error.
     */
    protected DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, FocusButton button, ProgressBar progressBar, TextView titleText, TextView statusText, TextView sizeText, VerticalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.statusText = statusText;
        this.sizeText = sizeText;
        this.gridView = gridView;
    }

}

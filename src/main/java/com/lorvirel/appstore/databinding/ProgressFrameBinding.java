/*
 * Pairs a frame container with a progress bar from one layout and stores both as final, non-null
 * fields. With no variables, callers show or hide progress by calling the views directly.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressFrameBinding extends ViewDataBinding {

    protected ProgressFrameBinding(Object bindingComponent, View view, int localFieldCount
            , android.widget.FrameLayout frameContainer
            , android.widget.ProgressBar progressBar
            ) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
    }

        // views
        @NonNull
        public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
}

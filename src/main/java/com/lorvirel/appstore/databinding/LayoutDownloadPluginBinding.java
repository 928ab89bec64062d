package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LayoutDownloadPluginBindingImpl (layout_download_plugin): a status label and the
 * content frame the status layout covers. No variables.
 */
public abstract class LayoutDownloadPluginBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final FrameLayout layoutContent;

    protected LayoutDownloadPluginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView label
            , FrameLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.layoutContent = layoutContent;
    }
}

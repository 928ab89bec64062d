/*
 * Keeps one final AdView reference, named view, with a protected AdTaskContentModel field that a
 * concrete subclass sets and binds; the base ViewDataBinding is initialised before the view is
 * stored.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;

public abstract class AdViewBinding2 extends ViewDataBinding {

    protected AdTaskContentModel adTaskContent;

    @NonNull
    public final AdView view;
    protected AdViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AdView view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }
}

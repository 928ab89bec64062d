/*
 * Holds a final reference to one AdView for a data-bound layout, plus a protected
 * AdTaskContentModel field that a concrete subclass sets and reads when it writes ad content into
 * the view.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;

public abstract class AdTaskBinding6 extends ViewDataBinding {

    protected AdTaskContentModel adTaskContent;

    @NonNull
    public final AdView adView;
    protected AdTaskBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }
}

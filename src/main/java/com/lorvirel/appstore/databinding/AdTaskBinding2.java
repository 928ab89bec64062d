/*
 * Binding for a layout whose only named view is an AdView, plus a protected AdTaskContentModel
 * slot for the ad task it shows. The constructor stores the AdView and hands the rest to
 * ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;

public abstract class AdTaskBinding2 extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    protected AdTaskContentModel adTask;

    protected AdTaskBinding2(Object _bindingComponent, View _root, int _localFieldCount, AdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }

}

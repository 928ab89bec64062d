/*
 * Holds the single ad widget of an ad layout as a public final field and keeps an ad task content
 * model in a protected field. No setter is declared here, so writing the model and showing it are
 * left to a subclass.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;

public abstract class AdViewBinding extends ViewDataBinding {

    protected AdViewBinding(Object bindingComponent, View view, int localFieldCount
            , com.lorvirel.appstore.ad.widget.AdView adView
            ) {
        super(bindingComponent, view, localFieldCount);
        this.adView = adView;
    }

    // variables
    protected AdTaskContentModel adTaskContent;

        // views
        @NonNull
        public final com.lorvirel.appstore.ad.widget.AdView adView;
}

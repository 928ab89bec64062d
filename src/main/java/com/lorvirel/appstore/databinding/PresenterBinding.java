/*
 * Carries no views of its own and only keeps an HtmlTextModel in a protected presenter field for a
 * subclass to bind.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PresenterBinding extends ViewDataBinding {
    protected com.lorvirel.appstore.common.model.HtmlTextModel presenter;

    protected PresenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

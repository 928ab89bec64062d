/*
 * Abstract data-binding base with no view fields, only an environment model field that this class
 * never assigns.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.EnvDevModel;

public abstract class EnvDevBinding3 extends ViewDataBinding {
    protected EnvDevModel envModel;

    protected EnvDevBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

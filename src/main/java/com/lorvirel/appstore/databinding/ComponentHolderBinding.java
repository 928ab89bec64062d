/*
 * Base binding that carries a protected HtmlTextModel for subclasses and passes its other
 * arguments straight to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public abstract class ComponentHolderBinding extends ViewDataBinding {
  protected HtmlTextModel component;

  protected ComponentHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

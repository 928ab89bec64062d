/*
 * Base binding with a protected HtmlTextModel for subclasses; its constructor only forwards to
 * ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public abstract class ComponentSlotBinding extends ViewDataBinding {
  protected HtmlTextModel component;

  protected ComponentSlotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Base binding with no view fields that carries one HtmlTextModel as item state, leaving view work
 * and the assignment of that state to subclasses.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public abstract class ContentBinding extends ViewDataBinding {
  protected HtmlTextModel itemState;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

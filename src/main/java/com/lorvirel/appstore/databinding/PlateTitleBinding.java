/*
 * Holds a single plate title view and binds no model; the constructor forwards the base arguments
 * and stores that view.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.PlateTitleView;

public abstract class PlateTitleBinding extends ViewDataBinding {
  @NonNull
  public final PlateTitleView plateTitle;

  protected PlateTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlateTitleView plateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plateTitle = plateTitle;
  }
}

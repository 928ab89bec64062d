/*
 * Base binding that exposes one ad group view to callers; a subclass builds the view tree and
 * passes that view to the constructor, which stores it unchanged.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.AdComponentGroupView;

public abstract class AdGroupBinding extends ViewDataBinding {
  @NonNull
  public final AdComponentGroupView adGroupView;

  protected AdGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdComponentGroupView adGroupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adGroupView = adGroupView;
  }
}

/*
 * Wraps one layout's ShimmerView in a final field. The protected constructor stores it once
 * ViewDataBinding has been initialized with the binding component, root and observed-field count.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.ShimmerView;

public abstract class ShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerView shimmerView;

  protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerView shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerView = shimmerView;
  }
}

/*
 * Base binding that exposes a single RoundConstraintLayout, stored once by the constructor, to
 * subclasses and callers.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class RoundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout roundLayout;

  protected RoundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout roundLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
  }
}

/*
 * Pairs a protected PlateDetailConfig slot, unset within this class, with one final
 * RoundConstraintLayout reference. The protected constructor stores that reference after
 * initializing ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig;
import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class PlateConfigBinding extends ViewDataBinding {
  protected PlateDetailConfig config;

  @NonNull
  public final RoundConstraintLayout root;

  protected PlateConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}

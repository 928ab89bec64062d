/*
 * Wraps one rounded container layout, with a protected slot for the description model a subclass
 * binds; the constructor stores the layout after the base arguments.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.DetailDescriptionModel;
import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class DetailDescriptionBinding2 extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout roundLayout;

  protected DetailDescriptionModel detailDescription;

  protected DetailDescriptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout roundLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
  }
}

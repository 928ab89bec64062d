/*
 * Exposes a RoundConstraintLayout root and a TextView of one layout as final fields. Both are set
 * once in the protected constructor after ViewDataBinding gets the binding component, root and
 * observed-field count.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class RoundTextBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView text;

  protected RoundTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout root, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.text = text;
  }
}

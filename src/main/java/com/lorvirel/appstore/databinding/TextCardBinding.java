/*
 * Holds a text card's constraint layout and single label, with no model; the constructor forwards
 * the base arguments and stores both views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView label;

  protected TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.label = label;
  }
}

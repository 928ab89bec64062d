/*
 * Pairs an icon image with a text label and binds no model; the constructor forwards the base
 * arguments and stores both views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}

/*
 * Holds direct references to a button, an image and a text view of one inflated layout on top of
 * ViewDataBinding. The protected constructor hands the binding component, root and observed-field
 * count to the base class, then stores each view once.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class ActionImageBinding extends ViewDataBinding {
  @NonNull
  public final FocusButton actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected ActionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton actionButton, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.label = label;
  }
}

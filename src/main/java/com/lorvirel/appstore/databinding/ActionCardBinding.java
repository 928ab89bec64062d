/*
 * Holds direct references to the four views of an action card, a focus button, a round root layout
 * and two text views, so callers can set them without lookups; each reference is final and fixed
 * once by the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class ActionCardBinding extends ViewDataBinding {
  @NonNull
  public final FocusButton actionButton;

  @NonNull
  public final RoundConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding first, then
   * stores the views in parameter order.
   */
  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton actionButton, RoundConstraintLayout rootLayout, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}

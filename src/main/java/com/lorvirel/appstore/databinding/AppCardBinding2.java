/*
 * Exposes final references to the eight views of an app card, so callers can fill them directly:
 * an action button, a rounded icon, a progress bar, four text views and the root constraint
 * layout. No variables or binding expressions are declared here.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppCardBinding2 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RoundedImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the views only after ViewDataBinding is set up. Four arguments are TextViews, so their
   * order must match the subclass call exactly.
   */
  protected AppCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, RoundedImageView iconView, ProgressBar progressBar, TextView titleView,
      TextView subtitleView, TextView priceView, TextView sizeView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.sizeView = sizeView;
    this.rootLayout = rootLayout;
  }
}

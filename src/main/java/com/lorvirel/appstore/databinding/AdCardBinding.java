/*
 * Keeps final references to the twelve views of an ad card so code holding the binding can set
 * them directly: an AdView, a focus button, a round frame, a constraint layout, three images and
 * five text views. The class declares no variables and no binding logic; subclasses of it add that
 * on top of ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundFrameLayout;

public abstract class AdCardBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FocusButton actionButton;

  @NonNull
  public final RoundFrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView tagView;

  /**
   * Only stores the arguments after the parent constructor runs. Five arguments are TextViews and
   * three are ImageViews, so a swapped pair in the subclass call would still compile and bind the
   * wrong view.
   */
  protected AdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FocusButton actionButton, RoundFrameLayout rootFrame,
      ConstraintLayout rootLayout, ImageView iconView, ImageView posterView, ImageView badgeView,
      TextView titleView, TextView subtitleView, TextView timeView, TextView sourceView,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.actionButton = actionButton;
    this.rootFrame = rootFrame;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.posterView = posterView;
    this.badgeView = badgeView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.sourceView = sourceView;
    this.tagView = tagView;
  }
}

/*
 * Keeps final references to a rounded cover image, a title text view and a
 * PlayerProgressLoadingView. The constructor sets them once, after ViewDataBinding is initialized.
 * No variables or bindings are declared here.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.PlayerProgressLoadingView;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlayerCoverBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PlayerProgressLoadingView loadingView;

  /**
   * The three views are of three different types, so a mix-up in the call fails to compile.
   */
  protected PlayerCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverView, TextView titleView, PlayerProgressLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.titleView = titleView;
    this.loadingView = loadingView;
  }
}

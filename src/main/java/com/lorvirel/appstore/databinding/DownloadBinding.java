package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Three buttons, icon and poster, a progress bar with a layout, and four texts. All are final and
 * set once.
 */
public abstract class DownloadBinding extends ViewDataBinding {
  @NonNull
  public final FocusButton firstButton;

  @NonNull
  public final FocusButton secondButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final FocusButton thirdButton;

  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments pair with fields by position. The three FocusButton parameters share a type, so
   * swapping them compiles but binds them to the wrong fields.
   */
  protected DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton firstButton, FocusButton secondButton, ConstraintLayout buttonLayout,
      FocusButton thirdButton, RoundedImageView iconImage, RoundedImageView posterImage,
      LinearLayout progressLayout, ProgressBar progressBar, TextView titleText, TextView tipText,
      TextView sizeText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonLayout = buttonLayout;
    this.thirdButton = thirdButton;
    this.iconImage = iconImage;
    this.posterImage = posterImage;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.tipText = tipText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }
}

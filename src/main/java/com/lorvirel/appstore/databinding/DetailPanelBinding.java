/*
 * Gives typed access to a detail panel layout: a close button, a bubble text, the panel container,
 * seven rounded tab frames, a cover image and three text views. A subclass maps the inflated views
 * and passes them in. The constructor first lets ViewDataBinding record the binding component,
 * root and observable field count, then stores each view in a final field. Callers then work on
 * these fields directly.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.bubbleView.BubbleTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundFrameLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class DetailPanelBinding extends ViewDataBinding {
  @NonNull
  public final FocusButton closeButton;

  @NonNull
  public final BubbleTextView bubbleText;

  @NonNull
  public final RoundConstraintLayout panelLayout;

  /**
   * The seven tab frames are separate fields rather than an array, so code that walks through them
   * must name each one.
   */
  @NonNull
  public final RoundFrameLayout tabFrame1;

  @NonNull
  public final RoundFrameLayout tabFrame2;

  @NonNull
  public final RoundFrameLayout tabFrame3;

  @NonNull
  public final RoundFrameLayout tabFrame4;

  @NonNull
  public final RoundFrameLayout tabFrame5;

  @NonNull
  public final RoundFrameLayout tabFrame6;

  @NonNull
  public final RoundFrameLayout tabFrame7;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * The local field count is forwarded untouched; this class declares no bound variable of its
   * own.
   */
  protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton closeButton, BubbleTextView bubbleText, RoundConstraintLayout panelLayout,
      RoundFrameLayout tabFrame1, RoundFrameLayout tabFrame2, RoundFrameLayout tabFrame3,
      RoundFrameLayout tabFrame4, RoundFrameLayout tabFrame5, RoundFrameLayout tabFrame6,
      RoundFrameLayout tabFrame7, RoundedImageView coverImage, TextView titleText,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.bubbleText = bubbleText;
    this.panelLayout = panelLayout;
    this.tabFrame1 = tabFrame1;
    this.tabFrame2 = tabFrame2;
    this.tabFrame3 = tabFrame3;
    this.tabFrame4 = tabFrame4;
    this.tabFrame5 = tabFrame5;
    this.tabFrame6 = tabFrame6;
    this.tabFrame7 = tabFrame7;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}

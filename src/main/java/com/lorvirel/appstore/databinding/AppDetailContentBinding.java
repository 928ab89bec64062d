/*
 * Holds final references to the twenty-seven views of an app detail layout, from header, icon and
 * screenshot to prices, description, comments and tags, plus a protected SaleDetailViewModel slot.
 * Nothing is bound here. The constructor only stores the views, and mViewModel keeps its null
 * default until something assigns it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.lorvirel.appstore.viewmodel.SaleDetailViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.ExpandableTextView;
import com.lorvirel.widget.PriceTextView;
import com.lorvirel.widget.round.RoundedImageView;
import com.lorvirel.widget.span.SpanTextView;

public abstract class AppDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final VerticalGridView relatedGrid;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView iconView;

  @NonNull
  public final ImageView screenshotView;

  @NonNull
  public final RoundedImageView bannerView;

  @NonNull
  public final FocusButton downloadButton;

  /**
   * Typed as plain View, so only View methods such as setVisibility can be called without a cast;
   * secondDivider is the same.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  /**
   * priceView and originalPriceView share the PriceTextView type, so swapping them in the
   * constructor call still compiles and shows each price in the other view.
   */
  @NonNull
  public final PriceTextView priceView;

  @NonNull
  public final PriceTextView originalPriceView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView versionView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView downloadCountView;

  @NonNull
  public final TextView categoryView;

  /**
   * Typed as ExpandableTextView rather than TextView, so callers can reach that widget's own
   * methods without a cast.
   */
  @NonNull
  public final ExpandableTextView descriptionView;

  @NonNull
  public final SpanTextView introView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView developerView;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final FocusButton openButton;

  @NonNull
  public final FrameLayout commentFrame;

  /**
   * relatedGrid and commentGrid are both VerticalGridViews, and headerFrame and commentFrame are
   * both FrameLayouts, so the order of these arguments matters too.
   */
  @NonNull
  public final VerticalGridView commentGrid;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Not set in the constructor and null until assigned, so any code that reads it must allow for
   * null.
   */
  protected SaleDetailViewModel mViewModel;

  /**
   * Twenty-seven view arguments, many of the same type, are stored in declaration order. A swapped
   * pair of TextViews, RoundedImageViews or FocusButtons would compile and bind the wrong view.
   */
  protected AppDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerFrame, VerticalGridView relatedGrid, ConstraintLayout rootLayout,
      RoundedImageView iconView, ImageView screenshotView, RoundedImageView bannerView,
      FocusButton downloadButton, View divider, View secondDivider, PriceTextView priceView,
      PriceTextView originalPriceView, TextView nameView, TextView versionView, TextView sizeView,
      TextView ratingView, TextView downloadCountView, TextView categoryView,
      ExpandableTextView descriptionView, SpanTextView introView, TextView dateView,
      TextView developerView, TextView permissionView, FocusButton openButton,
      FrameLayout commentFrame, VerticalGridView commentGrid, TextView commentCountView,
      LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFrame = headerFrame;
    this.relatedGrid = relatedGrid;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.screenshotView = screenshotView;
    this.bannerView = bannerView;
    this.downloadButton = downloadButton;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.priceView = priceView;
    this.originalPriceView = originalPriceView;
    this.nameView = nameView;
    this.versionView = versionView;
    this.sizeView = sizeView;
    this.ratingView = ratingView;
    this.downloadCountView = downloadCountView;
    this.categoryView = categoryView;
    this.descriptionView = descriptionView;
    this.introView = introView;
    this.dateView = dateView;
    this.developerView = developerView;
    this.permissionView = permissionView;
    this.openButton = openButton;
    this.commentFrame = commentFrame;
    this.commentGrid = commentGrid;
    this.commentCountView = commentCountView;
    this.tagLayout = tagLayout;
  }
}

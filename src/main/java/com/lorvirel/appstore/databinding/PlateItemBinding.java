/*
 * Exposes the views of one plate item: a container frame, a rounded image, an icon, four text
 * views and a ViewStubProxy indicator, plus the PlateData being shown. Subclasses pass the views
 * in constructor order, and this class stores them in final fields once.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateData;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView icon;

  /**
   * The indicator is a stub proxy, so its view exists only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy indicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView countText;

  protected PlateData plateData;

  protected PlateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RoundedImageView image, ImageView icon, ViewStubProxy indicator,
      TextView titleText, TextView subtitleText, TextView tagText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.icon = icon;
    this.indicator = indicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.countText = countText;
  }
}

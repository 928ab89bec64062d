/*
 * Binds a plate detail item made of a rounded image and three ViewStubProxy slots, plus a
 * protected plate detail model.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateDetailBinding5 extends ViewDataBinding {
  /**
   * These three are stub proxies, not views: each view exists only after its stub is inflated, so
   * callers must check or inflate before using it.
   */
  @NonNull
  public final ViewStubProxy imageOne;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final ViewStubProxy imageTwo;

  @NonNull
  public final ViewStubProxy imageThree;

  protected PlateDetail plateDetail;

  protected PlateDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy imageOne, RoundedImageView roundedImage, ViewStubProxy imageTwo,
      ViewStubProxy imageThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.roundedImage = roundedImage;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }
}

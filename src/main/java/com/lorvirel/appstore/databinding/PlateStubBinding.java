/*
 * Exposes a rounded cover image and three ViewStubProxy wrappers, so optional plate sections are
 * inflated only when needed. It also reserves a PlateDetail field for subclasses.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateStubBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imageCover;

  /**
   * Wraps a ViewStub. isInflated stays false and getRoot stays null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  @NonNull
  public final ViewStubProxy viewStubSecond;

  @NonNull
  public final ViewStubProxy viewStubThird;

  protected PlateDetail plateDetail;

  protected PlateStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imageCover, ViewStubProxy viewStub, ViewStubProxy viewStubSecond,
      ViewStubProxy viewStubThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.viewStub = viewStub;
    this.viewStubSecond = viewStubSecond;
    this.viewStubThird = viewStubThird;
  }
}

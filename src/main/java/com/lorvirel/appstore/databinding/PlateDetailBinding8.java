/*
 * Gives a layout's RoundConstraintLayout root and RoundedImageView as final fields next to a
 * protected PlateDetail slot. It also wraps one ViewStub in a ViewStubProxy so that its content
 * can be inflated later.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateDetailBinding8 extends ViewDataBinding {
  protected PlateDetail plateDetail;

  /**
   * The stub's inflated view exists only after inflation, so code reading it must first check
   * through the proxy that the stub was inflated.
   */
  @NonNull
  public final ViewStubProxy extraContent;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RoundConstraintLayout root;

  protected PlateDetailBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout root, RoundedImageView imageView, ViewStubProxy extraContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraContent = extraContent;
    this.imageView = imageView;
    this.root = root;
  }
}

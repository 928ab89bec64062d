/*
 * Holds a layout's divider View, RoundConstraintLayout root, cover image and two text views as
 * final fields. It also keeps two ViewStubProxy wrappers for content inflated later and a
 * protected PlateDetail slot that is not assigned here. The protected constructor stores
 * everything after handing the first three arguments to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateDetailSplitBinding extends ViewDataBinding {
  protected PlateDetail plateDetail;

  @NonNull
  public final View divider;

  /**
   * Like rightContent, its view is available only after the stub inflates; until then only the
   * stub itself is reachable through the proxy.
   */
  @NonNull
  public final ViewStubProxy leftContent;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ViewStubProxy rightContent;

  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected PlateDetailSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RoundConstraintLayout root, ViewStubProxy leftContent,
      RoundedImageView coverImage, ViewStubProxy rightContent, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftContent = leftContent;
    this.coverImage = coverImage;
    this.rightContent = rightContent;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

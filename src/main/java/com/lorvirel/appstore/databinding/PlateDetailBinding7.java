/*
 * Base binding that holds a rounded layout, a rounded image and three ViewStubProxy slots, plus a
 * protected PlateDetail for subclasses to read when binding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateDetailBinding7 extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundImage;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubFirst;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubSecond;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubThird;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  /**
   * Not set by the constructor, so it stays null until a subclass assigns it.
   */
  protected PlateDetail plateDetail;

  /**
   * The three stub proxies share one type, so passing them out of order compiles and binds the
   * wrong stub.
   */
  protected PlateDetailBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout roundLayout, androidx.databinding.ViewStubProxy stubFirst,
      RoundedImageView roundImage, androidx.databinding.ViewStubProxy stubSecond,
      androidx.databinding.ViewStubProxy stubThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
    this.stubFirst = stubFirst;
    this.roundImage = roundImage;
    this.stubSecond = stubSecond;
    this.stubThird = stubThird;
  }
}

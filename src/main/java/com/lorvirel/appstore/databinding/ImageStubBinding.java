/*
 * Base binding that holds a rounded image, a FrameLayout container and three ViewStubProxy slots,
 * filled once by subclasses from their mapped views. The contents of each stub exist only after it
 * is inflated through its proxy.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundedImageView;

public abstract class ImageStubBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RoundedImageView roundImage;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubFirst;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubSecond;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubThird;

  /**
   * Parameters come in a different order from the field declarations. The three ViewStubProxy
   * arguments share one type, so passing them in swapped positions compiles yet binds the wrong
   * stubs.
   */
  protected ImageStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundImage, androidx.databinding.ViewStubProxy stubFirst,
      androidx.databinding.ViewStubProxy stubSecond, FrameLayout frameContainer,
      androidx.databinding.ViewStubProxy stubThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
    this.stubFirst = stubFirst;
    this.stubSecond = stubSecond;
    this.frameContainer = frameContainer;
    this.stubThird = stubThird;
  }
}

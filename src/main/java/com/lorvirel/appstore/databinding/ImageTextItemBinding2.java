/*
 * Base binding for an item with a rounded layout, icon and badge images and a title text, each
 * stored as a final field by the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class ImageTextItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order (layout, icon, badge, title) differs from field order. imageIcon and
   * imageBadge share a type, so swapping them compiles without error.
   */
  protected ImageTextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout roundLayout, ImageView imageIcon, ImageView imageBadge,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
    this.imageIcon = imageIcon;
    this.imageBadge = imageBadge;
    this.titleText = titleText;
  }
}

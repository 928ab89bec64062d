/*
 * Holds typed references to one app item's views, namely the icon and poster images, the content
 * and card layouts and the name text, plus the App being shown. The constructor hands binding
 * setup to ViewDataBinding and then stores each view once.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundConstraintLayout cardLayout;

  @NonNull
  public final TextView nameText;

  /**
   * App bound to this item; nothing in this class assigns it, so subclasses set it and read it.
   */
  protected App app;

  protected AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView iconImage, RoundedImageView posterImage, ConstraintLayout contentLayout,
      RoundConstraintLayout cardLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.posterImage = posterImage;
    this.contentLayout = contentLayout;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
  }
}

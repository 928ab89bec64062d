/*
 * Holds final references to three text views and two images: textTitle, textSubtitle, textAction,
 * imageIcon and imageMore. The class has no variables or binding logic.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textAction;

  /**
   * The two ImageView and three TextView parameters share types. Their order must match the field
   * order, or views are silently assigned to the wrong fields.
   */
  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textSubtitle, ImageView imageIcon, ImageView imageMore,
      TextView textAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.imageIcon = imageIcon;
    this.imageMore = imageMore;
    this.textAction = textAction;
  }
}

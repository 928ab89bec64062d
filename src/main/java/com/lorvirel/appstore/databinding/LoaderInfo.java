/*
 * Holds eight final view references from one layout for code that changes them directly: three
 * RoundedImageViews, a ConstraintLayout, a LinearLayout, a RoundDownLoadProgressBar and two text
 * views. It declares no variables; the protected constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and stores each view.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.RoundDownLoadProgressBar;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class LoaderInfo extends ViewDataBinding {
  @NonNull
  public final RoundedImageView badgeImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundDownLoadProgressBar downloadProgress;

  @NonNull
  public final RoundedImageView thumbImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The three RoundedImageViews arrive as badge, cover, thumb, and the text views as subtitle then
   * title, unlike the field order, so a positional caller must follow this list.
   */
  protected LoaderInfo(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView badgeImage, RoundedImageView coverImage, RoundedImageView thumbImage,
      ConstraintLayout contentLayout, LinearLayout actionsLayout,
      RoundDownLoadProgressBar downloadProgress, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.actionsLayout = actionsLayout;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.downloadProgress = downloadProgress;
    this.thumbImage = thumbImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}

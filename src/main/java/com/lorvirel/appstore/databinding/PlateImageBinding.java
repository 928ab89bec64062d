/*
 * Holds final references to a plate's root FrameLayout, icon, rounded poster and VoiceImageView.
 * It also reserves a PlateDetail field for a subclass to bind.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RoundedImageView imagePoster;

  @NonNull
  public final VoiceImageView voiceImage;

  /**
   * Not assigned here, so it reads null until a subclass stores a PlateDetail.
   */
  protected PlateDetail plateDetail;

  /**
   * The views are assigned in parameter order once the base constructor has run.
   */
  protected PlateImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutRoot, ImageView imageIcon, RoundedImageView imagePoster,
      VoiceImageView voiceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.imageIcon = imageIcon;
    this.imagePoster = imagePoster;
    this.voiceImage = voiceImage;
  }
}

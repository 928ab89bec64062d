/*
 * Pairs a protected PlateVideoConfig slot, not assigned here, with final references to a cover
 * image, a VoiceImageView, a RoundConstraintLayout root, a TextProgressBar and a plain overlay
 * View. The protected constructor calls ViewDataBinding first and then stores each view once.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.contentPage.PlateVideoConfig;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.TextProgressBar;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateVideoBinding extends ViewDataBinding {
  protected PlateVideoConfig videoConfig;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextProgressBar progressBar;

  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final View overlay;

  @NonNull
  public final VoiceImageView voiceImage;

  /**
   * Arguments run cover, voice image, root, progress bar, overlay; a positional caller must keep
   * this order, which differs from the field order.
   */
  protected PlateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, VoiceImageView voiceImage, RoundConstraintLayout root,
      TextProgressBar progressBar, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.voiceImage = voiceImage;
    this.root = root;
    this.progressBar = progressBar;
    this.overlay = overlay;
  }
}

/*
 * Couples a LongVideoAppModel slot with a layout holding six thumbnail ImageViews, a
 * RoundConstraintLayout root, a LinearLayout and six text views. All view fields are final and set
 * once by the protected constructor. The model field is protected and has no setter here.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel;
import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class LongVideoAppBinding extends ViewDataBinding {
  /**
   * Starts as null; nothing in this class reads or assigns it.
   */
  protected LongVideoAppModel videoApp;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView thumbnail3;

  @NonNull
  public final ImageView thumbnail4;

  @NonNull
  public final ImageView thumbnail5;

  @NonNull
  public final ImageView thumbnail6;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Text views come in the order title, subtitle, duration, rating, count, tag, and the root
   * precedes the LinearLayout, which differs from the declaration order; positional callers must
   * follow this list.
   */
  protected LongVideoAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail1, ImageView thumbnail2, ImageView thumbnail3, ImageView thumbnail4,
      ImageView thumbnail5, ImageView thumbnail6, RoundConstraintLayout root,
      LinearLayout infoLayout, TextView titleText, TextView subtitleText, TextView durationText,
      TextView ratingText, TextView countText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnail4 = thumbnail4;
    this.thumbnail5 = thumbnail5;
    this.thumbnail6 = thumbnail6;
    this.infoLayout = infoLayout;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.tagText = tagText;
  }
}

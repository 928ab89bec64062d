/*
 * Holds eighteen final view references from one layout: three images, a ConstraintLayout, three
 * LinearLayouts, a TvRecyclerView, a SwitchCompat, six text views, a FrameLayout, a PlayerView and
 * a RoundConstraintLayout. No variables or model slots are declared, so callers drive these views
 * directly. The protected constructor passes the binding component, root and observed-field count
 * to ViewDataBinding and then assigns each view exactly once.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.PlayerView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are grouped unlike the fields: three images, the ConstraintLayout, the left, center
   * and right LinearLayouts, the recycler, the switch, six text views from title to price, then
   * player container, player view and bottom bar. A positional caller that mixes up two views of
   * one type, such as two LinearLayouts, compiles but stores the wrong view in each field.
   */
  protected VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView backImage, ImageView closeImage,
      ConstraintLayout contentLayout, LinearLayout leftLayout, LinearLayout centerLayout,
      LinearLayout rightLayout, TvRecyclerView recyclerView, SwitchCompat switchView,
      TextView titleText, TextView subtitleText, TextView timeText, TextView countText,
      TextView descText, TextView priceText, FrameLayout playerContainer, PlayerView playerView,
      RoundConstraintLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.descText = descText;
    this.priceText = priceText;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.bottomBar = bottomBar;
  }
}

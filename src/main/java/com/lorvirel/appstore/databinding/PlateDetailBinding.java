/*
 * Gives typed access to a plate detail layout: an info area with cover, logo and arrow images and
 * title and description texts, a player layout with a ListPlayerView, and two ViewStubProxy
 * holders, plus the PlateDetail being shown. The constructor stores every reference once after
 * ViewDataBinding setup.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.appstore.widget.video.list.ListPlayerView;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * A ViewStubProxy stands for a stub that may not be inflated yet, so its view can be reached
   * only through the proxy and only after inflation, unlike the direct view fields.
   */
  @NonNull
  public final ViewStubProxy playerContainer;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final ListPlayerView player;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ViewStubProxy detailContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * Nothing in this class assigns plateDetail; subclasses own it.
   */
  protected PlateDetail plateDetail;

  protected PlateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoLayout, ViewStubProxy playerContainer, RoundedImageView coverImage,
      RoundedImageView logoImage, ConstraintLayout playerLayout, ListPlayerView player,
      ImageView arrowImage, ViewStubProxy detailContainer, TextView titleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.playerContainer = playerContainer;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.playerLayout = playerLayout;
    this.player = player;
    this.arrowImage = arrowImage;
    this.detailContainer = detailContainer;
    this.titleText = titleText;
    this.descText = descText;
  }
}

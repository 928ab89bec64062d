/*
 * Exposes the views of a community list item as final fields fixed at construction. They are a
 * progress button, cover and avatar images, a list player inside a rounded frame, and text views
 * including an expandable description. A CommunityAssetModel field is held for a subclass to bind,
 * and the class adds no binding logic.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.video.CommunityAssetModel;
import com.lorvirel.appstore.widget.video.list.ListPlayerView;
import com.lorvirel.widget.ExpandableTextView;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.round.RoundFrameLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton buttonProgress;

  @NonNull
  public final RoundedImageView imageCover;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ListPlayerView playerList;

  @NonNull
  public final RoundFrameLayout layoutFrame;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final ExpandableTextView textDesc;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textStatus;

  /**
   * Never set in this class, so it reads null until a subclass assigns a model.
   */
  protected CommunityAssetModel communityAsset;

  /**
   * A subclass must pass the views in this order. The five plain TextView parameters share a type,
   * so swapping any two of them compiles without complaint.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton buttonProgress, RoundedImageView imageCover, ImageView imageAvatar,
      ListPlayerView playerList, RoundFrameLayout layoutFrame, TextView textTitle,
      TextView textSubtitle, TextView textTime, ExpandableTextView textDesc, TextView textCount,
      TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProgress = buttonProgress;
    this.imageCover = imageCover;
    this.imageAvatar = imageAvatar;
    this.playerList = playerList;
    this.layoutFrame = layoutFrame;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textTime = textTime;
    this.textDesc = textDesc;
    this.textCount = textCount;
    this.textStatus = textStatus;
  }
}

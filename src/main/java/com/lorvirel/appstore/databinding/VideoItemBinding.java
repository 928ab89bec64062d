/*
 * Pairs a rounded container with an ItemPlayer view for a video item and binds no model; the
 * constructor stores both views after the base arguments.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.ItemPlayer;
import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class VideoItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final ItemPlayer player;

  protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout roundLayout, ItemPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
    this.player = player;
  }
}

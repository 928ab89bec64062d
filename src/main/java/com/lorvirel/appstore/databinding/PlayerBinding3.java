/*
 * Base binding that holds two FrameLayouts, a title TextView and a PlayerView, each set once in
 * the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.PlayerView;

public abstract class PlayerBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * frameFirst and frameSecond share a type and are separated by textTitle in the parameter list,
   * so callers must keep this order.
   */
  protected PlayerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameFirst, TextView textTitle, FrameLayout frameSecond, PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFirst = frameFirst;
    this.textTitle = textTitle;
    this.frameSecond = frameSecond;
    this.videoPlayer = videoPlayer;
  }
}

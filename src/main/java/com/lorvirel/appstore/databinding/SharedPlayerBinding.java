/*
 * Holds one final reference to the SharedPlayerView in its layout. It is assigned once after the
 * base binding initialises, and the class has no variables or binding expressions.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.list.SharedPlayerView;

public abstract class SharedPlayerBinding extends ViewDataBinding {
  @NonNull
  public final SharedPlayerView playerView;

  protected SharedPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SharedPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}

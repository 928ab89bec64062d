/*
 * Holds a section layout's frame layout, rounded container, scroll view, two text views and
 * divider, and binds no model; the constructor stores the six views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class SectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Typed as a plain View, so any kind of view can serve as the divider and callers get no
   * narrower type.
   */
  @NonNull
  public final View divider;

  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RoundConstraintLayout roundLayout, ScrollView scrollView,
      TextView textOne, TextView textTwo, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.roundLayout = roundLayout;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.divider = divider;
  }
}

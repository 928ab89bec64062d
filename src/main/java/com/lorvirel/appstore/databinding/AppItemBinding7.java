/*
 * Holds final references to an app item's guideline, icon, title text, item container and star
 * view, plus the app model a subclass binds. The constructor passes the first three arguments to
 * ViewDataBinding and stores each view in the field of the same name.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.widget.StarView;
import com.lorvirel.widget.marquee.MarqueeTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppItemBinding7 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView appIcon;

  @NonNull
  public final MarqueeTextView appTitle;

  @NonNull
  public final RoundConstraintLayout itemLayout;

  @NonNull
  public final StarView starView;

  /**
   * No code here assigns the bound app, so it starts as null until a subclass sets it.
   */
  protected App app;

  protected AppItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RoundedImageView appIcon, MarqueeTextView appTitle,
      RoundConstraintLayout itemLayout, StarView starView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.itemLayout = itemLayout;
    this.starView = starView;
  }
}

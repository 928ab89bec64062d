/*
 * Holds a FrameLayout, an ImageView and a MenuTextView of one layout as final fields, alongside a
 * protected HomeMenuModel slot that this class never sets. The protected constructor passes the
 * binding component, root and observed-field count to ViewDataBinding and then stores the three
 * views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.HomeMenuModel;
import com.lorvirel.appstore.widget.MenuTextView;

public abstract class HomeMenuBaseBinding extends ViewDataBinding {
  protected HomeMenuModel menu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MenuTextView menuText;

  protected HomeMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView iconImage, MenuTextView menuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.menuText = menuText;
  }
}

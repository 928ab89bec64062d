/*
 * Binds a category menu item made of a text view and a frame layout, plus a protected menu model
 * slot; the constructor stores the two views after passing the base arguments up.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.CategoryMenuModel;

public abstract class CategoryMenuBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  protected CategoryMenuModel categoryMenu;

  protected CategoryMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.frameLayout = frameLayout;
  }
}

/*
 * Exposes the views of a personal function entry, namely a rounded root layout, an icon, a divider
 * and a label, and holds the PersonalFunctionModel being shown. The constructor stores each view
 * once after ViewDataBinding setup; nothing here assigns the model, so a subclass fills it and
 * reads it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.PersonalFunctionModel;
import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class PersonalFunctionBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  protected PersonalFunctionModel personalFunction;

  protected PersonalFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout rootLayout, ImageView iconImage, View divider, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.divider = divider;
    this.labelText = labelText;
  }
}

/*
 * Gives direct access to a layout's two FocusButtons, their LinearLayout container, an image and
 * two text views. All fields are final and set once by the protected constructor, after
 * ViewDataBinding receives the binding component, root and observed-field count.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class FocusPairBinding extends ViewDataBinding {
  @NonNull
  public final FocusButton negativeButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FocusButton positiveButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The negative button is the first view argument and the positive one the second; swapping them
   * at a call site compiles but silently exchanges the two fields.
   */
  protected FocusPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton negativeButton, FocusButton positiveButton, LinearLayout buttonContainer,
      ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.buttonContainer = buttonContainer;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
}

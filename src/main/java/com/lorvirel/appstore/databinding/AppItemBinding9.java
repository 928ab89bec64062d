/*
 * Declares an App model slot and six final view references for one layout: a RoundedImageView, a
 * RoundConstraintLayout, three TextViews and a BorderTextView. The protected constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding, then stores each view
 * once.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.BorderTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppItemBinding9 extends ViewDataBinding {
  /**
   * Protected and without a setter in this class, so it stays null until a subclass or code in
   * this package assigns it.
   */
  protected App app;

  @NonNull
  public final TextView developerText;

  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final BorderTextView tagText;

  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView sizeText;

  /**
   * Parameters run icon, root, name, developer, size, tag, which differs from the field
   * declaration order; a caller passing views positionally must follow this list.
   */
  protected AppItemBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView iconImage, RoundConstraintLayout root, TextView nameText,
      TextView developerText, TextView sizeText, BorderTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.root = root;
    this.nameText = nameText;
    this.developerText = developerText;
    this.sizeText = sizeText;
    this.tagText = tagText;
  }
}

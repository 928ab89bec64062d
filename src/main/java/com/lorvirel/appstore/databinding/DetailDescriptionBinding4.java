/*
 * Declares final references to an action button and a description text view of one layout, plus a
 * protected DetailDescriptionModel slot with no setter in this class. The protected constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores both
 * views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.DetailDescriptionModel;
import com.lorvirel.appstore.widget.FocusButton;

public abstract class DetailDescriptionBinding4 extends ViewDataBinding {
  protected DetailDescriptionModel description;

  @NonNull
  public final FocusButton actionButton;

  @NonNull
  public final TextView descriptionText;

  protected DetailDescriptionBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton actionButton, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }
}

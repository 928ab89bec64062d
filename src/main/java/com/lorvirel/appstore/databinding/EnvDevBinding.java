/*
 * Pairs two final text views, a label and a value, with a protected EnvDevModel slot that this
 * class never assigns. Its constructor hands the first three arguments to ViewDataBinding before
 * storing the views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.EnvDevModel;

public abstract class EnvDevBinding extends ViewDataBinding {
  protected EnvDevModel envDev;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  protected EnvDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }
}

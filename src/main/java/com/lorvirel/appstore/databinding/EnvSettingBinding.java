/*
 * Exposes a submit button, an input field and a status text, and keeps an EnvServiceModel field
 * for a subclass to bind.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.EnvServiceModel;

public abstract class EnvSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView textStatus;

  /**
   * Not assigned in this class, so it remains null until a subclass stores a model.
   */
  protected EnvServiceModel envService;

  protected EnvSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmit, EditText editInput, TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.editInput = editInput;
    this.textStatus = textStatus;
  }
}

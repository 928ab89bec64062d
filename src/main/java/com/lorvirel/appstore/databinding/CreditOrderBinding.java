/*
 * Gives typed access to an order row's action button, cover image and five text views, all fixed
 * at construction. It also reserves a field for the CreditOrderModel that a subclass binds.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.credit.CreditOrderModel;
import com.lorvirel.appstore.widget.FocusButton;

public abstract class CreditOrderBinding extends ViewDataBinding {
  @NonNull
  public final FocusButton buttonAction;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  /**
   * This class never assigns it, so it stays null until a subclass sets it, and code that reads it
   * must allow for null.
   */
  protected CreditOrderModel creditOrder;

  /**
   * Views are matched by position, so a subclass must pass them in the declared field order.
   */
  protected CreditOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton buttonAction, ImageView imageCover, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.imageCover = imageCover;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}

/*
 * Exposes the views of a card layout as final public fields, so callers reach each view without a
 * lookup. The views are two buttons, four rounded images, seven text views, layout containers and
 * a download progress bar. A subclass supplies them through the protected constructor, and this
 * class adds no binding variables or logic of its own.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.RoundDownLoadProgressBar;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppCardBinding3 extends ViewDataBinding {
  @NonNull
  public final FocusButton buttonFirst;

  @NonNull
  public final FocusButton buttonSecond;

  @NonNull
  public final RoundedImageView imageOne;

  @NonNull
  public final RoundedImageView imageTwo;

  @NonNull
  public final RoundedImageView imageThree;

  @NonNull
  public final RoundedImageView imageFour;

  @NonNull
  public final RoundConstraintLayout layoutRound;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final LinearLayout layoutLinear;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RoundDownLoadProgressBar progressDownload;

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

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * Arguments are matched to fields by position, so a subclass must pass the views in exactly this
   * order. Swapping two of the same type, such as imageOne and imageTwo, still compiles but binds
   * the wrong view to each field.
   */
  protected AppCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton buttonFirst, FocusButton buttonSecond, RoundedImageView imageOne,
      RoundedImageView imageTwo, RoundedImageView imageThree, RoundedImageView imageFour,
      RoundConstraintLayout layoutRound, ConstraintLayout layoutConstraint,
      LinearLayout layoutLinear, ConstraintLayout layoutBottom,
      RoundDownLoadProgressBar progressDownload, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven) {
    // The base constructor has to run before anything else. Each final field below is then
    // assigned exactly once, with no null check despite the @NonNull marker.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.layoutRound = layoutRound;
    this.layoutConstraint = layoutConstraint;
    this.layoutLinear = layoutLinear;
    this.layoutBottom = layoutBottom;
    this.progressDownload = progressDownload;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }
}

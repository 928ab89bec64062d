/*
 * Gathers fifty-three view references for a content page: an ad view, a left and a right button,
 * seven images, round and plain constraint layouts, a linear container, a progress bar, a scroll
 * container, twenty-eight text views and an ad group view. It binds no model and has no logic of
 * its own. A subclass maps the layout and passes each view in, the constructor copies them into
 * final fields, and callers then reach the page's views directly through these public fields.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.AdComponentGroupView;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class ContentPageBinding extends ViewDataBinding {
  /**
   * Every field below is marked NonNull, but the constructor assigns whatever it receives without
   * a check, so a subclass must pass a real view for each slot.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FocusButton buttonLeft;

  @NonNull
  public final FocusButton buttonRight;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  /**
   * Round and plain layouts alternate in the declaration order: one round then three plain, one
   * round then four plain, one round then one plain. The parameter list follows the same pattern.
   */
  @NonNull
  public final RoundConstraintLayout roundLayoutOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final RoundConstraintLayout roundLayoutTwo;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final RoundConstraintLayout roundLayoutThree;

  @NonNull
  public final ConstraintLayout layoutEight;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Text views are told apart only by their number from one to twenty-eight; nothing in this class
   * ties a number to a place on screen.
   */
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

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textEighteen;

  @NonNull
  public final TextView textNineteen;

  @NonNull
  public final TextView textTwenty;

  @NonNull
  public final TextView textTwentyOne;

  @NonNull
  public final TextView textTwentyTwo;

  @NonNull
  public final TextView textTwentyThree;

  @NonNull
  public final TextView textTwentyFour;

  @NonNull
  public final TextView textTwentyFive;

  @NonNull
  public final TextView textTwentySix;

  @NonNull
  public final TextView textTwentySeven;

  @NonNull
  public final TextView textTwentyEight;

  /**
   * Declared last and passed last, after the twenty-eight text views.
   */
  @NonNull
  public final AdComponentGroupView adGroupView;

  /**
   * The fifty-three view parameters follow the field declaration order exactly, after the three
   * base arguments, so adView is the fourth argument and adGroupView the fifty-sixth. Since many
   * share a type, swapping two TextView or ConstraintLayout arguments still compiles and wires the
   * wrong view silently.
   */
  protected ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FocusButton buttonLeft, FocusButton buttonRight, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
      ImageView imageSix, ImageView imageSeven, RoundConstraintLayout roundLayoutOne,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
      RoundConstraintLayout roundLayoutTwo, ConstraintLayout layoutFour,
      ConstraintLayout layoutFive, ConstraintLayout layoutSix, ConstraintLayout layoutSeven,
      RoundConstraintLayout roundLayoutThree, ConstraintLayout layoutEight,
      LinearLayout linearContainer, ProgressBar progressBar, ScrollView scrollContainer,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
      TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen,
      TextView textFifteen, TextView textSixteen, TextView textSeventeen, TextView textEighteen,
      TextView textNineteen, TextView textTwenty, TextView textTwentyOne, TextView textTwentyTwo,
      TextView textTwentyThree, TextView textTwentyFour, TextView textTwentyFive,
      TextView textTwentySix, TextView textTwentySeven, TextView textTwentyEight,
      AdComponentGroupView adGroupView) {
    // ViewDataBinding sets up its own state first; each final field is then assigned exactly once,
    // as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.roundLayoutOne = roundLayoutOne;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.roundLayoutTwo = roundLayoutTwo;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.roundLayoutThree = roundLayoutThree;
    this.layoutEight = layoutEight;
    this.linearContainer = linearContainer;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    // Text assignments run in numeric order from one to twenty-eight, matching the parameter list.
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyOne = textTwentyOne;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
    this.textTwentyFour = textTwentyFour;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
    this.textTwentySeven = textTwentySeven;
    this.textTwentyEight = textTwentyEight;
    this.adGroupView = adGroupView;
  }
}

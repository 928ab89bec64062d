/*
 * Exposes a single LottieAnimationView as a final public field so callers reach the animation view
 * without a lookup; no bindable variable is declared.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;
    protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }
}

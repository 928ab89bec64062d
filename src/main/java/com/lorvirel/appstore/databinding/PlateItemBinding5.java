/*
 * Holds the views of a plate item: a rounded cover image, two ViewStubProxy placeholders on the
 * left and right, and title and subtitle text. It keeps the bound PlateData in a protected field.
 * The constructor stores each view and forwards the rest to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateData;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PlateItemBinding5 extends ViewDataBinding {
    @NonNull
    public final RoundedImageView coverImage;
    /**
     * ViewStubProxy wraps a ViewStub. The left and right content exists only after the stub is
     * inflated, so check isInflated before reaching the inflated view or its binding.
     */
    @NonNull
    public final ViewStubProxy leftView;
    @NonNull
    public final ViewStubProxy rightView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected PlateData plate;

    protected PlateItemBinding5(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView coverImage, ViewStubProxy leftView, ViewStubProxy rightView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.leftView = leftView;
        this.rightView = rightView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.lorvirel.appstore.json.model.contentPage.PlateData;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of PlateItemBinding4 (6 views, 1 variable).
 */
public abstract class PlateItemBinding3 extends ViewDataBinding {

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ViewStubProxy stubTop;

    @NonNull
    public final ViewStubProxy stubBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textDescription;

    @Nullable
    protected PlateData plateData;

    protected PlateItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView image
            , ViewStubProxy stubTop
            , ViewStubProxy stubBottom
            , TextView titleText
            , TextView subtitleText
            , TextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.stubTop = stubTop;
        this.stubBottom = stubBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textDescription = textDescription;
    }

    @Nullable
    public PlateData getPlateData() {
        return plateData;
    }
}

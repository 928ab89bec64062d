package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of PlateDetailBinding4 (2 views, 1 variable).
 */
public abstract class PlateDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final ViewStubProxy stubOverlay;

    @NonNull
    public final RoundedImageView imageView;

    @Nullable
    protected PlateDetail plateDetail;

    protected PlateDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ViewStubProxy stubOverlay
            , RoundedImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stubOverlay = stubOverlay;
        this.imageView = imageView;
    }

    @Nullable
    public PlateDetail getPlateDetail() {
        return plateDetail;
    }
}

/*
 * Abstract data-binding base for a plate-detail layout with a rounded GIF image and three
 * ViewStubProxy slots for a header, body and footer, plus a protected PlateDetail variable. The
 * constructor forwards the component, root and field count to ViewDataBinding and stores the
 * references.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundGifImageView;

/**
 * Base class for PlateDetail binding classes.
 */
public abstract class PlateDetailBinding6 extends ViewDataBinding {

    // variables
    protected PlateDetail plateDetail;

    // views
    @NonNull
    public final ViewStubProxy bodyStub;
    @NonNull
    public final RoundGifImageView gifImage;
    /**
     * The views behind headerStub, bodyStub and footerStub exist only once each stub is inflated,
     * and isInflated tells whether that has happened.
     */
    @NonNull
    public final ViewStubProxy footerStub;
    @NonNull
    public final ViewStubProxy headerStub;

    protected PlateDetailBinding6(Object bindingComponent, View root, int localFieldCount
            , RoundGifImageView gifImage
            , ViewStubProxy headerStub
            , ViewStubProxy bodyStub
            , ViewStubProxy footerStub
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.gifImage = gifImage;
        this.headerStub = headerStub;
        this.bodyStub = bodyStub;
        this.footerStub = footerStub;
    }

}

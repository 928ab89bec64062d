/*
 * Exposes the icon, name and size views of an app list item together with a ViewStubProxy for its
 * cover, and a protected App field that a concrete subclass binds into them.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppItemBinding15 extends ViewDataBinding {

    protected App appModel;

    @NonNull
    public final RoundedImageView appIcon;

    /**
     * A proxy rather than a view: the cover's view exists only after the stub has been inflated,
     * so code must check the proxy before using it.
     */
    @NonNull
    public final ViewStubProxy stubCover;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppSize;
    protected AppItemBinding15(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView appIcon
        , ViewStubProxy stubCover
        , TextView tvAppName
        , TextView tvAppSize
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.stubCover = stubCover;
        this.tvAppName = tvAppName;
        this.tvAppSize = tvAppSize;
    }
}

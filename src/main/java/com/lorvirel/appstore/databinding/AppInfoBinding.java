/*
 * Exposes the two focus buttons, the rounded cover image and the two text views of an app info
 * layout, and holds an AppInfo model. A subclass supplies the resolved views to the constructor.
 * The model is written through the abstract setAppInfo and read back through getAppInfo, which
 * returns whatever the protected field holds and null until a value is stored.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.AppInfo;

public abstract class AppInfoBinding extends ViewDataBinding {

    protected AppInfoBinding(Object bindingComponent, View view, int localFieldCount
            , com.lorvirel.appstore.widget.FocusButton primaryButton
            , com.lorvirel.appstore.widget.FocusButton secondaryButton
            , com.lorvirel.widget.round.RoundedImageView coverImage
            , android.widget.TextView titleText
            , android.widget.TextView descriptionText
            ) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    // variables
    protected AppInfo appInfo;

        // views
        @NonNull
        public final com.lorvirel.appstore.widget.FocusButton primaryButton;
    @NonNull
    public final com.lorvirel.appstore.widget.FocusButton secondaryButton;
    @NonNull
    public final com.lorvirel.widget.round.RoundedImageView coverImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;

    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    /**
     * Reads the protected field directly, so it reflects the last stored value even if the views
     * have not yet been rebound.
     */
    @Nullable
    public AppInfo getAppInfo() {
        return appInfo;
    }
}

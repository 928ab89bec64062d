/*
 * Abstract data-binding base whose layout exposes one PlatePlayer view as a final, non-null field
 * fixed at construction.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.PlatePlayer;

public abstract class PlatePlayerBinding2 extends ViewDataBinding {
    @NonNull
    public final PlatePlayer player;

    protected PlatePlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount, PlatePlayer player) {
        super(_bindingComponent, _root, _localFieldCount);
        this.player = player;
    }
}

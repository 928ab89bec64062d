package com.lorvirel.appstore.databinding;

import android.view.View;

import com.lorvirel.widget.round.ShimmerView;

/**
 * Base of ShimmerBinding2 (layout_focus_view). It is a ShimmerBinding, so the includers that
 * cast the included binding to either name get the same object.
 */
public abstract class ShimmerBaseBinding extends ShimmerBinding {

    protected ShimmerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShimmerView shimmerView) {
        super(_bindingComponent, _root, _localFieldCount, shimmerView);
    }
}

package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of BannerPagerBinding (2 views, 0 variables).
 */
public abstract class BannerPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lpDot;

    @NonNull
    public final ViewPager2 viewPager;

    protected BannerPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout lpDot
            , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lpDot = lpDot;
        this.viewPager = viewPager;
    }
}

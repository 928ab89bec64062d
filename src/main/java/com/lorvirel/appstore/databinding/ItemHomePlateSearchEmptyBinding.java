package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.json.model.contentPage.PlateSearchEmpty;

/**
 * Base of ItemHomePlateSearchEmptyBinding2 (2 views, 1 variable).
 */
public abstract class ItemHomePlateSearchEmptyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutSearchEmpty;

    @NonNull
    public final AdView adView;

    @Nullable
    protected PlateSearchEmpty plateSearchEmpty;

    protected ItemHomePlateSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutSearchEmpty
            , AdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSearchEmpty = layoutSearchEmpty;
        this.adView = adView;
    }

    @Nullable
    public PlateSearchEmpty getPlateSearchEmpty() {
        return plateSearchEmpty;
    }
}

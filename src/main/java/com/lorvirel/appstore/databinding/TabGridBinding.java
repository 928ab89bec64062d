package com.lorvirel.appstore.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.TabVerticalGridView;

/**
 * Base of TabGridBindingImpl (3 views, 1 variable).
 */
public abstract class TabGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TabVerticalGridView verticalGridView;

    protected TabGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvTip
            , TextView tvTitle
            , TabVerticalGridView verticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.verticalGridView = verticalGridView;
    }

    /** The hosting screen (CommunityActivity); the layout binds nothing from it. */
    protected Activity mActivity;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }
}

package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.viewmodel.CategoryMenuViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of CategoryMenuBinding (6 views, 1 variable).
 */
public abstract class ActivityAppListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout viewGroup;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout searchButton;

    @NonNull
    public final TvRecyclerView recyclerView;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    protected CategoryMenuViewModel viewModel;

    protected ActivityAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout viewGroup
            , ImageView searchIcon
            , LinearLayout searchButton
            , TvRecyclerView recyclerView
            , TextView searchText
            , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewGroup = viewGroup;
        this.searchIcon = searchIcon;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.searchText = searchText;
        this.rootLayout = rootLayout;
    }

    public abstract void setPresenter(@Nullable CategoryMenuViewModel presenter);

    @Nullable
    public CategoryMenuViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Holds a tab vertical grid and a frame content container from one layout, plus a DetailViewModel
 * in the protected tabModel field. The model is set through the abstract setTabModel, so the
 * concrete subclass controls how a new model reaches the grid and the container.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.viewmodel.DetailViewModel;

public abstract class TabGridBinding2 extends ViewDataBinding {

    protected TabGridBinding2(Object bindingComponent, View view, int localFieldCount
            , androidx.leanback.widget.TabVerticalGridView tabGrid
            , android.widget.FrameLayout contentContainer
            ) {
        super(bindingComponent, view, localFieldCount);
        this.tabGrid = tabGrid;
        this.contentContainer = contentContainer;
    }

    // variables
    protected DetailViewModel tabModel;

        // views
        @NonNull
        public final androidx.leanback.widget.TabVerticalGridView tabGrid;
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    public abstract void setTabModel(@Nullable DetailViewModel tabModel);

}

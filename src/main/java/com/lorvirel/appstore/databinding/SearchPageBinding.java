/*
 * Abstract data-binding base for a search page holding thirty-one final view references and no
 * variables. These include an ad view, frames and panels, empty and filter layouts, tab and sort
 * icons, four chip rows, title and navigation layouts, six texts, three load-more grids and a
 * SearchView. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each argument in its field, with parameters in the same order as
 * the fields.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.SearchView;

/**
 * Base class for SearchPage binding classes.
 */
public abstract class SearchPageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AdView adView;
    /**
     * Written fully qualified, android.widget.FrameLayout is the same class as the imported
     * FrameLayout. So bottomFrame, contentFrame, leftFrame, headerContainer and chipRow3 all share
     * one type.
     */
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    @NonNull
    public final LinearLayout clearLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final FrameLayout leftFrame;
    /**
     * rightPanel and loadingView are typed as plain View, so callers need a cast for anything
     * beyond View methods.
     */
    @NonNull
    public final View rightPanel;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ConstraintLayout filterBar;
    @NonNull
    public final ImageView sortIcon;
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final ImageView tabIndicator;
    @NonNull
    public final FrameLayout headerContainer;
    /**
     * chipRow1, chipRow2 and chipRow4 are LinearLayouts while chipRow3 is a FrameLayout, so code
     * handling all four rows together can rely only on ViewGroup methods.
     */
    @NonNull
    public final android.widget.LinearLayout chipRow1;
    @NonNull
    public final android.widget.LinearLayout chipRow2;
    @NonNull
    public final FrameLayout chipRow3;
    @NonNull
    public final android.widget.LinearLayout chipRow4;
    @NonNull
    public final LinearLayout closeLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout subtitleLayout;
    @NonNull
    public final LinearLayout topLayout;
    /**
     * Six TextView fields follow, and their position in the constructor is the only thing tying
     * each to its view.
     */
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TextView recommendText;
    /**
     * The three grids share VerticalLoadMoreGridView, so swapping the resultGrid, historyGrid or
     * recommendGrid arguments would compile.
     */
    @NonNull
    public final VerticalLoadMoreGridView resultGrid;
    @NonNull
    public final VerticalLoadMoreGridView historyGrid;
    @NonNull
    public final VerticalLoadMoreGridView recommendGrid;
    @NonNull
    public final SearchView searchView;

    /**
     * With thirty-one positional arguments and many repeated types, the subclass call must follow
     * this exact list. Most mistakes compile and surface only as the wrong view being updated.
     */
    protected SearchPageBinding(Object bindingComponent, View root, int localFieldCount
            , AdView adView
            , android.widget.FrameLayout bottomFrame
            , LinearLayout clearLayout
            , android.widget.FrameLayout contentFrame
            , FrameLayout leftFrame
            , View rightPanel
            , View loadingView
            , ConstraintLayout emptyLayout
            , ConstraintLayout filterBar
            , ImageView sortIcon
            , ImageView tabIcon
            , ImageView tabIndicator
            , FrameLayout headerContainer
            , android.widget.LinearLayout chipRow1
            , android.widget.LinearLayout chipRow2
            , FrameLayout chipRow3
            , android.widget.LinearLayout chipRow4
            , LinearLayout closeLayout
            , LinearLayout titleLayout
            , LinearLayout subtitleLayout
            , LinearLayout topLayout
            , TextView countText
            , TextView emptyText
            , TextView tipText
            , TextView hintText
            , TextView searchText
            , TextView recommendText
            , VerticalLoadMoreGridView resultGrid
            , VerticalLoadMoreGridView historyGrid
            , VerticalLoadMoreGridView recommendGrid
            , SearchView searchView
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.adView = adView;
        this.bottomFrame = bottomFrame;
        this.clearLayout = clearLayout;
        this.contentFrame = contentFrame;
        this.leftFrame = leftFrame;
        this.rightPanel = rightPanel;
        this.loadingView = loadingView;
        this.emptyLayout = emptyLayout;
        this.filterBar = filterBar;
        this.sortIcon = sortIcon;
        this.tabIcon = tabIcon;
        this.tabIndicator = tabIndicator;
        this.headerContainer = headerContainer;
        this.chipRow1 = chipRow1;
        this.chipRow2 = chipRow2;
        this.chipRow3 = chipRow3;
        this.chipRow4 = chipRow4;
        this.closeLayout = closeLayout;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
        this.topLayout = topLayout;
        this.countText = countText;
        this.emptyText = emptyText;
        this.tipText = tipText;
        this.hintText = hintText;
        this.searchText = searchText;
        this.recommendText = recommendText;
        this.resultGrid = resultGrid;
        this.historyGrid = historyGrid;
        this.recommendGrid = recommendGrid;
        this.searchView = searchView;
    }

}

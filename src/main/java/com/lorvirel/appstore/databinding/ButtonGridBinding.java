/*
 * Holds direct references to the views of a layout with eight FocusButtons, a TvGridLayout, an
 * ImageView, a divider View, two TextViews and three FrameLayout panels, so callers reach each
 * view without lookups. Because the class is abstract, a subclass must find the views and pass
 * them to the constructor, which only stores them.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.SearchView;
import com.owen.tvrecyclerview.widget.TvGridLayout;

/**
 * Each public view field is final, so it is set exactly once, by the constructor below.
 */
public abstract class ButtonGridBinding extends ViewDataBinding {
    @NonNull
    public final FocusButton buttonFirst;
    @NonNull
    public final FocusButton buttonSecond;
    @NonNull
    public final FocusButton buttonThird;
    @NonNull
    public final FocusButton buttonFourth;
    @NonNull
    public final FocusButton buttonFifth;
    @NonNull
    public final FocusButton buttonSixth;
    @NonNull
    public final FocusButton buttonSeventh;
    @NonNull
    public final FocusButton buttonEighth;
    @NonNull
    public final FrameLayout centerPanel;
    @NonNull
    public final View divider;
    @NonNull
    public final TvGridLayout gridLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout leftPanel;
    @NonNull
    public final FrameLayout rightPanel;
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;
    /**
     * The constructor does not set this field, so it holds null until something assigns it. Unlike
     * the view fields, it is neither final nor public.
     */
    protected SearchView searchView;
    /**
     * After the eight buttons, the parameters follow a different order from the field
     * declarations: grid, image, divider, title, subtitle, then the left, center and right panels.
     * A subclass must pass views in this parameter order, not in field order.
     */
    protected ButtonGridBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull FocusButton buttonFirst, @NonNull FocusButton buttonSecond, @NonNull FocusButton buttonThird, @NonNull FocusButton buttonFourth, @NonNull FocusButton buttonFifth, @NonNull FocusButton buttonSixth, @NonNull FocusButton buttonSeventh, @NonNull FocusButton buttonEighth, @NonNull TvGridLayout gridLayout, @NonNull ImageView imageView, @NonNull View divider, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull FrameLayout leftPanel, @NonNull FrameLayout centerPanel, @NonNull FrameLayout rightPanel) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
        this.buttonSeventh = buttonSeventh;
        this.buttonEighth = buttonEighth;
        this.gridLayout = gridLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }

}

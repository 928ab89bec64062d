/*
 * Holds typed references to the views of a content grid layout: eight image views, one
 * LinearLayout, seven FrameLayouts and nine text views. A subclass maps these views from the
 * inflated layout and passes them to the protected constructor. The constructor stores each one in
 * a public final field, so callers reach any cell without a view lookup. No bindings run here, and
 * the fields never change after construction.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because setVariable, executeBindings and the other ViewDataBinding duties are left to
 * the subclass that maps the real views.
 */
public abstract class ContentGridBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    /**
     * Filled from the constructor parameter named layout.
     */
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * The seven frame fields come from the parameters lineLayout1 through lineLayout7, in the same
     * numeric order.
     */
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final FrameLayout frameLayout5;
    @NonNull
    public final FrameLayout frameLayout6;
    @NonNull
    public final FrameLayout frameLayout7;
    /**
     * Declared after the frames because the constructor takes imageView7 and imageView8 after the
     * seven frame layouts, not with the first six images.
     */
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;

    /**
     * Parameters must arrive as images 1 to 6, the LinearLayout, frames 1 to 7, images 7 and 8,
     * then texts 1 to 9. Swapping two arguments of the same type still compiles but wires the
     * wrong view to the field.
     */
    protected ContentGridBinding(Object component, View view, int localFieldCount,
                                 ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
                                 ImageView imageView5, ImageView imageView6, LinearLayout layout,
                                 FrameLayout lineLayout1, FrameLayout lineLayout2, FrameLayout lineLayout3,
                                 FrameLayout lineLayout4, FrameLayout lineLayout5, FrameLayout lineLayout6,
                                 FrameLayout lineLayout7, ImageView imageView7, ImageView imageView8,
                                 TextView textView1, TextView textView2, TextView textView3, TextView textView4,
                                 TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields
        // from it.
        super(component, view, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.linearLayout = layout;
        this.frameLayout1 = lineLayout1;
        this.frameLayout2 = lineLayout2;
        this.frameLayout3 = lineLayout3;
        this.frameLayout4 = lineLayout4;
        this.frameLayout5 = lineLayout5;
        this.frameLayout6 = lineLayout6;
        this.frameLayout7 = lineLayout7;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
}

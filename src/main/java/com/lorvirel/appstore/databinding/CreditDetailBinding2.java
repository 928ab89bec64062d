/*
 * Concrete binding for a credit detail layout that resolves twelve view slots from the inflated
 * tree and hands them to the base class. It stores the view model and activity variables but binds
 * no expressions to views. mapBindings fills slots 1 to 11 by view id from sViewsWithIds, and slot
 * 0 is the root. The constructor then clears the root's tag, attaches this binding to the root and
 * marks everything dirty. The setters only store values, so setting a variable never schedules a
 * rebind, and executeBindings only clears the dirty flags.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class CreditDetailBinding2 extends CreditDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.btn_rule, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.bubbleTextView, 4);
        sViewsWithIds.put(R.id.layout_detail, 5);
        sViewsWithIds.put(R.id.tv_done, 6);
        sViewsWithIds.put(R.id.v_1, 7);
        sViewsWithIds.put(R.id.tv_got, 8);
        sViewsWithIds.put(R.id.v_2, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.recycler_common, 11);
    }

    public CreditDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must cover every index read in the private constructor, or
        // those casts would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreditDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvirel.appstore.widget.FocusButton) bindings[2]
            , (com.lorvirel.widget.bubbleView.BubbleTextView) bindings[4]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[5]
            , (androidx.leanback.widget.VerticalLoadMoreGridView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.lorvirel.widget.span.SpanTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag mapBindings read from the root view; setRootTag then attaches this
        // binding to root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Only resets the dirty flags: no view expression depends on viewModel or activity, so there
     * is nothing to write into views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with the single bit 0x4 and requests a rebind, so hasPendingBindings
     * reports true until executeBindings runs; the constructor's call overwrites the initial
     * all-ones value the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The base constructor was given zero observed fields, so no field change ever reaches here
     * and nothing triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 18 routes to setViewModel and id 9 to setActivity, and any other id returns false so the
     * caller knows the variable is not in this layout. A value of the wrong type fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((com.lorvirel.appstore.viewmodel.CreditDetailViewModel) variable);
        }
        else if (9 == variableId) {
            setActivity((com.lorvirel.appstore.newUI.CreditDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only; no dirty bit is set and no rebind requested, so views are not
     * touched.
     */
    @Override
    public void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.CreditDetailViewModel ViewModel) {
        this.viewModel = ViewModel;

    }
    public void setActivity(@Nullable com.lorvirel.appstore.newUI.CreditDetailActivity Activity) {
        this.activity = Activity;

    }
}

/*
 * Binds a subscription card for a CategoryModel, showing an icon, an app name and a credit label
 * whose text and background depend on whether the model has credit. setModel registers the model
 * in observable slot 0, so property changes inside it reach onFieldChange and set dirty bits
 * without a new setModel call. executeBindings refreshes the icon and name only for bit 0x1 or
 * 0x4, and the credit label for any of 0x1, 0x2 and 0x4. An included layout is held as a child
 * binding, and its pending check, invalidation and execution are chained to this one.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lanbefen.appstore.R;

public class CreditSubscriptionBindingImpl extends CreditSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.TextView creditView;
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding mboundView4;

    static {
        // Six slots. The root (index 0) includes layout_focus_view, whose binding goes into slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"layout_focus_view"}
                , new int[]{4}
                , new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        // The guideline takes slot 5. Slots 1 to 3 hold the icon, the name and the credit text.
        sViewsWithIds.put(tv.huan.iot.R.id.guideline, 5);
    }

    public CreditSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        switch (index) {
            case 0 :
                // Slot 0 is the one setModel registers, so every change callback for the model
                // lands here.
                return onModelChanged((com.lorvirel.appstore.json.model.CategoryModel) field, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.lorvirel.appstore.json.model.CategoryModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole model dirty with bit 0x1, which later refreshes the icon,
            // the name and the credit label.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 6 sets only 0x2, which lies in the 0x7 mask but not in 0x5, so only the
            // credit label is redrawn. Other field ids are ignored and return false.
            case 6: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setModel(@Nullable com.lorvirel.appstore.json.model.CategoryModel Model) {
        // Moves the observer in slot 0 from the previous model to this one, so changes in the old
        // model no longer reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    private CreditSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setModel uses.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0]
                );
        this.imgIcon.setTag(null);
        // Registers the included layout's binding as a child, so it is treated as part of this
        // binding.
        this.mboundView4 = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[4];
        this.setContainedBinding(mboundView4);
        this.creditView = (android.widget.TextView) bindings[3];
        this.creditView.setTag(null);
        this.tvAppName.setTag(null);
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasCredit = false;
        com.lorvirel.appstore.json.model.CategoryModel Model = mModel;
        android.graphics.drawable.Drawable creditBackground = null;
        java.lang.String modelIcon = null;
        java.lang.String modelAppname = null;
        java.lang.String modelShowCredit = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.hasCredit
                    hasCredit = Model.getHasCredit();
                }
            // hasCredit true sets 0x40, which gates the read of showCredit below. false sets 0x8
            // and 0x20 and leaves 0x40 clear.
            if((dirtyFlags & 0x7L) != 0) {
                if(hasCredit) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // Resolved on every pass through this block: the credit background when the model
                // has credit, the grey one otherwise.
                creditBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(creditView.getContext(), hasCredit ? R.drawable.bg_credit_subscrip : R.drawable.bg_credit_subscrip_grey);
            if ((dirtyFlags & 0x5L) != 0) {

                if (Model != null) {
                    // read Model.appname
                    modelAppname = Model.getAppname();
                    // read Model.icon
                    modelIcon = Model.getIcon();
                }
            }
        }
        // showCredit is read only when the model has credit, because otherwise its value is
        // replaced below.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Model != null) {
                    // read Model.showCredit
                    modelShowCredit = Model.getShowCredit();
                }
        }

        if((dirtyFlags & 0x7L) != 0) {

                // Example: hasCredit false gives the credit_none string and the grey background.
                // hasCredit true gives the model's showCredit text, even if that text is null.
                modelShowCredit = hasCredit ? modelShowCredit : creditView.getResources().getString(R.string.credit_none);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            ImageLoader.loadIcon(this.imgIcon, modelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, modelAppname);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // View.setBackground exists from API 16 on. Below that, the background is left
            // untouched.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 16) {
                this.creditView.setBackground(creditBackground);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditView, modelShowCredit);
        }
        // Runs the included layout's pending bindings on every pass, whatever the local flags say.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so the framework still runs this binding to reach
        // it.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks, so the pass redraws the icon, the name and the credit label.
            // The child is invalidated too.
            mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is the only variable. Any other id returns false.
            case 5 :
                setModel((com.lorvirel.appstore.json.model.CategoryModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

}

/*
 * Binds one credit app tile from a CreditAppModel: it loads the icon, sets the app name, shows or
 * hides the credit badge, and chooses the badge's background and text. It also drives the included
 * focus view binding. The model is observed in local field 0. setModel and whole-model changes set
 * bit 0x1, field 7 sets 0x2, and invalidateAll sets 0x4. executeBindings combines these with
 * branch bits it sets itself to decide which reads and view updates run. hasPendingBindings and
 * invalidateAll also cover the included focus binding, so it is rebound together with the tile.
 */
package com.lorvirel.appstore.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvirel.appstore.json.model.credit.CreditAppModel;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.marquee.MarqueeTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class CreditAppItemBinding extends ItemCreditAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{4}, new int[]{R.layout.layout_focus_view});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline takes slot 5 and is found by id; the icon, name and credit views in slots
        // 1 to 3 are found by their binding tags.
        sViewsWithIds.put(tv.huan.iot.R.id.guideline, 5);
    }

    @Nullable
    private final ShimmerBinding focusView;
    @NonNull
    private final TextView creditView;
    private long mDirtyFlags = -1L;

    public CreditAppItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Field 0 marks the whole model dirty (bit 0x1, the same as setModel). Field 7 sets only 0x2,
     * which reruns the work that depends on hasCreditReceive but skips the icon, name and
     * visibility updates guarded by 0x5.
     */
    private boolean onChangeModel(CreditAppModel model, int fieldId) {
        // 0 marks a change of the whole model
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((CreditAppModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; it is the same id setModel announces.
        if (5 == variableId) {
            setModel((CreditAppModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CreditAppModel Model) {
        // Registering first moves the observer from any previous model to this one, so field
        // changes on the old model no longer mark this tile dirty.
        updateRegistration(0, Model);
        this.creditAppModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditAppModel model = creditAppModel;
        boolean modelHasCreditReceive = false;
        boolean modelCredit = false;
        int creditViewVISIBLEGONE = 0;
        String modelIcon = null;
        String modelAppname = null;
        Drawable creditViewBackground = null;
        String modelCreditNoCredit = null;

        // After setModel only 0x1 is set, so both the 0x5 block and the credit-receive work run.
        // After a field-7 change only 0x2 is set, so the 0x5 block is skipped and only the badge
        // background and text are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // read model.credit, model.appname and model.icon
                if (model != null) {
                    modelCredit = model.isCredit();
                    modelAppname = model.getAppname();
                    modelIcon = model.getIcon();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= modelCredit ? 0x10L : 0x8L;
                }
                // A null model leaves modelCredit false, so the badge is GONE.
                creditViewVISIBLEGONE = modelCredit
                        ? View.VISIBLE
                        : View.GONE;
            }
            // read model.hasCreditReceive
            if (model != null) {
                // Read for any change in 0x7, because both the background and the text depend on
                // it. A null model counts as no credit received.
                modelHasCreditReceive = model.getHasCreditReceive();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // mark whether the credit text comes from the model or from resources
                if (modelHasCreditReceive) {
                    // 0x100 enables the showCredit read below. On the other branch (0x20 and 0x80)
                    // that read is skipped, and the text falls back to the credit_none string.
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            // Chosen on every such pass: bg_credit_subscrip when credit was received, the grey
            // variant otherwise.
            creditViewBackground = AppCompatResources.getDrawable(this.creditView.getContext(),
                    modelHasCreditReceive
                            ? R.drawable.bg_credit_subscrip
                            : R.drawable.bg_credit_subscrip_grey);
        }
        // read model.showCredit
        if ((dirtyFlags & 0x100L) != 0 && model != null) {
            modelCreditNoCredit = model.getShowCredit();
        }
        // With credit received, the badge keeps showCredit from the model; otherwise it shows the
        // credit_none resource string. When no bit in 0x7 is set, the value is reset to null and
        // never applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!modelHasCreditReceive) {
                modelCreditNoCredit = this.creditView.getResources().getString(R.string.credit_none);
            }
        } else {
            modelCreditNoCredit = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Icon, name and visibility change only with the whole model (0x1) or a full
            // invalidation (0x4).
            ImageLoader.loadImage(this.iconView, modelIcon);
            this.creditView.setVisibility(creditViewVISIBLEGONE);
            TextViewBindingAdapter.setText(this.nameView, modelAppname);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.creditView, creditViewBackground);
            TextViewBindingAdapter.setText(this.creditView, modelCreditNoCredit);
        }
        // Runs the included focus layout's own pending bindings as part of this pass.
        executeBindingsOn(focusView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too, so the tile reports pending work while the focus view
        // still has any.
        if (focusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so both rebind on the next pass.
        focusView.invalidateAll();
        requestRebind();
    }

    private CreditAppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Guideline) bindings[5]
                , (RoundedImageView) bindings[1]
                , (MarqueeTextView) bindings[2]
                , (RoundConstraintLayout) bindings[0]
        );
        this.iconView.setTag(null);
        this.focusView = (ShimmerBinding) bindings[4];
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.focusView);
        this.creditView = (TextView) bindings[3];
        this.creditView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

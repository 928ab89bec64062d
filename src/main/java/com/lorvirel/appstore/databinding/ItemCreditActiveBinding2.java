/*
 * Binds one credit activity item, where a CreditConfigModel supplies a picture, a credit text, an
 * activity name and a finish state; an included focus layout is bound as a child. setModel, or a
 * change reported by the model, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears those bits under the lock, reads the model, and writes only the views whose
 * masks match. The text and color of textActive both follow activeFinish, and the child binding
 * runs at the end of every pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.json.model.credit.CreditConfigModel;
import com.lanbefen.appstore.R;

public class ItemCreditActiveBinding2 extends ItemCreditActiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with the single
     * full-invalidation bit 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding focusBinding;

    static {
        // There are six slots: the root at 0, four bound views at 1 to 4, and the included focus
        // layout at 5. No id-only views exist, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{5}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = null;
    }

    public ItemCreditActiveBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the model registered in setModel, so only its changes are
                // passed on.
                return onModelChanged((CreditConfigModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(CreditConfigModel Model, int fieldId) {
        // Field id 0 sets bit 1, the same bit setModel uses, and updates everything. Field id 1
        // sets bit 2, which is inside mask 0x7 but not 0x5, so only textActive's text and color
        // are rewritten. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only id taken here. Any other id returns false, so the caller knows
        // it was not set.
        if (5 == variableId) {
            setModel((CreditConfigModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CreditConfigModel Model) {
        // Registers the model under local field id 0 so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.creditModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditConfigModel creditModel = this.creditModel;

        java.lang.String cedits = null;
        java.lang.String picture = null;
        int androidxDatabindingViewDataBindingSafeUnboxActiveFinish = 0;
        boolean activeFinish = false;
        java.lang.String activeNameCreditModel = null;
        java.lang.String textLAndroidStringGoActiveActiveFinishAndroidStringFinishActive = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Mask 0x5 matches bit 1 (model set or fully changed) or bit 4 (invalidateAll). A
                // change that sets only bit 2 skips these three reads.
                if ((dirtyFlags & 0x5L) != 0 && creditModel != null) {
                    // read model.cedits
                    cedits = creditModel.getCedits();
                    // read model.picture
                    picture = creditModel.getPicture();
                    // read model.activeName
                    activeNameCreditModel = creditModel.getActiveName();
                }


                // activeFinish is read whenever any bit in 0x7 is set. With a null model it stays
                // false, so textActive shows go_active in black.
                if (creditModel != null) {
                    // read model.activeFinish
                    activeFinish = creditModel.getActiveFinish();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(activeFinish) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read activeFinish ? @string/finish_active : @string/go_active
                textLAndroidStringGoActiveActiveFinishAndroidStringFinishActive = this.textActive.getResources().getString(activeFinish ? R.string.finish_active : R.string.go_active);
                // read activeFinish ? @color/black_20 : @color/black
                androidxDatabindingViewDataBindingSafeUnboxActiveFinish = ViewDataBinding.getColorFromResource(this.textActive, activeFinish ? R.color.black_20 : R.color.black);
        }
        // A null model leaves all three values null, and those nulls are passed on to the image
        // loader and TextViewBindingAdapter.
        if ((dirtyFlags & 0x5L) != 0) {
            com.lorvirel.appstore.binding.adapter.ImageLoader.loadImage(this.imagePicture, picture, false);
            TextViewBindingAdapter.setText(this.textCredits, cedits);
            TextViewBindingAdapter.setText(this.textActiveName, activeNameCreditModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textActive, textLAndroidStringGoActiveActiveFinishAndroidStringFinishActive);
            this.textActive.setTextColor(androidxDatabindingViewDataBindingSafeUnboxActiveFinish);
        }
        // The included focus layout is bound after this item's own views on every pass, even when
        // no bit was set.
        ViewDataBinding.executeBindingsOn(this.focusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus layout also counts as pending for this item.
        if (focusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks, 0x5 and 0x7, so the next pass rewrites every bound
            // view.
            mDirtyFlags = 0x4L;
        }
        focusBinding.invalidateAll();
        requestRebind();
    }
    private ItemCreditActiveBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding reserves, matching the single
        // updateRegistration(0, ...) call.
        super(bindingComponent, root, 1
                , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0]
                );
        this.imagePicture.setTag(null);
        this.focusBinding = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[5];
        // Marks the focus layout as a child of this binding, so its rebinds are tied to this item.
        setContainedBinding(this.focusBinding);
        this.textCredits.setTag(null);
        this.textActive.setTag(null);
        this.textActiveName.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

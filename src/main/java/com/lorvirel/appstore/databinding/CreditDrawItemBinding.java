/*
 * Shows one of two images for a CreditDrawModel, choosing the open image or the closed image by
 * the model's opening flag, and includes a focus layout. setCreditDraw registers the model as
 * observed field 0, so property changes on it reach onFieldChange and onModelChanged, which set
 * dirty bits. executeBindings reads only the image URL for the current branch, passes it to
 * ImageLoader, then runs the nested focus binding. invalidateAll sets bit 0x4 and invalidates the
 * child.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.credit.CreditDrawModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class CreditDrawItemBinding extends CreditDrawBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots: slot 0, the root, hosts the included focus layout in slot 2, and slot 1 is
        // the image view. No ids are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_focus_view"},
                new int[]{2},
                new int[]{R.layout.layout_focus_view});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 for a new model or an all-properties change, 0x2 for property id 12, 0x4 for a
     * full invalidation; 0x8 and 0x10 are branch bits.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final RoundedImageView mImageView;
    @Nullable
    private final ShimmerBinding mLayoutFocus;

    public CreditDrawItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 numBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CreditDrawItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observed fields, used for the model registration in
        // slot 0.
        super(bindingComponent,  root, 1
                , (RoundConstraintLayout) bindings[0]
        );

        // finally
        this.rootLayout.setTag(null);
        this.mLayoutFocus = (ShimmerBinding) bindings[2];
        setContainedBinding(this.mLayoutFocus);
        this.mImageView = (RoundedImageView) bindings[1];
        this.mImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setCreditDraw((CreditDrawModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCreditDraw(@Nullable CreditDrawModel creditDraw) {
        // Registration comes first, so the old model stops being observed and the new one is
        // watched before the rebind is requested. For a null model the slot is emptied.
        updateRegistration(0, creditDraw);
        this.creditDraw = creditDraw;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mLayoutFocus.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutFocus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CreditDrawModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework the change matters, so it schedules a rebind; any other
     * field id is ignored.
     */
    private boolean onModelChanged(CreditDrawModel Model, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean creditDrawOpening = false;
        java.lang.String creditDrawCloseImg = null;
        java.lang.String creditDrawOpenImg = null;
        com.lorvirel.appstore.json.model.credit.CreditDrawModel creditDraw = this.creditDraw;

        // Any of the three input bits (0x7) recomputes the image. A null model gives opening
        // false, so the closed branch is taken but closeImg stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (creditDraw != null) {
                // read creditDraw.opening
                creditDrawOpening = creditDraw.getOpening();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (creditDrawOpening) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        java.lang.String creditDrawOpeningBoolCreditDrawOpenImgCreditDrawCloseImg = null;
        // Only the URL for the chosen branch is read. For example, opening true sets 0x10, openImg
        // is loaded, and closeImg is never fetched.
        if ((dirtyFlags & 0x8L) != 0) {
            if (creditDraw != null) {
                // read creditDraw.closeImg
                creditDrawCloseImg = creditDraw.getCloseImg();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (creditDraw != null) {
                // read creditDraw.openImg
                creditDrawOpenImg = creditDraw.getOpenImg();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // read creditDraw.opening ? creditDraw.openImg : creditDraw.closeImg
            creditDrawOpeningBoolCreditDrawOpenImgCreditDrawCloseImg = ((creditDrawOpening) ? (creditDrawOpenImg) : (creditDrawCloseImg));
            // The null URL from a missing model is still passed to the loader.
            ImageLoader.loadImage(this.mImageView,  creditDrawOpeningBoolCreditDrawOpenImgCreditDrawCloseImg, false);
        }
        ViewDataBinding.executeBindingsOn(this.mLayoutFocus);
    }

}

/*
 * Binds an authorization card that shows a ConsumerAuthModel's app name and shows or hides three
 * permission labels. setAuthModel stores the model, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then,
 * if either bit is set, reads four values from the model and writes them to the views. The model
 * itself is not observed, so only another setAuthModel call or invalidateAll refreshes the views.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class ConsumerAuthBindingImpl extends ConsumerAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two images are found by ID. Slots 1 to 4 hold the text views that
        // executeBindings writes.
        sViewsWithIds.put(R.id.img_app, 5);
        sViewsWithIds.put(R.id.img_app_icon, 6);
    }

    public ConsumerAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the four text views and the two images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public void setAuthModel(@Nullable com.lorvirel.appstore.json.model.ConsumerAuthModel authModel) {
        this.mAuthModel = authModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 5, the id setVariable accepts,
        // has changed.
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    private ConsumerAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lorvirel.widget.round.RoundedImageView) bindings[5]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[6]
                , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        // Clears the binding tags on every view that executeBindings touches, after mapping has
        // used them.
        this.layoutAuth.setTag(null);
        this.tvAppName.setTag(null);
        this.tvPhoneAuth.setTag(null);
        this.tvAllAuth.setTag(null);
        this.tvBaseAuth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter running during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasAllAuth = false;
        com.lorvirel.appstore.json.model.ConsumerAuthModel authModel = mAuthModel;
        boolean hasBaseAuth = false;
        java.lang.String appName = null;
        boolean hasPhoneAuth = false;

        // Bit 0x1 (new model) or bit 0x2 (invalidateAll) forces a full read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: all three labels become GONE and the name
                // is set to null.
                if (authModel != null) {
                    // read authModel.hasAllAuth
                    hasAllAuth = authModel.getHasAllAuth();
                    // read authModel.hasBaseAuth
                    hasBaseAuth = authModel.getHasBaseAuth();
                    // read authModel.appName
                    appName = authModel.getAppName();
                    // read authModel.hasPhoneAuth
                    hasPhoneAuth = authModel.getHasPhoneAuth();
                }
            // Each check records the chosen branch in a higher bit. For example, hasAllAuth true
            // sets 0x80 and false sets 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasAllAuth) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasBaseAuth) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPhoneAuth) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, appName);
            // For example, hasPhoneAuth true with the other two false leaves only the phone label
            // VISIBLE. GONE also removes a hidden label's space from the layout.
            this.tvPhoneAuth.setVisibility(hasPhoneAuth ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvAllAuth.setVisibility(hasAllAuth ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvBaseAuth.setVisibility(hasBaseAuth ? android.view.View.VISIBLE : android.view.View.GONE);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so the scheduled pass rereads the current model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 5 is accepted. A value that is not a ConsumerAuthModel throws
            // ClassCastException.
            case 5 :
                setAuthModel((com.lorvirel.appstore.json.model.ConsumerAuthModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

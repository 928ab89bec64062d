/*
 * Binds a ConsumerAuthModel to an authorization item. Two layouts are shown or hidden according to
 * the model's base-auth and phone-auth flags, and the model's app name is set into the phone text
 * view. setConsumerAuth sets dirty bit 0x2 and requests a rebind; invalidateAll sets bit 0x4.
 * executeBindings reads all three model values whenever either bit is present. setActivity only
 * stores the activity reference, and executeBindings never reads it. There is no included layout,
 * so there is no nested binding to run or check.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.ConsumerAuthModel;
import com.lorvirel.appstore.newUI.AuthorizeRelieveActivity;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

public class AuthorizeRelieveItemBinding extends AuthorizeRelieveBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids place the app image, the app icon, the tip text and the relieve button in slots 4 to 7.
     * Slots 0 to 3 are the tagged root, phone text, code layout and phone layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_app, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_app_icon, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_tip, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.button_relieve, 7);
    }
    /**
     * Bit 0x2 marks a new consumerAuth and bit 0x4 a full invalidation, so the binding mask is
     * 0x6. Bits 0x8 to 0x40 are set only locally during executeBindings.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public AuthorizeRelieveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 numBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AuthorizeRelieveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,  root, 0
                , (FocusButton) bindings[7]
                , (RoundedImageView) bindings[4]
                , (RoundedImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );

        // finally
        this.phoneLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 5 sets the consumer auth model and id 9 sets the activity; any other id returns
            // false.
            if (5 == variableId) {
                setConsumerAuth((ConsumerAuthModel) variable);
            }
            else if (9 == variableId) {
                setActivity((AuthorizeRelieveActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setConsumerAuth(@Nullable ConsumerAuthModel ConsumerAuth) {
        this.consumerAuth = ConsumerAuth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only the field is assigned: no dirty bit is set and no rebind is requested.
     */
    public void setActivity(@Nullable AuthorizeRelieveActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean consumerAuthHasBaseAuth = false;
        java.lang.String consumerAuthAppName = null;
        boolean consumerAuthHasPhoneAuth = false;
        com.lorvirel.appstore.json.model.ConsumerAuthModel consumerAuth = this.consumerAuth;
        int phoneLayoutVisibility = 0;
        int codeLayoutVisibility = 0;

        // A null consumerAuth leaves both flags false and the name null. Both layouts then become
        // INVISIBLE and the phone text is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (consumerAuth != null) {
                // read consumerAuth.hasBaseAuth
                consumerAuthHasBaseAuth = consumerAuth.getHasBaseAuth();
                // read consumerAuth.appName
                consumerAuthAppName = consumerAuth.getAppName();
                // read consumerAuth.hasPhoneAuth
                consumerAuthHasPhoneAuth = consumerAuth.getHasPhoneAuth();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (consumerAuthHasBaseAuth) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (consumerAuthHasPhoneAuth) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read consumerAuth.hasPhoneAuth ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                phoneLayoutVisibility = ((consumerAuthHasPhoneAuth) ? (View.VISIBLE) : (View.INVISIBLE));
                // read consumerAuth.hasBaseAuth ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                codeLayoutVisibility = ((consumerAuthHasBaseAuth) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Phone layout visibility follows hasPhoneAuth, and code layout visibility follows
            // hasBaseAuth.
            this.phoneLayout.setVisibility(phoneLayoutVisibility);
            this.codeLayout.setVisibility(codeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, consumerAuthAppName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the starting all-ones value, so the first pass binds the
                // model even if consumerAuth is still null.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Collects the views of a user-centre panel, found by ids such as view_new, img_user, tv_now_login
 * and tv_user_name, into a 12-slot array, and passes them to the superclass. setUser only stores
 * the ResponseUser on the inherited field. executeBindings clears the dirty bits without writing
 * any view. invalidateAll sets bit 2 and requests a rebind, so the pass still runs, but it changes
 * nothing on screen.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class UserCenterBinding2 extends UserProfileBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11; slot 0 is the root, which is passed on as infoLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    // variables
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_new, 1);
        sViewsWithIds.put(R.id.ic_new_count, 2);
        sViewsWithIds.put(R.id.tv_new_count, 3);
        sViewsWithIds.put(R.id.view_user, 4);
        sViewsWithIds.put(R.id.img_user, 5);
        sViewsWithIds.put(R.id.img_del, 6);
        sViewsWithIds.put(R.id.tv_del, 7);
        sViewsWithIds.put(R.id.view_empty, 8);
        sViewsWithIds.put(R.id.tv_now_login, 9);
        sViewsWithIds.put(R.id.view_empty2, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
    }

    public UserCenterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 stores a user; any other id returns false.
        if (5 == variableId) {
            setUser((ResponseUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable ResponseUser user) {
        // Stores the user without setting a dirty bit or requesting a rebind.
        this.user = user;
    }

    private UserCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast in the superclass's parameter order rather than slot order; for example,
        // slot 2 comes first and the root, slot 0, comes fourth.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[6], (RoundedImageView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[11], (View) bindings[8], (View) bindings[10], (ConstraintLayout) bindings[1], (RoundConstraintLayout) bindings[4]);
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the bits under the lock, so hasPendingBindings returns false
            // afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

/*
 * Binds a login layout with an ad view, device info rows, a QR code frame with a refresh button
 * and a subscribe checkbox row, and holds no data variables. The public constructor collects
 * seventeen id-tagged views plus the root into an 18-slot array. The private constructor casts
 * those slots and passes them to the base class. The dirty flag, guarded by the binding's own
 * lock, is the only state, and executeBindings only clears it.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundFrameLayout;
import com.lanbefen.appstore.R;

public class AdLoginBinding extends AdLoginBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_login_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.v_status, 3);
        sViewsWithIds.put(R.id.iv_tv, 4);
        sViewsWithIds.put(R.id.tv_tvname, 5);
        sViewsWithIds.put(R.id.iv_dnum, 6);
        sViewsWithIds.put(R.id.tv_tvdnum, 7);
        sViewsWithIds.put(R.id.frame_qr, 8);
        sViewsWithIds.put(R.id.text_title, 9);
        sViewsWithIds.put(R.id.iv_qrcode, 10);
        sViewsWithIds.put(R.id.progressbar, 11);
        sViewsWithIds.put(R.id.btn_refresh, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.lin_subscribe, 14);
        sViewsWithIds.put(R.id.check_subscribe, 15);
        sViewsWithIds.put(R.id.iv_check_subscribe, 16);
        sViewsWithIds.put(R.id.tv_subscribe, 17);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public AdLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one; adding a view to the map means raising this count
        // and adding a cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AdLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: for example
        // slot 12, the refresh button, is passed second and slot 3, a plain View, last. A wrong
        // index here fails only at run time with a ClassCastException or a wrong view.
        super(bindingComponent, root, 0
            , (AdView) bindings[1]
            , (FocusButton) bindings[12]
            , (RoundFrameLayout) bindings[15]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[16]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the bind it requests never sees an unset rootLayout.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored because the binding has no variables to assign.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base gets 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a ConstraintLayout root to the parent AdItemBinding through thirteen inner views: an
 * AdView, a FocusButton, a RoundFrameLayout, two ImageViews, a RoundConstraintLayout, a
 * ProgressBar and six TextViews. The layout has no variables. The public constructor maps the
 * views by id into a fourteen-slot array. The private one casts each slot to the type the parent
 * expects, keeps the root and requests the first rebind, which dirtyFlags marks until
 * executeBindings clears it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginPanelBinding extends AdItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 follow the order listed here; slot 0 belongs to the root, which is why
        // mapBindings is asked for 14.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.layout_login, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.ad_login_view, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_qrcode_login, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.progressbar, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_refresh, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_agree_title, 7);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_agreement_one, 8);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_agreement_two, 9);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_login_bottom_tip, 10);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.check_subscribe, 11);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_check_subscribe, 12);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_subscribe, 13);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order does not follow slot order: ad view 2, button 6, round frame 11,
        // images 12 and 4, round layout 1, progress bar 5, then TextViews 10, 3, 7, 8, 9 and 13. A
        // wrong index fails with ClassCastException only when the types differ. Swapped TextViews
        // would still run but would bind the wrong view.
        super(bindingComponent, root, 0
            , (com.lorvirel.appstore.ad.widget.AdView) bindings[2]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[6]
            , (com.lorvirel.widget.round.RoundFrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // The root ConstraintLayout stays private to this class; its tag is cleared and the
        // binding is attached to root before the first rebind is requested.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the starting -1L, so hasPendingBindings is true from construction
                // until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // With no variables, every id is ignored and reported as set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens here; the views keep whatever state other code gives
            // them.
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a ConstraintLayout subscription layout and hands all eleven of its views to the
 * superclass: an icon, a layer image, a title, two subscription rows each with a checkbox and
 * text, and negative and positive buttons. There are no variables or observed fields.
 * invalidateAll sets bit 0x1, and executeBindings clears it without writing to any view.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubscribeDialogBinding extends AppCardBinding4  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 11 in this order; with the root in slot 0 that makes the twelve
        // slots given to mapBindings.
        viewsWithIds.put(com.lanbefen.appstore.R.id.layer, 1);
        viewsWithIds.put(com.lanbefen.appstore.R.id.img_icon, 2);
        viewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 3);
        viewsWithIds.put(com.lanbefen.appstore.R.id.ly_wx_subscribe, 4);
        viewsWithIds.put(com.lanbefen.appstore.R.id.checkbox_wx, 5);
        viewsWithIds.put(com.lanbefen.appstore.R.id.tv_wx_subscribe, 6);
        viewsWithIds.put(com.lanbefen.appstore.R.id.ly_tv_subscribe, 7);
        viewsWithIds.put(com.lanbefen.appstore.R.id.checkbox_tv, 8);
        viewsWithIds.put(com.lanbefen.appstore.R.id.tv_message_subscribe, 9);
        viewsWithIds.put(com.lanbefen.appstore.R.id.button_negative, 10);
        viewsWithIds.put(com.lanbefen.appstore.R.id.button_positive, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public SubscribeDialogBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, includes, viewsWithIds));
    }
    private SubscribeDialogBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The superclass order differs from slot order: buttons 10 and 11, slot 8 as an ImageView,
        // slot 5 as a checkbox, the round images 2 and 1, the frames 7 and 4, then the texts 3, 9
        // and 6. Adding or removing an id means changing both this list and the count of twelve.
        super(_bindingComponent, _root, 0
            , (com.lorvirel.appstore.widget.FocusButton) bindings[10]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (com.lorvirel.widget.round.RoundedImageView) bindings[2]
            , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for every id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

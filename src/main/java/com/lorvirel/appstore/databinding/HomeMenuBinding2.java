/*
 * Binds a HomeMenuModel to a menu item built from a container, a text view and an icon. setModel
 * stores the model, sets a dirty bit and requests a rebind, and executeBindings then reads the
 * name and type and updates the views. The dirty bits live in one long guarded by
 * synchronized(this), and invalidateAll forces a full pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.HomeMenuModel;
import com.lorvirel.appstore.widget.MenuTextView;

public class HomeMenuBinding2 extends HomeMenuBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public HomeMenuBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. The private constructor casts slot 0 to the
        // container, slot 1 to the text and slot 2 to the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (MenuTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.menuText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The flags are copied and cleared under the lock. A setModel that arrives mid-pass then
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String menuName = null;
        boolean menuTypeEqualsNine = false;
        com.lorvirel.appstore.json.model.HomeMenuModel smenu = menu;
        int iconVisibility = 0;
        int menuType = 0;

        // Mask 0x3 covers both setModel (0x1) and invalidateAll (0x2). After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                if (smenu != null) {
                    menuName = smenu.getMenuName();
                    menuType = smenu.getMenuType();
                }
                // the icon is only shown for menu type 9
                menuTypeEqualsNine = (menuType) == (9);
            if((dirtyFlags & 0x3L) != 0) {
                if(menuTypeEqualsNine) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Type 9 gives VISIBLE. A null model leaves menuType at 0 and menuName null, so
                // the icon is GONE and the text is cleared.
                iconVisibility = (menuTypeEqualsNine) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconImage.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuText, menuName);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 matches the id setModel passes to notifyPropertyChanged. A value of another type
        // throws ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.json.model.HomeMenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HomeMenuModel Model) {
        this.menu = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

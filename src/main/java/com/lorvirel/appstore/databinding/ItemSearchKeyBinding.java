package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.SearchKeyModel;

/**
 * Binds item_search_key. Every view is found by its binding tag; the screen fills
 * them itself, the variable only being stored.
 */
public class ItemSearchKeyBinding extends SearchKeyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public ItemSearchKeyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 5:
                setSearchKey((SearchKeyModel) variable);
                return true;
        }
        return false;
    }

    public void setSearchKey(@Nullable SearchKeyModel searchKey) {
        this.searchKey = searchKey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchKeyModel searchKey = this.searchKey;
        String searchKeyKey = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read searchKey.key
            if (searchKey != null) {
                searchKeyKey = searchKey.getKey();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, searchKeyKey);
        }
    }
}

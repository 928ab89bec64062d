/*
 * Binds an App to a card layout: the app's icon goes to an inherited rounded image and its title
 * to a private text view, and an included layout is bound alongside. Callers set the app through
 * setApp or setVariable, which set dirty bit 1 and request a rebind. The framework later calls
 * executeBindings, which takes a snapshot of the dirty bits, clears them and pushes the values to
 * the views. invalidateAll sets bit 2 to force a full refresh, and both it and hasPendingBindings
 * also act on the included binding, so that binding's state counts as part of this one.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class AppItemBinding13 extends AppItemBinding12 {

    /**
     * Declares the layout_focus_view include under the root view at index 0; its binding lands in
     * slot 3 of the 8-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Maps view ids that have no binding expression to slots 4 to 7, so mapBindings can still
     * place those views in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the app changed and bit 2 means invalidate all; the initial -1 sets every bit,
     * so work is pending even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding includedLayout;
    @NonNull
    private final TextView titleView;
// views
    // variables
    static {
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{3}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cover, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.text_install_tip, 6);
        sViewsWithIds.put(R.id.text_state, 7);
    }

    public AppItemBinding13(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit; executeBindings treats it like
            // bit 1 because both fall under mask 0x3.
            mDirtyFlags = 2;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings flushes that
        // layout as part of this pass.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts; for any other id nothing is stored and
        // false is returned.
        if (5 == variableId) {
            setApp((App) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setApp(@Nullable App app) {
        this.app = app;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of property 5, the same id that setVariable matches, before
        // scheduling a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    private AppItemBinding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass constructor expects, not in slot order; slot
        // 0 is the root container and slot 1 is the icon.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[4], (RoundedImageView) bindings[1], (RoundConstraintLayout) bindings[0], (ProgressBar) bindings[5], (FocusButton) bindings[6], (TextView) bindings[7]);
        // Clears the binding tags the layout put on bound views, now that mapBindings has used
        // them.
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.includedLayout = (ShimmerBinding) bindings[3];
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding go through this binding.
        setContainedBinding(this.includedLayout);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits under the lock; a setApp that races with this pass then sets
        // new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        App app = this.app;
        String androidStringTitleApp = null;
        String appIcon = null;
        // With a null app both values stay null, so the icon is loaded with null and the title is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (app != null) {
                // read app.title
                androidStringTitleApp = app.getTitle();
                // read app.icon
                appIcon = app.getIcon();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.iconImage, appIcon);
            TextViewBindingAdapter.setText(this.titleView, androidStringTitleApp);
        }
        // Runs the included layout's own pending bindings after this layout's views are set.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}

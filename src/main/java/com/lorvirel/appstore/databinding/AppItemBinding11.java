/*
 * Fills an app list item from an App model: setApp stores the model, sets bit 0x1 in dirtyFlags
 * and requests a rebind, and executeBindings later reads the model's fields into the icon, name,
 * category badge, size/downloads and tags views. Bit 0x1 (model set) and bit 0x2 (invalidateAll)
 * share dirtyFlags, and both pass the same 0x3 test, so either one refreshes every bound view. The
 * included focus layout's binding, ShimmerBinding, is executed, invalidated and polled for pending
 * work together with this one. The constructor ends with invalidateAll, so a first binding pass is
 * pending as soon as the object exists.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.BorderTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lorvirel.widget.subscript.SubscriptTextView;
import com.lanbefen.appstore.R;

public class AppItemBinding11 extends AppItemBinding9  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The table has 8 slots, matching the array size given to mapBindings, and slot 0 (the
        // root) includes layout_focus_view, whose binding lands at index 6.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"layout_focus_view"}, new int[] {6}, new int[] {R.layout.layout_focus_view});
        viewsWithIds = new SparseIntArray();
        // text_category is found by id and stored at index 7; the other indices below 6 come from
        // views located through their binding tags.
        viewsWithIds.put(R.id.text_category, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding focusView;
    @NonNull
    private final SubscriptTextView textCategory;

    public AppItemBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array whose indices follow the static tables above; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is accepted; any other id returns false so the caller knows this
        // binding did not take the value.
        if (5 == variableId) {
            setApp((App) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setApp(@Nullable App app) {
        this.app = app;
        // Locked because executeBindings reads and clears the same flags under this monitor.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setApp arriving mid-pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.App app = this.app;
        int appSize = 0;
        int appCornerStyle = 0;
        java.lang.String appName = null;
        java.lang.String appTags = null;
        java.lang.String appCornerColor = null;
        int appDownloadcnt = 0;
        java.lang.String appCornerContent = null;
        java.lang.String appIcon = null;
        boolean jAppNameIsEmpty = false;
        java.lang.String appName1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null app every local keeps its default (0 or null), so the views are
                // cleared rather than left showing the previous item.
                if (app != null) {
                    // read app.size
                    appSize = app.getSize();
                    // read app.cornerStyle
                    appCornerStyle = app.getCornerStyle();
                    // read app.tags
                    appTags = app.getTags();
                    // read app.appName
                    appName = app.getAppName();
                    // read app.cornerColor
                    appCornerColor = app.getCornerColor();
                    // read app.downloadcnt
                    appDownloadcnt = app.getDownloadcnt();
                    // read app.cornerContent
                    appCornerContent = app.getCornerContent();
                    // read app.icon
                    appIcon = app.getIcon();
                }


                // A null name leaves jAppNameIsEmpty false, so the displayed name stays null and
                // no fallback to the title occurs.
                if (appName != null) {
                    // read appName.isEmpty()
                    jAppNameIsEmpty = appName.isEmpty();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 record which side of the name fallback was taken, only in the
                // local copy. Example: appName "" picks app.getTitle(), appName "Chess" is shown
                // as "Chess".
                if(jAppNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read jAppNameIsEmpty ? app.title : appName
                appName1 = ((jAppNameIsEmpty) ? (app != null ? app.getTitle() : null) : (appName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadIcon(this.iconImage, appIcon);
            // The whole model is passed, null included, so the root view can be tied to this item.
            ImageLoader.bindItem(this.root, app);
            TextViewBindingAdapter.setText(this.textCategory, appCornerContent);
            this.textCategory.setBackColor(appCornerColor);
            this.textCategory.setStyle(appCornerStyle);
            TextViewBindingAdapter.setText(this.nameText, appName1);
            ImageLoader.setSizeAndDownloads(this.sizeText, appSize, appDownloadcnt);
            TextViewBindingAdapter.setText(this.tagText, appTags);
        }
        // Runs on every pass, outside the 0x3 check, so the focus include is updated even when
        // this binding has nothing dirty.
        ViewDataBinding.executeBindingsOn(this.focusView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus binding also counts as pending for this one.
        if (this.focusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; any 0x1 bit is replaced, which still passes the
                // 0x3 check.
                dirtyFlags = 0x2L;
        }
        focusView.invalidateAll();
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed to super is 0), so field-change
        // callbacks never request a rebind.
        return false;
    }

    private AppItemBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (RoundConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (BorderTextView) bindings[5]
            );
        // Clearing the binding tags that mapBindings used to find these views leaves the views'
        // tag slots free for other use.
        this.iconImage.setTag(null);
        this.root.setTag(null);
        this.focusView = (ShimmerBinding) bindings[6];
        // Registers the include as a child of this binding.
        setContainedBinding(this.focusView);
        this.textCategory = (SubscriptTextView) bindings[1];
        this.textCategory.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.tagText.setTag(null);

        setRootTag(root);
        // Called last because executeBindings dereferences focusView and textCategory, which are
        // assigned above.
        invalidateAll();
    }

    
}

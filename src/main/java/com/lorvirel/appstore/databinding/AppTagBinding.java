/*
 * Binds an App to a tagged card: the icon, the corner badge's text, colour and style, a display
 * name, the size and download count, and a tag string, and it also hands the whole app to
 * ImageLoader.bindApp with the container. setApp sets dirty bit 1 and invalidateAll sets bit 2.
 * Once either bit is present, executeBindings reads all fields once and then writes every view
 * together. The display name comes from appName unless that string is empty, in which case the
 * title is used; executeBindings records this choice in two extra local bits, 4 and 8. An included
 * layout is flushed after the views are written.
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

public class AppTagBinding extends AppBorderBinding {

    /**
     * Places the layout_focus_view include under the root, in slot 6 of the 8-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ShimmerBinding includedLayout;
    @NonNull
    private final SubscriptTextView subscriptView;
    /**
     * Bit 1 means the app changed and bit 2 means invalidate all; the initial -1 sets every bit
     * until the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;
// views
    // variables
    static {
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{6}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        // text_category has no binding expression; it is only looked up into slot 7.
        sViewsWithIds.put(R.id.text_category, 7);
    }

    public AppTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    private AppTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 2, 0, 3, 7, 4 and 5 are passed in the superclass parameter order; slot 1, the
        // corner badge, is kept in a local field.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[2], (RoundConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (BorderTextView) bindings[5]);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        // The include in slot 6 is attached as a contained binding, so its rebinds go through this
        // binding.
        this.includedLayout = (ShimmerBinding) bindings[6];
        setContainedBinding(this.includedLayout);
        this.subscriptView = (SubscriptTextView) bindings[1];
        this.subscriptView.setTag(null);
        this.titleText.setTag(null);
        this.tagText.setTag(null);
        this.borderText.setTag(null);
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
        // Takes the snapshot and resets the bits under the lock, so bits set by a concurrent
        // setApp survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        App app = this.app;
        // These are the defaults used when app is null: zero for size, style and downloads, null
        // for the strings, and false for the empty flag.
        int appSize = 0;
        int appCornerStyle = 0;
        String appTags = null;
        String appAppName = null;
        String appCornerColor = null;
        int appDownloadcnt = 0;
        boolean appAppNameEmpty = false;
        String appCornerContent = null;
        String appIcon = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (app != null) {
                // read app.size
                appSize = app.getSize();
                // read app.cornerStyle
                appCornerStyle = app.getCornerStyle();
                // read app.tags
                appTags = app.getTags();
                // read app.appName
                appAppName = app.getAppName();
                // read app.cornerColor
                appCornerColor = app.getCornerColor();
                // read app.downloadcnt
                appDownloadcnt = app.getDownloadcnt();
                // read app.cornerContent
                appCornerContent = app.getCornerContent();
                // read app.icon
                appIcon = app.getIcon();
            }
            // A null appName leaves the empty flag false, so a null name takes the appName branch
            // and the title stays blank.
            if (appAppName != null) {
                // read app.appName.isEmpty()
                appAppNameEmpty = appAppName.isEmpty();
            }
            // Bits 4 and 8 exist only in the local copy and never reach mDirtyFlags; they pick
            // whether appTitle is read and which string is shown.
            if((dirtyFlags & 0x3L) != 0) {
                // For example, appName "" sets bit 8, so the title is read and shown; appName
                // "Maps" sets bit 4 and "Maps" is shown as it is.
                if(appAppNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the title is only read when the app name is empty
        String appTitle = ((dirtyFlags & 0x8L) != 0 && app != null) ? app.getTitle() : null;
        // batch finished
        String appNameAppName = ((dirtyFlags & 0x3L) != 0) ? appAppNameEmpty ? appTitle : appAppName : null;
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.iconImage, appIcon);
            // The container receives the whole app object, even when it is null.
            ImageLoader.bindApp(this.container, app);
            TextViewBindingAdapter.setText(this.subscriptView, appCornerContent);
            this.subscriptView.setBackColor(appCornerColor);
            this.subscriptView.setStyle(appCornerStyle);
            TextViewBindingAdapter.setText(this.titleText, appNameAppName);
            // Size and download count are passed together to the ImageLoader helper, which fills a
            // single text view.
            ImageLoader.setSizeAndDownloads(this.tagText, appSize, appDownloadcnt);
            TextViewBindingAdapter.setText(this.borderText, appTags);
        }
        // Flushes the included layout after this layout's views are written.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}

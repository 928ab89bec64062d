/*
 * Fills an app tile from one App: the icon, the title, a size and download line, and a
 * description. It also carries an included child binding that is rebound after it. Bit 0x1 marks a
 * new app and 0x2 a full invalidation, and executeBindings does work only when one of them is set.
 * During that pass it records in extra bits which branch was taken for the title (0x10 or 0x20)
 * and for the tags (0x4 or 0x8). The 0x8 bit then decides whether the short introduction is read
 * from the app, and all view writes happen together, followed by the child's bindings.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class AppItemBinding5 extends AppItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root layout at 0, the four bound views at 1 to 4, and the include inside
        // the root at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_focus_view"},
            new int[] {5},
            new int[] {R.layout.layout_focus_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final RoundConstraintLayout rootLayout;
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding mboundView1;

    private long mDirtyFlags = -1L;

    public AppItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.iconImage.setTag(null);
        // The root is passed to ImageLoader.bindApp, so it is kept as its own field.
        this.rootLayout = (RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView1);

        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of the app
        if (5 == variableId) {
            setApp((App) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApp(@Nullable App App) {
        this.app = App;
        synchronized(this) {
            // The OR leaves 0x2 in place if the first full bind has not run yet.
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
        App app = this.app;
        long appDirtyFlags = dirtyFlags & 0x3L;
        boolean tagsIsEmpty = false;
        int appGetSize;
        String appTitle;
        String appTags;
        int appDownloadcnt;
        String appIcon;
        int sizeTextVisibility;
        if (appDirtyFlags != 0) {
                // A null app binds as zero size and zero downloads with null strings, which clears
                // the texts and the icon.
                if (app != null) {
                    appGetSize = app.getSize();
                    appTitle = app.getTitle();
                    appTags = app.getTags();
                    appDownloadcnt = app.getDownloadcnt();
                    appIcon = app.getIcon();
                } else {
                    appGetSize = 0;
                    appTitle = null;
                    appTags = null;
                    appDownloadcnt = 0;
                    appIcon = null;
                }

                boolean textIsEmpty;
                if (appTitle != null) {
                    textIsEmpty = appTitle.isEmpty();
                } else {
                    // A null title counts as not empty, so the size line stays visible.
                    textIsEmpty = false;
                }
            if(appDirtyFlags != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

                // tagsIsEmpty stays false for null tags, so null tags take the tags branch and the
                // description becomes null.
                if (appTags != null) {
                    tagsIsEmpty = appTags.isEmpty();
                }
            // 0x8 means the tags were an empty string; 0x4 means they were non-empty or null.
            if((dirtyFlags & 0x3L) != 0) {
                if(tagsIsEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the size line is hidden but keeps its space when the title is empty
                sizeTextVisibility = textIsEmpty ? View.INVISIBLE : View.VISIBLE;
        } else {
            sizeTextVisibility = 0;
            appDownloadcnt = 0;
            appIcon = null;
            appGetSize = 0;
            appTitle = null;
            appTags = null;
        }

        // The introduction is fetched only on the 0x8 branch. For example, tags "" set 0x8 and the
        // description shows the short introduction, while tags "4K" set 0x4 and the description
        // shows "4K".
        String appGetAppSimpleIntroduce = (dirtyFlags & 0x8L) != 0 && app != null ? app.getAppSimpleIntroduce() : null;
        String description = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if(tagsIsEmpty) {
                    description = appGetAppSimpleIntroduce;
                }
                else {
                    description = appTags;
                }

                // Every view is rewritten on each pass with a dirty app, with null values when the
                // app is null.
                ImageLoader.loadIcon(this.iconImage, appIcon);
                ImageLoader.bindApp(this.rootLayout, app);
                TextViewBindingAdapter.setText(this.nameText, appTitle);
                this.sizeText.setVisibility(sizeTextVisibility);
                // Size and download count are passed as raw ints; ImageLoader.setSizeAndDownloads
                // turns them into the shown text.
                ImageLoader.setSizeAndDownloads(this.sizeText, appGetSize, appDownloadcnt);
                TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // The child is bound after this binding's own views on every pass, dirty or not.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}

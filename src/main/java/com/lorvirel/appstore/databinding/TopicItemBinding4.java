/*
 * Binds a topic card to a TopicModel: it fills the cover icon, poster image, recommendation text
 * and app name, and passes the model to the card root. setModel stores the model, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2 and also invalidates the included shimmer binding.
 * executeBindings clears the bits under the lock, reads the four strings only when a bit is set,
 * pushes them to the views and then rebinds the shimmer child.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.TopicModel;
import com.lanbefen.appstore.R;

public class TopicItemBinding4 extends TopicBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The focus layout is included directly under the root (slot 0), and its binding lands in
        // slot 5.
        includes.setIncludes(0, new String[] {"layout_focus_view"}, new int[] {5}, new int[] {R.layout.layout_focus_view});
    }
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The bottom container and download button are found by id in slots 6 and 7; slots 1 to 4
        // are the views that receive model data.
        viewIdMap.put(R.id.view_bottom, 6);
        viewIdMap.put(R.id.btn_download, 7);
    }
    // views
    @NonNull
    private final com.lorvirel.widget.round.RoundConstraintLayout rootLayout;
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding includedLayout;
    @NonNull
    private final android.widget.ImageView posterImage;
    @NonNull
    private final android.widget.TextView recommendText;

    public TopicItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private TopicItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent fields take the download button, cover, title and bottom container; the root,
        // poster and recommendation text are kept in this class's own fields.
        super(bindingComponent, root, 0
            , (com.lorvirel.widget.ProgressButton) bindings[7]
            , (com.lorvirel.widget.round.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.cover.setTag(null);
        this.rootLayout = (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[5];
        // Makes the shimmer binding a child of this one, so this binding drives its rebinds.
        setContainedBinding(this.includedLayout);
        this.posterImage = (android.widget.ImageView) bindings[1];
        this.posterImage.setTag(null);
        this.recommendText = (android.widget.TextView) bindings[4];
        this.recommendText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which the full-rebind bit already covers since
                // both are tested with mask 0x3.
                this.dirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the shimmer child also counts as pending for the card.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setModel((TopicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TopicModel Model) {
        this.topicModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so a setModel during this pass schedules the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPostrecomd = null;
        java.lang.String modelPoster = null;
        java.lang.String modelIcon = null;
        java.lang.String modelAppName = null;
        com.lorvirel.appstore.json.model.TopicModel model = this.topicModel;

        long dirtyFlagsR = dirtyFlags & 0x3L;
        if (dirtyFlagsR != 0) {

                    // With a null model all four strings stay null, so both texts are cleared and
                    // the image loaders receive null sources.
                    if(model != null) {
                        // read model.appName
                        modelAppName = model.getAppName();
                        // read model.postrecomd
                        modelPostrecomd = model.getPostrecomd();
                        // read model.poster
                        modelPoster = model.getPoster();
                        // read model.icon
                        modelIcon = model.getIcon();
                    }
        }
        if ((dirtyFlags&0x3L) != 0) {

            // The cover shows the model's icon string, while the poster view gets the poster
            // string, with false passed as the third argument to loadImage.
            com.lorvirel.appstore.binding.adapter.ImageLoader.loadIcon(this.cover, modelIcon);
            com.lorvirel.appstore.binding.adapter.ImageLoader.bindItem(this.rootLayout, model);
            com.lorvirel.appstore.binding.adapter.ImageLoader.loadImage(this.posterImage, modelPoster, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendText, modelPostrecomd);
            // The app name fills the title view inherited from the parent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelAppName);
        }
        // The shimmer child is rebound last, on every pass.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flags: 0x1L model changed, 0x2L full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}

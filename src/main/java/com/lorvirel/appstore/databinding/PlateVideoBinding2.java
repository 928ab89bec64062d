/*
 * Loads a video plate's poster into coverImage: setConfig stores a PlateVideoConfig in
 * videoConfig, sets bit 0x1 and requests a rebind, and executeBindings reads the config's poster
 * when bit 0x1 or bit 0x2 is set. The other views passed to super, such as the prepare image,
 * progress bar and bottom view, receive no data here. An included focus layout's ShimmerBinding is
 * executed, invalidated and checked for pending work together with this binding.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig;
import com.lorvirel.appstore.json.model.contentPage.PlateVideoConfig;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.TextProgressBar;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateVideoBinding2 extends PlateVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 6 slots; the root at 0 includes layout_focus_view, whose binding is placed at index 2.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"layout_focus_view"}, new int[] {2}, new int[] {R.layout.layout_focus_view});
        viewsWithIds = new SparseIntArray();
        // Indices 3 to 5 are found by id; index 1 is the cover image, located through its binding
        // tag.
        viewsWithIds.put(R.id.view_bottom, 3);
        viewsWithIds.put(R.id.progressbar, 4);
        viewsWithIds.put(R.id.img_prepare, 5);
    }
    private long dirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding focusView;

    public PlateVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setConfig((PlateVideoConfig) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setConfig(@Nullable PlateVideoConfig config) {
        // Stored before the flag is set so the pending pass reads this config.
        this.videoConfig = config;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock so a config set during the pass triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The stored config is read here through the PlateDetailConfig type, which supplies
        // getPoster.
        PlateDetailConfig config = videoConfig;
        java.lang.String configPoster = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null config leaves the poster null, which is still passed on to loadImage.
            if (config != null) {
                // read config.poster
                configPoster = config.getPoster();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is fixed at false; unlike the long-video card, no empty-string
            // check is made on the poster.
            ImageLoader.loadImage(this.coverImage, configPoster, false);
        }
        // Runs on every pass, independent of this binding's flags.
        ViewDataBinding.executeBindingsOn(this.focusView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the focus include also makes this binding report pending.
        if (this.focusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the include so both bindings refresh fully on the next pass.
        focusView.invalidateAll();
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PlateVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices match the static tables; only coverImage and the root get their tags
        // cleared below.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (VoiceImageView) bindings[5]
            , (RoundConstraintLayout) bindings[0]
            , (TextProgressBar) bindings[4]
            , (View) bindings[3]
            );
        this.coverImage.setTag(null);
        this.root.setTag(null);
        // Registers the include's binding as a child of this one.
        this.focusView = (ShimmerBinding) bindings[2];
        setContainedBinding(this.focusView);

        setRootTag(root);
        // Called after every field is assigned, because executeBindings uses focusView and
        // coverImage.
        invalidateAll();
    }

    
}

/*
 * Concrete binding for a topic scene layout: a constraint root, a TopicSceneView and an included
 * focus-view layout bound by its own ShimmerBinding. Callers set a TopicModel and a position
 * through setModel and setPosition or the generic setVariable; each setter raises one dirty bit
 * and schedules a rebind. executeBindings snapshots and clears the bits, then updates only what
 * changed: a model change reloads the root's topic image and the scene data, and a position change
 * moves the scene. The included focus binding is invalidated, checked and executed together with
 * this one.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.TopicModel;
import com.lorvirel.appstore.widget.TopicSceneView;
import com.lanbefen.appstore.R;

public class TopicSceneBinding extends TopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the scene view at 1 and the included layout_focus_view at 2.
        // mapBindings turns the included layout into a nested binding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{2}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nested binding for the included focus layout, registered as a contained binding so that it
     * rebinds with this one.
     */
    @Nullable
    private final ShimmerBinding focusView;
    @NonNull
    private final com.lorvirel.appstore.widget.TopicSceneView sceneView;

    // dirty flags: 0x1L position, 0x2L model, 0x4L everything
    private long mDirtyFlags = -1L;

    public TopicSceneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TopicSceneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.focusView = (ShimmerBinding) bindings[2]
            ;
        // Registers the nested binding as a child of this one, so rebinding work started here
        // reaches it.
        setContainedBinding(this.focusView);
        this.sceneView = (TopicSceneView) bindings[1]
            ;
        this.sceneView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a clean parent with a dirty focus
        // view still reports true.
        if (focusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit. It overlaps both masks used in executeBindings (0x4 & 0x5
            // = 0x4 and 0x4 & 0x6 = 0x4), so a full invalidation refreshes both position and
            // model.
            mDirtyFlags = 0x4L;
        }
        focusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 5 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, which tells the caller the variable is not part of this layout.
        if (15 == variableId) {
            setPosition((Integer) variable);
        } else
        if (5 == variableId) {
            setModel((TopicModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in the inherited topic field and sets bit 0x2, which the 0x6 mask in
     * executeBindings picks up.
     */
    public void setModel(@Nullable TopicModel model) {
        this.topic = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is caught by the 0x5 mask. Passing null is allowed, and the scene then receives
     * position 0 when the bindings run.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during the update
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        // Example: after setModel alone, dirtyFlags is 0x2, both 0x5 checks fail and this default
        // is never used. After setPosition(null), dirtyFlags is 0x1 and the scene is moved to 0.
        int positionJavaLangObjectNull0 = 0;
        com.lorvirel.appstore.json.model.TopicModel model = this.topic;

        if ((dirtyFlags & 0x5L) != 0) {
                if (position != null) {
                    positionJavaLangObjectNull0 = position.intValue();
                }
        }
        // Taken when the model bit 0x2 or the full bit 0x4 is set. The root's topic image and the
        // scene data are both refreshed from the same model, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {
                com.lorvirel.appstore.binding.adapter.ImageLoader.bindTopic(this.rootLayout, model);
                this.sceneView.setData(model);
        }
        // Runs after setData, so when both values change in one pass the scene receives its new
        // data before its new position.
        if ((dirtyFlags & 0x5L) != 0) {
            this.sceneView.setPosition(positionJavaLangObjectNull0);
        }
        // Runs any pending bindings of the included focus layout as part of this pass.
        ViewDataBinding.executeBindingsOn(this.focusView);
    }
}

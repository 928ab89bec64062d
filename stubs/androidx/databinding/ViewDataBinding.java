// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (no registry serves it here).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Base of every generated binding: finds the bound views of a processed layout (mapBindings), watches the
 * observables and LiveData the binding reads, and runs executeBindings on the next main-loop turn after a
 * change, or at once through executePendingBindings.
 */
public abstract class ViewDataBinding extends BaseObservable {
    /** View-tag key of a binding's root; any id whose type byte aapt never hands out will do. */
    private static final int BINDING_TAG = 0x7fff0001;

    final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private FieldListener[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;

    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    /** Says whether the change of fieldId on the object watched in slot localFieldId needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    static ViewDataBinding bindingOf(View view) {
        Object binding = view == null ? null : view.getTag(BINDING_TAG);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Marks an included layout's binding as part of this one: its rebinds run through this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData is observed with this owner, and rebinds wait until it is started. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    /** Runs executeBindings on the next turn of the main loop (once, however often it is asked). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    /** Pushes pending changes into the views now. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    void forceExecuteBindings() {
        executeBindings();
    }

    /** Runs an included binding's pending bindings from within the including binding's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Stops watching every observable and LiveData. */
    public void unbind() {
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setTarget(null);
            }
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistrationInternal(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistrationInternal(localFieldId, observable);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean updateRegistrationInternal(int localFieldId, Object target) {
        if (localFieldId >= mLocalFieldObservers.length) {
            mLocalFieldObservers = Arrays.copyOf(mLocalFieldObservers, localFieldId + 1);
        }
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            if (target == null) {
                return false;
            }
            listener = new FieldListener(this, localFieldId);
            listener.owner = mLifecycleOwner;
            mLocalFieldObservers[localFieldId] = listener;
        } else if (listener.target == target) {
            return false;
        }
        listener.setTarget(target);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Watches one observable or LiveData for a binding, holding the binding weakly. */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        Object target;
        LifecycleOwner owner;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        @SuppressWarnings("unchecked")
        void setTarget(Object newTarget) {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            } else if (target instanceof LiveData) {
                ((LiveData<Object>) target).removeObserver(this);
            }
            target = newTarget;
            if (newTarget instanceof Observable) {
                ((Observable) newTarget).addOnPropertyChangedCallback(this);
            } else if (newTarget instanceof LiveData && owner != null) {
                ((LiveData<Object>) newTarget).observe(owner, this);
            }
        }

        void setLifecycleOwner(LifecycleOwner newOwner) {
            Object current = target;
            setTarget(null);
            owner = newOwner;
            setTarget(current);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            fire(sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            fire(target, 0);
        }

        private void fire(Object sender, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                setTarget(null);
            } else if (sender == target) {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }
    }

    /** Included layouts of a binding: for the view in slot index, which layouts go to which slots. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Walks a processed layout: the root (tag "layout/NAME_0") goes to slot 0, a view tagged "binding_N" to
     * slot N, a view whose id is a key of viewsWithIds to that slot, and an included layout's root (tag
     * "layout/NAME_0" under a view that includes lists) is bound through the mapper into its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (bindingOf(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (tagText != null && tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
        } else if (tagText == null && view instanceof android.view.ViewStub && view.getId() != View.NO_ID) {
            // A ViewStub does not read android:tag; its processed layout names its slot in its id.
            String name = view.getResources().getResourceEntryName(view.getId());
            if (name.startsWith("binding_")) {
                index = Integer.parseInt(name.substring("binding_".length()));
            }
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && index >= 0 ? includes.layouts[index] : null;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int includeIndex = included == null ? -1 : findInclude(child.getTag(), included, minInclude);
            if (includeIndex >= 0) {
                minInclude = includeIndex + 1;
                bindings[includes.indexes[index][includeIndex]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][includeIndex]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findInclude(Object tag, String[] included, int from) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String text = (String) tag;
        if (!text.startsWith("layout/") || !text.endsWith("_0")) {
            return -1;
        }
        String name = text.substring("layout/".length(), text.length() - 2);
        for (int i = from; i < included.length; i++) {
            if (included[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}

/*
 * Fills a topic item from a TopicModel and an Integer position. setTopic marks bit 0x2 and
 * setIndex bit 0x1, and each schedules a rebind; invalidateAll uses 0x4. executeBindings splits
 * the work by mask. Mask 0x5 rewrites the two index labels, and 0x6 rewrites the titles, the
 * poster image and the recommendation text. Changing only the position therefore leaves the topic
 * views untouched.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.TopicModel;
import com.lanbefen.appstore.R;

public class TopicItemBinding extends AbstractTopicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // scale_group and extend_group are matched by id at slots 7 and 8. Slots 0 to 6 are the
        // root and the tagged views, nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scale_group, 7);
        sViewsWithIds.put(R.id.extend_group, 8);
    }

    // views
    @NonNull
    private final TextView mPostRecomdView;
    @NonNull
    private final ImageView mPosterView;

    /**
     * Bit 0x1 means a new index, 0x2 a new topic, and 0x4 invalidateAll.
     */
    private long mDirtyFlags = -1;

    public TopicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 15 expects an Integer and id 5 a TopicModel. A value of the wrong type throws
        // ClassCastException, and other ids return false.
        switch (variableId) {
            case 15: {
                setIndex((java.lang.Integer) variable);
                return true;
            }
            case 5: {
                setTopic((TopicModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTopic(@Nullable TopicModel topic) {
        mTopic = topic;
        // Setting the bit under the lock keeps a change that arrives during executeBindings for
        // the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer arg) {
        mIndex = arg;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nullable values
        java.lang.String _app_title = null;
        java.lang.String _app_poster = null;
        java.lang.String _app_postrecomd = null;
        java.lang.Integer _index = mIndex;
        java.lang.String _index_Recomd = null;
        com.lorvirel.appstore.json.model.TopicModel _app = mTopic;

        // Example: an index of 2 shows "3", and with no index set both labels show "1".
        if ((dirtyFlags & 0x5L) != 0) {
            // shown one-based; a null index counts as 0
            _index_Recomd = String.valueOf((ViewDataBinding.safeUnbox(_index) + 1));
        }

        // A null topic leaves title, poster and recommendation null, and those nulls are still
        // passed to the views below.
        if ((dirtyFlags & 0x6L) != 0) {
            if(_app != null) {
                _app_title = _app.getTitle();
                _app_poster = _app.getPoster();
                _app_postrecomd = _app.getPostrecomd();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The same label goes to both index views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posterIndexView, _index_Recomd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexView, _index_Recomd);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title feeds both posterTitleView and titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posterTitleView, _app_title);
            // The poster string goes to ImageLoader.loadImage with a fixed false as the third
            // argument.
            ImageLoader.loadImage(this.mPosterView, _app_poster, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPostRecomdView, _app_postrecomd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, _app_title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TopicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object bindings[]) {
        // No observed fields. Slots 8 and 7 are the id-matched groups, and the rest must line up
        // with the parent's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.posterIndexView.setTag(null);
        this.posterTitleView.setTag(null);
        // The poster image and the recommendation text stay in private fields of this class and
        // are written only in executeBindings.
        this.mPosterView = (ImageView) bindings [4];
        this.mPosterView.setTag(null);
        this.mPostRecomdView = (TextView) bindings [6];
        this.mPostRecomdView.setTag(null);
        this.indexView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4, which passes both masks, so the first pass fills every view.
        invalidateAll();
    }

}

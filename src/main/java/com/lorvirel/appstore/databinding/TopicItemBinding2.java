/*
 * Binds a row that has a title and a recycler list to a CategoryModel2 view model and a
 * RankContentFragment item. Title and topics are LiveData: executeBindings registers observers on
 * them in slots 0 and 1, and when either one changes, onFieldChange sets its dirty bit so only the
 * matching part is rebound. setViewModel and setItem set their own bits, while invalidateAll sets
 * one bit that every mask includes. The masks in executeBindings decide which reads, registrations
 * and view updates run for each combination of changes.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class TopicItemBinding2 extends TopicItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 1 and 2, the title and the recycler view, are found by
        // binding tags. With the root at slot 0, the array has 8 slots.
        sViewsWithIds.put(R.id.down_group, 3);
        sViewsWithIds.put(R.id.img_app, 4);
        sViewsWithIds.put(R.id.text_app_name, 5);
        sViewsWithIds.put(R.id.text_description, 6);
        sViewsWithIds.put(R.id.btn_download, 7);
    }

    // 0x1 title, 0x2 topics, 0x4 viewModel, 0x8 item, 0x10 everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRoot;

    public TopicItemBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TopicItemBinding2(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // The 2 reserves two observed-field slots in the base class. They match registration
        // indexes 0 and 1 in executeBindings.
        super(bindingComponent, root, 2,
                (com.lorvirel.widget.ProgressButton) obj[7],
                (androidx.constraintlayout.widget.ConstraintLayout) obj[3],
                (com.lorvirel.widget.round.RoundedImageView) obj[4],
                (android.widget.TextView) obj[1],
                (com.owen.tvrecyclerview.widget.TvRecyclerView) obj[2],
                (android.widget.TextView) obj[5],
                (android.widget.TextView) obj[6]);
        this.mTitleView.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) obj[0];
        this.mRoot.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeTopics(androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.TopicModel>> object, int fieldId) {
        // Only fieldId 0 sets the topics bit and returns true, which makes the base class request
        // a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        // Same rule as for topics, but it sets the title bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 is the title and 1
        // is the topics.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object,
                        fieldId);
            case 1:
                return onChangeTopics(
                        (androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.TopicModel>>) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 routes to setViewModel and id 9 to setItem. Any other id returns false.
        if (18 == variableId) {
            setViewModel((com.lorvirel.appstore.viewmodel.CategoryModel2) variable);
        } else if (9 == variableId) {
            setItem((com.lorvirel.appstore.newUI.detail.RankContentFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lorvirel.appstore.newUI.detail.RankContentFragment Item) {
        this.mItem = Item;
        synchronized (this) {
            // A change of item alone (0x8) skips the title branch but rebinds the list, because
            // 0x8 is in mask 0x1e but not in mask 0x15.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
            @Nullable com.lorvirel.appstore.viewmodel.CategoryModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model refreshes the title and the list and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so LiveData changes during this pass
        // set new bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.lorvirel.appstore.viewmodel.CategoryModel2 viewModel = mViewModel;
        java.util.List<com.lorvirel.appstore.json.model.TopicModel> topicsGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        com.lorvirel.appstore.newUI.detail.RankContentFragment item = mItem;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lorvirel.appstore.json.model.TopicModel>> viewModelTopics = null;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 combines title, viewModel and everything. A change of topics or item alone
            // leaves the title untouched.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even when viewModelTitle is null, so an observer on the previous view
                // model's title is dropped. LiveData updates only arrive once the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // 0x1e combines topics, viewModel, item and everything.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.topics
                    viewModelTopics = viewModel.getTopics();
                }
                updateLiveDataRegistration(1, viewModelTopics);

                // 0x16 leaves out the item bit, so a change of item alone does not read the list
                // value.
                if ((dirtyFlags & 0x16L) != 0 && viewModelTopics != null) {
                    // read viewModel.topics.getValue()
                    topicsGetValue = viewModelTopics.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The false flag goes to the project's ImageLoader.setText adapter. The text is null
            // when there is no view model or the title has no value yet.
            com.lorvirel.appstore.binding.adapter.ImageLoader.setText(this.mTitleView, viewModelTitleGetValue, false);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // bindItems receives the LiveData itself rather than its value, together with the item
            // layout and the current item.
            com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(this.mRecyclerView, viewModelTopics, R.layout.item_topic_two, null, item, null, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in 0x1f, 0x15 and 0x1e, so the next pass repeats every read,
                // registration and view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}

package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.TopicModel;

/**
 * Base of TopicItemBinding (7 views, 2 variables).
 */
public abstract class AbstractTopicItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout selectedView;

    @NonNull
    public final TextView posterIndexView;

    @NonNull
    public final TextView posterTitleView;

    @NonNull
    public final LinearLayout unselectedView;

    @NonNull
    public final TextView indexView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    protected TopicModel mTopic;

    @Nullable
    protected Integer mIndex;

    protected AbstractTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout selectedView
            , TextView posterIndexView
            , TextView posterTitleView
            , LinearLayout unselectedView
            , TextView indexView
            , TextView titleView
            , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedView = selectedView;
        this.posterIndexView = posterIndexView;
        this.posterTitleView = posterTitleView;
        this.unselectedView = unselectedView;
        this.indexView = indexView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setTopic(@Nullable TopicModel topic);

    public abstract void setIndex(@Nullable Integer index);

    @Nullable
    public TopicModel getTopic() {
        return mTopic;
    }

    @Nullable
    public Integer getIndex() {
        return mIndex;
    }
}

/*
 * Holds the ProgressButton, rounded cover, title and ConstraintLayout of a topic card as final
 * public fields, with a protected TopicModel field that a concrete subclass binds.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.TopicModel;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class TopicBinding2 extends ViewDataBinding {

    protected TopicModel topicModel;

    @NonNull
    public final ProgressButton btn;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final ConstraintLayout layoutTopic;

    @NonNull
    public final TextView title;
    /**
     * The title comes before layoutTopic here, the reverse of their declaration order; all four
     * types differ, so a misordered argument fails to compile.
     */
    protected TopicBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressButton btn
        , RoundedImageView cover
        , TextView title
        , ConstraintLayout layoutTopic
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.cover = cover;
        this.title = title;
        this.layoutTopic = layoutTopic;
    }
}

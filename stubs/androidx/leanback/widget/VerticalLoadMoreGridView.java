// Stand-in for VerticalLoadMoreGridView of the customised leanback fork the project was built with
// (not in androidx.leanback 1.0.0, no registry serves it): a TabVerticalGridView that asks for the
// next page when the selection reaches its last two rows (see LoadMoreRecyclerView).
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalLoadMoreGridView extends TabVerticalGridView implements LoadMoreRecyclerView {
    private final Trigger trigger = new Trigger(this);

    public VerticalLoadMoreGridView(Context context) {
        this(context, null);
    }

    public VerticalLoadMoreGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalLoadMoreGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
                                                  int position, int subposition) {
                Adapter<?> adapter = getAdapter();
                trigger.onSelected(position, adapter == null ? 0 : adapter.getItemCount(), mLayoutManager.mNumRows);
            }
        });
    }

    @Override
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        trigger.setListener(listener);
    }

    @Override
    public void notifyMoreLoaded(int delayMillis) {
        trigger.moreLoaded(delayMillis);
    }

    @Override
    public void notifyCompleteLoaded() {
        trigger.completeLoaded();
    }

    @Override
    public void resetLoadMoreState() {
        trigger.reset();
    }
}

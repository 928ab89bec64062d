/*
 * Provides the paged-list wiring for a status-layout base. setupPaging chooses a helper by
 * recycler view type, builds the leanback row and bridge adapters for grids, and attaches a
 * listener that inserts pages and requests more through loadData. initData also observes the view
 * model's no-more flag for the view's lifetime and passes a true value to the helper's
 * finishLoadWithNoMore. The listener's own finishLoadWithNoMore forwards to the onNoMoreData hook.
 * Page size and start page reach the helper only when setupPaging builds it during initData.
 */
package com.lorvirel.appstore.base;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder;
import com.lorvirel.appstore.binding.presenter.ItemClickListener;
import com.lorvirel.widget.paging.HorizontalPagingImpl;
import com.lorvirel.widget.paging.IPagingListener;
import com.lorvirel.widget.paging.PagingImpl;
import com.lorvirel.widget.paging.TvRecyclerViewPagingImpl;
import com.lorvirel.widget.paging.VerticalPagingImpl;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public abstract class PagingFragment<T, VM extends PagingViewModel<T>> extends StatusLayoutHelper<VM> implements ItemClickListener {
    /**
     * Only a true value reaches the helper; false is ignored, and because the value is unboxed it
     * must not be null. Nothing happens if the helper is absent.
     */
    private static final void onNoMoreDataChanged(PagingFragment pagingFragment, Boolean noMore) {
        if (noMore.booleanValue()) {
            PagingImpl<?> paging = pagingFragment.pagingImpl;
            if (paging != null) {
                paging.finishLoadWithNoMore();
            }
        }
    }

    /**
     * Bit 1 sets page 0 and bit 2 reads getPageSize(), so mask 3 means loadData(0, pageSize). A
     * non-null marker always throws.
     */
    public static void loadData$default(PagingFragment pagingFragment, int page, int pageSize, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadData");
        } else if ((mask & 1) != 0) {
            page = 0;
        }
        if ((mask & 2) != 0) {
            pageSize = pagingFragment.getPageSize();
        }
        pagingFragment.loadData(page, pageSize);
    }

    /**
     * Null before setupPaging, after onDestroy, or when the recycler view matches none of the
     * supported types.
     */
    private PagingImpl<T> pagingImpl;
    private int pageSize = 30;
    private int startPage = 1;
    private RecyclerView.Adapter<?> adapter;
    private ArrayObjectAdapter rowAdapter;

    /**
     * Not final, so a subclass can supply another list source; setupPaging passes whatever this
     * returns to the helper.
     */
    public MutableLiveData<List<T>> getDataLiveData() {
        return ((PagingViewModel) getMViewModel()).getDataLiveData();
    }

    public final ArrayObjectAdapter getArrayObjectAdapter() {
        return this.rowAdapter;
    }

    public final RecyclerView.Adapter<?> getAdapter() {
        return this.adapter;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    @Override
    public void initData() {
        // Setup must come first so the helper exists when the no-more observer fires; the observer
        // is tied to the view lifecycle owner, so it stops with the view.
        setupPaging();
        ((PagingViewModel<?>) getMViewModel()).getNoMoreLiveData().observe(getViewLifecycleOwner(), noMore -> onNoMoreDataChanged(this, noMore));
        // Only live data with no value yet triggers the first load of page 0; an existing list,
        // even an empty one, is kept.
        if (getDataLiveData().getValue() == null) {
            loadData$default(this, 0, 0, 3, null);
        }
    }

    public IPagingListener<T> createPagingListener() {
        return new IPagingListener<T>() {
            @Override
            public void adapterNotifyItemRange(int positionStart, List<? extends T> list) {
                // Adds items at positionStart, then notifies list.size() changed positions on the
                // bridge adapter. For a TvRecyclerView, setupPaging sets neither field, so both
                // steps are skipped.
                ArrayObjectAdapter arrayObjectAdapter = PagingFragment.this.getArrayObjectAdapter();
                if (arrayObjectAdapter != null) {
                    arrayObjectAdapter.addAll(positionStart, list);
                }
                RecyclerView.Adapter<?> adapter = PagingFragment.this.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(positionStart, list.size());
                }
            }

            @Override
            public void finishLoadMore() {
            }

            @Override
            public void finishLoadWithNoMore() {
                // Hands the end-of-data signal to the onNoMoreData hook, which does nothing unless
                // overridden.
                PagingFragment.this.onNoMoreData();
            }

            @Override
            public void loadMoreData(int page) {
                // Mask 2 keeps the helper's page and fills the size from getPageSize().
                PagingFragment.loadData$default(PagingFragment.this, page, 0, 2, null);
            }
        };
    }

    /**
     * Returns 0 when no helper exists, which is before setup or after destroy.
     */
    public final int getPageRowCount() {
        PagingImpl<T> paging = this.pagingImpl;
        if (paging == null) {
            return 0;
        }
        return paging.getPageRowCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PagingImpl<T> paging = this.pagingImpl;
        if (paging != null) {
            paging.setPagingListener(null);
        }
        this.pagingImpl = null;
    }

    @Override
    public void onItemClick(DataBindingViewHolder dataBindingViewHolder, Object data) {
    }

    public void onNoMoreData() {
    }

    /**
     * Does nothing when there is no helper.
     */
    public final void resetLoadMoreState() {
        PagingImpl<T> paging = this.pagingImpl;
        if (paging != null) {
            paging.resetLoadMoreState();
        }
    }

    /**
     * Must be called before initData, because the value reaches the helper only when setupPaging
     * constructs it.
     */
    public final void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    /**
     * Before initData this also sets the helper's page size; afterwards it only changes the
     * default used by loadData$default.
     */
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Invoked only for the two leanback grid types.
     */
    public abstract ArrayObjectAdapter createRowAdapter();

    public abstract RecyclerView getRecyclerView();

    /**
     * Empty by default; subclasses override it to fetch the requested page.
     */
    protected void loadData(int page, int pageSize) {
    }

    private final void setupPaging() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView instanceof TvRecyclerView) {
            this.pagingImpl = new TvRecyclerViewPagingImpl((TvRecyclerView) recyclerView, getDataLiveData(), this, this.pageSize, this.startPage);
        } else if (recyclerView instanceof HorizontalGridView) {
            this.rowAdapter = createRowAdapter();
            ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter();
            itemBridgeAdapter.setAdapter(this.rowAdapter);
            this.adapter = itemBridgeAdapter;
            ((HorizontalGridView) recyclerView).setAdapter(itemBridgeAdapter);
            this.pagingImpl = new HorizontalPagingImpl((HorizontalGridView) recyclerView, getDataLiveData(), this, this.pageSize, this.startPage);
        } else if (recyclerView instanceof VerticalGridView) {
            this.rowAdapter = createRowAdapter();
            ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter();
            itemBridgeAdapter.setAdapter(this.rowAdapter);
            this.adapter = itemBridgeAdapter;
            ((VerticalGridView) recyclerView).setAdapter(itemBridgeAdapter);
            this.pagingImpl = new VerticalPagingImpl((VerticalGridView) recyclerView, getDataLiveData(), this, this.pageSize, this.startPage);
        }
        // A view type that matches no branch leaves the helper absent and attaches no listener.
        PagingImpl<T> paging = this.pagingImpl;
        if (paging != null) {
            paging.setPagingListener(createPagingListener());
        }
    }
}

/*
 * Sets up a paged list screen and sends loading requests back to the subclass. setupPaging picks a
 * paging helper by the concrete type of getRecyclerView(). For leanback grids it also builds the
 * subclass's ArrayObjectAdapter and wraps it in an ItemBridgeAdapter set on the grid. The helper
 * receives a listener that inserts arriving pages into that row adapter and asks for further pages
 * through loadPage. initData must run setup before the first load, and onDestroy detaches the
 * listener and drops the helper.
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

public abstract class BasePagingFragment<T, VM extends PagingViewModel<T>> extends BaseActivity<VM> implements ItemClickListener {
    /**
     * Fills in defaults from the mask bits, then calls loadPage: bit 1 sets the page to 0 and bit
     * 2 takes the pageSize field. For example, mask 3 becomes loadPage(0, 30) with the default
     * field value, while mask 2 with page 4 becomes loadPage(4, 30). A non-null marker always
     * throws.
     */
    public static void loadPage$default(BasePagingFragment basePagingFragment, int page, int pageSize, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPage");
        } else if ((mask & 1) != 0) {
            page = 0;
        }
        if ((mask & 2) != 0) {
            pageSize = basePagingFragment.pageSize;
        }
        basePagingFragment.loadPage(page, pageSize);
    }

    /**
     * Null until setupPaging runs, after onDestroy, and whenever the recycler view is none of the
     * three supported types.
     */
    private PagingImpl<T> pagingImpl;
    /**
     * Handed to the helper's constructor in setupPaging, together with startPage; pageSize is also
     * the default read by loadPage$default.
     */
    private int pageSize = 30;
    private int startPage = 1;
    private RecyclerView.Adapter<?> adapter;
    private ArrayObjectAdapter rowAdapter;

    /**
     * Read through the view model, so the list lasts as long as the view model does, not just this
     * screen.
     */
    public final MutableLiveData<List<T>> getDataLiveData() {
        return ((PagingViewModel) getMViewModel()).getDataLiveData();
    }

    public final ArrayObjectAdapter getRowAdapter() {
        return this.rowAdapter;
    }

    public final RecyclerView.Adapter<?> getAdapter() {
        return this.adapter;
    }

    /**
     * Does nothing by default; subclasses override it to fetch the requested page.
     */
    protected void loadPage(int page, int pageSize) {
    }

    /** Loads the first page with the current page size, as the retry actions do. */
    protected final void loadPage() {
        loadPage$default(this, 0, 0, 3, null);
    }

    @Override
    public void initData() {
        setupPaging();
        // Loads page 0 only when the live data has never received a value; a list already present,
        // even an empty one, suppresses the load.
        if (getDataLiveData().getValue() == null) {
            loadPage$default(this, 0, 0, 3, null);
        }
    }

    public IPagingListener<T> createPagingListener() {
        return new IPagingListener<T>() {
            @Override
            public void adapterNotifyItemRange(int positionStart, List<? extends T> list) {
                // Inserts the arriving items at positionStart in the row adapter, then notifies
                // the bridge adapter over list.size() positions. Both fields are set only in the
                // grid branches of setupPaging, so for a TvRecyclerView both calls are skipped.
                ArrayObjectAdapter rowAdapter = BasePagingFragment.this.getRowAdapter();
                if (rowAdapter != null) {
                    rowAdapter.addAll(positionStart, list);
                }
                RecyclerView.Adapter<?> adapter = BasePagingFragment.this.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(positionStart, list.size());
                }
            }

            // Completion of a page load needs no handling here.
            @Override
            public void finishLoadMore() {
            }

            @Override
            public void finishLoadWithNoMore() {
            }

            @Override
            public void loadMoreData(int page) {
                // Mask 2 keeps the page number chosen by the helper and takes the page size from
                // the field.
                BasePagingFragment.loadPage$default(BasePagingFragment.this, page, 0, 2, null);
            }
        };
    }

    public void setupPaging() {
        RecyclerView recyclerView = getRecyclerView();
        // Branches are tested in order, and the first type that matches decides the helper.
        if (recyclerView instanceof TvRecyclerView) {
            this.pagingImpl = new TvRecyclerViewPagingImpl((TvRecyclerView) recyclerView, getDataLiveData(), this, this.pageSize, this.startPage);
        } else if (recyclerView instanceof HorizontalGridView) {
            // A new row adapter and bridge adapter are created on each call, replacing any
            // previous ones.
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
        // If no branch matched, no new helper is built and no listener is attached.
        PagingImpl<T> paging = this.pagingImpl;
        if (paging != null) {
            paging.setPagingListener(createPagingListener());
        }
    }

    /**
     * Reaches the helper only if called before initData; later calls affect only loadPage's
     * default page size.
     */
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PagingImpl<T> paging = this.pagingImpl;
        if (paging != null) {
            // Detaching first means the helper no longer calls into this screen once it is
            // destroyed.
            paging.setPagingListener(null);
        }
        this.pagingImpl = null;
    }

    /**
     * Called only for HorizontalGridView and VerticalGridView, once per setupPaging call.
     */
    public abstract ArrayObjectAdapter createRowAdapter();

    public abstract RecyclerView getRecyclerView();

    @Override
    public void onItemClick(DataBindingViewHolder dataBindingViewHolder, Object data) {
    }
}

// Stand-in for LoadMoreRecyclerView of the customised leanback fork the project was built with
// (not in androidx.leanback 1.0.0, no registry serves it): a list that asks its listener for more
// data once the selection reaches its last rows, until told that everything is loaded.
package androidx.leanback.widget;

import android.view.View;

public interface LoadMoreRecyclerView {

    interface OnLoadMoreListener {
        void onLoadMore();
    }

    void setLoadMoreListener(OnLoadMoreListener listener);

    /** The asked-for page has arrived; asks again only after delayMillis. */
    void notifyMoreLoaded(int delayMillis);

    default void notifyMoreLoaded() {
        notifyMoreLoaded(0);
    }

    /** There is nothing more to load until resetLoadMoreState. */
    void notifyCompleteLoaded();

    void resetLoadMoreState();

    /** The load-more state that the lists share. */
    final class Trigger {
        private final View view;
        private OnLoadMoreListener listener;
        private boolean loading;
        private boolean complete;
        private final Runnable loaded = () -> loading = false;

        public Trigger(View view) {
            this.view = view;
        }

        public void setListener(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        /** Asks for more once the selected position lies in the last two rows. */
        public void onSelected(int position, int itemCount, int columns) {
            if (listener == null || loading || complete || position < 0 || itemCount == 0) {
                return;
            }
            if (position >= itemCount - 2 * Math.max(1, columns)) {
                loading = true;
                listener.onLoadMore();
            }
        }

        public void moreLoaded(int delayMillis) {
            view.removeCallbacks(loaded);
            if (delayMillis > 0) {
                view.postDelayed(loaded, delayMillis);
            } else {
                loading = false;
            }
        }

        public void completeLoaded() {
            view.removeCallbacks(loaded);
            loading = false;
            complete = true;
        }

        public void reset() {
            view.removeCallbacks(loaded);
            loading = false;
            complete = false;
        }
    }
}

/*
 * Calls onLoadMore when the user scrolls near the end of a RecyclerView, using either a
 * LinearLayoutManager or a StaggeredGridLayoutManager. A loading flag gates the calls: after
 * onLoadMore it stays set until the item count grows, so each new batch triggers at most one call.
 * Subclasses supply onLoadMore, and the linear path also moves the shared feed context menu along
 * with the scroll.
 */
package adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import ui.view.FeedContextMenuManager;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    /**
     * Shared by all instances: a listener takes the staggered-grid branch only when its own mode
     * equals this value, which starts at -1.
     */
    private static int mode_staggeredGridLayoutManager = -1;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int previousTotal = 0;
    /**
     * Starts true so the first pass only records the initial item count; if a load adds no items,
     * the count never passes previousTotal and onLoadMore is not called again.
     */
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int mode = -1;
    private int current_page = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private RecyclerView recyclerView;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager, RecyclerView inRecyclerView) {
        // Linear listeners always get mode 1; the staggered constructor takes its mode from the
        // caller.
        this.mode = 1;
        this.mLinearLayoutManager = linearLayoutManager;
        this.recyclerView = inRecyclerView;
    }

    public EndlessRecyclerOnScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager, int mode, RecyclerView inRecyclerView) {
        this.staggeredGridLayoutManager = staggeredGridLayoutManager;
        this.mode = mode;
        this.recyclerView = inRecyclerView;
    }

    public static int getMode_staggeredGridLayoutManager() {
        return mode_staggeredGridLayoutManager;
    }

    public static void setMode_staggeredGridLayoutManager(int mode_staggeredGridLayoutManager) {
        EndlessRecyclerOnScrollListener.mode_staggeredGridLayoutManager = mode_staggeredGridLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        if (mode == mode_staggeredGridLayoutManager) {
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = staggeredGridLayoutManager.getItemCount();
            try {
                // Takes the first span's first visible position; if this throws, firstVisibleItem
                // keeps its value from the previous event.
                firstVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (loading) {
                if (totalItemCount > previousTotal) {

                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Fires when at most visibleThreshold items lie beyond the visible window, e.g. total
            // 20, visible 6, first 10 gives 14 <= 15, so a load starts.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                onLoadMore();

                loading = true;
            }
        } else {
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            if (loading) {
                if (totalItemCount > previousTotal) {

                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                onLoadMore();

                loading = true;

            }
            FeedContextMenuManager feedContextMenuManager = FeedContextMenuManager.getInstance();
            if (feedContextMenuManager.contextMenuView != null) {
                feedContextMenuManager.hideContextMenu();
                // Hides the menu and shifts it by -dy so it moves with the scrolled content.
                feedContextMenuManager.contextMenuView.setTranslationY(feedContextMenuManager.contextMenuView.getTranslationY() - dy);
            }
        }
    }

    public abstract void onLoadMore();

}

/*
 * Runs the same end-of-list loading as EndlessRecyclerOnScrollListener, with the same loading gate
 * and threshold of 5, and also hides or shows a floating action button. Each scroll event first
 * checks the vertical delta for the button, then runs the staggered or linear end-of-list check.
 * The linear path also moves the feed context menu with the scroll. Subclasses supply onHideFab,
 * onShowFab and onLoadMore.
 */
package adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import ui.view.FeedContextMenuManager;

public abstract class EndlessRecyclerOnScrollListenerWhitFab extends RecyclerView.OnScrollListener{

    public static String TAG = EndlessRecyclerOnScrollListenerWhitFab.class.getSimpleName();
    /**
     * Separate from the same-named field in EndlessRecyclerOnScrollListener; an instance uses the
     * staggered branch only when its mode matches this value.
     */
    private static int mode_staggeredGridLayoutManager = -1;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int mode = -1;
    private int current_page = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private RecyclerView recyclerView;

    public EndlessRecyclerOnScrollListenerWhitFab(LinearLayoutManager linearLayoutManager, RecyclerView inRecyclerView) {
        this.mode = 1;
        this.mLinearLayoutManager = linearLayoutManager;
        this.recyclerView = inRecyclerView;
    }

    public EndlessRecyclerOnScrollListenerWhitFab(StaggeredGridLayoutManager staggeredGridLayoutManager, int mode, RecyclerView inRecyclerView) {
        this.staggeredGridLayoutManager = staggeredGridLayoutManager;
        this.mode = mode;
        this.recyclerView = inRecyclerView;
    }

    public static int getMode_staggeredGridLayoutManager() {
        return mode_staggeredGridLayoutManager;
    }

    public static void setMode_staggeredGridLayoutManager(int mode_staggeredGridLayoutManager) {
        EndlessRecyclerOnScrollListenerWhitFab.mode_staggeredGridLayoutManager = mode_staggeredGridLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        // Deltas of 4 pixels or less are ignored: dy 3 does nothing, dy 10 calls onHideFab, and dy
        // -10 calls onShowFab.
        int mScrollThreshold = 4;
        boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
        if(isSignificantDelta) {
            if (dy > 0) {
                onHideFab();
            } else {
                onShowFab();
            }
        }

        if (mode == mode_staggeredGridLayoutManager) {
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = staggeredGridLayoutManager.getItemCount();
            try {
                // If this throws, firstVisibleItem keeps its value from the previous event.
                firstVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clears the gate only once the item count has grown past the last recorded total,
            // which allows one onLoadMore per new batch.
            if (loading) {
                if (totalItemCount > previousTotal) {

                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // For example, total 30, visible 8 and first 18 give 22 <= 23, so onLoadMore runs and
            // loading stays set until the count grows.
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
                // Subtracting dy keeps the hidden menu moving with the scrolled content.
                feedContextMenuManager.contextMenuView.setTranslationY(feedContextMenuManager.contextMenuView.getTranslationY() - dy);
            }
        }
    }

    /**
     * Called on every scroll event whose delta passes the threshold, with no check for repeats, so
     * it may run many times in a row.
     */
    public abstract void onHideFab();

    public abstract void onShowFab();

    public abstract void onLoadMore();

}

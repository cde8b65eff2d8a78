// Stand-in for the auto-scroll-view-pager library (not served by any registry): a ViewPager that
// moves to the next page every interval while auto-scroll is on, wrapping to the first page when
// cycling. Only the members the app calls.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * There is no touch handling here, so dragging does not pause the scrolling, unlike the library,
 * whose pager by default stops auto-scroll while it is touched.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean cycle = true;
    private boolean scrolling;
    private final Handler handler = new Handler();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (scrolling)
                handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    /** Milliseconds between two pages. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Whether the last page is followed by the first again. */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(next);
        scrolling = true;
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1)
            return;
        int item = getCurrentItem() + 1;
        if (item < count)
            setCurrentItem(item, true);
        else if (cycle)
            setCurrentItem(0, true);
    }
}

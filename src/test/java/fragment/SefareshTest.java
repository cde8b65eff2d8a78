/*
 * Drives the order hub tab through Robolectric and checks its like-order page: a grid of the
 * signed-in account's own posts, a coin label, pull-to-refresh and tap-to-open. Both tests seed
 * servers.instagram first, then call openLikeOrders to reach that page, and use pull to start a
 * reload the way a finger does. What the server holds at each pull decides what the grid and coin
 * label must show afterwards.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import activities.GetLikeMediaActivity;
import data.InstagramMedia;
import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SefareshTest extends MainTabTestCase {

    /**
     * Also checks on the way that the arrow buttons move the pager right and left, and leaves it
     * on page 1, the like-order page.
     */
    private GetLikeOrderFragment openLikeOrders() throws Exception {
        Sefaresh hub = openTab(openMain(), 1, Sefaresh.class);
        View root = hub.getView();
        NonSwipeableViewPager pager = (NonSwipeableViewPager) root.findViewById(R.id.vp);
        // Page 0 must be the follower-order page, so the like-order page is at index 1.
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(0) instanceof GetFollowerOrderFragment);
        click(root.findViewById(R.id.search_right_button));
        assertEquals(1, pager.getCurrentItem());
        click(root.findViewById(R.id.search_left_button));
        assertEquals(0, pager.getCurrentItem());
        click(root.findViewById(R.id.search_right_button));
        GetLikeOrderFragment likes = (GetLikeOrderFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(1);
        // getItem returns the fragment at once, but its view exists only after the pager attaches
        // it, so the caller would get a null view without this wait.
        await(() -> likes.getView() != null);
        return likes;
    }

    /** Pulls the grid down as a user does: the layout shows its spinner and calls its listener. */
    private static SwipeRefreshLayout pull(GetLikeOrderFragment likes) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) likes.getView().findViewById(R.id.swipe_refresh_layout_get_like_order_profile);
        // setRefreshing(true) called from code only shows the spinner and never calls the
        // listener, so the private listener field is read by reflection and called by hand;
        // getDeclaredField throws if the support library has no field of that name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    @Test
    public void likeOrdersPageGridsOwnPostsPagesRefreshesAndOpensThePost() throws Exception {
        // Twelve posts are more than the grid's first load, which the test only requires to reach
        // 10, so reaching 12 needs a second page.
        for (int i = 0; i < 12; i++)
            servers.instagram.addMedia("1001", "post " + i, false);
        GetLikeOrderFragment likes = openLikeOrders();
        // The coin label is written in Persian digits, so the expected text uses them too.
        awaitText(likes.getView(), R.id.tv_coin_count, "۱۲۰");
        RecyclerView grid = (RecyclerView) likes.getView().findViewById(R.id.rv_get_like_order_profile);
        await(() -> grid.getAdapter().getItemCount() >= 10);
        // Robolectric does no layout by itself; an exact 480 by 200 size and a layout pass let
        // scrollBy actually move the grid to its end, which is what asks for the next page.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 200);
        grid.scrollBy(0, 2000);
        await(() -> grid.getAdapter().getItemCount() == 12);

        // One new balance and one new post, so a single refresh must pick up both: 13 rows and the
        // new coin label.
        servers.backend.addUser("1001", 90, 40);
        servers.instagram.addMedia("1001", "fresh", false);
        SwipeRefreshLayout swipe = pull(likes);
        await(() -> !swipe.isRefreshing() && grid.getAdapter().getItemCount() == 13);
        awaitText(likes.getView(), R.id.tv_coin_count, "۹۰");

        // Row 0 holds the post added last, so the started activity must carry that post as its
        // parcelable extra.
        click(row(grid, 0).itemView.findViewById(R.id.ivPhoto));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GetLikeMediaActivity.class.getName(), started.getComponent().getClassName());
        InstagramMedia media = started.getParcelableExtra("MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG");
        assertEquals("fresh", media.getCaption());
    }

    @Test
    public void pullToRefreshStopsWhenTheFeedFails() throws Exception {
        servers.instagram.addMedia("1001", "post", false);
        GetLikeOrderFragment likes = openLikeOrders();
        RecyclerView grid = (RecyclerView) likes.getView().findViewById(R.id.rv_get_like_order_profile);
        await(() -> grid.getAdapter().getItemCount() == 1);
        // With the server stopped the refresh fails; the spinner must still stop, the grid keeps
        // its one row and the bottom bar does not appear.
        servers.instagram.stop();
        SwipeRefreshLayout swipe = pull(likes);
        await(() -> !swipe.isRefreshing());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(likes.getView().findViewById(R.id.follow_like_bottom_ll).getVisibility() == View.VISIBLE);
    }
}

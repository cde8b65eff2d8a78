/*
 * The first test walks the liked-posts screen of tab 6 through paging, pull-to-refresh, opening a
 * post and going back. The second test checks that the wait dialog closes once the access token
 * has been emptied. Fragments are found with top, from UserData's stack for tab 6.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import data.UserData;
import fragment.LikedFragment;
import fragment.MediaFragment;
import fragment.ScreenTestCase;
import mmz.applex.followgram.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LikedActivityTest extends ScreenTestCase {

    @Test
    public void likedPostsPageRefreshAndOpen() throws Exception {
        signInDemo();
        // Twelve liked posts plus one that is not liked, so the full list must stop at 12.
        for (int i = 0; i < 12; i++)
            servers.instagram.like("1001", servers.instagram.addMedia("1002", "liked " + i, false));
        servers.instagram.addMedia("1002", "not liked", false);

        LikedActivity screen = Robolectric.buildActivity(LikedActivity.class).setup().get();
        LikedFragment liked = top(6, LikedFragment.class);
        RecyclerView grid = (RecyclerView) liked.getView().findViewById(R.id.rv_get_like_order_profile);
        // The first page holds at least 10 rows; reaching row 9 loads the rest.
        await(() -> grid.getAdapter().getItemCount() >= 10);
        row(grid, 9);
        await(() -> grid.getAdapter().getItemCount() == 12);

        // Pulled down, the grid loads again from the newest liked post, without the old rows.
        String newest = servers.instagram.addMedia("1004", "liked last", false);
        servers.instagram.like("1001", newest);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) liked.getView().findViewById(R.id.swipe_refresh_layout_get_like_order_profile);
        // The refresh listener is read by reflection and called directly, in place of a real pull
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> !swipe.isRefreshing());
        RecyclerView refreshed = (RecyclerView) liked.getView().findViewById(R.id.rv_get_like_order_profile);
        // 13 is the old 12 plus the newly liked post.
        await(() -> refreshed.getAdapter().getItemCount() == 13);

        // Row 0 is the newest liked post, which belongs to user 1004.
        click(row(refreshed, 0).itemView.findViewById(R.id.ivPhoto));
        MediaFragment media = top(6, MediaFragment.class);
        awaitText(media.getView(), R.id.tvUserProfile, "nika");

        screen.onBackPressed();
        // Back pops the media page and leaves only the liked list on the stack, and the activity
        // stays open.
        assertEquals(1, UserData.getInstance().mStacks.get(6).size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signedOutTheWaitDialogStillCloses() throws Exception {
        signInDemo();
        // An empty token makes the load fail, and the dialog must still be dismissed.
        UserData.getInstance().setAccessToken("");
        Robolectric.buildActivity(LikedActivity.class).setup();
        top(6, LikedFragment.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Checks the post-statistics screen. A refresh fetches the demo user's posts from the stub
 * Instagram server, computes six figures and stores them. A newly built screen then shows the
 * stored figures without refreshing. Values are compared after Persian-digit conversion, as the
 * rows show them.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import data.UserData;
import fragment.ScreenTestCase;
import mmz.applex.followgram.R;
import utility.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PostsInfoActivityTest extends ScreenTestCase {

    /** Twelve posts of the demo user (two pages): 14 likes and 3 comments in all. */
    private void seedPosts() {
        for (int i = 0; i < 12; i++) {
            String id = servers.instagram.addMedia("1001", "post " + i, false);
            servers.instagram.like("1002", id);
            if (i < 2)
                servers.instagram.like("1004", id);
            if (i < 3)
                servers.instagram.comment("1002", id, "nice");
        }
    }

    private String value(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).itemView.findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void refreshComputesTotalsAndAveragesThatAreStoredAndRestored() throws Exception {
        signInDemo();
        seedPosts();
        PostsInfoActivity screen = Robolectric.buildActivity(PostsInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_post).getVisibility());

        click(screen.findViewById(R.id.iv_refresh));
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_post).getVisibility());
        // Twelve posts, 17 as 14 likes plus 3 comments, 14 likes, 3 comments, then 14/12 ≈ 1.17
        // and 3/12 = 0.25 per post; the trailing space is part of each shown average.
        String[] fresh = {"12", "17", "14", "3", "1.17 ", "0.25 "};
        for (int i = 0; i < 6; i++)
            assertEquals(Utility.toPersianNumber(fresh[i]), value(rv, i));

        // Reopened, the screen shows the stored posts: averages to one decimal.
        PostsInfoActivity reopened = Robolectric.buildActivity(PostsInfoActivity.class).setup().get();
        RecyclerView restored = (RecyclerView) reopened.findViewById(R.id.rv);
        assertEquals(View.GONE, reopened.findViewById(R.id.tv_no_post).getVisibility());
        // The same averages are rounded to one place: 1.17 becomes 1.2 and 0.25 becomes 0.3.
        String[] stored = {"12", "17", "14", "3", "1.2 ", "0.3 "};
        for (int i = 0; i < 6; i++)
            assertEquals(Utility.toPersianNumber(stored[i]), value(restored, i));
    }

    @Test
    public void aFailedRefreshLeavesTheStoredStatistics() throws Exception {
        signInDemo();
        PostsInfoActivity screen = Robolectric.buildActivity(PostsInfoActivity.class).setup().get();
        // The token is set after start-up so that only the refresh uses a token the stub rejects.
        UserData.getInstance().setAccessToken("expired");
        click(screen.findViewById(R.id.iv_refresh));
        // The failed refresh counts as over once its progress dialog has closed.
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_post).getVisibility());
        // With nothing stored beforehand, the list never gets an adapter.
        assertTrue(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter() == null);
    }
}

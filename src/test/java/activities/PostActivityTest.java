/*
 * Drives the post-ranking screen against the stub Instagram server. Posts are seeded for the demo
 * user 1001, the screen is opened in a mode, and a refresh click fetches and ranks them. Rows are
 * then read back by their count text. The refresh must come first, because a screen opened later
 * shows only what that refresh stored.
 */
package activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import data.UserData;
import fragment.ScreenTestCase;
import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PostActivityTest extends ScreenTestCase {

    /**
     * Mode 1 ranks by likes and mode 2 by comments, as these tests use them; setup() runs the
     * start-up callbacks so the views exist.
     */
    private PostActivity open(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra(PostActivity.MODE_KEY, mode);
        return Robolectric.buildActivity(PostActivity.class, intent).setup().get();
    }

    private String count(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).itemView.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void bestPostsByLikesAndThenByComments() throws Exception {
        signInDemo();
        // Twelve posts in all: this one has one like and three comments, the next has two likes
        // and no comments, and the ten plain ones have neither.
        String few = servers.instagram.addMedia("1001", "few likes", false);
        servers.instagram.like("1002", few);
        for (int i = 0; i < 3; i++)
            servers.instagram.comment("1002", few, "comment " + i);
        String many = servers.instagram.addMedia("1001", "many likes", false);
        servers.instagram.like("1002", many);
        servers.instagram.like("1004", many);
        for (int i = 0; i < 10; i++)
            servers.instagram.addMedia("1001", "plain " + i, false);

        PostActivity byLikes = open(1);
        assertEquals(View.VISIBLE, byLikes.findViewById(R.id.tv_no_new_user).getVisibility());
        click(byLikes.findViewById(R.id.iv_refresh));
        RecyclerView likes = (RecyclerView) byLikes.findViewById(R.id.rv);
        // Waits until all twelve posts are bound, not just until an adapter exists.
        await(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, byLikes.findViewById(R.id.tv_no_new_user).getVisibility());
        // Most likes come first: 2 for the second post, 1 for the first, and 0 down at the last
        // row.
        assertEquals("2", count(likes, 0));
        assertEquals("1", count(likes, 1));
        assertEquals("0", count(likes, 11));

        // The posts the refresh stored rank by comments without asking Instagram again.
        PostActivity byComments = open(2);
        RecyclerView comments = (RecyclerView) byComments.findViewById(R.id.rv);
        assertEquals(12, comments.getAdapter().getItemCount());
        // The first post's three comments lead, and the runner-up already shows 0 because the
        // twice-liked post has no comments.
        assertEquals("3", count(comments, 0));
        assertEquals("0", count(comments, 1));
    }

    @Test
    public void aFailedRefreshTellsOfTheConnection() throws Exception {
        signInDemo();
        PostActivity screen = open(1);
        // The token is swapped after start-up so that only the refresh call uses a token the stub
        // server turns away.
        UserData.getInstance().setAccessToken("expired");
        click(screen.findViewById(R.id.iv_refresh));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.CONNECTION_ERROR), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_new_user).getVisibility());
    }
}

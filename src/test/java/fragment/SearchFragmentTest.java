/*
 * Tests the search screens against the stub server. It covers user search with paging, tag search
 * with paging, a keyboard-started search in the screen for searching other users, a tag page
 * pushed into the liked posts screen, and a search that cannot be sent. Each screen keeps its
 * fragments on its own stack: 9 for search and popular, 7 for searching other users, and 6 for
 * liked posts. Results load a page at a time, and scrolling to the last row with row loads the
 * next page.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import activities.LikedActivity;
import activities.SearchAndPopularActivity;
import activities.SearchOtherUsersActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import data.UserData;
import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchFragmentTest extends ScreenTestCase {

    @Test
    public void userSearchPagesAndOpensTheProfile() throws Exception {
        signInDemo();
        // Adds twelve users with ids 2010 to 2021, named tester10 to tester21.
        for (int i = 10; i < 22; i++)
            servers.instagram.addUser("20" + i, "tester" + i, "Tester " + i, "x", false);
        SearchAndPopularActivity screen = Robolectric.buildActivity(SearchAndPopularActivity.class).setup().get();
        SearchFragment search = top(9, SearchFragment.class);
        ((TextView) screen.findViewById(R.id.tv_search)).setText("tester");
        click(screen.findViewById(R.id.iv_search));
        RecyclerView list = (RecyclerView) search.getView().findViewById(R.id.rv_search_popular_medias);
        // The first page shows 10 of the 12 results; scrolling to row 9 loads the remaining two.
        await(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("tester21", text(row(list, 11).itemView, R.id.tvUsername));

        click(row(list, 0).itemView.findViewById(R.id.tvUsername));
        UserProfileFragment profile = top(9, UserProfileFragment.class);
        awaitText(profile.getView(), R.id.tv_user_profile_user_name, "tester10");

        // Back returns to the search fragment with its results kept: a new lookup of its list
        // still reaches tester21.
        screen.onBackPressed();
        RecyclerView again = (RecyclerView) top(9, SearchFragment.class).getView().findViewById(R.id.rv_search_popular_medias);
        assertEquals("tester21", text(row(again, 11).itemView, R.id.tvUsername));
    }

    @Test
    public void tagSearchPagesPostsAndOpensOne() throws Exception {
        signInDemo();
        // Twelve posts by user 1002 with captions "day 0" to "day 11", all tagged #sunset.
        for (int i = 0; i < 12; i++)
            servers.instagram.addMedia("1002", "day " + i + " #sunset", false);
        SearchAndPopularActivity screen = Robolectric.buildActivity(SearchAndPopularActivity.class).setup().get();
        SearchFragment search = top(9, SearchFragment.class);
        click(search.getView().findViewById(R.id.search_right_button));
        ((TextView) screen.findViewById(R.id.tv_search)).setText("sunset");
        click(screen.findViewById(R.id.iv_search));
        RecyclerView grid = (RecyclerView) search.getView().findViewById(R.id.rv_search_popular_medias);
        // At least 10 rows means the first page is in; scrolling to its last row then loads the
        // rest.
        await(() -> grid.getAdapter().getItemCount() >= 10);
        row(grid, grid.getAdapter().getItemCount() - 1);
        await(() -> grid.getAdapter().getItemCount() == 12);

        click(row(grid, 0).itemView.findViewById(R.id.ivPhoto));
        MediaFragment media = top(9, MediaFragment.class);
        awaitText(media.getView(), R.id.tvUserProfile, "sara");
        // Row 0 is the latest post, "day 11", by the user shown as sara.
        assertTrue(text(media.getView(), R.id.media_layout_caption).contains("day 11"));
    }

    @Test
    public void keyboardSearchForOthersLeadsToTheirFollowerOrder() throws Exception {
        signInDemo();
        SearchOtherUsersActivity screen = Robolectric.buildActivity(SearchOtherUsersActivity.class).setup().get();
        // This screen keeps its fragments on stack 7.
        SearchFragment search = top(7, SearchFragment.class);
        TextView box = (TextView) screen.findViewById(R.id.tv_search);
        box.setText("nika");
        // Starts the search from the keyboard's search action instead of the icon.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = (RecyclerView) search.getView().findViewById(R.id.rv_search_popular_medias);
        await(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).itemView.findViewById(R.id.tvUsername));
        View profile = top(7, UserProfileFragment.class).getView();
        // The order button only appears once the profile has loaded, so its visibility is awaited
        // before the tap.
        await(() -> profile.findViewById(R.id.btn_order_follower).getVisibility() == View.VISIBLE);
        click(profile.findViewById(R.id.btn_order_follower));
        top(7, GetFollowerOrderFragment.class);
    }

    // A hashtag tapped on a liked post opens the tag page in the liked posts screen, which has no search toolbar.
    @Test
    public void tagPageOutsideTheSearchScreensSearchesAgainFromItsIcon() throws Exception {
        signInDemo();
        servers.instagram.addMedia("1002", "at #sunset", false);
        LikedActivity screen = Robolectric.buildActivity(LikedActivity.class).setup().get();
        top(6, LikedFragment.class);
        Bundle bundle = new Bundle();
        // The bundle puts the tag page in the liked root frame, enables its search and presets the
        // searched tag.
        bundle.putInt(SearchFragment.USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG, R.id.my_liked_root_frame);
        bundle.putBoolean(SearchFragment.USER_PROFILE_DATA_BUNDLE__HAVE_SEARCH, true);
        bundle.putString(SearchFragment.USER_PROFILE_DATA_BUNDLE__SEARCHED, "sunset");
        SearchFragment search = new SearchFragment();
        search.setArguments(bundle);
        UserData.getInstance().pushFragments(R.id.my_liked_root_frame, screen.getSupportFragmentManager(), 6, search, true, true);
        RecyclerView grid = (RecyclerView) top(6, SearchFragment.class).getView().findViewById(R.id.rv_search_popular_medias);
        await(() -> grid.getAdapter().getItemCount() == 1);

        // A second tagged post is added, and tapping the fragment's own search icon must fetch
        // again and show both.
        servers.instagram.addMedia("1004", "again #sunset", false);
        click(search.getView().findViewById(R.id.iv_search));
        await(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void userSearchThatCannotBeSentLeavesNoWaitDialog() throws Exception {
        signInDemo();
        SearchAndPopularActivity screen = Robolectric.buildActivity(SearchAndPopularActivity.class).setup().get();
        top(9, SearchFragment.class);
        // With no access token the search request cannot be sent, and the wait dialog must not
        // stay showing.
        UserData.getInstance().setAccessToken(null);
        ((TextView) screen.findViewById(R.id.tv_search)).setText("tester");
        click(screen.findViewById(R.id.iv_search));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertFalse(wait.isShowing());
    }
}

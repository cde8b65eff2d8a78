/*
 * Checks the main screen's profile tab, both for the signed-in account and for other accounts
 * pushed onto the same tab stack. Tests go through openMain and openTab and then read views by id
 * and wait for text that arrives from the servers. Another account's page is built from arguments
 * holding a mode, a username and a frame id, then pushed with UserData.pushFragments, and the
 * follower lists it opens are placed in that frame. The UserData singleton holds the access token
 * and the per-tab fragment stacks, so tests set an expired token to make server calls fail and put
 * the saved one back before the next page has to load.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import data.UserData;
import mmz.applex.followgram.R;

import org.junit.Test;

import ui.ActivityMaintab;

public class SelfUserProfileFragmentTest extends MainTabTestCase {

    @Test
    public void ownProfileTabShowsHeaderListsAndOrderPages() throws Exception {
        ActivityMaintab main = openMain();
        // The posts are added before the tab opens, so the profile's first load counts both and
        // the post counter shows 2.
        servers.instagram.addMedia("1001", "first", false);
        servers.instagram.addMedia("1001", "second", false);
        SelfUserProfileFragment profile = openTab(main, 4, SelfUserProfileFragment.class);
        View root = profile.getView();
        awaitText(root, R.id.tv_user_profile_user_name, "demo");
        assertEquals("Demo User", text(root, R.id.tv_user_profile_full_name));
        assertEquals("2", text(root, R.id.tv_user_profile_followe_by));
        assertEquals("1", text(root, R.id.tv_user_profile_following));
        assertEquals("2", text(root, R.id.tv_user_profile_post));
        // The follow button is hidden on the signed-in account's own profile.
        assertEquals(View.GONE, root.findViewById(R.id.btnFollow).getVisibility());

        // On this page the pager order is the reverse of the order hub: page 0 is the like-order
        // page and page 1 the follower-order page.
        NonSwipeableViewPager pager = (NonSwipeableViewPager) root.findViewById(R.id.vp);
        assertEquals(0, pager.getCurrentItem());
        GetLikeOrderFragment likeOrders = (GetLikeOrderFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
        await(() -> likeOrders.getView() != null);
        RecyclerView posts = (RecyclerView) likeOrders.getView().findViewById(R.id.rv_get_like_order_profile);
        await(() -> posts.getAdapter().getItemCount() == 2);
        click(root.findViewById(R.id.search_right_button));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(1) instanceof GetFollowerOrderFragment);

        click(root.findViewById(R.id.tv_user_profile_followe_by));
        // Tapping the follower count pushes a list onto tab 4's stack; its parent's id shows it
        // was placed in my_up_root_frame.
        FollowLikeFragment followers = top(4, FollowLikeFragment.class);
        assertEquals(R.id.my_up_root_frame, ((View) followers.getView().getParent()).getId());
        RecyclerView list = (RecyclerView) followers.getView().findViewById(R.id.rvFollow);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("sara", text(row(list, 0).itemView, R.id.tvUsername));

        // Back pops the list, leaving only the profile on tab 4's stack with its header still
        // filled.
        main.onBackPressed();
        assertEquals(1, UserData.getInstance().mStacks.get(4).size());
        View restored = top(4, SelfUserProfileFragment.class).getView();
        assertEquals("demo", text(restored, R.id.tv_user_profile_user_name));
        click(restored.findViewById(R.id.tv_user_profile_following));
        FollowLikeFragment followings = top(4, FollowLikeFragment.class);
        RecyclerView followingList = (RecyclerView) followings.getView().findViewById(R.id.rvFollow);
        await(() -> followingList.getAdapter() != null && followingList.getAdapter().getItemCount() == 1);
        assertEquals("sara", text(row(followingList, 0).itemView, R.id.tvUsername));
    }

    @Test
    public void followButtonOfABlockedAccountAndOfFailedCalls() throws Exception {
        ActivityMaintab main = openMain();
        openTab(main, 4, SelfUserProfileFragment.class);
        // The block is set before the page opens, so the button already reads Blocked; clicking it
        // must leave it on screen.
        servers.instagram.block("1001", "1004");
        Button blocked = openFollowButton(main, "nika", "Blocked");
        click(blocked);
        assertEquals(View.VISIBLE, blocked.getVisibility());

        // The working token is saved because the next page has to load with it; the expired token
        // is set only after the button is ready, so the click's call fails.
        String token = UserData.getInstance().getAccessToken();
        Button follow = openFollowButton(main, "reza", "Follow");
        UserData.getInstance().setAccessToken("expired");
        click(follow);
        await(() -> follow.getVisibility() == View.VISIBLE);

        // This account is already followed, so the click first asks for confirmation and the
        // failing call runs only after the positive button.
        UserData.getInstance().setAccessToken(token);
        Button following = openFollowButton(main, "sara", "Following");
        UserData.getInstance().setAccessToken("expired");
        click(following);
        click(((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> following.getVisibility() == View.VISIBLE);
    }

    /** Opens another account's page as a profile link does and returns its button once it reads the label. */
    private static Button openFollowButton(ActivityMaintab main, String username, String label) {
        // Built the same way as a profile link builds it; callers must have opened tab 4 first,
        // since the page is pushed onto that tab's stack.
        SelfUserProfileFragment other = new SelfUserProfileFragment();
        Bundle args = new Bundle();
        args.putInt(SelfUserProfileFragment.USER_PROFILE_DATA_BUNDLE_MODE_TAG, SelfUserProfileFragment.mode_unkown_user);
        args.putString(SelfUserProfileFragment.USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG, username);
        // The frame id travels under this tag, and the page uses it as the container for what it
        // opens, as the last test of this class checks.
        args.putInt(SelfUserProfileFragment.MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG, R.id.my_up_root_frame);
        other.setArguments(args);
        UserData.getInstance().pushFragments(R.id.my_up_root_frame, main.getSupportFragmentManager(), 4, other, true, true);
        await(() -> other.getView() != null);
        Button button = (Button) other.getView().findViewById(R.id.btnFollow);
        // The label comes from a server call after the view exists, and a click before the
        // listener is set would do nothing, so both are awaited.
        await(() -> button.hasOnClickListeners() && label.equals(button.getText().toString()));
        return button;
    }

    @Test
    public void launchWithAnUnknownUsernameLooksItUpAndKeepsTheGivenFrame() throws Exception {
        ActivityMaintab main = openMain();
        openTab(main, 4, SelfUserProfileFragment.class);
        SelfUserProfileFragment other = new SelfUserProfileFragment();
        Bundle args = new Bundle();
        args.putInt(SelfUserProfileFragment.USER_PROFILE_DATA_BUNDLE_MODE_TAG, SelfUserProfileFragment.mode_unkown_user);
        args.putString(SelfUserProfileFragment.USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG, "sara");
        args.putInt(SelfUserProfileFragment.MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG, R.id.my_up_root_frame);
        other.setArguments(args);
        UserData.getInstance().pushFragments(R.id.my_up_root_frame, main.getSupportFragmentManager(), 4, other, true, true);
        await(() -> other.getView() != null);
        awaitText(other.getView(), R.id.tv_user_profile_user_name, "sara");
        awaitText(other.getView(), R.id.btnFollow, "Following");
        click(other.getView().findViewById(R.id.tv_user_profile_followe_by));
        // The follower list opened from this page must be placed in the frame given in its
        // arguments.
        assertEquals(R.id.my_up_root_frame, ((View) top(4, FollowLikeFragment.class).getView().getParent()).getId());
    }
}

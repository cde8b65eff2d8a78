/*
 * Checks other accounts' profile pages, opened with openProfile after signInDemo. Each test seeds
 * servers.instagram first (posts, tags, bios, follows or blocks), then opens the page and waits
 * for text, because the page fills from server calls after its view exists. One RecyclerView
 * serves three tabs (grid, list and tagged posts), so the same adapter's item count is read after
 * each tab switch, and rows are appended page by page as the last ones are bound. Failures are
 * forced by an expired access token or by stopping the servers, and the follow button and toasts
 * show how the page reacts.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserProfileFragmentTest extends ScreenTestCase {

    @Test
    public void headerAndPagedGridListAndTaggedTabs() throws Exception {
        signInDemo();
        servers.instagram.setBio("1002", "I like the sea", "http://sara.example");
        // Thirty posts and twelve tagged posts are more than one page each, so every tab has to
        // page.
        for (int i = 0; i < 30; i++)
            servers.instagram.addMedia("1002", "sara " + i, false);
        for (int i = 0; i < 12; i++)
            servers.instagram.tag(servers.instagram.addMedia("1004", "with sara " + i, false), "1002");
        View screen = openProfile("1002", false).getView();
        awaitText(screen, R.id.tv_user_profile_full_name, "Sara");
        assertEquals("I like the sea", text(screen, R.id.tv_user_profile_bio));
        assertEquals("30", text(screen, R.id.tv_user_profile_post));
        assertEquals("1", text(screen, R.id.tv_user_profile_followe_by));
        // With openProfile's second argument false the follower-order button is hidden; the test
        // that passes true clicks it.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_order_follower).getVisibility());

        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.rvUserProfile);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tlUserProfileTabs);
        await(() -> rv.getAdapter().getItemCount() >= 10);
        // The grid pages on its own while all its rows show; the list starts once that has settled.
        int[] count = {-1};
        long[] since = {0};
        await(() -> {
            if (rv.getAdapter().getItemCount() != count[0]) {
                count[0] = rv.getAdapter().getItemCount();
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000;
        });
        tabs.getTabAt(1).select();
        // Binding the last shown row makes the list ask for the next page; the loop repeats until
        // all 30 posts are in.
        while (rv.getAdapter().getItemCount() < 30) {
            int shown = rv.getAdapter().getItemCount();
            row(rv, shown - 1);
            await(() -> rv.getAdapter().getItemCount() > shown);
        }
        // Row 29 holds the first post added, since the newest post comes first.
        assertEquals("sara 0", text(row(rv, 29).itemView, R.id.feed_items_layout_caption));
        tabs.getTabAt(2).select();
        await(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void rebuiltProfileScrollsItsListTab() throws Exception {
        signInDemo();
        for (int i = 0; i < 3; i++)
            servers.instagram.addMedia("1002", "sara " + i, false);
        UserProfileFragment profile = openProfile("1002", false);
        View screen = profile.getView();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.rvUserProfile);
        await(() -> grid.getAdapter().getItemCount() == 3);
        ((TabLayout) screen.findViewById(R.id.tlUserProfileTabs)).getTabAt(1).select();
        click(screen.findViewById(R.id.btn_user_profile_following));

        // The system rebuilds the screen (as after a rotation) from its arguments, which hold its state.
        View rebuilt = push(new UserProfileFragment(), new android.os.Bundle(profile.getArguments())).getView();
        assertEquals(1, ((TabLayout) rebuilt.findViewById(R.id.tlUserProfileTabs)).getSelectedTabPosition());
        RecyclerView list = (RecyclerView) rebuilt.findViewById(R.id.rvUserProfile);
        // Binding row 0, then scrolling and idling the main looper, runs the scroll to its end;
        // the count must stay at 3 afterwards.
        row(list, 0);
        list.smoothScrollBy(0, 100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void followUnfollowAndCancelARequest() throws Exception {
        signInDemo();
        // Following 1004 takes one click, while unfollowing needs the confirmation dialog; the
        // server must record each change.
        Button follow = (Button) openProfile("1004", false).getView().findViewById(R.id.btnFollow);
        await(() -> follow.hasOnClickListeners() && "Follow".equals(follow.getText().toString()));
        click(follow);
        await(() -> "Following".equals(follow.getText().toString()));
        assertTrue(servers.instagram.isFollowing("1001", "1004"));
        click(follow);
        click(((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "Follow".equals(follow.getText().toString()));
        assertFalse(servers.instagram.isFollowing("1001", "1004"));

        Button request = (Button) openProfile("1003", false).getView().findViewById(R.id.btnFollow);
        await(() -> request.hasOnClickListeners() && "Follow".equals(request.getText().toString()));
        // For 1003 the same click ends in Requested, and the server records a request rather than
        // a follow.
        click(request);
        await(() -> "Requested".equals(request.getText().toString()));
        assertTrue(servers.instagram.isRequested("1001", "1003"));
        click(request);
        click(((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "Follow".equals(request.getText().toString()));
        assertFalse(servers.instagram.isRequested("1001", "1003"));

        Button failing = (Button) openProfile("1002", false).getView().findViewById(R.id.btnFollow);
        await(() -> failing.hasOnClickListeners() && "Following".equals(failing.getText().toString()));
        // The expired token is set only after the button is ready, so only the unfollow call
        // fails, and the button must still be visible.
        data.UserData.getInstance().setAccessToken("expired");
        click(failing);
        click(((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> failing.getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsWebsiteAvatarAndFollowerOrder() throws Exception {
        signInDemo();
        servers.instagram.setBio("1002", "", "http://sara.example");
        UserProfileFragment profile = openProfile("1002", true);
        View screen = profile.getView();
        android.app.Activity host = profile.getActivity();
        // Tapping the website label starts an activity whose data string is that same address.
        awaitText(screen, R.id.tv_user_profile_web, "http://sara.example");
        click(screen.findViewById(R.id.tv_user_profile_web));
        assertEquals("http://sara.example", shadowOf(host).getNextStartedActivity().getDataString());

        deviceCanDownload();
        // After deviceCanDownload, the first item of the photo's menu downloads the avatar as
        // pics/1002.png.
        click(screen.findViewById(R.id.ivUserProfilePhoto));
        pickItem(0);
        assertTrue(downloaded().endsWith("/pics/1002.png"));

        click(screen.findViewById(R.id.btn_user_profile_following));
        // A page opened by openProfile lives on tab 9's stack; its following list shows the
        // signed-in account.
        RecyclerView followings = (RecyclerView) top(9, FollowLikeFragment.class).getView().findViewById(R.id.rvFollow);
        await(() -> followings.getAdapter() != null && followings.getAdapter().getItemCount() == 1);
        assertEquals("demo", text(row(followings, 0).itemView, R.id.tvUsername));
        host.onBackPressed();

        // The order button opens the follower-order page for this account, with the for-others
        // button invisible and the username filled in.
        click(top(9, UserProfileFragment.class).getView().findViewById(R.id.btn_order_follower));
        View order = top(9, GetFollowerOrderFragment.class).getView();
        assertEquals(View.INVISIBLE, order.findViewById(R.id.btn_follower_for_others).getVisibility());
        awaitText(order, R.id.get_username, "sara");
    }

    @Test
    public void friendshipStatusDecidesTheButton() throws Exception {
        signInDemo();
        servers.instagram.block("1001", "1004");
        Button blocked = (Button) openProfile("1004", false).getView().findViewById(R.id.btnFollow);
        await(() -> "Blocked".equals(blocked.getText().toString()));
        click(blocked);
        assertEquals(View.VISIBLE, blocked.getVisibility());
        // Clicking a Blocked button changes nothing and shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // Following first means the post loads into the grid and the lock image stays hidden.
        servers.instagram.follow("1001", "1003");
        servers.instagram.addMedia("1003", "private post", false);
        View privateButFollowed = openProfile("1003", false).getView();
        awaitText(privateButFollowed, R.id.btnFollow, "Following");
        RecyclerView grid = (RecyclerView) privateButFollowed.findViewById(R.id.rvUserProfile);
        await(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, privateButFollowed.findViewById(R.id.lock_img).getVisibility());
    }

    @Test
    public void listCardsRepostDownloadAndDropARecycledTagOverlay() throws Exception {
        signInDemo();
        // The third argument true makes the post a clip, so sharing it gives a video type and the
        // shared file names the clip's id.
        String clip = servers.instagram.addMedia("1002", "clip", true);
        servers.instagram.tag(servers.instagram.addMedia("1002", "with nika", false), "1004");
        View screen = openProfile("1002", false).getView();
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.rvUserProfile);
        await(() -> rv.getAdapter().getItemCount() == 2);
        ((TabLayout) screen.findViewById(R.id.tlUserProfileTabs)).getTabAt(1).select();
        // Newest first, so in the list tab row 1 is the clip and row 0 is the tagged post.
        View clipCard = row(rv, 1).itemView;

        click(clipCard.findViewById(R.id.btnMore));
        pickItem(2);
        Intent[] share = {null};
        await(() -> (share[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("video/*", share[0].getType());
        assertEquals("video of post " + clip, MediaFragmentTest.sharedFile(share[0]));

        deviceCanDownload();
        click(clipCard.findViewById(R.id.dl_button));
        assertTrue(downloaded().endsWith(clip + ".mp4"));

        // With checkActivities(true) Robolectric only starts activities that resolve, so the same
        // share now ends in the not-found toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(clipCard.findViewById(R.id.btnMore));
        pickItem(2);
        await(() -> string(R.string.not_found_instagram_app).equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView.ViewHolder tagged = row(rv, 0);
        // Tapping the tagged photo adds one tag overlay; binding the same holder to the untagged
        // clip must remove it and hide the layout.
        click(tagged.itemView.findViewById(R.id.ivFeedCenter));
        RelativeLayout tags = (RelativeLayout) tagged.itemView.findViewById(R.id.RL);
        assertEquals(1, tags.getChildCount());
        rv.getAdapter().bindViewHolder(tagged, 1);
        assertEquals(0, tags.getChildCount());
        assertEquals(View.INVISIBLE, tags.getVisibility());

        // With every server stopped, the share ends in the connection error toast.
        servers.stop();
        click(clipCard.findViewById(R.id.btnMore));
        pickItem(2);
        await(() -> string(R.string.CONNECTION_ERROR).equals(ShadowToast.getTextOfLatestToast()));
    }
}

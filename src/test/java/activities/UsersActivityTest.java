/*
 * Covers the user-list screens built on the analysis data that the refresh helpers produce for
 * account 2001. Relation rows on the analysis page open UsersActivity lists, and ranking modes
 * come from an intent extra. The info, clear and auto-unfollow icons act through dialogs. The list
 * helpers read rows by position and count a missing adapter as empty. The last test binds
 * FollowAdapter by hand to check that a late friendship reply does not overwrite a row rebound to
 * another user.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import adapter.FollowAdapter;
import data.InstagramUser;
import db.DataBaseAdapter;
import jalraNo.InstagramApi;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragment.AnalysisTestCase;
import parser.UserParser;

public class UsersActivityTest extends AnalysisTestCase {

    private static RecyclerView list(UsersActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv);
    }

    private static String name(UsersActivity activity, int position) {
        return text(row(list(activity), position).itemView, R.id.tvUsername);
    }

    private static int count(UsersActivity activity) {
        // A list with no adapter yet counts as empty instead of failing.
        return list(activity).getAdapter() == null ? 0 : list(activity).getAdapter().getItemCount();
    }

    /** Answers the latest dialog with its positive button. */
    private static void confirm() {
        click(((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static UsersActivity ranking(int mode) {
        // The mode extra picks which ranking the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsersActivity.class).putExtra(UsersActivity.ACTIVITY_MODE_KEY, mode);
        return Robolectric.buildActivity(UsersActivity.class, intent).setup().get();
    }

    @Test
    public void relationRowsOpenTheirUsersAndAProfile() throws Exception {
        firstRefresh();
        UsersActivity fans = openRow(analysis, 0);
        // Row 0 lists eight fans, row 1 two users and row 2 four.
        assertEquals(8, count(fans));
        assertEquals("user2002", name(fans, 0));
        click(row(list(fans), 0).itemView.findViewById(R.id.ivUserAvatar));
        // Tapping an avatar starts a view whose data carries that user's name.
        assertTrue(shadowOf(fans).getNextStartedActivity().getDataString().contains("user2002"));
        assertEquals(2, count(openRow(analysis, 1)));
        assertEquals(4, count(openRow(analysis, 2)));
        click(fans.findViewById(R.id.iv_info));
        assertEquals(fans.getString(R.string.info_fans), messageOf(awaitDialog()));
    }

    @Test
    public void fansScreenShowsTheFansInItsOwnFrame() throws Exception {
        firstRefresh();
        FanActivity fans = Robolectric.buildActivity(FanActivity.class).setup().get();
        fragment.UsersFragment page = top(5, fragment.UsersFragment.class);
        RecyclerView rv = (RecyclerView) page.getView().findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 8);
        assertEquals("user2002", text(row(rv, 0).itemView, R.id.tvUsername));
        fans.onBackPressed();
        assertTrue(fans.isFinishing());
    }

    @Test
    public void listsWithoutAnInfoTextShowNoneFromTheInfoButton() throws Exception {
        signInDemo();
        Bundle bundle = new Bundle();
        bundle.putInt(fragment.UsersFragment.ACTIVITY_MODE_KEY, fragment.UsersFragment.ACTIVITY_FOLLOWERS);
        android.view.View page = push(new fragment.UsersFragment(), bundle).getView();
        Dialog before = ShadowDialog.getLatestDialog();
        click(page.findViewById(R.id.iv_info));
        // The dialog that was latest before the click must still be latest, so no info dialog was
        // shown.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newOnlySwitchAndClearingTheMarkers() throws Exception {
        firstRefresh();
        secondRefresh();
        thirdRefresh();
        UsersActivity lost = openRow(analysis, 5);
        // After three refreshes row 5 lists two users; the new-only switch keeps just one of them.
        assertEquals(2, count(lost));
        ((SwitchCompat) lost.findViewById(R.id.switchCompat)).setChecked(true);
        assertEquals(1, count(lost));
        assertEquals("user2003", name(lost, 0));

        assertEquals("user2016", name(openRow(analysis, 4), 0));
        UsersActivity gained = openRow(analysis, 3);
        assertEquals(2, count(gained));
        // Clearing asks for confirmation, then reports success, and leaves columns 1 and 2 of the
        // 2004 and 2016 follower rows set to 1 in the local database.
        click(gained.findViewById(R.id.iv_clear_cash));
        assertEquals(gained.getString(R.string.clear_cash_gained_followers), messageOf(awaitDialog()));
        confirm();
        assertEquals(gained.getString(R.string.clear_success), messageOf(awaitDialog()));
        DataBaseAdapter db = new DataBaseAdapter(gained);
        db.open();
        for (String id : new String[]{"2004", "2016"}) {
            Cursor row = db.getFollower(id);
            assertTrue(row.moveToFirst() && row.getInt(1) == 1 && row.getInt(2) == 1);
            row.close();
        }
        db.close();
    }

    @Test
    public void autoUnfollowOfTheListedUsers() throws Exception {
        firstRefresh();
        UsersActivity nonFollowers = openRow(analysis, 1);
        click(nonFollowers.findViewById(R.id.iv_auto_un_follow));
        confirm();
        // Row 1 lists 2014 and 2015, whom 2001 follows; both must end up unfollowed on the stub
        // server.
        await(() -> !servers.instagram.isFollowing("2001", "2014") && !servers.instagram.isFollowing("2001", "2015"));
        await(() -> nonFollowers.getString(R.string.un_follow_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeRankingsRefreshFromTheLikersThenEachModeReadsItsPage() throws Exception {
        firstRefresh();
        UsersActivity best = ranking(UsersActivity.ACTIVITY_BEST_LIKERS);
        // Before its first refresh, the ranking screen shows the no-update notice.
        assertEquals(best.getString(R.string.no_user_need_update), text(best.getWindow().getDecorView(), R.id.tv_no_new_user));
        click(best.findViewById(R.id.iv_refresh));
        confirm();
        // The refresh asks for confirmation, then ranks four likers with user2002 first.
        await(() -> count(best) == 4);
        assertEquals("user2002", name(best, 0));
        assertEquals("user2003", name(best, 1));

        UsersActivity worst = ranking(UsersActivity.ACTIVITY_WORST_LIKERS);
        assertEquals(4, count(worst));
        // user2002, the top liker, comes last in the worst-likers order.
        assertEquals("user2002", name(worst, 3));
        UsersActivity likedNotFollowing = ranking(UsersActivity.ACTIVITY_LIKED_BUT_NOT_FOLLOWER);
        // The other modes read pages the refresh already stored, so they fill without a refresh
        // click.
        assertEquals(2, count(likedNotFollowing));
        assertEquals(1, count(ranking(UsersActivity.ACTIVITY_BEST_FOLLOWERS)));

        // Ten followers a page, fewest likes first: laying out the first page loads the second.
        UsersActivity ghosts = ranking(UsersActivity.ACTIVITY_GHOST_FOLLOWERS);
        // Twelve followers means the second page holds two; user2002, with the most likes, is
        // last.
        assertEquals("user2002", name(ghosts, 11));
        assertEquals(12, count(ghosts));
    }

    @Test
    public void followersModeInfoAndClearIconsShowNothing() throws Exception {
        // Opened without any refresh; in this mode neither icon shows a dialog at all.
        UsersActivity followers = ranking(UsersActivity.ACTIVITY_FOLLOWERS);
        click(followers.findViewById(R.id.iv_info));
        click(followers.findViewById(R.id.iv_clear_cash));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lateFriendshipReplyLeavesARecycledRowToItsNewUser() throws Exception {
        signInDemo();
        ArrayList<InstagramUser> users = new ArrayList<>();
        for (String id : new String[]{"1002", "1004"})
            users.add(new UserParser().parsUser(reply(h -> InstagramApi.getInstance().GetUsernameInfo(id, h)).getJSONObject("user"), true));
        // Marked as checked, so binding this user sends no friendship request.
        users.get(1).setIsCheckedRelationBefore(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(new FollowAdapter(host, host, users));
        // The first row asks for sara's friendship; before the reply its holder shows nika.
        RecyclerView.ViewHolder holder = row(rv, 0);
        // Rebinding the same holder to the second user mimics recycling before the first reply
        // arrives.
        rv.getAdapter().bindViewHolder(holder, 1);
        // The first user's reply has landed once that user is marked checked.
        await(() -> users.get(0).isCheckedRelationBefore());
        // The holder keeps the follow label of its new user, not the first user's relation.
        assertEquals(host.getString(R.string.follow), text(holder.itemView, R.id.btn_follow));
    }
}

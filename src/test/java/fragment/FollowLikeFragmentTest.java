/*
 * Tests FollowLikeFragment, the paged follower list reached from a profile on the Instagram stub,
 * after a demo sign-in as 1001. The list loads ten rows first; once row 9, the last of those, has
 * been fetched through row, it grows to twelve. Follow buttons act on the stub and spend one trial
 * try each from UserData's setting preferences. A list fragment rebuilt after the activity is
 * recreated keeps its loaded rows and still pages on.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import activities.SearchAndPopularActivity;
import data.UserData;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class FollowLikeFragmentTest extends ScreenTestCase {

    @Test
    public void followersPageFollowFromTheListAndOpenAProfile() throws Exception {
        signInDemo();
        // Twelve fans, 2010 to 2021, follow 1004, more than fit on the first page of ten.
        for (int i = 10; i < 22; i++) {
            servers.instagram.addUser("20" + i, "fan" + i, "Fan " + i, "x", false);
            servers.instagram.follow("20" + i, "1004");
        }
        UserProfileFragment profile = openProfile("1004", false);
        // A follower count of 12 on the profile shows the stub data is in place before the list is
        // opened.
        awaitText(profile.getView(), R.id.tv_user_profile_followe_by, "12");
        click(profile.getView().findViewById(R.id.btn_user_profile_followers));
        RecyclerView list = (RecyclerView) top(9, FollowLikeFragment.class).getView().findViewById(R.id.rvFollow);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        row(list, 9);
        await(() -> list.getAdapter().getItemCount() == 12);

        RecyclerView.ViewHolder fan = row(list, 11);
        assertEquals("fan21", text(fan.itemView, R.id.tvUsername));
        assertEquals("Fan 21", text(fan.itemView, R.id.tvName));
        String follow = RuntimeEnvironment.getApplication().getString(R.string.follow);
        // The follow label is awaited because the button's text is filled in after the row is
        // shown.
        await(() -> follow.equals(text(fan.itemView, R.id.btn_follow)));
        click(fan.itemView.findViewById(R.id.btn_follow));
        // The tap makes 1001 follow 2021 on the stub.
        await(() -> servers.instagram.isFollowing("1001", "2021"));

        // Tapping the username opens that profile in the Instagram app through its _u deep link.
        click(fan.itemView.findViewById(R.id.tvUsername));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://instagram.com/_u/fan21", open.getDataString());
        assertEquals("com.instagram.android", open.getPackage());
    }

    @Test
    public void eachFollowUsesATryAndWithNoneLeftAFollowDoesNothing() throws Exception {
        signInDemo();
        for (String id : new String[]{"2010", "2011"}) {
            servers.instagram.addUser(id, "fan" + id, "Fan", "x", false);
            servers.instagram.follow(id, "1004");
        }
        UserProfileFragment profile = openProfile("1004", false);
        awaitText(profile.getView(), R.id.tv_user_profile_followe_by, "2");
        click(profile.getView().findViewById(R.id.btn_user_profile_followers));
        RecyclerView list = (RecyclerView) top(9, FollowLikeFragment.class).getView().findViewById(R.id.rvFollow);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = row(list, 0).itemView, second = row(list, 1).itemView;
        String follow = string(R.string.follow);
        await(() -> follow.equals(text(first, R.id.btn_follow)) && follow.equals(text(second, R.id.btn_follow)));
        SharedPreferences setting = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        UserData user = UserData.getInstance();

        click(first.findViewById(R.id.btn_follow));
        await(() -> servers.instagram.isFollowing("1001", "2010"));
        // The first follow takes the default 100 tries down to 99; the count is awaited rather
        // than read at once, because it is written after the follow completes.
        await(() -> user.getRemain_trial(RuntimeEnvironment.getApplication(), setting) == 99);
        // With no tries left, the second tap changes neither the button label nor the stub
        // relation.
        user.setRemain_trial(0, setting);
        click(second.findViewById(R.id.btn_follow));
        assertEquals(follow, text(second, R.id.btn_follow));
        assertFalse(servers.instagram.isFollowing("1001", "2011"));
    }

    @Test
    public void aListRebuiltFromItsSavedStatePagesOn() throws Exception {
        signInDemo();
        for (int i = 10; i < 22; i++) {
            servers.instagram.addUser("20" + i, "fan" + i, "Fan " + i, "x", false);
            servers.instagram.follow("20" + i, "1004");
        }
        ActivityController<SearchAndPopularActivity> host = Robolectric.buildActivity(SearchAndPopularActivity.class).setup();
        // The activity's own search fragment must be on top before the list is pushed over it into
        // the same frame.
        top(9, SearchFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString(FollowLikeFragment.user_id_intent, "1004");
        bundle.putInt(FollowLikeFragment.FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG, R.id.my_popular_root_frame);
        FollowLikeFragment first = new FollowLikeFragment();
        first.setArguments(bundle);
        // The bundle names the same frame id the fragment is pushed into.
        UserData.getInstance().pushFragments(R.id.my_popular_root_frame, host.get().getSupportFragmentManager(), 9, first, false, true);
        await(() -> first.getView() != null && ((RecyclerView) first.getView().findViewById(R.id.rvFollow)).getAdapter() != null
                && ((RecyclerView) first.getView().findViewById(R.id.rvFollow)).getAdapter().getItemCount() == 10);

        // recreate tears down and rebuilds the activity, so the fragment found below is a new
        // instance restored from saved state.
        host.recreate();
        FollowLikeFragment again = (FollowLikeFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.my_popular_root_frame);
        RecyclerView list = (RecyclerView) again.getView().findViewById(R.id.rvFollow);
        // The ten rows loaded before recreation are there at once, with no wait, and paging to
        // twelve still works afterwards.
        assertEquals(10, list.getAdapter().getItemCount());
        row(list, 9);
        await(() -> list.getAdapter().getItemCount() == 12);
    }
}

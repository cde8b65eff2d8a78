/*
 * Tests the relationship analysis screen against stub analysis data. It uses the inherited refresh
 * and reading helpers (firstRefresh, secondRefresh, thirdRefresh, options, value, openRow,
 * startMain) and the main, controller and analysis fields they set. Rows are compared as the exact
 * strings each row displays. awaitAnalysisFailure drives FollowAnalyzer directly to check its
 * failure path. One test swaps the default uncaught-exception handler and the active network and
 * must restore both.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import data.InstagramUser;
import data.RelationShipData;
import data.UserData;
import jalraNo.InstagramApi;
import mmz.applex.followgram.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServers;
import utility.FollowAnalyzer;

public class RelationShipAnalysisFragmentTest extends AnalysisTestCase {

    @Test
    public void firstRefreshPagesThroughAllAndShowsFansNonFollowersMutual() throws Exception {
        RecyclerView rv = options(firstRefresh());
        // The first refresh yields six rows, and row 0 is labelled with the fans string.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals(analysis.getString(R.string.fans), text(row(rv, 0).itemView, R.id.tv_name));
        // Expected values are the exact displayed strings, including the leading space and the
        // app's digit form.
        assertEquals(" ۸", value(rv, 0));
        assertEquals(" ۲", value(rv, 1));
        assertEquals(" ۴", value(rv, 2));
        assertEquals("ana", text(analysis.getView(), R.id.tv_username));
        assertTrue(text(analysis.getView(), R.id.tv_last_update_info).startsWith(analysis.getString(R.string.last_update)));
    }

    @Test
    public void laterStartRestoresTheRowsFromTheDatabase() throws Exception {
        firstRefresh();
        // The server changes after the refresh; rows 0 and 1 still match the first refresh after
        // the restart, which shows they come from stored data, not a new fetch.
        servers.instagram.unfollow("2002", "2001");
        main.finish();
        controller.pause().stop().destroy();
        // Destroying the activity leaves RelationShipData empty, so any rows shown after the
        // restart must have been read back.
        assertTrue(RelationShipData.isNull());
        RecyclerView rv = options(startMain());
        await(() -> rv.getAdapter() != null);
        assertEquals(" ۸", value(rv, 0));
        assertEquals(" ۲", value(rv, 1));
        assertEquals(" ۰" + analysis.getString(R.string.no_new), value(rv, 3));
        assertEquals("user2002", text(row((RecyclerView) openRow(analysis, 0).findViewById(R.id.rv), 0).itemView, R.id.tvUsername));
    }

    // Across refreshes: a row seen before stays, a returning follower is new again, an earlier loss is listed but not new.
    @Test
    public void gainedAndLostKeepTheirNewMarksAcrossRefreshes() throws Exception {
        firstRefresh();
        secondRefresh();
        RecyclerView rv = options(analysis);
        assertEquals(" ۶", value(rv, 0));
        assertEquals(" ۵", value(rv, 2));
        assertEquals(" ۱ ( جدید ۱ )", value(rv, 3));
        assertEquals(" ۱ ( جدید ۱ )", value(rv, 4));
        thirdRefresh();
        rv = options(analysis);
        assertEquals(" ۲ ( جدید ۱ )", value(rv, 3));
        assertEquals(" ۱ ( جدید ۰ )", value(rv, 4));
        RelationShipData data = RelationShipData.getInstance();
        // After the third refresh only user 2004 keeps its new mark among gained followers, and
        // only 2003 among lost ones.
        for (InstagramUser user : data.getGained_follower())
            assertEquals(user.getUserId().equals("2004"), user.isNew());
        for (InstagramUser user : data.getLost_follower())
            assertEquals(user.getUserId().equals("2003"), user.isNew());
    }

    /** Runs the analysis by itself and waits until it reports failure with its dialog closed. */
    private void awaitAnalysisFailure() {
        // A one-slot array so the anonymous handler can set it; only onFail matters and the other
        // callbacks do nothing.
        final boolean[] failed = {false};
        new FollowAnalyzer(main, analysis, UserData.getInstance().getSelf_user()).fetchRelationShips(new FollowAnalyzer.FollowHandler() {
            public void onFail() { failed[0] = true; }
            public void onSuccess(java.util.ArrayList<InstagramUser> fans, java.util.ArrayList<InstagramUser> nonFollowers, java.util.ArrayList<InstagramUser> mutual, java.util.ArrayList<InstagramUser> gainedFollowers,
                                  java.util.ArrayList<InstagramUser> gainedFollowing, java.util.ArrayList<InstagramUser> lostFollower, java.util.ArrayList<InstagramUser> newGainedFollowers, java.util.ArrayList<InstagramUser> newGainedFollowing, java.util.ArrayList<InstagramUser> newLostFollower) { }
            public void onSuccessFirstTime(java.util.ArrayList<InstagramUser> fans, java.util.ArrayList<InstagramUser> nonFollowers, java.util.ArrayList<InstagramUser> mutual) { }
            public void onStart(InstagramUser user) { }
        });
        await(() -> failed[0]);
        // Failure must also close the progress dialog, not leave it showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedPageClosesTheDialogAndReportsFailure() throws Exception {
        firstRefresh();
        // First failure: the server is down from the start.
        servers.instagram.stop();
        awaitAnalysisFailure();
        servers.instagram.start();
        // 14 followings: both follower pages and the first following page pass, the second following page is refused.
        for (int id = 2002; id <= 2009; id++)
            servers.instagram.follow("2001", String.valueOf(id));
        // Lets three requests through and refuses the rest; -1 below lifts the limit again.
        servers.instagram.limitRequests(3);
        awaitAnalysisFailure();
        servers.instagram.limitRequests(-1);
        // Tapping temp with the server stopped must end with the fail toast and no dialog showing.
        click(analysis.getView().findViewById(R.id.temp));
        servers.instagram.stop();
        await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(analysis.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countsOpenOwnListsAndAvatarOpensOwnProfile() throws Exception {
        firstRefresh();
        click(analysis.getView().findViewById(R.id.iv_profile));
        // The avatar starts an activity whose data string contains the user's name.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("ana"));
        click(analysis.getView().findViewById(R.id.btn_followings));
        // The followings list opens on stack 0 in following mode for the signed-in user 2001.
        FollowLikeFragment list = top(0, FollowLikeFragment.class);
        assertEquals(FollowLikeFragment.following_mode, list.getArguments().getString(FollowLikeFragment.mode_intent));
        assertEquals("2001", list.getArguments().getString(FollowLikeFragment.user_id_intent));
    }

    @Test
    public void selfInfoThatCannotBeSentOffersARetry() throws Exception {
        servers.withDemoData().withAnalysisData();
        InstagramApi.SetInstagramSigKey(StubServers.SIG_KEY);
        // Signs in without loading the self user through the backend, and the cleared token then
        // makes the self-info request impossible to send.
        signIn("ana", "ana");
        UserData.getInstance().setAccessToken(null);
        startMain();
        assertEquals(analysis.getString(R.string.no_connection_two), messageOf(awaitDialog()));
    }

    @Test
    public void offlineStartClosedBeforeAConnectionLeavesNoPollBehind() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions from every thread, because a poll left running would crash on a
        // background thread rather than in the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // A null network makes the screen start offline, so it begins waiting for a
            // connection.
            shadowOf(cm).setActiveNetworkInfo(null);
            firstRefresh();
            main.finish();
            controller.pause().stop().destroy();
            // Gives a leftover poll time to fire and crash if it was still scheduled.
            Thread.sleep(1200);
            // Comparing with "[]" puts any collected exceptions into the failure message.
            assertEquals("[]", crashes.toString());
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
                for (StackTraceElement frame : stack)
                    assertFalse(frame.getClassName().startsWith(RelationShipAnalysisFragment.class.getName() + "$"));
        } finally {
            // Restored even on failure, so later tests keep the default handler and the online
            // network.
            Thread.setDefaultUncaughtExceptionHandler(before);
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }
}

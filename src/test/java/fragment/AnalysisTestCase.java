/*
 * Base for tests of the follower analysis tab: they sign in to the stub servers' analysis account
 * and drive ActivityMaintab as a user would. openAnalysis seeds demo and analysis data, sets the
 * signature key and signs in, and only then does startMain build the activity; the controller,
 * activity and fragment fields are shared with subclasses. The refresh helpers change who follows
 * the analysed account 2001 on the Instagram stub, tap refresh and block until the sixth option
 * row shows the expected lost-followers text, so they must run in order after firstRefresh.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import activities.UsersActivity;
import jalraNo.InstagramApi;
import mmz.applex.followgram.R;

import org.robolectric.Robolectric;

import stubs.StubServers;
import ui.ActivityMaintab;

/** Opens the follower analysis tab as the analysis account (ana) and works its rows as a user would. */
public abstract class AnalysisTestCase extends ScreenTestCase {

    protected org.robolectric.android.controller.ActivityController<ActivityMaintab> controller;
    protected ActivityMaintab main;
    protected RelationShipAnalysisFragment analysis;

    /** Signs in as the analysis account and opens the main screen, whose first tab is the analysis. */
    protected RelationShipAnalysisFragment openAnalysis() throws Exception {
        servers.withDemoData().withAnalysisData();
        // The stub's signature key is put in place before signing in, so every request from the
        // sign-in onward uses it.
        InstagramApi.SetInstagramSigKey(StubServers.SIG_KEY);
        signIn("ana", "ana");
        return startMain();
    }

    protected RelationShipAnalysisFragment startMain() {
        controller = Robolectric.buildActivity(ActivityMaintab.class).setup();
        main = controller.get();
        // Tab 0 holds the analysis fragment; it is stored in the field as well as returned, so the
        // refresh helpers can reach it.
        return analysis = top(0, RelationShipAnalysisFragment.class);
    }

    /** The first start refreshes by itself; waits for its rows. */
    protected RelationShipAnalysisFragment firstRefresh() throws Exception {
        openAnalysis();
        // The expected text uses Persian digits: zero lost, none of them new.
        awaitOptions(analysis, " ۰ ( جدید ۰ )");
        return analysis;
    }

    /** Taps refresh and waits until the lost-followers row shows the given value. */
    protected void refresh(String lost) {
        click(analysis.getView().findViewById(R.id.iv_refresh));
        awaitOptions(analysis, lost);
    }

    /** Second refresh: 2002 and 2004 unfollowed, 2016 followed and was followed back. */
    protected void secondRefresh() {
        servers.instagram.unfollow("2002", "2001");
        servers.instagram.unfollow("2004", "2001");
        servers.instagram.follow("2016", "2001");
        servers.instagram.follow("2001", "2016");
        // Two unfollows since the first refresh give two lost, both new.
        refresh(" ۲ ( جدید ۲ )");
    }

    /** Third refresh: 2004 is back, 2003 left, 2002 stays away. */
    protected void thirdRefresh() {
        servers.instagram.follow("2004", "2001");
        servers.instagram.unfollow("2003", "2001");
        // 2002 and 2003 are now the two lost, with 2003 the only new one; 2004 came back, so it no
        // longer counts.
        refresh(" ۲ ( جدید ۱ )");
    }

    protected static String value(RecyclerView rv, int position) {
        return text(row(rv, position).itemView, R.id.tv_value);
    }

    protected static RecyclerView options(RelationShipAnalysisFragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.rv);
    }

    /** Waits for the six option rows, the last showing the given lost-followers value. */
    protected static void awaitOptions(RelationShipAnalysisFragment fragment, String lost) {
        // Both conditions are rechecked on every poll; the adapter check comes first, so value
        // never reads a list that has not been set up yet.
        await(() -> options(fragment).getAdapter() != null && lost.equals(value(options(fragment), 5)));
    }

    /** Taps the row and opens the list screen it starts. */
    protected UsersActivity openRow(RelationShipAnalysisFragment fragment, int position) {
        tap(options(fragment), position);
        // getNextStartedActivity removes the recorded intent, so each row tap is matched by
        // exactly one read.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UsersActivity.class.getName(), intent.getComponent().getClassName());
        // The list screen is built from the captured intent, so it receives the same extras the
        // tab sent.
        return Robolectric.buildActivity(UsersActivity.class, intent).setup().get();
    }
}

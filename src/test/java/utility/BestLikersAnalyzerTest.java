/*
 * Tests BestLikersAnalyzer against the Instagram test server. After sign-in it must return likers
 * ranked by their likes across the posts, and it must call OnFail once the server is down. A
 * second test checks that ProfileLinkClickListener, given only the application context, starts a
 * browser on the web profile. Result records which callback ran, and the tests poll its fields
 * through await.
 */
package utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import data.InstagramUser;
import jalraNo.InstagramApi;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServers;
import testing.AppTestCase;

public class BestLikersAnalyzerTest extends AppTestCase {

    private static class Result implements BestLikersAnalyzer.AnalyzeResponseHandler {
        ArrayList<InstagramUser> users;
        boolean failed;

        public void OnSuccess(ArrayList<InstagramUser> users) { this.users = users; }

        public void OnFail() { failed = true; }
    }

    @Test
    public void likersOfAllPostsAreCountedMostLikesFirst() throws Exception {
        servers.withAnalysisData();
        for (int i = 0; i < 11; i++)
            servers.instagram.like("2005", servers.instagram.addMedia("2001", "more", false));
        // Requests are signed with the key the test servers provide.
        InstagramApi.SetInstagramSigKey(StubServers.SIG_KEY);
        signIn("ana", "ana");
        Result result = new Result();
        new BestLikersAnalyzer().AnalyzeBestLikers(result);
        await(() -> result.users != null);
        int[] counts = new int[result.users.size()];
        for (int i = 0; i < counts.length; i++)
            counts[i] = result.users.get(i).getLike_count();
        assertArrayEquals(new int[]{11, 3, 2, 1, 1}, counts);
        assertEquals("2005", result.users.get(0).getUserId());
        assertEquals("2002", result.users.get(1).getUserId());

        // With the Instagram server stopped, a fresh analysis must end in OnFail; the server is
        // started again afterwards.
        servers.instagram.stop();
        Result failed = new Result();
        new BestLikersAnalyzer().AnalyzeBestLikers(failed);
        await(() -> failed.failed);
        servers.instagram.start();
    }

    // Without the Instagram app, a profile link opened from a non-activity context goes to the browser.
    @Test
    public void profileLinkWithoutInstagramOpensTheWebProfile() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/bob")), browser);
        // checkActivities makes starting an intent that resolves to nothing throw, so the start
        // below must find the registered browser.
        shadowOf(app).checkActivities(true);
        // Called with no dialog and position 0.
        new ProfileLinkClickListener("bob", app).onClick(null, 0);
        assertEquals("http://instagram.com/bob", shadowOf(app).getNextStartedActivity().getDataString());
    }
}

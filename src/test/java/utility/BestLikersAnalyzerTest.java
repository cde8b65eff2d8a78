package utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import data.InstagramUser;
import jalraNo.InstagramApi;

import java.util.ArrayList;

import org.junit.Test;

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

        servers.instagram.stop();
        Result failed = new Result();
        new BestLikersAnalyzer().AnalyzeBestLikers(failed);
        await(() -> failed.failed);
        servers.instagram.start();
    }
}

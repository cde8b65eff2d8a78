package utility;

import static org.junit.Assert.assertEquals;

import data.InstagramUser;

import java.util.ArrayList;

import org.junit.Test;

import testing.AppTestCase;

public class FollowAnalyzerTest extends AppTestCase {

    private static ArrayList<InstagramUser> users(String... ids) {
        ArrayList<InstagramUser> users = new ArrayList<>();
        for (String id : ids) {
            InstagramUser user = new InstagramUser();
            user.setUserId(id);
            users.add(user);
        }
        return users;
    }

    private static String ids(ArrayList<InstagramUser> users) {
        StringBuilder ids = new StringBuilder();
        for (InstagramUser user : users)
            ids.append(user.getUserId());
        return ids.toString();
    }

    @Test
    public void fansNonFollowersAndMutualComeFromBothLists() {
        FollowAnalyzer analyzer = new FollowAnalyzer(null, null, null);
        ArrayList<InstagramUser> followers = users("a", "b", "c"), followings = users("d", "c", "a");
        assertEquals("b", ids(analyzer.getFans(followers, followings)));
        assertEquals("d", ids(analyzer.getNoneFollowers(followers, followings)));
        assertEquals("ac", ids(analyzer.getMutual(followers, followings)));
    }
}

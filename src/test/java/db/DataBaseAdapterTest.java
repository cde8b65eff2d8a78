/*
 * Exercises DataBaseAdapter against the Robolectric application's database, opened before and
 * closed after every test. The tests cover user rows keeping their like count through updates that
 * omit it, follower and following rows with refresh time and status, and the paged ranking queries
 * by like count. The ids helper drains a cursor's first column and closes it, so no test leaves a
 * cursor open.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

public class DataBaseAdapterTest extends AppTestCase {
    private DataBaseAdapter db;

    @Before
    public void openDb() {
        db = new DataBaseAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void closeDb() {
        db.close();
    }

    /**
     * Reads column 0 of every row from the cursor's current position onward, then closes it; an
     * empty cursor gives an empty list.
     */
    private static List<String> ids(Cursor cursor) {
        List<String> ids = new ArrayList<>();
        while (cursor.moveToNext())
            ids.add(cursor.getString(0));
        cursor.close();
        return ids;
    }

    @Test
    public void usersKeepTheirLikeCountAcrossUpdates() {
        db.addUser("1", "a", "A", "pic");
        db.updateUser("1", "a2", "A2", "pic2", 5);
        // The four-argument update carries no like count, so the 5 set just before must survive
        // it.
        db.updateUser("1", "a3", "A3", "pic3");
        Cursor cursor = db.getAllUsers();
        assertTrue(cursor.moveToFirst());
        // Columns 1, 3 and 4 come back as the latest name, the latest picture and the kept like
        // count.
        assertEquals("a3", cursor.getString(1));
        assertEquals("pic3", cursor.getString(3));
        assertEquals(5, cursor.getInt(4));
        cursor.close();
        assertTrue(db.userExists("1"));
        assertFalse(db.userExists("2"));
    }

    @Test
    public void relationRowsCarryRefreshTimeAndStatus() {
        assertEquals(0, db.getFollowersMaxRefreshTime());
        db.addFollower("1", 1);
        db.addFollower("2", 1);
        db.addFollowing("3", 4);
        // Follower 2 moves to refresh time 3 with status 0; followerExists then reports false for
        // it although getFollower still returns its row, so existence depends on status, not only
        // on presence.
        db.updateFollower("2", 3, 0);
        Cursor row = db.getFollower("2");
        assertTrue(row.moveToFirst());
        assertEquals(3, row.getInt(1));
        assertEquals(0, row.getInt(2));
        row.close();
        assertEquals(3, db.getFollowersMaxRefreshTime());
        assertEquals(4, db.getFollowingMaxRefreshTime());
        assertTrue(db.followerExists("1"));
        assertFalse(db.followerExists("2"));
        assertFalse(db.followerExists("3"));
        db.deleteFollower("1");
        // After 1 is deleted, only 2 remains among followers, and 3 is the single following.
        assertEquals(1, ids(db.getAllFollowers()).size());
        assertEquals(1, ids(db.getAllFollowings()).size());
    }

    @Test
    public void rankingQueriesOrderByLikesTenAPage() {
        // Users u0 to u11 get like counts equal to their index; the even ones, u0 to u10, also
        // become followers with refresh time 1.
        for (int i = 0; i < 12; i++) {
            db.addUser("u" + i, "u" + i, "", "");
            db.updateUser("u" + i, "u" + i, "", "", i);
            if (i % 2 == 0)
                db.addFollower("u" + i, 1);
        }
        db.updateFollower("u10", 2, 0);
        // getMaxLiker takes an offset and returns at most ten rows, most likes first: offset 0
        // gives ten starting at u11, and offset 10 gives the last two.
        List<String> best = ids(db.getMaxLiker(0));
        assertEquals(10, best.size());
        assertEquals("u11", best.get(0));
        assertEquals(2, ids(db.getMaxLiker(10)).size());
        // getMinLiker runs lowest first but yields eleven rows in all, starting at u1, so u0 with
        // zero likes is not among them.
        assertEquals("u1", ids(db.getMinLiker(0)).get(0));
        assertEquals(1, ids(db.getMinLiker(10)).size());
        // Ghosts come back as the five followers u0 to u8 starting at u0; u10 is left out because
        // its status was set to 0 above.
        List<String> ghosts = ids(db.getMinLikerGhost(0));
        assertEquals(5, ghosts.size());
        assertEquals("u0", ghosts.get(0));
        assertFalse(ghosts.contains("u10"));
    }
}

/*
 * Checks UserData's level flags and try budgets, which live in the application's private "setting"
 * SharedPreferences under Robolectric. The singleton is fetched in prepare, but its state is kept
 * in preferences, so each test reads back exactly what the setters wrote. The cases cover level
 * defaults and their survival across clearData, the budget returned for each level with the gold
 * refill, and the hourly refill of trial tries keyed on the stored last_try time.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

public class UserDataLevelsTest extends AppTestCase {

    private Context context;
    private SharedPreferences setting;
    private UserData userData;

    @Before
    public void prepare() {
        context = RuntimeEnvironment.getApplication();
        setting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        userData = UserData.getInstance();
    }

    @Test
    public void levelsAreOffUntilSetAndSurviveClearData() {
        // With nothing stored, the level reads as trial and no like level is set.
        assertEquals(UserData.USER_TRIAL, userData.getUserLevel(context));
        assertFalse(userData.isUserHasLikeLevel(context, UserData.USER_ALL));
        userData.setUserLikeLevelTrue(context, UserData.USER_LIKE_BEST_ONLY);
        userData.setUserLevel(context, UserData.USER_SILVER);
        // clearData runs after both setters, so the assertions below show that neither flag is
        // among what it clears.
        userData.clearData(context);
        assertTrue(userData.isUserHasLikeLevel(context, UserData.USER_LIKE_BEST_ONLY));
        assertFalse(userData.isUserHasLikeLevel(context, UserData.USER_LIKE_WORST_ONLY));
        assertEquals(UserData.USER_SILVER, userData.getUserLevel(context));
    }

    @Test
    public void eachLevelHasItsBudgetAndGoldIsRefilled() {
        int[] levels = {UserData.USER_TRIAL, UserData.USER_BRONZE, UserData.USER_SILVER, UserData.USER_GOLD};
        // Trial, bronze, silver and gold map to 100, 200, 300 and 999999999 tries, in that order.
        int[] totals = {100, 200, 300, 999999999};
        for (int i = 0; i < levels.length; i++) {
            userData.setUserLevel(context, levels[i]);
            assertEquals(totals[i], userData.getTotalRemain(context));
        }
        // Dropping the stored count to 3 while the level is still gold shows that reading the
        // total writes remain_trial_key back to the gold budget; the return value itself is
        // ignored.
        userData.setRemain_trial(3, setting);
        userData.getTotalRemain(context);
        assertEquals(999999999, setting.getInt("remain_trial_key", 0));
    }

    @Test
    public void triesRefillOnlyAnHourAfterTheLastTry() {
        assertEquals(100, userData.getRemain_trial(context, setting));
        userData.setRemain_trial(7, setting);
        assertEquals(7, userData.getRemain_trial(context, setting));

        userData.setRemain_trial(0, setting);
        // Thirty minutes ago is inside the hour, so a count of zero stays zero and last_try is
        // left as it was.
        long recent = System.currentTimeMillis() - 30 * 60 * 1000;
        setting.edit().putLong("last_try", recent).apply();
        assertEquals(0, userData.getRemain_trial(context, setting));
        assertEquals(recent, setting.getLong("last_try", 0));

        // Sixty-one minutes ago is past the hour, so the read refills to 100 and also stores that
        // count.
        setting.edit().putLong("last_try", System.currentTimeMillis() - 61 * 60 * 1000).apply();
        assertEquals(100, userData.getRemain_trial(context, setting));
        assertEquals(100, setting.getInt("remain_trial_key", 0));
    }
}

/*
 * Tests the plus tab of the main screen: its search entry must start the screen for searching
 * other users, and its story saver entry must pick a target by which handlers are installed. The
 * order checked is the companion app first, then the bazaar-scheme store, then the vending
 * package, then a web page. openPlusTab opens the main screen and stores it in main, and
 * clickAndGetStarted reads the launched intent from it, so each test must open the tab first.
 * install adds fake activities with intent filters to the shadow package manager, so each later
 * click sees one more handler.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import activities.SearchOtherUsersActivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import ui.ActivityMaintab;

public class InstaPlusTest extends MainTabTestCase {
    /**
     * Set by openPlusTab and read by clickAndGetStarted, so it is null until a test opens the tab.
     */
    private ActivityMaintab main;

    private View openPlusTab() throws Exception {
        main = openMain();
        // Tab tag 3 is the plus tab; the parent check fails here if a different tab's fragment or
        // container comes up.
        View plus = openTab(main, 3, InstaPlus.class).getView();
        assertSame(main.findViewById(R.id.my_plus_root_frame), plus.getParent());
        return plus;
    }

    private Intent clickAndGetStarted(View view) {
        click(view);
        // getNextStartedActivity removes the intent it returns, so each call sees only what the
        // latest click started, or null if it started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void companionTabOpensSearchForOtherUsers() throws Exception {
        Intent search = clickAndGetStarted(openPlusTab().findViewById(R.id.searchact));
        assertEquals(SearchOtherUsersActivity.class.getName(), search.getComponent().getClassName());
    }

    /** Registers an activity of the package that handles the action (and data scheme). */
    private static void install(String pkg, String action, String category, String scheme) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity is always pkg plus ".Main"; addActivityIfNotPresent keeps a repeated
        // install of one package from adding it twice.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // A null scheme leaves the filter without data, which the launcher entry needs because its
        // intent carries no URI.
        if (scheme != null)
            filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void companionEntryOpensAppElseBazaarElsePlayElseWeb() throws Exception {
        View storySaver = openPlusTab().findViewById(R.id.follow);
        // With activity checking on, starting an intent no installed activity resolves throws
        // instead of being recorded, so every step passes only if the app chose a handler that
        // exists.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Handlers are added from least to most preferred, and after each one the click must
        // switch to the newest: with only an http browser the web page is expected.
        install("com.android.browser", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "http");
        assertEquals("http://www.vendor.example/instastorysaver", clickAndGetStarted(storySaver).getDataString());

        install("com.android.vending", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https");
        Intent play = clickAndGetStarted(storySaver);
        assertEquals("https://play.google.com/store/apps/details?id=com.applex.instastorysaver&hl=en_GB", play.getDataString());
        assertEquals("com.android.vending", play.getPackage());

        install("com.farsitel.bazaar", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "bazaar");
        Intent bazaar = clickAndGetStarted(storySaver);
        assertEquals("bazaar://details?id=com.applex.instastorysaver", bazaar.getDataString());
        assertEquals("com.farsitel.bazaar", bazaar.getPackage());

        // Last the companion itself gets a launcher activity, and the click must now start it by
        // component rather than by a URI.
        install("com.applex.instastorysaver", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        assertEquals("com.applex.instastorysaver", clickAndGetStarted(storySaver).getComponent().getPackageName());
    }
}

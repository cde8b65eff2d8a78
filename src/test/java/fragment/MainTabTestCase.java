/*
 * Opens the main tab screen for tests as the signed-in demo user and selects its tabs by tag.
 * openMain must run before openTab, and mainScreen keeps the controller so subclasses can later
 * drive the activity's lifecycle.
 */
package fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import mmz.applex.followgram.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ui.ActivityMaintab;

/** Opens the main screen as the signed-in demo user (balance shown) and switches its tabs as a user taps them. */
public abstract class MainTabTestCase extends ScreenTestCase {

    protected ActivityController<ActivityMaintab> mainScreen;

    protected ActivityMaintab openMain() throws Exception {
        signInDemo();
        mainScreen = Robolectric.buildActivity(ActivityMaintab.class).setup();
        ActivityMaintab main = mainScreen.get();
        TextView coins = (TextView) main.findViewById(R.id.tv_coin_count);
        // A non-empty coin count means the balance reply has arrived, so tests only touch the tabs
        // after the screen has loaded.
        await(() -> coins.getText().length() > 0);
        return main;
    }

    protected static <F extends Fragment> F openTab(ActivityMaintab main, int tab, Class<F> type) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tabs);
        // Tabs are matched by their Integer tag, not their position; if no tag matches, nothing is
        // selected and top keeps waiting on that stack.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (Integer.valueOf(tab).equals(tabs.getTabAt(i).getTag()))
                tabs.getTabAt(i).select();
        return top(tab, type);
    }
}

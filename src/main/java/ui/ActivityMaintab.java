/*
 * Builds five tabs, each tagged with its index; that index picks the tab's frame, title, back
 * stack and starting fragment. Selecting a tab records it in UserData.currentTab, shows only that
 * tab's frame and, if its stack is empty, pushes its starting fragment. Back pops within the
 * current tab's stack until one fragment is left, then leaves the screen normally. Once the self
 * user has loaded from the network, the balance is shown and the start-up checks run.
 */
package ui;

import ServerAPI.SecureHttpApi;
import ServerAPI.ServerApi;

import activities.ReqInfoActivity;
import activities.ReqInfoActivityy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import data.UserData;

import fragment.InstaPlus;
import fragment.RelationShipAnalysisFragment;
import fragment.Sefaresh;
import fragment.SelfUserProfileFragment;
import fragment.Sovom;

import mmz.applex.followgram.R;

import org.json.JSONObject;

import utility.Utility;

/**
 * The main screen: one frame and one back stack of UserData per tab, a tab bar to switch them,
 * and the signed-in user's coin and gem balance on top.
 */
public class ActivityMaintab extends AppCompatActivity {
    // The frame and title of each tab, by tab index (UserData's stacks 0-4).
    private static final int[] FRAMES = {R.id.my_root_frame, R.id.my_follow_gem_root_frame,
            R.id.my_like_coin_root_frame, R.id.my_plus_root_frame, R.id.my_up_root_frame};
    /**
     * Must keep the same length and order as FRAMES, because index i of both arrays describes tab
     * i.
     */
    private static final int[] TITLES = {R.string.tab_analysis, R.string.tab_orders,
            R.string.tab_like_analysis, R.string.tab_plus, R.string.tab_profile};
    private UserData userData;
    private TextView tvUsername, tvCoin, tvGem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab);
        userData = UserData.getInstance();
        tvUsername = (TextView) findViewById(R.id.tv_self_username);
        tvCoin = (TextView) findViewById(R.id.tv_coin_count);
        tvGem = (TextView) findViewById(R.id.tv_gem_count);
        TabLayout tabs = (TabLayout) findViewById(R.id.main_tabs);
        // The listener is attached before any tab is added, and addTab is passed false, so nothing
        // is selected during the loop. The explicit select of tab 0 afterwards then fires
        // onTabSelected for the first tab.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on every tab carrying the Integer index set in the loop below.
                showTab((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < FRAMES.length; i++)
            tabs.addTab(tabs.newTab().setText(TITLES[i]).setTag(i), false);
        tabs.getTabAt(0).select();
        loadSelfUser();
    }

    private void showTab(int tab) {
        UserData.currentTab = tab;
        for (int i = 0; i < FRAMES.length; i++)
            findViewById(FRAMES[i]).setVisibility(i == tab ? View.VISIBLE : View.GONE);
        // A stack that already holds fragments is left alone, so switching back to a tab keeps its
        // place instead of recreating its root.
        if (userData.mStacks.get(tab).isEmpty())
            userData.pushFragments(FRAMES[tab], getSupportFragmentManager(), tab, createTabFragment(tab), false, true);
    }

    // A new fragment for the tab.
    private Fragment createTabFragment(int tab) {
        // Tabs 1, 3 and 4 get their frame id as an argument under their own key, tabs 0 and 2 get
        // no arguments, and an index outside 0-4 gives null.
        switch (tab) {
            case 0: return new RelationShipAnalysisFragment();
            case 1: return withLayout(new Sefaresh(), Sefaresh.MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG, FRAMES[1]);
            case 2: return new Sovom();
            case 3: return withLayout(new InstaPlus(), InstaPlus.MEDIA_DATA_BUNDLE_LEADER_BOARD_LAYOUT_TAGG, FRAMES[3]);
            case 4: return withLayout(new SelfUserProfileFragment(), SelfUserProfileFragment.USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG, FRAMES[4]);
            default:
                return null;
        }
    }

    // Hands a tab fragment the frame its own pushes go to.
    private static Fragment withLayout(Fragment fragment, String key, int frame) {
        Bundle args = new Bundle();
        args.putInt(key, frame);
        fragment.setArguments(args);
        return fragment;
    }

    // The top bar's "my orders" entry: all orders, or one kind (where an inactive order can be activated).
    public void openMyOrders(View v) {
        new AlertDialog.Builder(this).setItems(R.array.my_orders_options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 opens the all-orders screen; item n above 0 opens the single-kind screen
                // with mode n - 1, so item 2, for example, gives mode 1.
                startActivity(which == 0 ? new Intent(ActivityMaintab.this, ReqInfoActivityy.class)
                        : new Intent(ActivityMaintab.this, ReqInfoActivity.class).putExtra(ReqInfoActivity.MODE_KEY, which - 1));
            }
        }).show();
    }

    /**
     * Loads the self user and its balance, then runs the start-up checks that need the user's id.
     */
    private void loadSelfUser() {
        userData.getUserInfoFromInsta(new SecureHttpApi.ResponseHandler() {
            @Override
            public void OnSuccess(JSONObject response) {
                showBalance();
                // These checks run only on success because they need the self user's id. On
                // failure only a toast appears and none of them runs.
                Utility.checkFRDone(ActivityMaintab.this, ServerApi.getInstance(), userData.getSelf_user().getUserId());
                Utility.handleRefundedGems(ActivityMaintab.this);
                Utility.followUsIfNeed(ActivityMaintab.this);
                SharedPreferences setting = getSharedPreferences("setting", Context.MODE_PRIVATE);
                // The rules dialog depends on isFirstTimeRules, and setIFirstTimeRules is called
                // straight after it is shown, against the same "setting" preferences.
                if (userData.isFirstTimeRules(setting)) {
                    Utility.displayRules(ActivityMaintab.this);
                    userData.setIFirstTimeRules(setting);
                }
            }

            @Override
            public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                Toast.makeText(ActivityMaintab.this, R.string.CONNECTION_ERROR, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showBalance() {
        tvUsername.setText(userData.getSelf_user().getUserName());
        // The whole label, count and unit together, goes through toPersianNumber rather than the
        // count alone.
        tvCoin.setText(Utility.toPersianNumber(userData.getUser_coin() + " " + getString(R.string.coins)));
        tvGem.setText(Utility.toPersianNumber(userData.getUser_gem() + " " + getString(R.string.gems)));
    }

    // Back from a screen that may have spent or refunded coins or gems.
    @Override
    protected void onResume() {
        super.onResume();
        // Before the first successful load there is no self user, and showBalance would
        // dereference null, so the balance is refreshed only once one exists.
        if (userData.getSelf_user() != null)
            showBalance();
    }

    @Override
    public void onBackPressed() {
        int tab = UserData.currentTab;
        // The bound check keeps an out-of-range currentTab from indexing FRAMES. A stack of one
        // fragment is the tab's root, so back then goes to the default handling.
        if (tab < FRAMES.length && userData.mStacks.get(tab).size() > 1)
            userData.popFragments(tab, FRAMES[tab], getSupportFragmentManager());
        else
            super.onBackPressed();
    }
}

/*
 * Hosts the search-for-other-users flow: a single RootSearchOthersFragment sits in a ViewPager
 * with a hidden TabLayout, and fragment navigation runs on UserData's stack under key 7. Each
 * onCreate shows a help dialog about ordering followers for others. Back presses pop fragments
 * from my_search_others_root_frame, and the activity finishes once the stack is down to its root.
 * StackChangedListener callbacks drive the visibility of the search icon, the search field and the
 * help text from the current stack depth. Fragments reach the toolbar through setSearchToolbar,
 * getTvSearch and setIvSearchOnClickListener.
 */
package activities;

import ServerAPI.ServerApi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import data.UserData;

import fragment.MyPagerAdapter;
import fragment.RootSearchOthersFragment;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.MyLog;
import utility.Utility;

public class SearchOtherUsersActivity extends AppCompatActivity implements UserData.StackChangedListener {
    private String TAG = "SearchOtherUsersActivity::";
    ArrayList<Fragment> fragments;
    /**
     * Icon drawables indexed by tab position: white for the selected tab and gray for unselected
     * ones.
     */
    private int[] white_icons, gray_icons;


    /**
     * These fetch the singletons. onResume fetches userData again with the activity as context.
     */
    private UserData userData = UserData.getInstance();
    private ServerApi serverApi = ServerApi.getInstance();


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView iv_search;
    private TextView tv_help_order_follower;
    private AutoCompleteTextView tv_search;


    /**
     * Decides whether the help text reappears when the stack returns to its root. It starts false,
     * so updateToolbar leaves the help text as it is at depth 1.
     */
    private boolean VISIBLE_TV_HELP = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.i(TAG, "onCreate");
        // The theme must be set before setContentView so the inflated layout uses the user's
        // style.
        setTheme(userData.getStyle());
        Utility.changeNotificationColor(this);
        setContentView(R.layout.search_others_layout);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        white_icons = new int[]{R.drawable.home_icon_white, R.drawable.magnifying_icon_white};
        gray_icons = new int[]{R.drawable.home_icon_gray, R.drawable.magnifying_icon_gray};


        tv_help_order_follower = (TextView) findViewById(R.id.tv_help_order_follower);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        tv_search = (AutoCompleteTextView) findViewById(R.id.tv_search);
        // The search field starts hidden. Only setSearchToolbar makes it visible.
        tv_search.setVisibility(View.GONE);


        viewPager = (ViewPager) findViewById(R.id.get_like_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.get_like_tl);

        // Old pages and tabs are cleared first so setupWithViewPager builds tabs only from the
        // fresh adapter.
        viewPager.removeAllViews();
        tabLayout.removeAllTabs();
        // The adapter must be attached before setupWithViewPager, which creates one tab per page.
        // Here that is a single tab.
        setupViewPager(viewPager);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setVisibility(View.GONE);
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                MyLog.i(TAG, "here 7 ");

                // The custom view is reset and rebuilt, so the selected tab shows a freshly
                // created white icon.
                tab.setCustomView(null);
                tab.setCustomView(createIconLayout(white_icons[tab.getPosition()], tab.getPosition(), viewPager));

                switch (tab.getPosition()) {


                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                tab.setCustomView(createIconLayout(gray_icons[tab.getPosition()], tab.getPosition(), viewPager));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // The initial icons are white for position 0 and gray for the others. With one page, only
        // i = 0 runs.
        for (int i = 0; i < tabLayout.getTabCount() && i < 3; i++) {
            if (i == 0)
                tabLayout.getTabAt(i).setCustomView(createIconLayout(white_icons[i], i, viewPager));
            else
                tabLayout.getTabAt(i).setCustomView(createIconLayout(gray_icons[i], i, viewPager));

        }
        // Because this runs from onCreate, the help dialog appears every time the activity is
        // created, including when it is re-created.
        displayHelp();
    }

    /**
     * Shows a dialog with the help text and one OK button. The listener does nothing, so the click
     * only dismisses the dialog, which AlertDialog does by default.
     */
    private void displayHelp() {

        AlertDialog.Builder mBuilder =
                new AlertDialog.Builder(SearchOtherUsersActivity.this);
        mBuilder.setMessage(R.string.help_order_follower_for_others);
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mBuilder.show();
    }

    /**
     * Builds a 32x32-pixel icon button inside a LinearLayout for a tab's custom view. A click
     * smooth-scrolls to pos and rebuilds every tab so that only pos is white.
     */
    private LinearLayout createIconLayout(int icon, int pos, final ViewPager viewPager) {

        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(32, 32);

        Button button = new Button(this);
        button.setBackgroundResource(icon);
        button.setGravity(Gravity.CENTER);
        button.setPadding(15, 15, 15, 15);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                viewPager.setCurrentItem(pos, true);

                // Views are recreated instead of recoloured, because each icon is fixed as a
                // background when its button is built.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setCustomView(null);
                    if (i == pos)
                        tabLayout.getTabAt(i).setCustomView(createIconLayout(white_icons[i], i, viewPager));
                    else
                        tabLayout.getTabAt(i).setCustomView(createIconLayout(gray_icons[i], i, viewPager));
                }
            }
        });

        button.setLayoutParams(params);

        linearLayout.addView(button);

        return linearLayout;
    }

    /**
     * The single-page adapter holds RootSearchOthersFragment. The list is kept in a field so the
     * lifecycle logs can print it.
     */
    private void setupViewPager(ViewPager viewPager) {


        fragments = new ArrayList<>();
        fragments.add(new RootSearchOthersFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Key 7 selects the UserData stack that onBackPressed and updateToolbar use. Setting it on
        // every resume restores it after another screen has changed it.
        UserData.currentTab = 7;
        userData = UserData.getInstance(this);
        MyLog.i(TAG, "starting   onResume" + fragments);

    }

    public void setIvSearchOnClickListener(View.OnClickListener listener) {
        iv_search.setOnClickListener(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i(TAG, "starting   onPause" + fragments);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Tabs and pager views are released after the activity is destroyed.
        tabLayout.removeAllTabs();
        viewPager.removeAllViews();
    }


    public static String ORDER_FOLLOWER_FOR_OTHERS_KEY = "ORDER_FOLLOWER_FOR_OTHERS";

    /**
     * A stack of size 1 or less is cleared and the activity finishes. A larger stack pops its top
     * fragment from my_search_others_root_frame. For example, a stack of 2 drops to 1 and the
     * screen stays open.
     */
    @Override
    public void onBackPressed() {
        UserData userData = UserData.getInstance();
        int mCurrentTab = UserData.currentTab;
        if (userData.mStacks.get(mCurrentTab).size() <= 1) {
            userData.mStacks.get(mCurrentTab).clear();
            finish();
        } else {
            userData.popFragments(mCurrentTab, R.id.my_search_others_root_frame, getSupportFragmentManager());
        }

    }

    /**
     * Fragments call this to show both the search icon and the search text field.
     */
    public void setSearchToolbar() {
        iv_search.setVisibility(View.VISIBLE);
        tv_search.setVisibility(View.VISIBLE);
    }

    public AutoCompleteTextView getTvSearch() {
        return this.tv_search;
    }

    /**
     * Push and pop share the same handling: refresh the toolbar for the new depth, then close the
     * keyboard.
     */
    @Override
    public void onPushFragment(int current_tab, int current_stack_size) {
        MyLog.i(";listener2 ", "popFragments   " + current_tab + "  current_stack_size: " + current_stack_size);
        updateToolbar(current_tab, current_stack_size);
        Utility.closeKeyboard(SearchOtherUsersActivity.this);
    }

    @Override
    public void onPopFragment(int current_tab, int current_stack_size) {
        MyLog.i(";listener2 ", "popFragments   " + current_tab + "  current_stack_size: " + current_stack_size);
        updateToolbar(current_tab, current_stack_size);
        Utility.closeKeyboard(SearchOtherUsersActivity.this);
    }

    /**
     * This acts only for key 7. At depth 1 the search icon shows, the field is made invisible, and
     * the help text comes back only if VISIBLE_TV_HELP is set. At depth 2 or more the icon and
     * field are made invisible and the help text is removed from the layout. A depth of 0 changes
     * nothing.
     */
    private void updateToolbar(int current_tab, int current_stack_size) {
        if (current_tab == 7) {


            if (current_stack_size == 1) {
                iv_search.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.INVISIBLE);
                if (VISIBLE_TV_HELP)
                    tv_help_order_follower.setVisibility(View.VISIBLE);

            } else if (current_stack_size >= 2) {
                iv_search.setVisibility(View.INVISIBLE);
                tv_search.setVisibility(View.INVISIBLE);
                // GONE rather than INVISIBLE, so the help text no longer takes up space on deeper
                // screens.
                tv_help_order_follower.setVisibility(View.GONE);
            }
        }
    }
}

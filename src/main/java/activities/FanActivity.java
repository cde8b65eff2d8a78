/*
 * Screen that shows the fans list inside a ViewPager holding a single RootFansFragment. The
 * TabLayout is wired to the pager and given custom icon buttons, but it is hidden. Each resume
 * sets UserData.currentTab to 5, and Back then uses that index to pop the shared fragment stack in
 * UserData.mStacks into the fans root frame. Finishing the activity clears that stack once it is
 * down to one entry or none.
 */
package activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import data.UserData;

import fragment.MyPagerAdapter;
import fragment.RootFansFragment;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.MyLog;
import utility.Utility;

public class FanActivity extends AppCompatActivity {

    /**
     * Filled once in setupViewPager and handed to the adapter; it holds one fragment.
     */
    ArrayList<Fragment> fragments;
    private String TAG = "FanActivity::";
    private FragmentManager fm;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private UserData userData = UserData.getInstance();
    private String DATA_BUNDLE_FRAGMENTS_TAG = "DATA_BUNDLE_FRAGMENTS_TAG";
    /**
     * Icon arrays are indexed by tab position and hold two entries each (home and search): white
     * marks the selected tab, gray the others.
     */
    private int[] light_blue_icons, gray_icons, white_icons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.i(TAG, "onCreate");
        // The theme is set before setContentView so the layout is inflated with the user's style.
        setTheme(userData.getStyle());

        setContentView(R.layout.get_like_layout);
        Utility.changeNotificationColor(this);
        fm = getSupportFragmentManager();

        light_blue_icons = new int[]{R.drawable.home_icon_light_blue, R.drawable.magnifying_icon_light_blue};
        white_icons = new int[]{R.drawable.home_icon_white, R.drawable.magnifying_icon_white};
        gray_icons = new int[]{R.drawable.home_icon_gray, R.drawable.magnifying_icon_gray};


        viewPager = (ViewPager) findViewById(R.id.get_like_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.get_like_tl);

        // Old pages and tabs are cleared before the adapter is attached, so setupWithViewPager
        // builds tabs only from the new adapter.
        viewPager.removeAllViews();

        tabLayout.removeAllTabs();

        setupViewPager(viewPager);


        viewPager.setOffscreenPageLimit(1);
        // The strip is hidden but still linked, so its listener keeps tab icons in step with the
        // pager.
        tabLayout.setVisibility(View.GONE);
        tabLayout.setupWithViewPager(viewPager);

        // Each callback first sets the custom view to null and then attaches a freshly built one.
        // White is used for the newly selected tab and gray for the one left.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                MyLog.i(TAG, "here 7 ");
                tab.setCustomView(null);
                tab.setCustomView(createIconLayout(white_icons[tab.getPosition()], tab.getPosition(), viewPager));
                switch (tab.getPosition()) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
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


        // Initial icons: tab 0 gets white as the default selection, the rest gray. With one
        // fragment the adapter yields a single tab.
        for (int i = 0; i < tabLayout.getTabCount() && i < 3; i++)
            if (i == 0)
                tabLayout.getTabAt(i).setCustomView(createIconLayout(white_icons[i], i, viewPager));
            else
                tabLayout.getTabAt(i).setCustomView(createIconLayout(gray_icons[i], i, viewPager));

    }


    /**
     * Wraps a 32x32 button (LayoutParams sizes are in pixels) in a LinearLayout. Clicking it moves
     * the pager to pos with animation and rebuilds every tab icon, white for pos and gray
     * elsewhere.
     */
    private LinearLayout createIconLayout(final int icon, final int pos, final ViewPager viewPager) {
        LinearLayout linearLayout = new LinearLayout(FanActivity.this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(32, 32);

        Button button = new Button(FanActivity.this);

        button.setBackgroundResource(icon);
        button.setGravity(Gravity.CENTER);
        button.setPadding(15, 15, 15, 15);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(pos, true);
                // All tabs are redrawn because the previous selection is not tracked separately.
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
     * notifyDataSetChanged runs before setAdapter, while the pager is not yet observing the
     * adapter.
     */
    private void setupViewPager(ViewPager viewPager) {

        fragments = new ArrayList<>();
        fragments.add(new RootFansFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        setTheme(userData.getStyle());
        // Recorded on every resume so onBackPressed pops this screen's stack, index 5, even after
        // another screen changed currentTab.
        UserData.currentTab = 5;
        MyLog.i(TAG, "starting   onResume" + fragments);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i(TAG, "starting   onPause" + fragments);
    }


    /**
     * Clears tabs and pager views when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabLayout.removeAllTabs();
        viewPager.removeAllViews();
    }

    @Override
    public void onBackPressed() {
        UserData userData = UserData.getInstance();
        int mCurrentTab = UserData.currentTab;
        // With one entry or none left, the stack is emptied and the activity closes. Otherwise one
        // fragment is popped, for example size 3 down to 2, and shown in my_fans_root_frame.
        if (userData.mStacks.get(mCurrentTab).size() <= 1) {
            userData.mStacks.get(mCurrentTab).clear();
            finish();
        } else {
            userData.popFragments(mCurrentTab, R.id.my_fans_root_frame, getSupportFragmentManager());
        }
    }

}

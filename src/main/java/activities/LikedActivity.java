/*
 * Shows the liked-posts screen as a single RootLikedFragment page in a ViewPager, with the tab
 * strip hidden and the theme taken from the UserData singleton. Navigation inside the screen is
 * driven by state shared through UserData. onResume sets the static currentTab, and onBackPressed
 * uses that index to pick a stack in userData.mStacks. It then pops fragments from that stack into
 * my_liked_root_frame, or clears the stack and finishes once at most one entry is left.
 */
package activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import data.UserData;

import fragment.MyPagerAdapter;
import fragment.RootLikedFragment;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.MyLog;
import utility.Utility;

public class LikedActivity extends AppCompatActivity {


    private String TAG="LikedActivity::";

    private UserData userData = UserData.getInstance();
    private TabLayout tabLayout;
    private ViewPager viewPager;


    private String DATA_BUNDLE_LIKED_TAG="DATA_BUNDLE_LIKED_TAG";


    private FragmentManager fm;

    ImageView iv_back;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyLog.i(TAG,"onCreate");

        // The theme is applied before setContentView so that the inflated layout uses the user's
        // chosen style.
        setTheme(userData.getStyle());


        Utility.changeNotificationColor(this);



        setContentView(R.layout.get_like_layout_with_toolbar);

         fm = getSupportFragmentManager();

        iv_back= (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        viewPager = (ViewPager) findViewById(R.id.get_like_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.get_like_tl);

        // Any pages or tabs still attached are cleared before the adapter is set, so the pager
        // starts from an empty state.
        viewPager.removeAllViews();
        tabLayout.removeAllTabs();


        setupViewPager(viewPager);
        // There is only one page, so the tab strip is hidden, but it is still linked to the pager
        // by setupWithViewPager.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setVisibility(View.GONE);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Assigned in setupViewPager and holds exactly one fragment; onResume and onPause read it only
     * for logging.
     */
    ArrayList<Fragment> fragments;
    private void setupViewPager(ViewPager viewPager) {



        fragments =new ArrayList<>();

        fragments.add(new RootLikedFragment());



        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),fragments);

        adapter.notifyDataSetChanged();

        viewPager.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onBackPressed and the pushes of the liked posts' screens use stack 6 (RootLikedFragment).
        UserData.currentTab = 6;




        MyLog.i(TAG,"starting   onResume" + fragments);

    }

    @Override
    protected void onPause() {
        super.onPause();


        MyLog.i(TAG,"starting   onPause" + fragments);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        tabLayout.removeAllTabs();
        viewPager.removeAllViews();

    }





    /**
     * Launches a new LikedActivity on top of the current one and always reports the click as
     * handled.
     */
    public boolean actionInboxButtonClicked()
    {
        Intent intent = new Intent(this, LikedActivity.class);
        startActivity(intent);


        return true;
    }





    @Override
    public void onBackPressed() {

        UserData userData = UserData.getInstance();
        // This index is whatever onResume last stored in the static field.
        int mCurrentTab = UserData.currentTab;

        // A size of 0 or 1 means there is nothing left to pop back to, so the stack is emptied and
        // the activity closes.
        if (userData.mStacks.get(mCurrentTab).size() <= 1) {
            userData.mStacks.get(mCurrentTab).clear();

            finish();
            // it's enough to clear a current stack only

        } else {

            // With two or more entries, the top fragment is popped and the container is left
            // showing the one below it.
            userData.popFragments(mCurrentTab,R.id.my_liked_root_frame, getSupportFragmentManager());

        }
    }




}

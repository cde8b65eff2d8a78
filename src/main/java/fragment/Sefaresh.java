/*
 * Shows two order pages, a follower-order page and a like-order page, in a view pager that is
 * switched by two tab buttons above it. onCreateView inflates the layout, wires the buttons and
 * builds the pager with one child fragment per page. The pager listener and the button handler
 * call each other to keep the page, the tab colours and the mode field in step. The mode, a layout
 * id and two user lists are packed into a bundle and stored inside the fragment's own arguments
 * when the view is destroyed or state is saved, and onActivityCreated reads the bundle back from
 * there. A reflection handle on the support Fragment's child manager field lets onDetach clear
 * that manager.
 */
package fragment;

import ServerAPI.ServerApi;

import adapter.UserProfileAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import data.InstagramUser;
import data.UserData;

import jalraNo.InstagramApi;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.MyLog;
import utility.Utility;

public class Sefaresh extends Fragment implements View.OnClickListener
{
    /**
     * Values held in mode: 2 is set by the left tab and 3 by the right tab, and restoreState
     * compares mode against 2 to decide which tab to click.
     */
    private final int like_mode = 2;
    private final int follow_mode = 3;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Argument key read in onActivityCreated to fill fragment_layout when no saved state is found.
     */
    public final static String MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG = "MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG";
    private static String TAG = "LikeCoinFragment";
    private Button left_tab_button;
    private Button right_tab_button;
    private Activity activity;
    Bundle savedState;
    UserData userData = UserData.getInstance();
    private UserProfileAdapter list_adapter;
    private String tab_color_selected = "#7ea32d";
    /**
     * Key under which the saved bundle is put into this fragment's arguments; the four keys below
     * name the entries inside that bundle.
     */
    private final static String SAVED_BUNDLE_LEADER_BOARD_TAG = "SAVED_BUNDLE_LEADER_BOARD_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG = "SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG = "SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_MODE_TAG = "SAVED_BUNDLE_LEADER_BOARD_MODE_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG = "SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG";
    /**
     * Private field of the support Fragment, looked up once by reflection in the static block; it
     * is null if the lookup failed, and onDetach then leaves the manager alone.
     */
    private static final Field sChildFragmentManagerField;
    private FragmentManager fragmentManager;
    private Context context;

    /**
     * Tab last chosen, either like_mode or follow_mode; it survives view recreation through the
     * saved bundle.
     */
    private int mode;
    private String tab_color_released = "#d6d6d6";
    /**
     * Both lists are replaced with empty ones on every onCreateView and are carried through
     * saveState and restoreState as parcelable lists.
     */
    private ArrayList<InstagramUser> users_like;
    private ArrayList<InstagramUser> users_follow;
    private NonSwipeableViewPager viewPager;
    /**
     * Layout id taken from the arguments or from the saved bundle, and written back by saveState.
     */
    private int fragment_layout;
    private InstagramApi api = InstagramApi.getInstance();
    private LinearLayoutManager linearLayoutManager;
    /**
     * This field holds the GetLikeOrderFragment shown on page 1.
     */
    GetLikeOrderFragment getLikeOrderFragment;
    /**
     * Page 0 of the pager; setupViewPager creates a new instance on every call, as it does for the
     * like page.
     */
    GetFollowerOrderFragment getFollowerOrderFragment;
    ServerApi serverApi;

    /**
     * Runs once when the class loads. setAccessible is needed because the field is private. A
     * NoSuchFieldException leaves f null, so the final field is assigned either way and later code
     * only needs a null check.
     */
    static
    {
        Field f = null;
        try
        {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e)
        {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    final String USER_PROFILE_DATA_BUNDLE__LEADER_BOARD_LAYOUT_TAG = "USER_PROFILE_DATA_BUNDLE__LEADER_BOARD_LAYOUT_TAG";
    /**
     * Builds the view and fresh state on every call: both user lists become empty and setupTabs
     * creates new child pages. Anything restored must therefore be applied after this, which is
     * why restoring is done in onActivityCreated, a callback that runs later.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.sefaresh, container, false);
        activity = getActivity();
        context = activity.getApplicationContext();
        serverApi=ServerApi.getInstance();
        ButterKnife.bind(activity);
        MyLog.i(TAG, "starting onCreateView 33");
        left_tab_button = (Button) rootView.findViewById(R.id.search_left_button);
        right_tab_button = (Button) rootView.findViewById(R.id.search_right_button);
        viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.vp);
        users_like =new ArrayList<>();
        users_follow=new ArrayList<>();
        fragmentManager = getFragmentManager();
        left_tab_button.setOnClickListener(this);
        right_tab_button.setOnClickListener(this);
        setupTabs();

        // override the font
        LinearLayout persianFontLayout = (LinearLayout) rootView.findViewById(R.id.persianfont);
        Utility.overrideFont(getActivity(), persianFontLayout);

        return rootView;
    }



    /**
     * Also reruns both child fragments' onResume by hand through callFragmentsOnResume, so each
     * page's resume code runs whenever this fragment comes back.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        callFragmentsOnResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MyLog.i(TAG, "starting onCreate 33");

    }

    /**
     * The null checks cover the time before setupViewPager has created the pages.
     */
    private void callFragmentsOnResume()
    {
        if (getFollowerOrderFragment != null)
            getFollowerOrderFragment.onResume();
        if (getLikeOrderFragment != null)
            getLikeOrderFragment.onResume();
    }


    private void setupTabs()
    {
        left_tab_button.setText(R.string.get_follower_order);
        right_tab_button.setText(R.string.get_like_order);
        setupViewPager();

    }


    /**
     * Pages are added in order, so the follower-order fragment is position 0 and the like-order
     * fragment is position 1, and both onClick and onPageSelected rely on those positions. The
     * child fragment manager is used because the pages live inside this fragment.
     */
    private void setupViewPager()
    {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        getFollowerOrderFragment = new GetFollowerOrderFragment();
        Bundle bundle = new Bundle();
        // The follower page gets its layout id under a literal key, and the like page gets it
        // under GetLikeOrderFragment's constant; both receive the same frame id.
        bundle.putInt("MEDIA_DATA_BUNDLE_GET_LIKE_LAYOUT_TAG", R.id.my_follow_gem_root_frame);
        getFollowerOrderFragment.setArguments(bundle);

        adapter.addFrag(getFollowerOrderFragment, "3");

        getLikeOrderFragment = new GetLikeOrderFragment();
        Bundle likeBundle = new Bundle();
        likeBundle.putInt(GetLikeOrderFragment.GET_LIKE_ORDER_FRAGMENT_DATA_BUNDLE_LAYOUT_TAG, R.id.my_follow_gem_root_frame);
        getLikeOrderFragment.setArguments(likeBundle);
        adapter.addFrag(getLikeOrderFragment, "4");
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // Turns a page change into a tab click so that colours and mode follow the page.
                // The click calls setCurrentItem with the page already shown, and that does not
                // select it again, so the two handlers do not loop.
                if (position == 0)
                    left_tab_button.callOnClick();
                else if (position == 1)
                    right_tab_button.callOnClick();

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
    }

    /**
     * Each branch recolours the tabs, sets mode, moves the pager and reruns the chosen page's
     * onResume. Example: tapping the right tab sets mode to 3, shows page 1, and gives the right
     * button the selected colour and the left button the released colour.
     */
    @Override
    public void onClick(View v)
    {
        MyLog.i(TAG, "0onClick mode " + mode);

        switch (v.getId())
        {
            case R.id.search_left_button:
                // White text on both tabs. Only the background marks which tab is selected.
                left_tab_button.setTextColor(Color.WHITE);
                right_tab_button.setTextColor(Color.WHITE);
                left_tab_button.setBackgroundColor(Color.parseColor(tab_color_selected));
                right_tab_button.setBackgroundColor(Color.parseColor(tab_color_released));
                mode = like_mode;
                if(users_like!=null && users_like.size()==0)
                {
                }
                viewPager.setCurrentItem(0);
                if (getFollowerOrderFragment != null)
                    getFollowerOrderFragment.onResume();

                break;
            case R.id.search_right_button:

                left_tab_button.setTextColor(Color.WHITE);
                right_tab_button.setTextColor(Color.WHITE);
                right_tab_button.setBackgroundColor(Color.parseColor(tab_color_selected));
                left_tab_button.setBackgroundColor(Color.parseColor(tab_color_released));
                mode = follow_mode;
                viewPager.setCurrentItem(1);
                if(users_follow!=null && users_follow.size()==0)
                {
                }
                if (getLikeOrderFragment != null)
                    getLikeOrderFragment.onResume();
                break;
        }

    }



    /**
     * Runs after onCreateView, so the buttons and pager already exist when restoreState clicks a
     * tab. If nothing was restored, mode falls back to like_mode and fragment_layout is read from
     * the arguments, defaulting to R.id.my_like_coin_root_frame when the key is absent; with no
     * arguments at all, the exception is caught and fragment_layout keeps its earlier value.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        boolean restored = false;

        // Any exception thrown while restoring is treated as nothing restored.
        try
        {
            restored = restoreStateFromArguments();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if (!restored)
        {
            mode = like_mode;
            try
            {
                getArguments();
                fragment_layout = getArguments().getInt(
                        MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG,
                        R.id.my_like_coin_root_frame);

            } catch (Exception e)
            {
                e.printStackTrace();
                MyLog.i(TAG, "2 userId error 2 "+e.getMessage());

            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        saveStateToArguments();
    }

    /**
     * State is also saved on view destruction, because the view can be torn down while the
     * fragment object lives on without onSaveInstanceState being called; the arguments bundle
     * stays with the fragment object.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        saveStateToArguments();
    }

    /**
     * Puts the bundle from saveState into the arguments under SAVED_BUNDLE_LEADER_BOARD_TAG,
     * replacing any earlier one. When the fragment has no arguments, getArguments returns null,
     * the put throws, and the exception is caught, so nothing is kept.
     */
    private void saveStateToArguments()
    {
        MyLog.i(TAG, "-savedState 00 " + savedState);

        savedState = saveState();

        MyLog.i(TAG, "-savedState 01" + savedState);

        if (savedState != null)
        {
            try
            {
                Bundle b = getArguments();
                b.putBundle(SAVED_BUNDLE_LEADER_BOARD_TAG, savedState);
                MyLog.i(TAG, "-savedState 10" + savedState);

            } catch (Exception e)
            {
                e.printStackTrace();
                MyLog.i(TAG, "-savedState 11" + savedState);
            }

        }
    }

    /**
     * Returns true only when a saved bundle is found and applied. If the lookup throws, savedState
     * keeps whatever it held before, for example the bundle from an earlier save by this same
     * instance, and that value decides the result.
     */
    private boolean restoreStateFromArguments()
    {
        Bundle b = getArguments();
        MyLog.i(TAG, "Bundle_b  " + b);

        try
        {
            savedState = b.getBundle(SAVED_BUNDLE_LEADER_BOARD_TAG);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if (savedState != null)
        {
            restoreState();
            return true;
        }

        return false;
    }

    /**
     * Order matters here: mode and both lists are read first, then a tab is clicked to match mode,
     * and then setupTabs rebuilds the pager. A missing mode entry reads as 0, which is not
     * like_mode, so in that case the right tab is chosen.
     */
    private void restoreState()
    {
        if (savedState != null)
        {
            mode = savedState.getInt(SAVED_BUNDLE_LEADER_BOARD_MODE_TAG);
            users_like = savedState.getParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG);
            users_follow =savedState.getParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG);
            if (mode == like_mode)
                left_tab_button.callOnClick();
            else
                right_tab_button.callOnClick();

            // Defaults to R.id.my_popular_root_frame when the saved bundle has no layout entry,
            // which differs from the default used in onActivityCreated.
            fragment_layout = savedState.getInt(SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG, R.id.my_popular_root_frame);
            setupTabs();

        }
    }

    /**
     * Returns a new bundle on every call, holding both lists, the layout id and the mode.
     */
    private Bundle saveState()
    {
        Bundle state = new Bundle();
        state.putParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG, users_follow);
        state.putParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG, users_like);
        state.putInt(SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG, fragment_layout);
        state.putInt(SAVED_BUNDLE_LEADER_BOARD_MODE_TAG, mode);
        MyLog.i(TAG, "state " + state);

        return state;
    }

    /**
     * After detaching, clears the support Fragment's child manager by reflection, so the next
     * getChildFragmentManager call creates a new manager instead of reusing the old one. Any
     * failure is logged and ignored.
     */
    @Override
    public void onDetach()
    {
        super.onDetach();

        if (sChildFragmentManagerField != null)
        {
            try
            {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e)
            {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

    /**
     * Both overloads use the activity stored in onCreateView, so they must only be called after
     * the view has been created.
     */
    public void showToast()
    {
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG).show();
    }


    public void showToast(String text)
    {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}

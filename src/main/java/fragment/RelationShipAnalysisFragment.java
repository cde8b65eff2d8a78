/*
 * Shows the signed-in account's relationship summary (fans, non-followers, mutual, gained
 * followers, gained followings, lost followers) as a six-row list, plus a side drawer and an
 * auto-scrolling slide banner. onCreateView finds the views, shows a blocking progress dialog and
 * requests the account's own profile. When the profile arrives, a first run triggers a full
 * refresh through the refresh icon's listener, and later runs rebuild the lists from the local
 * database. Each path ends in code that builds the shared RelationShipData and the option rows,
 * and then cancels the progress dialog. The banner loads on its own path, either at once or when a
 * background poll first sees a connection.
 */
package fragment;

import activities.UsersActivity;

import adapter.OptionAdapter;

import advertisement.AdHelper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.squareup.picasso.Picasso;

import data.InstagramUser;
import data.Option;
import data.RelationShipData;
import data.UserData;

import db.DataBaseAdapter;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import ir.zalrora.freelancer.project1.adapter.ImagePagerAdapter;
import ir.zalrora.freelancer.project1.helper.Helper;
import ir.zalrora.freelancer.project1.manage_data.GetMainAppJsonData;

import java.util.ArrayList;

import market.MarketSpecific;

import mmz.applex.followgram.CafeFollowerApplication;
import mmz.applex.followgram.R;

import org.json.JSONObject;

import parser.UserParser;

import utility.CircleTransform;
import utility.DividerItemDecoration;
import utility.FollowAnalyzer;
import utility.FollowBehdadHelper;
import utility.FollowInfoRefreshListener;
import utility.MyLog;
import utility.RecyclerTouchListener;
import utility.Utility;

/**
 * Fragment that also acts as the click listener for the follower and following counts and labels.
 * The lists it keeps in fields are reused by onResume to rebuild RelationShipData.
 */
public class RelationShipAnalysisFragment extends Fragment implements View.OnClickListener{
    private static final String LOG_TAG = RelationShipAnalysisFragment.class.getSimpleName();
    /**
     * Process-wide singletons. userData holds the signed-in user, first-run and last-update state,
     * and the fragment back stack used by openFollowList.
     */
    InstagramApi api = InstagramApi.getInstance();
    UserData userData = UserData.getInstance();
    int[] imageArray;
    int count = 0;
    ImageView vije;
    /**
     * Time of the previous back press, compared with max_dif_millis (2000 ms) by isDoubleTap.
     * Starting at 0 makes the first press always count as a single tap.
     */
    long last_clicked_time = 0;
    long max_dif_millis = 2000;
    DrawerLayout drawerLayout;

    TextView tv_followers, tv_following, tv_username, tv_header_user_name, tv_last_update_info;

    RecyclerView rv_options;

    ImageView iv_profile, iv_header_pic, iv_refresh, iv_menu, follow;

    RelativeLayout r_refresh;

    private static final String INSTAFOLLOWER_PACKAGE_NAME = "appvendorofficial";
    private static final String INSTAFOLLOWER_PACKAGE_NAME2 = "appvendor_co";
    /**
     * Only DEVELOPER_ID is read here, to build the developer page address in openInAppsInWeb.
     */
    private static final String DEVELOPER_ID = "appvendor";
    /**
     * Dialog shown by setUpDataDialog when the banner download returns no data.
     */
    private AlertDialog dataDialog;

    DividerItemDecoration dividerItemDecoration;
    private static final int USER_INFO_MAX_COUNT = 5;
    ArrayList<String> userIds;
    /**
     * The latest analysis results. setupOptions and restoreDataFromDB replace them, and onResume
     * passes them back to RelationShipData.BuildInstance if the shared instance was cleared.
     * followers and followings are only filled by restoreDataFromDB and hold bare user ids.
     */
    ArrayList<InstagramUser> followings, followers, lost_follower, gained_follower, gained_following, fans, non_followers, mutual;
    /**
     * The item listener currently on rv_options. It is kept so the next options rebuild can remove
     * it before adding a new one.
     */
    RecyclerTouchListener touchListener;
    /**
     * Blocking "please wait" dialog. displayDialog shows it and cancelDialog cancels it at the end
     * of every refresh or restore path.
     */
    ProgressDialog dialog;

    /**
     * Clickable count views. Their click listeners are only set after a user profile is loaded, so
     * openFollowList can rely on getSelf_user being set.
     */
    TextView btn_followers_count, btn_followings_count;

    /**
     * Polled and dismissed by setUpHandler once a connection appears. It is not assigned anywhere
     * in this class.
     */
    private AlertDialog netDialog;
    private ProgressBar mProgressBar;
    private LinearLayout mLayout;
    private ImagePagerAdapter mPagerAdapter;
    private AutoScrollViewPager mViewPager;

    private TextView txtAll;
    private Button searchactfol;
    private Button btn1, btn2;
    private Animation in, anim1, anim2, anim3, anim4, anim5, anim6, out, ghalb, takoon;
    private CustomTabActivityHelper mCustomTabActivityHelper;
    private FragmentActivity fa;
    private View rootView;
    private Context ctx;
    private View gg;

    /**
     * Order matters here. initComponents must run before setupRefreshListener, because the
     * listeners go on views it finds. setupRefreshListener must run before fetchUserInfo, because
     * a first run triggers iv_refresh.callOnClick from the profile callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once into rootView. Every findViewById below searches this view.
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.relation_analysis_layout, container, false);
        logUser();
        RelativeLayout clMain = (RelativeLayout) rootView.findViewById(R.id.cl_main);
        Utility.overrideFont(getActivity(), clMain);

        initComponents();
        AdHelper.initIfNeed(getActivity());
        setupRefreshListener();
        // The dialog stays up until cancelDialog is called from a refresh callback,
        // restoreDataFromDB's end, or onDestroy.
        displayDialog();
        fetchUserInfo();

        searchactfol = (Button) rootView.findViewById(R.id.searchactfol);
        searchactfol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://www.appvendor.example/order");
                openCustomChromeTab(uri);
            }
        });
        // initViews creates mViewPager and finds mLayout, so it has to precede addViewPager and
        // the banner download.
        initViews();
        // The banner area stays hidden until ProcessData.onPostExecute makes it visible.
        mLayout.setVisibility(View.INVISIBLE);
        addViewPager();
        // With no connection, a background poll starts the banner download later. Otherwise it
        // starts now.
        if (!Helper.isConnected(CafeFollowerApplication.getAppContext())){
            setUpHandler();
        } else {
            ProcessApps processApps = new ProcessApps();
            processApps.execute();
        }
        return rootView;
    }

    private void logUser() {
    }



    /**
     * Attaches two FollowInfoRefreshListener instances with identical handlers, one to the refresh
     * icon and one to its surrounding layout, so tapping either starts the same refresh. The
     * handler first receives the fresh profile, then one of the two success callbacks, or onFail.
     */
    private void setupRefreshListener() {
        iv_refresh.setOnClickListener(new FollowInfoRefreshListener(getActivity().getApplicationContext(), this, new utility.FollowAnalyzer.FollowHandler() {
            @Override
            public void onStart(InstagramUser user) {
                // Fills the header with the freshly fetched profile and enables the count and
                // label clicks, the same way fetchUserInfo does on first load.
                userData.setSelf_user(user);
                Picasso.with(getActivity()).load(user.getProfilePicture()).transform(new CircleTransform()).fit().into(iv_profile);
                btn_followers_count.setText(Utility.toPersianNumber(user.getFollowByCount()));
                btn_followings_count.setText(Utility.toPersianNumber(user.getFollowsCount()));

                btn_followers_count.setOnClickListener(RelationShipAnalysisFragment.this);
                btn_followings_count.setOnClickListener(RelationShipAnalysisFragment.this);

                tv_followers.setOnClickListener(RelationShipAnalysisFragment.this);
                tv_following.setOnClickListener(RelationShipAnalysisFragment.this);
                tv_username.setText(user.getUserName());
            }

            @Override
            public void onSuccessFirstTime(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_follower, ArrayList<InstagramUser> mutual) {
                // First-ever analysis: there is no earlier snapshot, so only fans, non-followers
                // and mutual exist. The first-run flag and the last-update time are saved to the
                // "setting" preferences before the list is built.
                userData.setIFirstime(getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));
                userData.setLastUpdate(System.currentTimeMillis(), getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));

                cancelDialog();
                updateLastTime();
                setupOptions(fans, non_follower, mutual);

            }

            // Later analyses also carry gained and lost lists plus their new_* subsets. Those
            // subsets only feed the counts in parentheses and the highlight flag in the
            // nine-argument setupOptions.
            @Override
            public void onSuccess(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_follower, ArrayList<InstagramUser> mutual, ArrayList<InstagramUser> gained_follower, ArrayList<InstagramUser> gained_following, ArrayList<InstagramUser> lostFollowers, ArrayList<InstagramUser> new_follower, ArrayList<InstagramUser> new_following, ArrayList<InstagramUser> new_lostFollower) {
                MyLog.d(";ddddd2323s", "onSuccess" + " " + " + user.isNew()");
                cancelDialog();
                userData.setIFirstime(getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));
                userData.setLastUpdate(System.currentTimeMillis(), getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));
                updateLastTime();
                setupOptions(fans, non_follower, mutual, gained_follower, gained_following, lostFollowers, new_follower, new_following, new_lostFollower);

            }

            // A failed refresh leaves the current list as it is and only removes the progress
            // dialog.
            @Override
            public void onFail() {
                Toast.makeText(getActivity().getApplicationContext(), R.string.fail, Toast.LENGTH_LONG).show();
                cancelDialog();
            }
        }));

        // Same handler as for iv_refresh. The two copies must be kept in step when either is
        // changed.
        r_refresh.setOnClickListener(new FollowInfoRefreshListener(getActivity().getApplicationContext(), this, new utility.FollowAnalyzer.FollowHandler() {
            @Override
            public void onStart(InstagramUser user) {
                userData.setSelf_user(user);
                Picasso.with(getActivity()).load(user.getProfilePicture()).transform(new CircleTransform()).fit().into(iv_profile);
                btn_followers_count.setText(Utility.toPersianNumber(user.getFollowByCount()));
                btn_followings_count.setText(Utility.toPersianNumber(user.getFollowsCount()));

                btn_followers_count.setOnClickListener(RelationShipAnalysisFragment.this);
                btn_followings_count.setOnClickListener(RelationShipAnalysisFragment.this);

                tv_followers.setOnClickListener(RelationShipAnalysisFragment.this);
                tv_following.setOnClickListener(RelationShipAnalysisFragment.this);
                tv_username.setText(user.getUserName());
            }

            @Override
            public void onSuccessFirstTime(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_follower, ArrayList<InstagramUser> mutual) {
                userData.setIFirstime(getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));
                userData.setLastUpdate(System.currentTimeMillis(), getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));

                cancelDialog();
                updateLastTime();
                setupOptions(fans, non_follower, mutual);

            }

            @Override
            public void onSuccess(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_follower, ArrayList<InstagramUser> mutual, ArrayList<InstagramUser> gained_follower, ArrayList<InstagramUser> gained_following, ArrayList<InstagramUser> lostFollowers, ArrayList<InstagramUser> new_follower, ArrayList<InstagramUser> new_following, ArrayList<InstagramUser> new_lostFollower) {
                MyLog.d(";ddddd2323s", "onSuccess" + " " + " + user.isNew()");
                cancelDialog();
                userData.setIFirstime(getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));
                userData.setLastUpdate(System.currentTimeMillis(), getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE));
                updateLastTime();
                setupOptions(fans, non_follower, mutual, gained_follower, gained_following, lostFollowers, new_follower, new_following, new_lostFollower);

            }

            @Override
            public void onFail() {
                Toast.makeText(getActivity().getApplicationContext(), R.string.fail, Toast.LENGTH_LONG).show();
                cancelDialog();
            }
        }));

    }

    /**
     * Each menu choice closes the drawer first. Returning true marks the item as handled. Ids
     * without a case only close the drawer.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        closeDrawer();
                        switch (menuItem.getItemId()) {
                            case R.id.drawer_search: startActivity(new Intent(getActivity(), activities.SearchAndPopularActivity.class)); break;
                            case R.id.drawer_fans: startActivity(new Intent(getActivity(), activities.FanActivity.class)); break;
                            case R.id.menu_item_buy: startActivity(new Intent(getActivity(), activities.StoreActivity.class)); break;
                            case R.id.drawer_liked: startActivity(new Intent(getActivity(), activities.LikedActivity.class)); break;
                            case R.id.drawer_offers: startActivity(new Intent(getActivity(), ir.zalrora.freelancer.project1.activity.MainActivity.class)); break;
                            case R.id.drawer_invite: Utility.inviteByInstaPost(getActivity()); break;
                            case R.id.drawer_rules: Utility.displayRules(getActivity()); break;
                            case R.id.drawer_faq: showFaq(); break;
                            case R.id.drawer_apps: openInAppsInWeb(); break;
                            case R.id.drawer_instagram: Utility.openInstaProfile(getActivity()); break;
                            case R.id.drawer_telegram: Utility.openTelegramChannel(getActivity()); break;
                            case R.id.drawer_email: Utility.sendEmail(getActivity()); break;
                            case R.id.drawer_contact: startActivity(new Intent(getActivity(), activities.AboutUs.class)); break;
                            case R.id.drawer_about: showAboutUs(); break;
                        }
                        return true;
                    }
                });
    }

    /**
     * Opens the developer's app listing in whatever app handles ACTION_VIEW. If starting it
     * throws, for example when no app can handle it, a short toast is shown instead.
     */
    private void openInAppsInWeb() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/developer/" + DEVELOPER_ID));
        try {
            startActivity(browserIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.open_apps_problem, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plain message dialog. The empty button listener is enough, because an AlertDialog button
     * dismisses the dialog after its listener runs.
     */
    private void showFaq() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(Utility.toPersianNumber(getString(R.string.faq)));
        dialog.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();

    }

    /**
     * Same pattern as showFaq, with the about text. Digits are converted by
     * Utility.toPersianNumber before display.
     */
    private void showAboutUs() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(Utility.toPersianNumber(getString(R.string.about_us_des)));
        dialog.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();

    }


    /**
     * Builds the list for a first analysis. The gained and lost lists are set to new empty lists,
     * so rows 3–5 show zero counts and are not highlighted. The same rows and order are used by
     * the other two builders, and UsersActivity receives the row position as its ACTIVITY_MODE.
     */
    public void setupOptions(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_follower, ArrayList<InstagramUser> mutual) {

        RelationShipData.BuildInstance(new ArrayList<InstagramUser>(), new ArrayList<InstagramUser>(), new ArrayList<InstagramUser>(), fans, non_follower, mutual);
        this.fans = fans;
        this.mutual = mutual;
        this.non_followers = non_follower;
        gained_following = new ArrayList<>();
        lost_follower = new ArrayList<>();
        gained_follower = new ArrayList<>();
        // Displayed non-follower count. Each fixed id is subtracted at most once, and only if
        // present. Example: 10 non-followers containing both ids shows 8, and containing one of
        // them shows 9.
        int non_followers_size = non_follower.size();
        // the two excluded accounts are not counted as non-followers
        if (non_followers_size > 0) {
            for (InstagramUser user : non_follower) {
                if (user.getUserId().equals("1000000001")) {
                    non_followers_size--;
                    break;
                }
            }
        }

        if (non_followers_size > 0) {
            for (InstagramUser user : non_follower) {
                if (user.getUserId().equals("1000000002")) {
                    non_followers_size--;
                    break;
                }
            }
        }

        // Each Option is (label, count text, highlight). The count text starts with a space so it
        // reads after the label.
        Option optionFans = new Option(getString(R.string.fans), " " + fans.size(), false);
        Option optionNonFollower = new Option(getString(R.string.non_follower), " " + non_followers_size, false);
        Option optionMuyual = new Option(getString(R.string.mutual), " " + mutual.size(), false);
        Option optionGainedFollwer = new Option(getString(R.string.gain_follower), " 0" + " ( جدید 0 )", false);
        Option optionGainedFollwings = new Option(getString(R.string.gain_following), " 0" + " ( جدید 0 )", false);

        Option optionLostFollwer = new Option(getString(R.string.lost_follower), " 0" + " ( جدید 0 )", false);

        // The row order here fixes the position numbers used in the click switch below: 0 fans, 1
        // non-followers, 2 mutual, 3 gained followers, 4 gained followings, 5 lost followers.
        ArrayList<Option> options = new ArrayList<Option>();

        options.add(optionFans);
        options.add(optionNonFollower);
        options.add(optionMuyual);
        options.add(optionGainedFollwer);
        options.add(optionGainedFollwings);
        options.add(optionLostFollwer);

        OptionAdapter adapter = new OptionAdapter(getActivity(), options);
        rv_options.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The old divider is removed first. Otherwise each rebuild would stack one more divider
        // between rows.
        if(dividerItemDecoration!=null){
            rv_options.removeItemDecoration(dividerItemDecoration);
        }

        dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        rv_options.addItemDecoration(dividerItemDecoration);

        rv_options.setAdapter(adapter);
        // The previous touch listener is removed so that one tap does not start UsersActivity once
        // per rebuild.
        if (touchListener != null) {
            rv_options.removeOnItemTouchListener(touchListener);
        }

        touchListener = new RecyclerTouchListener(getActivity(), rv_options, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), UsersActivity.class);
                // The position is passed through unchanged as ACTIVITY_MODE. A position outside
                // 0–5 starts UsersActivity with no mode extra.
                switch (position) {
                    case 0:
                        intent.putExtra("ACTIVITY_MODE", 0);
                        break;
                    case 1:
                        intent.putExtra("ACTIVITY_MODE", 1);
                        break;
                    case 2:
                        intent.putExtra("ACTIVITY_MODE", 2);
                        break;
                    case 3:
                        intent.putExtra("ACTIVITY_MODE", 3);
                        break;
                    case 4:
                        intent.putExtra("ACTIVITY_MODE", 4);
                        break;
                    case 5:
                        intent.putExtra("ACTIVITY_MODE", 5);
                        break;
                }
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        });

        rv_options.addOnItemTouchListener(touchListener);
    }




    /**
     * Builds the list after a repeat analysis, storing all six lists in the fields and in
     * RelationShipData. Rows 3–5 show the total with the new_* size in parentheses, and are
     * highlighted when that new list is non-empty.
     */
    public void setupOptions(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_followers, ArrayList<InstagramUser> mutual, ArrayList<InstagramUser> gained_follower, ArrayList<InstagramUser> gained_following, ArrayList<InstagramUser> lostFollowers, ArrayList<InstagramUser> new_follower, ArrayList<InstagramUser> new_following, ArrayList<InstagramUser> new_lostFollower) {
        RelationShipData.BuildInstance(gained_follower, gained_following, lostFollowers, fans, non_followers, mutual);

        this.fans = fans;
        this.mutual = mutual;
        this.non_followers = non_followers;
        this.gained_follower = gained_follower;
        this.gained_following = gained_following;
        this.lost_follower = lostFollowers;
        // Same exclusion of the two fixed ids as in the three-argument version.
        int non_followers_size = non_followers.size();
        // the two excluded accounts are not counted as non-followers
        if (non_followers_size > 0) {
            for (InstagramUser user : non_followers) {
                if (user.getUserId().equals("1000000001")) {
                    non_followers_size--;
                    break;
                }
            }
        }

        if (non_followers_size > 0) {
            for (InstagramUser user : non_followers) {
                if (user.getUserId().equals("1000000002")) {
                    non_followers_size--;
                    break;
                }
            }
        }


        Option optionFans = new Option(getString(R.string.fans), " " + fans.size(), false);
        Option optionNonFollower = new Option(getString(R.string.non_follower), " " + non_followers_size, false);
        Option optionMuyual = new Option(getString(R.string.mutual), " " + mutual.size(), false);
        // Example: 12 gained followers of which 3 are new gives the text " 12 ( … 3 )" with
        // highlight true. With 0 new, the highlight is false.
        Option optionGainedFollwer = new Option(getString(R.string.gain_follower), " " + gained_follower.size() + " ( " + "جدید " + new_follower.size() + " )", new_follower.size() > 0);
        Option optionGainedFollwings = new Option(getString(R.string.gain_following), " " + gained_following.size() + " ( " + "جدید " + new_following.size() + " )", new_following.size() > 0);

        Option optionLostFollwer = new Option(getString(R.string.lost_follower), " " + lostFollowers.size() + " ( " + "جدید " + new_lostFollower.size() + " )", new_lostFollower.size() > 0);
        ArrayList<Option> options = new ArrayList<Option>();

        options.add(optionFans);
        options.add(optionNonFollower);
        options.add(optionMuyual);
        options.add(optionGainedFollwer);
        options.add(optionGainedFollwings);
        options.add(optionLostFollwer);

        OptionAdapter adapter = new OptionAdapter(getActivity(), options);
        rv_options.setLayoutManager(new LinearLayoutManager(getActivity()));

        if(dividerItemDecoration!=null){
            rv_options.removeItemDecoration(dividerItemDecoration);
        }

        dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        rv_options.addItemDecoration(dividerItemDecoration);

        rv_options.setAdapter(adapter);
        if (touchListener != null) {
            rv_options.removeOnItemTouchListener(touchListener);
        }

        touchListener = new RecyclerTouchListener(getActivity(), rv_options, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), UsersActivity.class);
                switch (position) {
                    case 0:
                        intent.putExtra("ACTIVITY_MODE", 0);
                        break;
                    case 1:
                        intent.putExtra("ACTIVITY_MODE", 1);
                        break;
                    case 2:
                        intent.putExtra("ACTIVITY_MODE", 2);
                        break;
                    case 3:
                        intent.putExtra("ACTIVITY_MODE", 3);
                        break;
                    case 4:
                        intent.putExtra("ACTIVITY_MODE", 4);
                        break;
                    case 5:
                        intent.putExtra("ACTIVITY_MODE", 5);
                        break;
                }
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });

        rv_options.addOnItemTouchListener(touchListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        updateLastTime();
        // RelationShipData is cleared in onDestroy when the activity finishes. If it is found null
        // while this fragment still holds results (fans set), it is rebuilt from the fields so
        // UsersActivity still has data.
        if (RelationShipData.isNull() && fans != null) {
            MyLog.d(";rel", "RelationShipData.isNull() " + "rr " + RelationShipData.isNull());
            RelationShipData.BuildInstance(gained_follower, gained_following, lost_follower, fans, non_followers, mutual);
        }
        if (UserData.getInstance().isUserHasLikeLevel(getActivity(), "USER_ALL")) {
        }
    }

    /**
     * Reads the saved last-update time from the "setting" preferences and shows it as text. It is
     * called on resume and after each successful refresh.
     */
    public void updateLastTime() {
        tv_last_update_info.setText(userData.getLastUpdateText(getActivity(), getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE)));
    }

    // load data from DB and set up the options list
    private void restoreDataFromDB() {
        // Column meanings as read below: 0 is the user id, 1 is a refresh counter (refresh_time),
        // and 2 is an enabled flag where 1 is current and 0 is gone. Each pass below re-reads a
        // table with its own filter.
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(getActivity());
        followers = new ArrayList<InstagramUser>();
        followings = new ArrayList<InstagramUser>();
        gained_follower = new ArrayList<InstagramUser>();
        gained_following = new ArrayList<InstagramUser>();
        lost_follower = new ArrayList<InstagramUser>();
        fans = new ArrayList<InstagramUser>();
        non_followers = new ArrayList<InstagramUser>();
        mutual = new ArrayList<InstagramUser>();

        // Closing before the first open resets any connection left open, so every pass starts from
        // a fresh open and ends with close.
        dataBaseAdapter.close();
        dataBaseAdapter.open();
        Cursor cursor = dataBaseAdapter.getAllFollowers();
        // Current followers: rows with enabled == 1, kept as id-only users.
        while (cursor.moveToNext())
            if (cursor.getInt(2) == 1) {
                InstagramUser instagramUser = new InstagramUser();
                instagramUser.setUserId(cursor.getString(0));
                followers.add(instagramUser);
            }
        cursor.close();
        dataBaseAdapter.close();

        dataBaseAdapter.open();
        Cursor followingsCursor = dataBaseAdapter.getAllFollowings();
        while (followingsCursor.moveToNext())

            if (followingsCursor.getInt(2) == 1) {

                InstagramUser instagramUser = new InstagramUser();
                instagramUser.setUserId(followingsCursor.getString(0));
                followings.add(instagramUser);

            }
        followingsCursor.close();
        dataBaseAdapter.close();

        dataBaseAdapter.open();
        Cursor gainedFollowersCursor = dataBaseAdapter.getAllFollowers();
        while (gainedFollowersCursor.moveToNext()) {
            InstagramUser instagramUser = new InstagramUser();
            int refresh_time = gainedFollowersCursor.getInt(1);
            int enabled = gainedFollowersCursor.getInt(2);
            // Gained: still enabled and refresh counter above 1. A row with counter 1 does not
            // count as gained. For example, counter 3 and enabled 1 is added, and counter 1 and
            // enabled 1 is not.
            if (refresh_time > 1 && enabled == 1) {
                instagramUser.setUserId(gainedFollowersCursor.getString(0));
                gained_follower.add(instagramUser);
            }
        }
        gainedFollowersCursor.close();
        dataBaseAdapter.close();

        dataBaseAdapter.open();
        Cursor gainedFollowingsCursor = dataBaseAdapter.getAllFollowings();
        while (gainedFollowingsCursor.moveToNext()) {
            InstagramUser instagramUser = new InstagramUser();
            int refresh_time = gainedFollowingsCursor.getInt(1);
            int enabled = gainedFollowingsCursor.getInt(2);
            if (refresh_time > 1 && enabled == 1) {
                instagramUser.setUserId(gainedFollowingsCursor.getString(0));
                gained_following.add(instagramUser);
            }
        }
        gainedFollowingsCursor.close();
        dataBaseAdapter.close();

// lost
        dataBaseAdapter.open();
        Cursor lostFollowersCursor = dataBaseAdapter.getAllFollowers();
        while (lostFollowersCursor.moveToNext()) {
            InstagramUser instagramUser = new InstagramUser();
            int enabled = lostFollowersCursor.getInt(2);
            // Lost followers: follower rows marked disabled (column 2 == 0), whatever their
            // counter.
            if (enabled == 0) {
                instagramUser.setUserId(lostFollowersCursor.getString(0));
                lost_follower.add(instagramUser);
            }
        }
        lostFollowersCursor.close();
        dataBaseAdapter.close();

        // Fans, non-followers and mutual are recomputed from the id-only follower and following
        // lists rather than stored, so they hold only ids as well.
        FollowAnalyzer analyzer = new FollowAnalyzer(getActivity(), this, userData.getSelf_user());

        fans = analyzer.getFans(followers, followings);
        non_followers = analyzer.getNoneFollowers(followers, followings);
        mutual = analyzer.getMutual(followers, followings);

        // Shared data is rebuilt before the list, so UsersActivity can read it as soon as a row is
        // tapped.
        RelationShipData.BuildInstance(gained_follower, gained_following, lost_follower, fans, non_followers, mutual);

        int non_followers_size = non_followers.size();

        // the two excluded accounts are not counted as non-followers
        if (non_followers_size > 0) {
            for (InstagramUser user : non_followers) {
                if (user.getUserId().equals("1000000001")) {
                    non_followers_size--;
                    break;
                }
            }
        }

        if (non_followers_size > 0) {
            for (InstagramUser user : non_followers) {
                if (user.getUserId().equals("1000000002")) {
                    non_followers_size--;
                    break;
                }
            }
        }

        Option optionFans = new Option(getString(R.string.fans), " " + fans.size(), false);
        Option optionNonFollower = new Option(getString(R.string.non_follower), " " + non_followers_size, false);
        Option optionMuyual = new Option(getString(R.string.mutual), " " + mutual.size(), false);
        // Unlike the refresh path, the restored counts carry no new-item breakdown. Every row uses
        // the no_new text and is never highlighted.
        Option optionGainedFollwers = new Option(getString(R.string.gain_follower), " " + gained_follower.size() + getString(R.string.no_new), false);
        Option optionGainedFollwings = new Option(getString(R.string.gain_following), " " + gained_following.size() + getString(R.string.no_new), false);
        Option optionLostFollwers = new Option(getString(R.string.lost_follower), " " + lost_follower.size() + getString(R.string.no_new), false);
        ArrayList<Option> options = new ArrayList<>();
        options.add(optionFans);
        options.add(optionNonFollower);
        options.add(optionMuyual);
        options.add(optionGainedFollwers);
        options.add(optionGainedFollwings);
        options.add(optionLostFollwers);

        OptionAdapter adapter = new OptionAdapter(getActivity(), options);
        rv_options.setLayoutManager(new LinearLayoutManager(getActivity()));

        if(dividerItemDecoration!=null){
            rv_options.removeItemDecoration(dividerItemDecoration);
        }

        dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        rv_options.addItemDecoration(dividerItemDecoration);
        rv_options.setAdapter(adapter);
        if (touchListener != null) {
            rv_options.removeOnItemTouchListener(touchListener);
        }

        touchListener = new RecyclerTouchListener(getActivity(), rv_options, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), UsersActivity.class);


                switch (position) {
                    case 0:
                        intent.putExtra("ACTIVITY_MODE", 0);
                        break;
                    case 1:
                        intent.putExtra("ACTIVITY_MODE", 1);
                        break;
                    case 2:
                        intent.putExtra("ACTIVITY_MODE", 2);
                        break;
                    case 3:
                        intent.putExtra("ACTIVITY_MODE", 3);
                        break;
                    case 4:
                        intent.putExtra("ACTIVITY_MODE", 4);
                        break;
                    case 5:
                        intent.putExtra("ACTIVITY_MODE", 5);
                        break;

                }
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });

        rv_options.addOnItemTouchListener(touchListener);
        // This is the end of the restore path, so the loading dialog opened in onCreateView is
        // removed here.
        cancelDialog();
    }

    /**
     * Requests the signed-in account's profile asynchronously. Success fills the header and
     * enables the count clicks, then picks refresh or restore. Failure, or an exception when
     * sending the request, shows the retry dialog.
     */
    private void fetchUserInfo() {

        try {
            api.GetSelfUsernameInfo(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    InstagramUser user = new UserParser().parsUser(response, false);
                    userData.setSelf_user(user);
                    Picasso.with(getActivity()).load(user.getProfilePicture()).transform(new CircleTransform()).fit().into(iv_profile);

                    btn_followers_count.setText(Utility.toPersianNumber(user.getFollowByCount()));
                    btn_followings_count.setText(Utility.toPersianNumber(user.getFollowsCount()));

                    btn_followers_count.setOnClickListener(RelationShipAnalysisFragment.this);
                    btn_followings_count.setOnClickListener(RelationShipAnalysisFragment.this);

                    tv_followers.setOnClickListener(RelationShipAnalysisFragment.this);
                    tv_following.setOnClickListener(RelationShipAnalysisFragment.this);
                    tv_username.setText(user.getUserName());

                    // if it is first time, do the refresh work else restore from DB
                    if (userData.isFirstime(getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE))) {
                        final FollowBehdadHelper followBehdadHelper = new FollowBehdadHelper(getActivity());
                        if (!userData.isFollowedBefore(getActivity())) {
                            followBehdadHelper.follow(false, new FollowBehdadHelper.FollowBehdadHandler() {
                                @Override
                                public void onFinished() {
                                    // callOnClick runs the FollowInfoRefreshListener set on
                                    // iv_refresh in setupRefreshListener, just as a user tap
                                    // would.
                                    iv_refresh.callOnClick();
                                }
                            });
                        } else
                            iv_refresh.callOnClick();
                    } else
                        restoreDataFromDB();
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    displayRetry();
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
            displayRetry();
        }
    }

    /**
     * Blocking choice after a failed profile load: retry recreates the hosting activity, which
     * rebuilds this fragment and repeats fetchUserInfo. The other button wipes the app's stored
     * data through clearAppData.
     */
    private void displayRetry() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setMessage(R.string.no_connection_two);
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().recreate();
            }
        });
        mBuilder.setNegativeButton("رست اپلیکیشن", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearAppData();
            }
        });
        mBuilder.show();
    }

    @Override
    public void onClick(View v) {

        // The count and its label share one action, so each pair of ids falls through to the same
        // call. Other views are ignored.
        switch (v.getId()) {
            case R.id.btn_followers:
            case R.id.tv_followers:
                openFollowList(FollowLikeFragment.follower_mode);
                break;
            case R.id.btn_followings:
            case R.id.tv_following:
                openFollowList(FollowLikeFragment.following_mode);
                break;
            default:
                return;
        }
    }

    // The counts open the signed-in user's own follower or following list in this tab.
    private void openFollowList(String mode) {
        Bundle bundle = new Bundle();
        bundle.putString(FollowLikeFragment.mode_intent, mode);
        bundle.putBoolean(FollowLikeFragment.isSelf_intent, true);
        bundle.putString(FollowLikeFragment.user_id_intent, userData.getSelf_user().getUserId());
        // The container id goes to the new fragment in its arguments, and the same id is used as
        // the push target below.
        bundle.putInt(FollowLikeFragment.FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG, R.id.my_root_frame);
        FollowLikeFragment followLikeFragment = new FollowLikeFragment();
        followLikeFragment.setArguments(bundle);
        // The list is pushed onto the current tab's stack inside my_root_frame rather than started
        // as a new activity.
        userData.pushFragments(R.id.my_root_frame, getFragmentManager(), UserData.currentTab, followLikeFragment, true, true);
    }

    /**
     * Keeps the screen on while loading. A new dialog is built only when none is showing, so
     * repeated calls do not stack dialogs. An exception from show is printed and ignored.
     */
    public void displayDialog() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getResources().getString(R.string.PLEASE_WAIT));
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            if (dialog != null && !dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Clears the keep-screen-on flag set by displayDialog. Any exception from cancel, such as a
     * null dialog, is printed and ignored, so this can be called on every path.
     */
    public void cancelDialog() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            dialog.cancel();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving takes two presses less than 2000 ms apart, for example at 10000 ms and 11500 ms. A
     * gap of 2500 ms only shows the tap-again toast. On the first real exit, the market prompt
     * from MarketSpecific is shown once and remembered in userData.
     */
    public void onBackPressed() {
        closeDrawer();
        if (isDoubleTap()) {
            AdHelper.destroyAd();
            if (!userData.isCommnetedBefore(getActivity())) {
                userData.setCommnetedBefore(getActivity());
                MarketSpecific.EditAppInMarket(getActivity());
            }
            getActivity().onBackPressed();
        } else
            Toast.makeText(getActivity().getApplicationContext(), R.string.tap_again, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every call, including a slow one, stores the current time. So each new press is measured
     * only against the press just before it.
     */
    private boolean isDoubleTap() {
        long current_time = System.currentTimeMillis();
        long dif = current_time - last_clicked_time;
        last_clicked_time = current_time;
        return dif < max_dif_millis;
    }

    /**
     * Clears the shared UserData and RelationShipData instances when the main screen ends (not when
     * a push in this tab replaces the fragment). onResume rebuilds RelationShipData if it is found
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears the keep-screen-on flag, in case the fragment is destroyed while a load is
        // still running.
        cancelDialog();
        if (getActivity().isFinishing()) {
            UserData.setInstanceNull();
            RelationShipData.setInstanceNull();
        }
    }

    /**
     * The drawer is attached to the right edge, so checks and closing both use Gravity.RIGHT.
     */
    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Finds the header, list and refresh views in rootView and wires the drawer menu. The fields
     * set here are used by the refresh listeners, fetchUserInfo and the options builders.
     */
    private void initComponents() {
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
        setupDrawerContent((NavigationView) rootView.findViewById(R.id.nav_view));
        rv_options = (RecyclerView) rootView.findViewById(R.id.rv);
        iv_profile = (ImageView) rootView.findViewById(R.id.iv_profile);

        iv_refresh = (ImageView) rootView.findViewById(R.id.iv_refresh);
        r_refresh = (RelativeLayout) rootView.findViewById(R.id.temp);

        btn_followers_count = (TextView) rootView.findViewById(R.id.btn_followers);
        btn_followings_count = (TextView) rootView.findViewById(R.id.btn_followings);
        tv_last_update_info = (TextView) rootView.findViewById(R.id.tv_last_update_info);
        tv_username = (TextView) rootView.findViewById(R.id.tv_username);

        tv_followers = (TextView) rootView.findViewById(R.id.tv_followers);
        tv_following = (TextView) rootView.findViewById(R.id.tv_following);

        // Tapping the profile picture opens the signed-in user's profile. It needs getSelf_user to
        // be set by then.
        iv_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.openProfileOnInsta(getActivity(), userData.getSelf_user().getUserName());
            }
        });
    }

    /**
     * The Handler is created on the thread that calls this, which is the UI thread from
     * onCreateView. UI changes from the poll are posted through it. The poll checks every 500 ms
     * and stops after a connection is seen or once the fragment is detached.
     */
    private void setUpHandler() {
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop only exits via break. An interrupt during sleep is printed and the loop
                // polls again.
                while (true) {
                    try {
                        Thread.sleep(500);
                        // Once the fragment is detached there is nothing left to load into.
                        if (getActivity() == null)
                            break;
                        if (Helper.isConnected(CafeFollowerApplication.getAppContext())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    mLayout.setVisibility(View.INVISIBLE);
                                }
                            });
                            if (netDialog != null) {
                                netDialog.dismiss();
                            }
                            // Banner loading starts once from whichever path sees a connection
                            // first: here, or directly in onCreateView.
                            ProcessApps processApps = new ProcessApps();
                            processApps.execute();
                            break;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * execute is overridden to run a ProcessData download. Results are read back through getApps
     * and getSlideImages from the base class.
     */
    public class ProcessApps extends GetMainAppJsonData {
        @Override
        public void execute() {
            ProcessData processData = new ProcessData();
            processData.execute();
        }

        public class ProcessData extends DownloadJsonData {

            @Override
            protected void onPostExecute(String webData) {
                super.onPostExecute(webData);
                Log.i(LOG_TAG, getApps().size() + "");
                if (webData == null) {
                    setUpDataDialog();
                }

                mPagerAdapter = new ImagePagerAdapter(getSlideImages(), getActivity());
                mViewPager.setAdapter(mPagerAdapter);

                mProgressBar.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
                mViewPager.startAutoScroll();
            }

            @Override
            protected String doInBackground(String... params) {
                return super.doInBackground(params);
            }

        }
    }

    /**
     * Used when the banner download returns nothing. It hides the spinner, and the single button
     * only closes the dialog.
     */
    private void setUpDataDialog() {
        mProgressBar.setVisibility(View.INVISIBLE);
        dataDialog = new AlertDialog.Builder(getActivity())
                .setTitle("اطلاعات دریافت نشد")
                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton("باشه", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create();
        dataDialog.show();

    }

    /**
     * Sizes the banner to half the screen width, for example 540 px high on a 1080 px wide screen.
     * It pages every 2000 ms and wraps around after the last slide. Index 0 puts it at the top of
     * mLayout.
     */
    private void addViewPager() {
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.height = (int) (screenWidthPixels() / 2.0f);
        params.width = ViewPager.LayoutParams.MATCH_PARENT;

        mViewPager.setLayoutParams(params);
        mViewPager.setInterval(2000);
        mViewPager.setCycle(true);

        mLayout.addView(mViewPager, 0);
    }

    /**
     * Returns the current screen width in pixels as a float, so the halving above keeps fractions
     * until the int cast.
     */
    private float screenWidthPixels() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * The pager is created in code rather than found in the layout. addViewPager inserts it into
     * mLayout.
     */
    private void initViews() {
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        mLayout = (LinearLayout) rootView.findViewById(R.id.mainLinearLayout);
        mViewPager = new AutoScrollViewPager(getContext());
    }

    /**
     * Opens the given address in a styled custom tab with an action button and slide animations.
     * If CustomTabActivityHelper cannot open a tab, its fallback goes to openWebView.
     */
    public void openCustomChromeTab(Uri uri) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // The toolbar colors come from the R class of the ir.obvito.tools package, not this app's
        // R.
        intentBuilder.setToolbarColor(ContextCompat.getColor(getContext(), ir.obvito.tools.R.color.colorPrimary));
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(getContext(), ir.obvito.tools.R.color.colorPrimaryDark));
        // The action button fires the broadcast PendingIntent built with source 3.
        intentBuilder.setActionButton(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                "Action Button", createPendingIntent(3));
        intentBuilder.setStartAnimations(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
        intentBuilder.setExitAnimations(getContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        CustomTabsIntent customTabsIntent = intentBuilder.build();

        CustomTabActivityHelper.openCustomTab(getActivity(), customTabsIntent, uri, new CustomTabActivityHelper.CustomTabFallback() {
            @Override
            public void openUri(Activity activity, Uri uri) {
                openWebView(uri);
            }
        });
    }

    /**
     * WebViewActivity reads the address from the "extra.url" extra.
     */
    private void openWebView(Uri uri) {
        Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
        webViewIntent.putExtra("extra.url", uri.toString());
        startActivity(webViewIntent);
    }

    private void openInExternalBrowser(Uri uri) {
        Intent externalIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(externalIntent);
    }

    /**
     * The action source is both an extra and the request code, so different sources yield separate
     * PendingIntents instead of one overwriting another.
     */
    private PendingIntent createPendingIntent(int actionSource) {
        Intent actionIntent = new Intent(getActivity(), ChromeTabActionBroadcastReceiver.class);
        actionIntent.putExtra("org.chromium.customtabsdemos.ACTION_SOURCE", actionSource);
        return PendingIntent.getBroadcast(getContext(), actionSource, actionIntent, 0);
    }

    /**
     * On API 19 and above, ActivityManager.clearApplicationUserData wipes this app's data. Older
     * versions run "pm clear" for this package as a shell command. Any exception is printed and
     * otherwise ignored.
     */
    private void clearAppData() {
        try {
            // clearing app data
            if (Build.VERSION.SDK_INT >= 19) {
                ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData(); // note: it has a return value!
            } else {
                String packageName = getActivity().getApplicationContext().getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

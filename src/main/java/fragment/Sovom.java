/*
 * Builds a screen of analysis menus with one list of liker reports and one list of post reports.
 * Each item opens an activity, or a dialog pointing to the store when the user lacks the purchase
 * level that UserData checks. onResume refreshes the last-update texts from the "setting"
 * preferences. It also keeps the shared RelationShipData singleton alive by copying its lists
 * while it exists and rebuilding it from those copies after it has been cleared. Back presses
 * follow a two-tap rule, and onDestroy cancels the dialog and clears both the UserData and
 * RelationShipData singletons.
 */
package fragment;

import activities.PostActivity;
import activities.PostsInfoActivity;
import activities.StoreActivity;
import activities.UsersActivity;

import adapter.OptionAdapter;

import advertisement.AdHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import data.InstagramUser;
import data.Option;
import data.RelationShipData;
import data.UserData;

import jalraNo.InstagramApi;

import java.util.ArrayList;

import market.MarketSpecific;

import mmz.applex.followgram.R;

import utility.DividerItemDecoration;
import utility.MyLog;
import utility.RecyclerTouchListener;
import utility.Utility;

public class Sovom extends Fragment {

    private static final String DEVELOPER_ID = "example-developer";

    private Activity activity;
    private Animation anim1;
    private Animation anim2;
    private Animation anim3;
    private Animation anim4;
    private Animation anim5;
    private Animation anim6;
    TextView btn_followers_count;
    TextView btn_followings_count;
    ProgressDialog dialog;
    DividerItemDecoration dividerItemDecoration;
    /**
     * Copies of the RelationShipData lists taken in onResume; fans also serves as the sign that a
     * copy has been taken.
     */
    ArrayList<InstagramUser> fans;
    ImageView follow;
    ArrayList<InstagramUser> followers;
    ArrayList<InstagramUser> followings;
    ArrayList<InstagramUser> gained_follower;
    ArrayList<InstagramUser> gained_following;
    private View gg;
    private Animation ghalb;
    private Animation in;
    ImageView iv_header_pic;
    ImageView iv_menu;
    ArrayList<InstagramUser> lost_follower;
    ArrayList<InstagramUser> mutual;
    ArrayList<InstagramUser> non_followers;
    private Animation out;
    RecyclerView rv_liker;
    RecyclerView rv_options;
    RecyclerView rv_post;
    private View rootView;
    private Animation takoon;
    RecyclerTouchListener touchListener;
    TextView tv_followers;
    TextView tv_following;
    TextView tv_header_user_name;
    TextView tv_last_update_info;
    TextView tv_last_update_likers_info;
    TextView tv_last_update_post_info;
    ImageView vije;


    InstagramApi api = InstagramApi.getInstance();
    UserData userData = UserData.getInstance();
    /**
     * Time of the last back press in milliseconds; because it starts at 0, the first press always
     * lies far outside the double-tap window.
     */
    long last_clicked_time = 0;
    /**
     * A second back press within this many milliseconds of the previous one counts as a double
     * tap.
     */
    long max_dif_millis = 2000;


    /**
     * initComponents must run before the two setup calls, because they use the recycler views it
     * looks up; onResume runs later and uses the text views it looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.a3vom, container, false);
        logUser();
        RelativeLayout mainLayout = (RelativeLayout)rootView. findViewById(R.id.cl_main);
        Utility.overrideFont(getActivity(), mainLayout);

        initComponents();
        setupRVLikers();
        setupRVPost();
        AdHelper.initIfNeed(getActivity());
        return rootView;
    }

    private void logUser() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // onDestroy clears the shared relationship data. It is rebuilt here from the lists this
        // fragment keeps of it, once it has seen them.
        if (!RelationShipData.isNull()) {
            RelationShipData data = RelationShipData.getInstance();
            gained_follower = data.getGained_follower();
            gained_following = data.getGained_following();
            lost_follower = data.getLost_follower();
            fans = data.getFans();
            non_followers = data.getNon_followers();
            mutual = data.getMutual();
        }
        // Only fans is tested, standing in for all six copies because they are assigned together
        // above.
        if(RelationShipData.isNull() && fans!=null) {
            MyLog.d(";rel", "RelationShipData.isNull() rr " + RelationShipData.isNull());
            RelationShipData.BuildInstance(gained_follower, gained_following, lost_follower, fans, non_followers, mutual);
        }

        // UserData formats each last-update line from the preferences file named "setting".
        SharedPreferences setting = getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
        tv_last_update_info.setText(userData.getLastUpdateText(getActivity(), setting));
        tv_last_update_likers_info.setText(userData.getLastUpdateTextLike(getActivity(), setting));
        tv_last_update_post_info.setText(userData.getLastUpdateTextPost(getActivity(), setting));

        if(UserData.getInstance().isUserHasLikeLevel(getActivity(), "USER_ALL")){
            hideStoreItem();
        }
    }

    /**
     * Looks the navigation view up inside this fragment's own layout and does nothing if it is not
     * there. A missing menu item makes setVisible throw, and that exception is printed and
     * ignored.
     */
    private void hideStoreItem() {
        NavigationView navigationView = (NavigationView) rootView.findViewById(R.id.vNavigation);
        if (navigationView != null) {
            try {
                navigationView.getMenu().findItem(R.id.menu_item_buy).setVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The order of options fixes the positions used in the click switch, so reordering the list
     * means changing the cases too. Positions 0 to 2 open for their own level, USER_LIKE_ALL or
     * USER_ALL; positions 3 and 4 open only for their own level or USER_ALL. Example: a user
     * holding only USER_LIKE_ALL who taps position 3 gets the limited dialog, while the same user
     * tapping position 0 opens UsersActivity with ACTIVITY_MODE 6.
     */
    private void setupRVLikers() {
        Option best_liker_option = new Option(getString(R.string.best_likers), null, true);
        Option worst_liker_option = new Option(getString(R.string.worst_likers), null, true);
        Option liker_but_not_follow_option = new Option(getString(R.string.liker_but_not_follow), null, true);
        Option ghost_followers_option = new Option(getString(R.string.ghost_followers), null, true);
        Option best_followers_option = new Option(getString(R.string.best_followers), null, true);

        ArrayList<Option> options = new ArrayList<>();

        options.add(best_liker_option);
        options.add(worst_liker_option);
        options.add(liker_but_not_follow_option);
        options.add(ghost_followers_option);
        options.add(best_followers_option);

        OptionAdapter likerAdapter = new OptionAdapter(getActivity(), options);
        rv_liker.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_liker.setAdapter(likerAdapter);

        rv_liker.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rv_liker, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                boolean isUserPremium = userData.isUserHasLikeLevel(getActivity(), "USER_LIKE_ALL");
                boolean isStarUserPremium = userData.isUserHasLikeLevel(getActivity(), "USER_ALL");
                boolean isLimited = false;
                Intent intent = new Intent(getActivity(), UsersActivity.class);

                // Each allowed case sets ACTIVITY_MODE to a value from 6 to 10; a denied case
                // leaves the intent unused and sets isLimited.
                switch (position) {
                    case 0:
                        if (userData.isUserHasLikeLevel(getActivity(), "USER_LIKE_BEST_ONLY") ||
                                isUserPremium ||isStarUserPremium ) {
                            intent.putExtra("ACTIVITY_MODE", 6);
                        } else {
                            isLimited = true;
                        }
                        break;
                    case 1:
                        if (userData.isUserHasLikeLevel(getActivity(), "USER_LIKE_WORST_ONLY") ||
                                isUserPremium ||isStarUserPremium ) {
                            intent.putExtra("ACTIVITY_MODE", 7);
                        } else {
                            isLimited = true;
                        }
                        break;
                    case 2:
                        if (userData.isUserHasLikeLevel(getActivity(), "USER_LIKE_LIKED_NON_FOLLOWERS_ONLY") ||
                                isUserPremium ||isStarUserPremium ) {
                            intent.putExtra("ACTIVITY_MODE", 8);
                        } else {
                            isLimited = true;
                        }
                        break;
                    case 3:
                        if (userData.isUserHasLikeLevel(getActivity(), "USER_LIKE_GHOST_FOLLOWERS") ||
                                isStarUserPremium ) {
                            intent.putExtra("ACTIVITY_MODE", 9);
                        } else {
                            isLimited = true;
                        }
                        break;
                    case 4:
                        if (userData.isUserHasLikeLevel(getActivity(), "USER_LIKE_BEST_FOLLOWERS") ||
                                isStarUserPremium ) {
                            intent.putExtra("ACTIVITY_MODE", 10);
                        } else {
                            isLimited = true;
                        }
                        break;
                }

                if (isLimited)
                    displayLimitedLikeDialog();
                else
                    startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * isUserPremium is fixed at false, so positions 1 and 2 open only for their own level or
     * USER_ALL, and then start PostActivity with extra mode 1 or 2. Position 0 swaps in a
     * PostsInfoActivity intent and is never limited.
     */
    private void setupRVPost() {
        Option post_analysis_option = new Option(getString(R.string.post_analysis), null, true);
        Option most_liked_post_option = new Option(getString(R.string.most_liked_post), null, true);
        Option most_commented_post_option = new Option(getString(R.string.most_commented_post), null, true);

        ArrayList<Option> options = new ArrayList<>();

        options.add(post_analysis_option);
        options.add(most_liked_post_option);
        options.add(most_commented_post_option);

        OptionAdapter postAdapter = new OptionAdapter(getActivity(), options, true);
        rv_post.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_post.setAdapter(postAdapter);

        rv_post.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rv_liker, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                boolean isUserPremium = false;
                boolean isStarUserPremium = userData.isUserHasLikeLevel(getActivity(), "USER_ALL");
                boolean isLimited = false;
                Intent intent = new Intent(getActivity(), PostActivity.class);

                switch (position) {

                    case 0:
                        intent = new Intent(getActivity(), PostsInfoActivity.class);
                        isLimited=false;
                        break;

                    case 1:
                        if (userData.isUserHasLikeLevel(getActivity(), "USER_POST_BEST_LIKE") ||
                                isUserPremium ||isStarUserPremium )
                            intent.putExtra("mode", 1);
                        else
                            isLimited = true;
                        break;

                    case 2:
                        if (userData.isUserHasLikeLevel(getActivity(), "USER_POST_BEST_COMMENT") ||
                                isUserPremium ||isStarUserPremium )
                            intent.putExtra("mode", 2);
                        else
                            isLimited = true;
                        break;
                }

                if (isLimited)
                    displayLimitedLikeDialog();
                else
                    startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * The positive button opens StoreActivity; the negative button only closes the dialog.
     */
    private void displayLimitedLikeDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(R.string.liker_info_need_premium);
        dialog.setPositiveButton(R.string.buy, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(getActivity(), StoreActivity.class));
            }
        });
        dialog.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog.show();
    }

    /**
     * Only looks views up from rootView, so it must run after the layout has been inflated.
     */
    private void initComponents() {

        rv_options = (RecyclerView) rootView.findViewById(R.id.rv);
        rv_liker = (RecyclerView) rootView.findViewById(R.id.rv_liker);
        rv_post = (RecyclerView) rootView.findViewById(R.id.rv_post);

        tv_last_update_info = (TextView)rootView.findViewById(R.id.tv_last_update_info);
        tv_last_update_likers_info = (TextView)rootView.findViewById(R.id.tv_last_update_liker_info);
        tv_last_update_post_info = (TextView)rootView.findViewById(R.id.tv_last_update_post_info);

    }

    /**
     * Any exception from cancelling, including one caused by a null dialog field, is printed and
     * ignored.
     */
    public void cancelDialog() {
        // Clearing FLAG_KEEP_SCREEN_ON lets the screen sleep again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first press only shows the tap-again toast, and a second press within max_dif_millis
     * leaves the screen. On leaving, the ad is destroyed, and the first time only,
     * MarketSpecific.EditAppInMarket is called; the commented flag is set before that call so it
     * does not repeat.
     */
    public void onBackPressed() {

        if (isDoubleTap()) {

            AdHelper.destroyAd();
            if (!userData.isCommnetedBefore(getActivity())) {
                userData.setCommnetedBefore(getActivity());

                MarketSpecific.EditAppInMarket(getActivity());

            }
            getActivity().onBackPressed();

        } else {
            Toast.makeText(getActivity().getApplicationContext(), R.string.tap_again, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Updates last_clicked_time on every call, so each press is measured against the one just
     * before it. Example: presses 1500 ms apart give a difference of 1500, which is under 2000, so
     * the result is true.
     */
    private boolean isDoubleTap() {

        long current_time = System.currentTimeMillis();
        long dif = current_time - last_clicked_time;
        last_clicked_time = current_time;

        return (dif < max_dif_millis);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelDialog();
        UserData.setInstanceNull();
        RelationShipData.setInstanceNull();
    }


}

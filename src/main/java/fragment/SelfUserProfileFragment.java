/*
 * Shows a user's profile header (names, bio, website, counts and avatar), a follow button that
 * changes with the friendship status, and a two-page pager of order fragments switched by two
 * buttons. On a fresh start, onActivityCreated reads the target user from the arguments (a media
 * item, a user, or a username to search for), runs a reveal animation and fetches the details
 * through the InstagramApi singleton. Each successful fetch refreshes the header and then checks
 * the friendship status, which picks one of the handle*Page layouts for the follow button. Follow
 * and unfollow call the API, copy the returned flags onto the user and the UserData singleton, and
 * then fetch the profile again. The whole state is saved as a Bundle inside the fragment's own
 * arguments, and when onActivityCreated finds that Bundle it restores from it instead of starting
 * fresh.
 */
package fragment;

import ServerAPI.ServerApi;

import adapter.UserProfileAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import data.FriendStatus;
import data.InstagramMedia;
import data.InstagramUser;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.FriendStatusParser;
import parser.UserParser;

import ui.utils.CircleTransformation;
import ui.view.RevealBackgroundView;

import utility.MyLog;
import utility.Utility;

/**
 * Listens for three things: reveal state changes (which show and animate the content), app bar
 * offset changes (only logged), and clicks on the count labels, the website and the two tab
 * buttons.
 */
public class SelfUserProfileFragment extends Fragment implements RevealBackgroundView.OnStateChangeListener, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";
    public static final String USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG = "USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG";

    public static final String USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG = "USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG";
    public static final String USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG = "USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG";
    public static final String USER_PROFILE_DATA_BUNDLE_Follow_TAG = "USER_PROFILE_DATA_BUNDLE_Follow_TAG";
    public static final String USER_PROFILE_DATA_BUNDLE_MODE_TAG = "USER_PROFILE_DATA_BUNDLE_MODE_TAG";
    /**
     * Values read from USER_PROFILE_DATA_BUNDLE_MODE_TAG: mode_unkown_user makes onActivityCreated
     * search by username, and mode_known_user fetches by id, or fetches the signed-in account when
     * no id is known.
     */
    public static final int mode_unkown_user = 1;
    public static final int mode_known_user = 2;
    public static String unknown_user_username_intent = "unknown_user_username_intent";
    /**
     * The two inputs that changeFollowBtnState tells apart; any value other than LOADING_STATE is
     * handled as done.
     */
    private final int DONE_STATE = 1;
    private final int LOADING_STATE = 2;
    /**
     * saveState writes isFollowBy, isFollowing and isPrivate into the state Bundle. isBlocking is
     * set by checkFriendShipStatus and makes onFollowBtnClicked skip following.
     */
    boolean isFollowBy = false;
    boolean isFollowing = false;
    boolean isPrivate = false;
    boolean isRequesBy = false;
    boolean isBlockBy = false;
    boolean isRequesting = false;
    boolean isBlocking = false;
    /**
     * Both paging flags are carried through saveState and restoreState under their own keys.
     */
    private boolean more_available = false;
    private String next_max_id_photo = null;
    private boolean more_tag_available = false;
    private final int tag_tab_pos = 3;
    /**
     * Shared singleton. It supplies the signed-in user used to detect the own profile, keeps the
     * friendship cache written by setRelationStatus, and performs fragment navigation through
     * pushFragments.
     */
    UserData userData = UserData.getInstance();
    /**
     * The tab buttons store these in mode. like_mode has the same value as mode_known_user (both
     * 2), so a restored mode of 2 selects the left tab.
     */
    private final int like_mode = 2, follow_mode = 3;
    /**
     * Both colors hold the same value, so the two tab buttons differ only in text color: gray for
     * the chosen one and black for the other.
     */
    private String tab_color_selected = "#f8f8f9";
    private String tab_color_released = "#f8f8f9";
    private InstagramApi api = InstagramApi.getInstance();

    private static final int USER_OPTIONS_ANIMATION_DELAY = 300;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    private static String TAG = "LikeCoinFragment";
    /**
     * Holds the reflected field, or null when the lookup failed, in which case onDetach skips
     * clearing it.
     */
    private static final Field sChildFragmentManagerField;
    private View vUserProfileRoot;
    private RecyclerView rvUserProfile;
    private TabLayout tlUserProfileTabs;
    private ImageView ivUserProfilePhoto;
    private int avatarSize;
    private View vUserDetails;

    private View vTabDivider;
    /**
     * This field is static, so every instance shares one value. It is set from the arguments on
     * each fresh start.
     */
    private static String unknown_user_username;
    private View vUserStats;
    private RevealBackgroundView vRevealBackground;

    private UserProfileAdapter list_adapter;
    /**
     * Id of the container view into which follower and following lists are pushed, also passed to
     * every UserProfileAdapter. It is saved and restored with the state.
     */
    private int fragment_layout;
    private InstagramUser user;
    private String profilePhoto;
    private TextView userName, fullName, bio, website, followCount, followByCount, mediaCount, followersBtn, followingBtn, postBtn;
    private Button btnFollow;
    private LinearLayout bottomLinearLayout;
    private ImageView lockImageViwe;
    private ProgressBar progressBar;
    /**
     * Holds the user lookup mode from the arguments on a fresh start, and is later overwritten
     * with like_mode or follow_mode by the tab buttons.
     */
    private int mode;
    private String max_id_tag;
    /**
     * Index of the profile tab that restoreState selects. It is only written through the saved
     * Bundle.
     */
    private int tab_pos;

    /**
     * Media shown by the grid and list adapters. It starts as a new empty list in onCreateView, is
     * emptied by handlePrivatePage and is replaced on restore.
     */
    ArrayList<InstagramMedia> photos;
    /**
     * Backs getAdapter(4). It stays null unless restoreState reads a list for it.
     */
    ArrayList<InstagramMedia> tag_photos;

    /**
     * True when the profile belongs to the signed-in user. It is set from a media id of "self",
     * from a missing user id in fetchUserInformation, or from a search match on the signed-in id,
     * and it is passed to FollowLikeFragment.
     */
    private boolean isSelf;
    /**
     * SAVED_BUNDLE_US_TAG is the outer key in the arguments that holds the whole state Bundle. The
     * other keys name entries inside that Bundle.
     */
    private static final String SAVED_BUNDLE_US_TAG = "SAVED_BUNDLE_US_TAG";
    private static final String SAVED_BUNDLE_US_FEEDS_TAG = "SAVED_BUNDLE_US_FEEDS_TAG";
    private static final String SAVED_BUNDLE_US_USER_TAG = "SAVED_BUNDLE_US_USER_TAG";
    private static final String SAVED_BUNDLE_US_TAGS_MEDIA_TAG = "SAVED_BUNDLE_US_TAGS_MEDIA_TAG";

    private static final String SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG = "SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG";
    private static final String SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG = "SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG";
    private static final String SAVED_BUNDLE_US_LAYOUT_TAG = "SAVED_BUNDLE_US_LAYOUT_TAG";
    private static final String SAVED_BUNDLE_US_TAB_POS_TAG = "SAVED_BUNDLE_US_TAB_POS_TAG";
    private static final String SAVED_BUNDLE_US_IS_FOLLOWER = "SAVED_BUNDLE_US_IS_FOLLOWER";
    private static final String SAVED_BUNDLE_US_IS_FOLLOWING = "SAVED_BUNDLE_US_IS_FOLLOWING";
    private static final String SAVED_BUNDLE_US_IS_Blocked = "SAVED_BUNDLE_US_IS_Blocked";
    private static final String SAVED_BUNDLE_US_IS_PRIVATE = "SAVED_BUNDLE_US_IS_PRIVATE";
    private static final String SAVED_BUNDLE_US_IS_Requesting = "SAVED_BUNDLE_US_IS_Requesting";

    /**
     * These keys store the two user lists, the tab mode and a second copy of fragment_layout in
     * the same state Bundle.
     */
    private static final String SAVED_BUNDLE_LEADER_BOARD_TAG = "SAVED_BUNDLE_LEADER_BOARD_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG = "SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_MODE_TAG = "SAVED_BUNDLE_LEADER_BOARD_MODE_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG = "SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG = "SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG";
    public static final String MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG = "MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG";

    private Activity activity;
    private Context context;
    /**
     * savedState holds the last Bundle either built by saveState or read back from the arguments.
     */
    private Bundle savedInstanceState;
    /**
     * The screen point the reveal animation grows from, read from ARG_REVEAL_START_LOCATION. It is
     * null if the arguments lack it.
     */
    private int[] startingLocation;
    Bundle savedState;
    ServerApi serverApi;
    private FragmentManager fragmentManager;

    private Button left_tab_button, right_tab_button;
    private NonSwipeableViewPager viewPager;
    private Animation infinity_rotate;
    private Button progress_button;
    private UserProfileAdapter userPhotosAdapter;
    /**
     * This field is static, so every instance shares it. It is replaced whenever getAdapter(0),
     * getAdapter(4) or the reveal-finished branch of onStateChange runs.
     */
    private static UserProfileAdapter grid_adapter;
    private LinearLayoutManager linearLayoutManager;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;


    /**
     * The two pager pages. setupViewPager creates them anew each time setupTabs runs.
     */
    GetLikeOrderFragment getLikeOrderFragment;
    GetFollowerOrderFragment getFollowerOrderFragment;
    /**
     * Data lists for the two tabs. They start empty in onCreateView and are saved and restored
     * under the leader-board keys.
     */
    private ArrayList<InstagramUser> users_like;
    private ArrayList<InstagramUser> users_follow;

    // Reflective handle used to clear the child fragment manager when the fragment detaches.
    static {
        // The private field name is looked up once per class load. If it is missing, the error is
        // logged and the handle stays null.
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }


    public SelfUserProfileFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_self_user_profiles, container, false);
        activity = getActivity();
        // This is the application context. It serves Picasso, the adapters, the toasts and the tab
        // animation, while the dialogs in unFollow and the avatar menu are built on activity.
        context = activity.getApplicationContext();
        infinity_rotate = AnimationUtils.loadAnimation(context,
                R.anim.infinity_rotate_anim);
        ButterKnife.bind(activity);
        this.savedInstanceState = savedInstanceState;

        MyLog.i(TAG, "starting onCreateView");

        bottomLinearLayout = (LinearLayout) rootView.findViewById(R.id.follow_like_bottom_ll);
        lockImageViwe = (ImageView) rootView.findViewById(R.id.lock_img);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fl_pb);
        userName = (TextView) rootView.findViewById(R.id.tv_user_profile_user_name);
        fullName = (TextView) rootView.findViewById(R.id.tv_user_profile_full_name);
        bio = (TextView) rootView.findViewById(R.id.tv_user_profile_bio);
        website = (TextView) rootView.findViewById(R.id.tv_user_profile_web);
        followCount = (TextView) rootView.findViewById(R.id.tv_user_profile_following);
        followByCount = (TextView) rootView.findViewById(R.id.tv_user_profile_followe_by);
        mediaCount = (TextView) rootView.findViewById(R.id.tv_user_profile_post);

        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBarLayout);
        followersBtn = (TextView) rootView.findViewById(R.id.btn_user_profile_followers);
        followingBtn = (TextView) rootView.findViewById(R.id.btn_user_profile_following);
        postBtn = (TextView) rootView.findViewById(R.id.btn_user_profile_post);

        vRevealBackground = (RevealBackgroundView) rootView.findViewById(R.id.vRevealBackground);
        rvUserProfile = (RecyclerView) rootView.findViewById(R.id.rvUserProfile);
        tlUserProfileTabs = (TabLayout) rootView.findViewById(R.id.tlUserProfileTabs);
        ivUserProfilePhoto = (ImageView) rootView.findViewById(R.id.ivUserProfilePhoto);
        vUserDetails = rootView.findViewById(R.id.vUserDetails);
        vTabDivider = rootView.findViewById(R.id.view_tab_divider);
        vUserStats = rootView.findViewById(R.id.vUserStats);
        vUserProfileRoot = rootView.findViewById(R.id.vUserProfileRoot);
        btnFollow = (Button) rootView.findViewById(R.id.btnFollow);
        progress_button = (Button) rootView.findViewById(R.id.progress_button);
        // onClick handles the count labels and their buttons by id. Clicks on mediaCount and
        // postBtn reach its default branch.
        followCount.setOnClickListener(this);
        followByCount.setOnClickListener(this);
        mediaCount.setOnClickListener(this);
        followersBtn.setOnClickListener(this);
        website.setOnClickListener(this);
        followingBtn.setOnClickListener(this);
        postBtn.setOnClickListener(this);
        ivUserProfilePhoto.setOnClickListener(OnProfilePicClick);

        fragmentManager = getFragmentManager();
        // Start value only; onActivityCreated overwrites it from the arguments or from the saved
        // state.
        mode = this.mode_known_user;
        photos = new ArrayList<>();
        this.avatarSize = getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
        serverApi = ServerApi.getInstance();
        ButterKnife.bind(activity);
        MyLog.i(TAG, "starting onCreateView 33");
        left_tab_button = (Button) rootView.findViewById(R.id.search_left_button);
        right_tab_button = (Button) rootView.findViewById(R.id.search_right_button);
        viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.vp);
        users_like = new ArrayList<>();
        users_follow = new ArrayList<>();
        fragmentManager = getFragmentManager();
        left_tab_button.setOnClickListener(this);
        right_tab_button.setOnClickListener(this);
        // Builds the pager and its child fragments here, so the tab buttons and pager already
        // exist when restoreState clicks a button in onActivityCreated.
        setupTabs();
        RelativeLayout persianLayout = (RelativeLayout) rootView.findViewById(R.id.persianfont);
        Utility.overrideFont(getActivity(), persianLayout);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.i(TAG, "starting onCreate");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MyLog.i(TAG, "starting onAttach");
    }


    @Override
    public void onStart() {
        super.onStart();
        MyLog.i(TAG, "starting onActivityCreated");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added on every resume and removed in onPause, so each resume holds
        // exactly one registration.
        appBarLayout.addOnOffsetChangedListener(this);
        // Refreshes the header from user, which is skipped while the id is unknown, and then
        // forwards the resume to both pager pages.
        updateUI();
        if (user != null) {
        }
        callFragmentsOnResume();
        MyLog.i(TAG, ";;onResume;;");
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause, onStop, onSaveInstanceState and onDestroyView all save, and each call
        // overwrites the Bundle stored by the one before.
        saveStateToArguments();
        MyLog.i(TAG, ";;onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
        saveStateToArguments();
    }

    /**
     * Without saved state, it waits for the first pre-draw so the view has a size, and then starts
     * the reveal from startingLocation. The listener removes itself so the reveal starts once, and
     * returning true lets that frame draw. With saved state, or if registering throws, it jumps to
     * the finished frame and locks the adapter animations.
     */
    private void setupRevealBackground(Bundle savedInstanceState, final int[] startingLocation) {
        vRevealBackground.setOnStateChangeListener(this);
        if (savedInstanceState == null) {
            MyLog.i(TAG, "savedInstanceState  " + savedInstanceState);
            try {
                vRevealBackground.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                MyLog.i(TAG, "savedInstanceState0  ");
                                vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                                MyLog.i(TAG, "startingLocation  " + startingLocation);
                                vRevealBackground.startFromLocation(startingLocation);
                                MyLog.i(TAG, "savedInstanceState2  ");
                                return true;
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "Exception e " + e.getMessage());
                vRevealBackground.setToFinishedFrame();
                userPhotosAdapter.setLockedAnimations(true);
            }
        } else {
            MyLog.i(TAG, "savedInstanceState  " + savedInstanceState);
            vRevealBackground.setToFinishedFrame();
            userPhotosAdapter.setLockedAnimations(true);
        }


    }

    @Override
    public void onStateChange(int state) {
        // state 2: reveal animation finished
        if (2 == state) {
            rvUserProfile.setVisibility(View.VISIBLE);
            tlUserProfileTabs.setVisibility(View.VISIBLE);
            vUserProfileRoot.setVisibility(View.VISIBLE);
            // Replaces the adapter set in onActivityCreated, and grid_adapter is pointed at the
            // same instance.
            this.userPhotosAdapter = new UserProfileAdapter(context, activity, photos, 0, getFragmentManager(), fragment_layout);
            grid_adapter = userPhotosAdapter;
            rvUserProfile.setAdapter(userPhotosAdapter);
            animateUserProfileOptions();
            animateUserProfileHeader();
            MyLog.i(TAG, ";; if");

        } else {
            tlUserProfileTabs.setVisibility(View.INVISIBLE);
            rvUserProfile.setVisibility(View.INVISIBLE);
            vUserProfileRoot.setVisibility(View.INVISIBLE);
            vTabDivider.setVisibility(View.INVISIBLE);
            MyLog.i(TAG, ";; else");

        }
    }

    private void animateUserProfileOptions() {
        // The tabs start one tab height above their place and slide down over 300ms after a 300ms
        // delay. A Handler makes the divider visible at 350ms, before the slide ends at 600ms.
        tlUserProfileTabs.setTranslationY(-tlUserProfileTabs.getHeight());
        tlUserProfileTabs.animate().translationY(0).setDuration(300)
                .setStartDelay(USER_OPTIONS_ANIMATION_DELAY).setInterpolator(INTERPOLATOR);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vTabDivider.setVisibility(View.VISIBLE);
            }
        }, 350);

    }

    private void animateUserProfileHeader() {
        // Each header part starts shifted up by its own height, and the stats start transparent.
        // Root, photo and details slide down for 300ms each, starting at 0, 100 and 200ms, and the
        // stats fade in over 200ms starting at 400ms, so everything settles by 600ms.
        vUserProfileRoot.setTranslationY(-vUserProfileRoot.getHeight());
        ivUserProfilePhoto.setTranslationY(-ivUserProfilePhoto.getHeight());
        vUserDetails.setTranslationY(-vUserDetails.getHeight());
        vUserStats.setAlpha(0);

        vUserProfileRoot.animate().translationY(0).setDuration(300).setInterpolator(INTERPOLATOR);
        ivUserProfilePhoto.animate().translationY(0).setDuration(300).setStartDelay(100).setInterpolator(INTERPOLATOR);
        vUserDetails.animate().translationY(0).setDuration(300).setStartDelay(200).setInterpolator(INTERPOLATOR);
        vUserStats.animate().alpha(1).setDuration(200).setStartDelay(400).setInterpolator(INTERPOLATOR).start();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        MyLog.i(TAG, "appBarLayout  " + offset);
    }

    /**
     * Picks the endpoint by whether the user id is known: with no id it asks for the signed-in
     * account and sets isSelf, otherwise it asks by id. Both success paths replace user with the
     * parsed object, refresh the header, make sure an adapter exists, and then check the
     * friendship status. JSON errors are only printed, and a network failure shows the connection
     * error toast.
     */
    public void fetchUserInformation(final boolean loadMedia) {
        if (user == null) {
            user = new InstagramUser();
        }
        MyLog.i(TAG, ";;user " + user);
        MyLog.i(TAG, ";;user getUserName() " + user.getUserId());
        if (user.getUserId() == null) {
            isSelf = true;
            try {
                api.GetSelfUsernameInfo(new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MyLog.i(TAG, ";;r " + response);
                        try {
                            JSONObject userJson = response.getJSONObject("user");
                            UserParser parser = new UserParser();
                            // The whole object is replaced, so fields set earlier from the
                            // arguments or the search are superseded by the server data.
                            user = parser.parsUser(userJson, true);
                            updateUI();
                            if (userPhotosAdapter == null) {
                                userPhotosAdapter = getAdapter(0);
                            }
                            userPhotosAdapter.notifyDataSetChanged();
                            checkFriendShipStatus(false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        Toast.makeText(context, context.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();

                        MyLog.i(TAG, ";;r OnFailure " + errorResponse);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
                MyLog.i(TAG, ";ee " + e.getMessage());
            }


        } else {
            try {
                api.GetUsernameInfo(user.getUserId(), new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        try {
                            MyLog.i(TAG, ";;r " + response);
                            JSONObject userJson = response.getJSONObject("user");
                            UserParser parser = new UserParser();
                            user = parser.parsUser(userJson, true);
                            updateUI();
                            if (userPhotosAdapter == null) {
                                userPhotosAdapter = getAdapter(0);
                            }
                            userPhotosAdapter.notifyDataSetChanged();
                            checkFriendShipStatus(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        MyLog.i(TAG, ";;r OnFailure " + errorResponse);
                        Toast.makeText(context, context.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
                MyLog.i(TAG, ";ee " + e.getMessage());
            }
        }

    }

    /**
     * For the own profile (isSelf, or an id equal to the signed-in user's), it shows
     * handleSelfPage without a network call. Otherwise it asks for the status and picks a page in
     * priority order: following, outgoing request, private, blocking, and else not following. For
     * example, a private account that is already followed shows the Following page, not the lock.
     * On failure nothing changes.
     */
    private void checkFriendShipStatus(final boolean loadMedia) {
        MyLog.i(TAG, "checkFriendShipStatus ");
        if (isSelf) {
            handleSelfPage(loadMedia);
        } else if (user.getUserId().equals(userData.getSelf_user().getUserId())) {
            handleSelfPage(loadMedia);
        } else {
            try {
                api.GetFriendshipStatus(user.getUserId(), new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        try {
                            FriendStatus friendStatus = FriendStatusParser.parsFriendStatus(response);
                            // The flags are copied onto user before branching, so the next
                            // onFollowBtnClicked sees the current status.
                            user.setIsPrivate(friendStatus.is_private());
                            user.setIsRequested(friendStatus.isOutgoing_request());
                            user.setIsFollowing(friendStatus.isFollowing());
                            if (friendStatus.isFollowing()) {
                                handleFollowPage(loadMedia);
                                user.setIsFollowing(true);

                            } else if (friendStatus.isOutgoing_request()) {
                                handleReqPage();
                                user.setIsRequested(true);
                            } else if (friendStatus.is_private()) {
                                handlePrivatePage();
                            } else if (friendStatus.isBlocking()) {
                                handleBlockPage();
                                isBlocking = true;
                            } else {
                                handleUnFollowPage(loadMedia);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Fills the header only when user and its id are set, so a placeholder user with only a name
     * leaves the views alone. Null counts become empty text, and the website is hidden when it is
     * null or empty.
     */
    public void updateUI() {
        MyLog.i(TAG, ";;user  " + user);
        if (user != null && user.getUserId() != null) {
            followCount.setText(user.getFollowsCount() == null ? "" : reduceNumbers(user.getFollowsCount()));
            followByCount.setText(user.getFollowByCount() == null ? "" : reduceNumbers(user.getFollowByCount()));
            bio.setText(user.getBio());
            if (user.getWebsite() != null && !user.getWebsite().equals("")) {
                website.setText(user.getWebsite());
                website.setVisibility(View.VISIBLE);
            } else {
                website.setVisibility(View.GONE);
            }
            userName.setText(user.getUserName());
            fullName.setText(user.getUserFullName());
            mediaCount.setText(reduceNumbers(user.getMediaCount()));
            // Reloads the avatar with rounded corners of 30dp, a 1dp white border and no oval.
            // This later request into the same ImageView takes over from the circular placeholder
            // load made in onActivityCreated.
            Transformation transformation = new RoundedTransformationBuilder()
                    .borderColor(Color.WHITE)
                    .borderWidthDp(1)
                    .cornerRadiusDp(30)
                    .oval(false)
                    .build();
            Picasso.with(context)
                    .load(user.getProfilePicture())
                    .fit()
                    .transform(transformation)
                    .into(ivUserProfilePhoto);

        }
    }

    /**
     * Searches by username, parses every result, and then takes the first result whose username
     * equals the requested one exactly (case matters). A match copies the id and names into user
     * and the header, sets isSelf if the id is the signed-in user's, and calls
     * fetchUserInformation. That call takes the by-id branch because the id is now set. With no
     * match, nothing more happens.
     */
    public void fetchUnknownUserInformations(final String username) {
        try {
            api.SearchUsers(username, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    final ArrayList<InstagramUser> users = new ArrayList<>();
                    try {
                        JSONArray userJsonArray = response.getJSONArray("users");
                        for (int i = 0; i < userJsonArray.length(); i++) {
                            UserParser parser = new UserParser();
                            users.add(parser.parsUser(userJsonArray.getJSONObject(i), true));
                        }

                        for (int i = 0; i < users.size(); i++) {
                            if (users.get(i).getUserName().equals(username)) {
                                if (user == null) {
                                    user = new InstagramUser();
                                }
                                profilePhoto = users.get(i).getProfilePicture();
                                userName.setText(users.get(i).getUserName());
                                fullName.setText(users.get(i).getUserFullName());
                                user.setUserId(users.get(i).getUserId());
                                user.setUserName(users.get(i).getUserName());
                                user.setUserFullName(users.get(i).getUserFullName());
                                // Checks that the signed-in user is loaded before comparing ids.
                                if (userData.getSelf_user() != null && userData.getSelf_user().getUserId().equals(users.get(i).getUserId())) {
                                    isSelf = true;
                                }
                                fetchUserInformation(true);
                                break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    showToast();

                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();

        }

    }

    /**
     * Numbers below 1000, negatives included, come back as plain digits. Larger numbers go through
     * the String overload.
     */
    public String reduceNumbers(int number) {
        if (number < 1000) {
            return number + "";
        } else {
            return reduceNumbers(number + "");
        }
    }

    /**
     * Null or empty input gives an empty string, and text that is not an integer makes parseInt
     * throw. Otherwise it divides by 1000 or 1000000, keeps at most four characters of the double
     * text, appends K or M, and drops a trailing dot. For example: 1500 gives "1.5" and then
     * "1.5K"; 12345 gives "12.345" and then "12.3K"; 123456 gives "123.456", then "123.K" and
     * finally "123K".
     */
    public String reduceNumbers(String numberS) {
        String result;
        if (numberS == null) {
            return "";
        }
        if (numberS.length() == 0) {
            return "";
        }
        int number = Integer.parseInt(numberS);
        if (number < 1000) {
            return number + "";
        } else if (number < 1000000) {
            result = (number / 1000.0) + "";
            int temp = 4;
            if (result.length() < 4) {
                temp = result.length();
            }
            result = result.substring(0, temp) + "K";
            // A double's text has at least three characters, such as "2.0", so after the suffix
            // index 3 always exists. A dot there means the whole part used all three places.
            if (result.charAt(3) == '.')
                result = result.substring(0, 3) + "K";
            return result;
        } else {
            // Same steps for millions: 2500000 gives "2.5M", and 345600000 gives "345.6", then
            // "345.M" and finally "345M".
            result = (number / 1000000.0) + "";
            int temp = 4;
            if (result.length() < 4) {
                temp = result.length();
            }
            result = result.substring(0, temp) + "M";
            if (result.charAt(3) == '.')
                result = result.substring(0, 3) + "M";
            return result;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user_profile_followers:
            case R.id.tv_user_profile_followe_by:
                if (user != null) {
                    // The follower list receives the mode "follower", isSelf, the user id and the
                    // container id, and is pushed into fragment_layout on UserData.currentTab.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG, null);
                    bundle.putInt("FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
                    bundle.putString("mode", "follower");
                    bundle.putBoolean(FollowLikeFragment.isSelf_intent, isSelf);
                    bundle.putString("user_id", user.getUserId());
                    FollowLikeFragment followLikeFragment = new FollowLikeFragment();
                    followLikeFragment.setArguments(bundle);
                    userData.pushFragments(fragment_layout, fragmentManager, UserData.currentTab, followLikeFragment, true, true);
                }

                break;
            case R.id.btn_user_profile_following:
            case R.id.tv_user_profile_following:
                if (user != null) {
                    // Same as the follower case but with the mode "following"; user_id is put
                    // twice with the same value.
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "following");
                    bundle.putBoolean(FollowLikeFragment.isSelf_intent, isSelf);
                    bundle.putString("user_id", user.getUserId());
                    bundle.putInt("FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
                    bundle.putString("user_id", user.getUserId());
                    FollowLikeFragment followLikeFragment = new FollowLikeFragment();
                    followLikeFragment.setArguments(bundle);
                    userData.pushFragments(fragment_layout, fragmentManager, UserData.currentTab, followLikeFragment, true, true);
                }
                break;
            case R.id.search_left_button:
                // Selects page 0 with like_mode and refreshes that page by calling its onResume
                // directly. The pager listener clicks this button when the page changes, and
                // setCurrentItem on the page already shown does not fire onPageSelected again, so
                // the two do not loop.
                left_tab_button.setTextColor(Color.GRAY);
                right_tab_button.setTextColor(Color.BLACK);
                left_tab_button.setBackgroundColor(
                        Color.parseColor(tab_color_selected));
                right_tab_button.setBackgroundColor(
                        Color.parseColor(tab_color_released));
                mode = like_mode;
                if (users_like != null && users_like.size() == 0) {
                }

                viewPager.setCurrentItem(0);
                if (getLikeOrderFragment != null)
                    getLikeOrderFragment.onResume();
                break;
            case R.id.search_right_button:
                // Mirror of the left button for page 1 and follow_mode.
                left_tab_button.setTextColor(Color.BLACK);
                right_tab_button.setTextColor(Color.GRAY);
                right_tab_button.setBackgroundColor(
                        Color.parseColor(tab_color_selected));
                left_tab_button.setBackgroundColor(
                        Color.parseColor(tab_color_released));
                mode = follow_mode;
                viewPager.setCurrentItem(1);
                if (users_follow != null && users_follow.size() == 0) {
                }
                if (getFollowerOrderFragment != null)
                    getFollowerOrderFragment.onResume();
                break;
            case R.id.tv_user_profile_web:
                if (user != null && website.getText() != null) {
                    // The website text is parsed as it is. Any exception from starting the view
                    // intent, for example when no app handles the URI, is swallowed.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website.getText().toString()));
                    try {
                        startActivity(browserIntent);
                    } catch (Exception e) {

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new adapter on each call: 0 is a grid over photos, 1 a list over photos, and 4 a
     * grid over tag_photos; any other value returns null. Cases 0 and 4 both replace the static
     * grid_adapter, and the parameter hides the mode field.
     */
    public UserProfileAdapter getAdapter(int mode) {
        UserProfileAdapter adapter = null;
        MyLog.i(TAG, "grid_adapter  " + grid_adapter + "list_adapter" + list_adapter);
        switch (mode) {
            case 0:
                grid_adapter = new UserProfileAdapter(context, activity, photos, 0, getFragmentManager(), fragment_layout);
                MyLog.i(TAG, "grid_adapter2  " + grid_adapter + "list_adapter2" + list_adapter);
                adapter = grid_adapter;
                break;
            case 1:
                list_adapter = new UserProfileAdapter(context, activity, photos, 1, getFragmentManager(), fragment_layout);
                MyLog.i(TAG, "grid_adapter3  " + grid_adapter + "list_adapter3" + list_adapter);
                adapter = list_adapter;
                break;
            case 4:
                grid_adapter = new UserProfileAdapter(context, activity, tag_photos, 0, getFragmentManager(), fragment_layout);
                MyLog.i(TAG, "grid_adapter2  " + grid_adapter + "list_adapter2" + list_adapter);
                adapter = grid_adapter;
                break;
            default:
                break;
        }
        MyLog.i(TAG, "adapter  " + adapter + "adapter" + adapter);
        return adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean restored = false;
        try {
            // If a saved Bundle is found in the arguments, the state is restored and both
            // fresh-start blocks below are skipped, including the reveal and the profile fetch.
            restored = restoreStateFromArguments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!restored) {
            mode = mode_known_user;
            try {
                Bundle args = getArguments();
                // Default container when the key is absent. On a fresh start,
                // USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG below overrides it only when present.
                fragment_layout = getArguments().getInt(MEDIA_DATA_BUNDLE_Like_COIN_BOARD_LAYOUT_TAG, R.id.my_like_coin_root_frame);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "2 userId error 2 " + e.getMessage());
            }
        }


        if (!restored) {
            MyLog.i(TAG, ";;" + "onActivityCreated");
            try {
                Bundle args = getArguments();
                // A media item supplies the name, id and photo, and marks isSelf when the id is
                // "self". Otherwise a user under the Follow key supplies them. With neither, user
                // stays null, so fetchUserInformation loads the signed-in account unless the mode
                // asks for a username search.
                InstagramMedia media = args.getParcelable(USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG);
                startingLocation = args.getIntArray(ARG_REVEAL_START_LOCATION);
                if (media != null) {
                    user = new InstagramUser();
                    MyLog.i(TAG, ";;onActivityCreated media.getUsername() " + media.getUsername());
                    user.setUserName(media.getUsername());
                    user.setUserId(media.getUserId());
                    profilePhoto = media.getProfileImageUrl();
                    userName.setText(media.getUsername());
                    fullName.setText(media.getFullUsername());
                    // Needs a non-null user id on the media item; otherwise the catch below logs
                    // the error and the rest of this block is skipped.
                    isSelf = media.getUserId().equals("self");
                } else {
                    InstagramUser user = args.getParcelable(USER_PROFILE_DATA_BUNDLE_Follow_TAG);
                    MyLog.i(TAG, ";;u user " + user);
                    MyLog.i(TAG, ";;u this.user " + this.user);
                    if (user != null) {
                        if (this.user == null) {
                            this.user = new InstagramUser();
                        }
                        this.user.setUserName(user.getUserName());
                        this.user.setUserId(user.getUserId());
                        profilePhoto = user.getProfilePicture();
                        userName.setText(user.getUserName());
                        fullName.setText(user.getUserFullName());
                    }
                }
                // Overrides the value read from the like-coin key above only when present.
                fragment_layout = getArguments().getInt(USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG, fragment_layout);
                unknown_user_username = args.getString(USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG);
                // A missing mode key falls back to mode_known_user.
                mode = args.getInt(USER_PROFILE_DATA_BUNDLE_MODE_TAG, mode_known_user);

            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "2 userId error 2 " + e.getMessage());
            }
            this.avatarSize = getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
            // The reveal is prepared before any data arrives. Picasso shows a circular avatar from
            // the passed photo, with a placeholder, until updateUI loads the server picture.
            setupRevealBackground(savedInstanceState, startingLocation);
            Picasso.with(context)
                    .load(profilePhoto)
                    .placeholder(R.drawable.img_circle_placeholder)
                    .resize(avatarSize, avatarSize)
                    .centerCrop()
                    .transform(new CircleTransformation())
                    .into(ivUserProfilePhoto);
            MyLog.i(TAG, "mode12  +" + mode);
            // Installs a grid adapter over the still-empty photos so the list has an adapter
            // before data arrives. onStateChange replaces it when the reveal finishes.
            rvUserProfile.setAdapter(getAdapter(0));
            if (mode == mode_unkown_user) fetchUnknownUserInformations(unknown_user_username);
            else fetchUserInformation(true);


        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            saveStateToArguments();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.i(TAG, "saveStateToArguments error " + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLog.i(TAG, "onDestroyView2 " + photos);
        saveStateToArguments();

    }

    /**
     * Stores a fresh snapshot in the arguments under SAVED_BUNDLE_US_TAG. The arguments outlive
     * the view while the fragment waits on the back stack, so onActivityCreated finds the snapshot
     * when the view is rebuilt. Missing arguments throw inside the try and are only logged.
     */
    private void saveStateToArguments() {
        MyLog.i(TAG, "-savedState 00 " + savedState);
        savedState = saveState();
        MyLog.i(TAG, "-savedState 01" + savedState);
        if (savedState != null) {
            try {
                Bundle b = getArguments();
                b.putBundle(SAVED_BUNDLE_US_TAG, savedState);

                MyLog.i(TAG, "-savedState 10" + savedState);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "-savedState 11" + savedState);
            }
        }
    }

    /**
     * Returns true only when the nested Bundle exists, and in that case restoreState has already
     * applied it. Missing arguments are caught and count as nothing saved.
     */
    private boolean restoreStateFromArguments() {
        MyLog.i(TAG, ";;" + "restoreStateFromArguments");
        Bundle b = getArguments();
        MyLog.i(TAG, "Bundle_b  " + b);
        boolean result = false;
        try {
            savedState = b.getBundle(SAVED_BUNDLE_US_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedState != null) {
            restoreState();
            result = true;
        }
        return result;
    }

    private void restoreState() {
        MyLog.i(TAG, ";;" + "restoreState");
        if (savedState != null) {
            // Restores mode and the user lists first, then clicks a tab button. The click sets
            // mode to like_mode or follow_mode and switches the pager.
            mode = savedState.getInt(SAVED_BUNDLE_LEADER_BOARD_MODE_TAG);
            users_like = savedState.getParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG);
            users_follow = savedState.getParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG);
            if (mode == like_mode) {
                left_tab_button.callOnClick();
            } else {
                right_tab_button.callOnClick();
            }
            fragment_layout = savedState.getInt(SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG, R.id.my_popular_root_frame);
            // setupTabs builds a new pager adapter with new child fragments.
            setupTabs();

            try {
                photos = savedState.getParcelableArrayList(SAVED_BUNDLE_US_FEEDS_TAG);
                tag_photos = savedState.getParcelableArrayList(SAVED_BUNDLE_US_TAGS_MEDIA_TAG);
                user = savedState.getParcelable(SAVED_BUNDLE_US_USER_TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            more_available = savedState.getBoolean(SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG);
            more_tag_available = savedState.getBoolean(SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG);
            // fragment_layout was already read from the leader-board key above. This second read
            // wins, and saveState writes both keys from the same field.
            fragment_layout = savedState.getInt(SAVED_BUNDLE_US_LAYOUT_TAG, R.id.my_up_root_frame);
            tab_pos = savedState.getInt(SAVED_BUNDLE_US_TAB_POS_TAG, 0);
            MyLog.i(TAG, ";;restoreState");
            MyLog.i(TAG, ";;restoreState tab_pos " + tab_pos);
            // getTabAt returns null when no tab exists at tab_pos, and then the selection is
            // skipped.
            TabLayout.Tab tab = tlUserProfileTabs.getTabAt(tab_pos);
            if (tab != null) {
                tab.select();
            }
            MyLog.i(TAG, ";;restoreState tab " + tab);
            updateUI();
            // Refreshes the header from the restored user and asks the server again for the
            // friendship status, without fetching the profile again.
            checkFriendShipStatus(false);

        }

    }

    /**
     * Builds a new Bundle on each call, so saveStateToArguments always has a snapshot to store.
     */
    private Bundle saveState() {
        Bundle state = new Bundle();
        state.putParcelableArrayList(SAVED_BUNDLE_US_FEEDS_TAG, photos);
        state.putParcelableArrayList(SAVED_BUNDLE_US_TAGS_MEDIA_TAG, tag_photos);
        state.putParcelable(SAVED_BUNDLE_US_USER_TAG, user);
        state.putBoolean(SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG, more_available);
        state.putBoolean(SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG, more_tag_available);
        state.putInt(SAVED_BUNDLE_US_LAYOUT_TAG, fragment_layout);
        state.putInt(SAVED_BUNDLE_US_TAB_POS_TAG, tab_pos);
        state.putBoolean(SAVED_BUNDLE_US_IS_FOLLOWER, isFollowBy);
        state.putBoolean(SAVED_BUNDLE_US_IS_FOLLOWING, isFollowing);
        state.putBoolean(SAVED_BUNDLE_US_IS_PRIVATE, isPrivate);
        state.putParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG, users_follow);
        state.putParcelableArrayList(SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG, users_like);
        state.putInt(SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG, fragment_layout);
        state.putInt(SAVED_BUNDLE_LEADER_BOARD_MODE_TAG, mode);
        MyLog.i(TAG, "state " + state);
        return state;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Setting the field to null makes the next getChildFragmentManager call create a new
        // manager if the fragment is attached again. Failures are only logged.
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

    /**
     * Each variant shows a long toast with the activity's application context. The plain one uses
     * the connection error string, and the int one resolves a string resource.
     */
    public void showToast() {
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG).show();
    }

    public void showToast(String text) {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    public void showToast(int res) {
        showToast(getResources().getString(res));
    }

    /**
     * Shows a Follow button with the bottom layout and the lock visible and the progress bar
     * hidden. It then clears photos and notifies the list's adapter, so media loaded earlier is no
     * longer shown.
     */
    public void handlePrivatePage() {
        MyLog.i(TAG, "get_relationship_url : isPrivate" + "handlePrivatePage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_follow);
        btnFollow.setText("Follow");
        btnFollow.setTextColor(Color.BLACK);
        bottomLinearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        lockImageViwe.setVisibility(View.VISIBLE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowBtnClicked();
            }
        });

        if (photos != null && photos.size() > 0) {
            photos.clear();
            // Notifies the adapter installed by onActivityCreated or onStateChange.
            rvUserProfile.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Shows a gray blank button and "-" for all three counts, with the lock hidden.
     */
    public void handleUnavailablePage() {
        MyLog.i(TAG, "get_relationship_url : isPrivate" + "handleUnavailablePage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_gray);
        btnFollow.setTextColor(Color.BLACK);
        btnFollow.setText("");
        mediaCount.setText("-");
        followByCount.setText("-");
        followCount.setText("-");
        lockImageViwe.setVisibility(View.GONE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Shows "Requested" with the lock visible. A click goes to onFollowBtnClicked, which opens the
     * unfollow confirmation when the user has an outgoing request.
     */
    public void handleReqPage() {
        MyLog.i(TAG, "get_relationship_url : isPrivate" + "handleReqPage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_follow);
        btnFollow.setText("Requested");
        btnFollow.setTextColor(Color.BLACK);
        bottomLinearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        lockImageViwe.setVisibility(View.VISIBLE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowBtnClicked();
            }
        });

    }

    /**
     * Shows a red "Blocked" button. The caller then sets isBlocking, so a click follows nobody
     * unless the user is marked as following or requested.
     */
    public void handleBlockPage() {
        MyLog.i(TAG, "get_relationship_url : isPrivate" + "handleBlockPage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_red);
        btnFollow.setTextColor(Color.WHITE);
        btnFollow.setText("Blocked");
        lockImageViwe.setVisibility(View.GONE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowBtnClicked();
            }
        });

    }

    /**
     * Shows "Following" in white on the following background. A click leads to the unfollow
     * confirmation.
     */
    public void handleFollowPage(final boolean shouldLoad) {
        MyLog.i(TAG, "get_relationship_url : isPrivate" + "handleFollowPage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_following);
        btnFollow.setText("Following");
        btnFollow.setTextColor(Color.WHITE);
        lockImageViwe.setVisibility(View.GONE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Shows a plain Follow button with the lock hidden. A click follows unless isBlocking is set.
     */
    public void handleUnFollowPage(final boolean shouldLoad) {
        MyLog.i(TAG, "get_relationship_url : isPrivate handleUnFollowPage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_follow);
        btnFollow.setText("Follow");
        btnFollow.setTextColor(Color.BLACK);
        lockImageViwe.setVisibility(View.GONE);
        MyLog.i(TAG, "get_relationship_url : shouldLoad " + shouldLoad);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Hides the follow button on the own profile. changeFollowBtnState is not called here, because
     * its done branch would show the button again.
     */
    public void handleSelfPage(final boolean shouldLoad) {
        MyLog.i(TAG, "get_relationship_url : isPrivate handleSelfPage");
        btnFollow.setVisibility(View.GONE);
        lockImageViwe.setVisibility(View.GONE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowBtnClicked();
            }
        });
    }

    public void onFollowBtnClicked() {
        // Needs user and its id. Following or a pending request opens the unfollow confirmation;
        // otherwise it follows, unless isBlocking is set.
        final String user_id = user.getUserId();
        if (user.isFollowing() || user.isOutgoing_request()) {
            unFollow(user_id);
        } else {
            if (!isBlocking) {
                follow(user_id);
            }
        }
    }

    /**
     * Shows the spinner and sends the follow request. On success it selects the first profile tab
     * and fetches the profile again. That fetch ends in checkFriendShipStatus, whose handle*Page
     * methods put the button back to its done state, while a failure puts it back at once.
     */
    private void follow(final String userId) {
        changeFollowBtnState(LOADING_STATE);
        MyLog.i(TAG, ";follow");

        try {
            api.Follow(userId, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    MyLog.i(TAG, ";follow _ OnSuccess" + response);
                    // Starts from the user's current flags. getBoolean throws at the first missing
                    // key, so that flag and the ones read after it keep their old values, while
                    // the flags read before it keep the new ones.
                    boolean outgoing_request = user.isOutgoing_request(), incoming_request = user.isIncoming_request(), isFollowing = user.isFollowing();
                    try {
                        JSONObject friendship_status = response.getJSONObject("friendship_status");
                        outgoing_request = friendship_status.getBoolean("outgoing_request");
                        incoming_request = friendship_status.getBoolean("incoming_request");
                        isFollowing = friendship_status.getBoolean("following");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setRelationStatus(incoming_request, outgoing_request, isFollowing);

                    TabLayout.Tab tab = tlUserProfileTabs.getTabAt(0);
                    if (tab != null) {
                        tab.select();
                    }
                    fetchUserInformation(true);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    changeFollowBtnState(DONE_STATE);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the three flags onto user, stores user in userData's friendship map under its id, and
     * refreshes the header.
     */
    private void setRelationStatus(boolean incoming_request, boolean outgoing_request, boolean isFollowing) {
        MyLog.i(TAG, "setRelationStatus  incoming_request " + incoming_request);
        MyLog.i(TAG, "setRelationStatus  outgoing_request " + outgoing_request);
        MyLog.i(TAG, "setRelationStatus  isFollowing " + isFollowing);
        user.setIncoming_request(incoming_request);
        user.setOutgoing_request(outgoing_request);
        user.setIsFollowing(isFollowing);
        userData.setFriendship_status_users(user.getUserId(), user);
        updateUI();
    }

    /**
     * The network call runs only on the positive button. Unlike follow, a response without
     * complete friendship_status skips the status update and the refetch, and only puts the button
     * back.
     */
    private void unFollow(final String user_id) {
        // The dialog is built on the activity, not the application context. The network call waits
        // for the positive button.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setMessage(R.string.un_follow_alert)
                .setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }).setPositiveButton(R.string.un_follow, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                changeFollowBtnState(LOADING_STATE);
                MyLog.i(TAG, ";FollowUn");

                try {
                    api.Unfollow(user_id, new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MyLog.i(TAG, ";followUn _ OnSuccess" + response);
                            boolean outgoing_request = user.isOutgoing_request(), incoming_request = user.isIncoming_request(), isFollowing = user.isFollowing();
                            try {
                                JSONObject friendship_status = response.getJSONObject("friendship_status");
                                outgoing_request = friendship_status.getBoolean("outgoing_request");
                                incoming_request = friendship_status.getBoolean("incoming_request");
                                isFollowing = friendship_status.getBoolean("following");
                                setRelationStatus(incoming_request, outgoing_request, isFollowing);
                                TabLayout.Tab tab = tlUserProfileTabs.getTabAt(0);
                                if (tab != null) {
                                    tab.select();
                                }
                                fetchUserInformation(true);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                changeFollowBtnState(DONE_STATE);
                            }

                        }

                        @Override
                        public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                            MyLog.i(TAG, ";followUn _ OnFailure" + errorResponse);
                            changeFollowBtnState(DONE_STATE);
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            // Any exception from showing the dialog is printed, and the button state stays
            // unchanged.
            mBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading state swaps the follow button for progress_button, spinning with
     * infinity_rotate. Any other state shows the follow button again and removes the progress
     * background and animation.
     */
    private void changeFollowBtnState(int state) {
        if (state == LOADING_STATE) {
            btnFollow.setVisibility(View.GONE);
            progress_button.setVisibility(View.VISIBLE);
            progress_button.setBackgroundResource(R.drawable.progress_blue);
            progress_button.setText("");
            progress_button.setAnimation(infinity_rotate);
            progress_button.animate();
        } else {
            btnFollow.setVisibility(View.VISIBLE);
            progress_button.setVisibility(View.GONE);
            progress_button.setBackgroundResource(0);
            progress_button.clearAnimation();
        }
    }

    /**
     * Calls onResume on each existing page directly, so both refresh whenever this fragment
     * resumes; a null page is skipped.
     */
    private void callFragmentsOnResume() {
        if (getLikeOrderFragment != null)
            getLikeOrderFragment.onResume();
        if (getFollowerOrderFragment != null)
            getFollowerOrderFragment.onResume();
    }

    /**
     * Sets the button labels and then rebuilds the pager, so every call creates new page
     * fragments.
     */
    private void setupTabs() {
        left_tab_button.setText(R.string.get_like_order);
        right_tab_button.setText(R.string.get_follower_order);
        setupViewPager();
    }

    private void setupViewPager() {
        // The pages live in this fragment's child fragment manager. Page 0 is
        // GetLikeOrderFragment, which gets the container id as an argument, and page 1 is
        // GetFollowerOrderFragment, which gets no arguments. The page order matches the left and
        // right buttons.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        getLikeOrderFragment = new GetLikeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("GET_LIKE_ORDER_FRAGMENT_DATA_BUNDLE_LAYOUT_TAG", R.id.my_like_coin_root_frame);
        getLikeOrderFragment.setArguments(bundle);
        adapter.addFrag(getLikeOrderFragment, "3");
        getFollowerOrderFragment = new GetFollowerOrderFragment();
        adapter.addFrag(getFollowerOrderFragment, "4");
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change clicks the matching button, which recolors the buttons, sets mode
                // and refreshes that page.
                if (position == 0) {
                    left_tab_button.callOnClick();
                } else if (position == 1) {
                    right_tab_button.callOnClick();

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static final String mode_intent = "mode";

    private View.OnClickListener OnProfilePicClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The menu items come from the string array resource, and indices other than 0 and 1
            // do nothing. Both actions read user, so the profile must be loaded first.
            final String[] titles = context.getResources().getStringArray(R.array.user_profile_options);
            new MaterialDialog.Builder(activity)
                    .backgroundColor(Color.WHITE)
                    .dividerColor(Color.GRAY)
                    .itemsGravity(GravityEnum.CENTER)
                    .itemsColor(Color.BLACK)
                    .items(titles)
                    .theme(Theme.DARK)
                    .contentGravity(GravityEnum.CENTER)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            switch (which) {
                                case 0:
                                    // Saves the profile picture as png, named with the username,
                                    // an underscore and the current milliseconds times 1000; for
                                    // example, 5 ms gives "name_5000".
                                    Utility.download(user.getProfilePicture(), "png", user.getUserName() + "_" + System.currentTimeMillis() * 1000, activity);
                                    break;
                                case 1:
                                    // Shares plain text with a link to the user's profile through
                                    // the system chooser.
                                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://instagram.com/" + user.getUserName());
                                    activity.startActivity(Intent.createChooser(sharingIntent, getText(R.string.share)));
                                    break;
                            }
                        }
                    })
                    .show();
        }
    };


}

/*
 * Shows one user's profile: a header with avatar, name, bio, website and counts, a follow button
 * that reflects the friendship state, and tabs that switch one RecyclerView between a media grid,
 * a media list and a grid of tagged media. onCreateView binds the views, and onActivityCreated
 * then either restores a Bundle kept inside the fragment's arguments or reads the user from the
 * arguments. It then starts the reveal animation, builds the tabs and fetches the user
 * (fetchUserInformation, or fetchUnknownUserInformations by username search). A successful fetch
 * leads to checkFriendShipStatus, which picks a handle*Page method that may load the first media
 * page; scrolling then pages further with the max-id cursors held in fields. onPause, onStop,
 * onDestroyView and onSaveInstanceState each copy the state back into the arguments, so a later
 * onActivityCreated on the same instance can rebuild the screen without refetching media.
 */
package fragment;

import adapter.EndlessRecyclerOnScrollListener;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.FriendStatusParser;
import parser.MediasParser;
import parser.UserParser;

import ui.utils.CircleTransformation;
import ui.view.RevealBackgroundView;

import utility.MyLog;
import utility.Utility;

/**
 * The fragment is its own listener for three things: reveal-state changes from
 * RevealBackgroundView, AppBarLayout offset changes, and clicks on the count, label and website
 * views, which onClick dispatches by view id.
 */
public class UserProfileFragment extends Fragment implements
        RevealBackgroundView.OnStateChangeListener, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    /**
     * Argument key for an int array that onActivityCreated reads and passes to the reveal
     * background as the point the reveal grows from.
     */
    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";
    /**
     * Argument key for an InstagramMedia parcelable; when it is present, onActivityCreated takes
     * the profile's username, id and photo from the media. The followers click also puts this key
     * with a null value into the bundle it passes on.
     */
    public static final String USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG = "USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG";
    /**
     * Argument key for an InstagramUser parcelable, read only when no media is given under the
     * media key.
     */
    public static final String USER_PROFILE_DATA_BUNDLE_Follow_TAG = "USER_PROFILE_DATA_BUNDLE_Follow_TAG";
    /**
     * Argument key for the container view id used when pushing fragments; onActivityCreated falls
     * back to R.id.my_root_frame when it is absent.
     */
    public static final String USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG = "USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG";
    /**
     * Argument key for the int mode: mode_known_user fetches by id, mode_unkown_user searches by
     * the username under the next key.
     */
    public static final String USER_PROFILE_DATA_BUNDLE_MODE_TAG = "USER_PROFILE_DATA_BUNDLE_MODE_TAG";
    public static final String USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG = "USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG";
    /**
     * Argument key for the boolean that decides whether the order-follower button is shown, both
     * during the header animation and in updateUI.
     */
    public static final String USER_PROFILE_IS_ORDER_FOR_OTHERS_ENABLE_TAG = "USER_PROFILE_IS_ORDER_FOR_OTHERS_ENABLE";
    /**
     * Shared by the tab and header slide-in animations so they all ease out the same way.
     */
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Start delay in milliseconds for the tab strip's slide-in, which lets the header animation
     * lead.
     */
    private static final int USER_OPTIONS_ANIMATION_DELAY = 300;
    private static final int SCALE_DOWN_DURATION = 150;

    private static final float MAX_PROGRESS_ANGLE = .8f;

    /**
     * Key of the nested Bundle that saveState builds and saveStateToArguments stores inside
     * getArguments(); the other SAVED_BUNDLE_US_* keys live inside that nested bundle, not in the
     * arguments directly.
     */
    private static final String SAVED_BUNDLE_US_TAG = "SAVED_BUNDLE_US_TAG";
    private static final String SAVED_BUNDLE_US_FEEDS_TAG = "SAVED_BUNDLE_US_FEEDS_TAG";
    private static final String SAVED_BUNDLE_US_TAGS_MEDIA_TAG = "SAVED_BUNDLE_US_TAGS_MEDIA_TAG";
    private static final String SAVED_BUNDLE_US_USER_TAG = "SAVED_BUNDLE_US_USER_TAG";
    private static final String SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG = "SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG";
    private static final String SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG = "SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG";
    private static final String SAVED_BUNDLE_US_LAYOUT_TAG = "SAVED_BUNDLE_US_LAYOUT_TAG";
    private static final String SAVED_BUNDLE_US_ORDER_FOR_OTHERS_ENABLE = "SAVED_BUNDLE_US_ORDER_FOR_OTHERS_ENABLE";
    private static final String SAVED_BUNDLE_US_TAB_POS_TAG = "SAVED_BUNDLE_US_TAB_POS_TAG";
    private static final String SAVED_BUNDLE_US_IS_Requesting = "SAVED_BUNDLE_US_IS_Requesting";
    private static final String SAVED_BUNDLE_US_IS_Blocked = "SAVED_BUNDLE_US_IS_Blocked";
    private static final String SAVED_BUNDLE_US_IS_FOLLOWER = "SAVED_BUNDLE_US_IS_FOLLOWER";
    private static final String SAVED_BUNDLE_US_IS_FOLLOWING = "SAVED_BUNDLE_US_IS_FOLLOWING";
    private static final String SAVED_BUNDLE_US_IS_PRIVATE = "SAVED_BUNDLE_US_IS_PRIVATE";
    /**
     * Reflective handle on Fragment's private mChildFragmentManager, resolved once per class load.
     * It is null when the lookup failed, and onDetach then leaves the field alone.
     */
    private static final Field sChildFragmentManagerField;

    /**
     * The two values the static mode field takes; onActivityCreated branches on them to choose
     * between an id lookup and a username search.
     */
    public static final int mode_unkown_user = 1;
    public static final int mode_known_user = 2;

    public static final String mode_intent = "mode";
    public static String unknown_user_username_intent = "unknown_user_username_intent";
    private static String TAG = "USER_PROFILE_FRM";

    static {
        Field f = null;
        try {
            // getDeclaredField searches only Fragment itself, not subclasses, and setAccessible
            // lets onDetach write the private field; on NoSuchFieldException f stays null and the
            // error is logged.
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    /**
     * DONE_STATE and LOADING_STATE drive changeFollowBtnState. They are also passed to
     * changeProgressBar as width and height, which gives the progress bar 1 by 1 pixel params
     * while it is hidden.
     */
    private final int DONE_STATE = 1;
    private final int LOADING_STATE = 2;
    /**
     * Process-wide holder of the signed-in user, the fragment back stacks (pushFragments) and a
     * per-user friendship cache written by setRelationStatus.
     */
    UserData userData = UserData.getInstance();
    /**
     * Relationship flags. isBlocking is set when the friendship check reports blocking and makes
     * onFollowBtnClicked skip follow; isFollowBy, isFollowing and isPrivate are written into the
     * saved state.
     */
    boolean isFollowBy = false;
    boolean isFollowing = false;
    boolean isPrivate = false;
    boolean isRequesBy = false;
    boolean isBlockBy = false;
    boolean isRequesting = false;
    boolean isBlocking = false;
    /**
     * True when the profile is the signed-in user's. It is set when the user has no id (the self
     * endpoint is used), when the media id is "self", or when a username search finds the self id,
     * and it makes feeds and tags use the self endpoints.
     */
    private boolean isSelf;
    private boolean is_order_for_others_enable;
    /**
     * Username for the search in mode_unkown_user, copied from the arguments in onActivityCreated;
     * it is static, so every instance shares it.
     */
    private static String unknown_user_username;
    /**
     * Media shown by the grid and list tabs: getAdapter modes 0 and 1 both receive this list.
     * First-page loads replace it with a new list, and next-page loads append to it in place.
     */
    ArrayList<InstagramMedia> photos;
    /**
     * Tagged media; it stays null until the tag tab is first opened, and the tab listener takes
     * null to mean the list has not been fetched yet.
     */
    ArrayList<InstagramMedia> tag_photos;
    /**
     * Last Bundle built by saveState, or the one read back from the arguments; restoreState reads
     * from it.
     */
    Bundle savedState;
    /**
     * Avatar URL known before the full profile arrives, loaded as a circle in onActivityCreated;
     * updateUI later replaces that image with the fetched profile picture.
     */
    private String profilePhoto;
    private RecyclerView rvUserProfile;
    private Toolbar toolbar;
    /**
     * Paging state for the media tabs: more_available gates onLoadMore, and next_max_id_photo is
     * the cursor sent with the next page request.
     */
    private boolean more_available = false;
    private String next_max_id_photo = null;
    /**
     * Paging state for the tag tab; onLoadMore and getNextUserMediaTag both require
     * more_tag_available to be true and max_id_tag to be non-null.
     */
    private String max_id_tag = null;
    private boolean more_tag_available = false;
    private TextView userName, fullName, followByCount, followCount, mediaCount, bio, website;
    /**
     * Adapter whose animations get locked once the user scrolls. onStateChange assigns it,
     * fetchUserInformation assigns it when it is still null, and the reveal code locks it
     * directly.
     */
    private UserProfileAdapter userPhotosAdapter;
    private int[] startingLocation;
    private TabLayout tlUserProfileTabs;
    private ImageView ivUserProfilePhoto;
    private View vUserDetails;
    private View vTabDivider;
    private View vUserStats;
    private View vUserProfileRoot;
    private View vHeader;
    private LinearLayout bottomLinearLayout;
    private ImageView lockImageViwe;
    private Button btnFollow;
    private Button progress_button;
    private ProgressBar progressBar;
    private Button btn_order_follower;
    private TextView followersBtn, followingBtn, postBtn;
    private RevealBackgroundView vRevealBackground;
    private AppBarLayout appBarLayout;
    /**
     * Shared API client; every network method here passes an InstagramApi.ResponseHandler, and the
     * callbacks update fields and views on return.
     */
    private InstagramApi api = InstagramApi.getInstance();
    private LinearLayoutManager linearLayoutManager;
    private FragmentManager fragmentManager;
    /**
     * Container view id passed to pushFragments and to new adapters. It comes from the arguments,
     * or from the saved state after a restore, where the fallback is R.id.my_up_root_frame.
     */
    private int fragment_layout;
    /**
     * Selected tab, 0 grid, 1 list, 2 tags. It is written by the tab listener, saved, and read by
     * every onLoadMore to choose between media paging and tag paging.
     */
    private int tab_pos;
    // position of the tagged-media tab
    private final int tag_tab_pos = 2;
    private int avatarSize;
    private View.OnClickListener OnProfilePicClick;
    private View.OnClickListener OnOrderFollowerClick;
    private Activity activity;
    private Context context;
    private InstagramUser user;
    /**
     * Static, so it is shared across instances. onCreateView sets it to mode_known_user, and
     * onActivityCreated then overwrites it from the arguments.
     */
    private static int mode;
    private Bundle savedInstanceState;
    /**
     * Most recent grid and list adapters; every getAdapter call replaces the one for its mode, and
     * mode 4 also replaces grid_adapter.
     */
    private static UserProfileAdapter grid_adapter;
    private static UserProfileAdapter list_adapter;
    /**
     * Rotation loaded in onCreateView and attached to progress_button while a follow or unfollow
     * request is running.
     */
    private Animation infinity_rotate;

    /**
     * Builds the avatar and order-button listeners. They read user, activity, context and
     * fragment_layout only when clicked, so they see the values set later in the lifecycle rather
     * than the ones present at construction.
     */
    public UserProfileFragment() {
        this.OnProfilePicClick = new View.OnClickListener() {
            public void onClick(View v) {
                    // The list index picks the action, 0 downloads the avatar and 1 shares the
                    // profile address, so the order of R.array.user_profile_options must match
                    // these cases.
                    String[] titles = context.getResources().getStringArray(R.array.user_profile_options);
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
                                        case 0: {
                                            // Saves the profile picture through Utility.download
                                            // as png. The file name is the username, an underscore
                                            // and the current milliseconds multiplied by 1000, so
                                            // two taps in different milliseconds give different
                                            // names.
                                            Utility.download(user.getProfilePicture(),
                                                    "png", user.getUserName() + "_" +System.currentTimeMillis() * 1000,activity);
                                            break;
                                        }
                                        case 1: {
                                            // Shares a plain-text profile address built from the
                                            // username through an ACTION_SEND chooser titled with
                                            // R.string.share.
                                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                            sharingIntent.setType("text/plain");
                                           String shareBodyText = "http://instagram.com/" + user.getUserName();
                                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                                            activity.startActivity(Intent.createChooser(sharingIntent,getText(R.string.share)));
                                            break;
                                        }
                                    }
                                }
                            })
                            .show();
                }
        };
        this.OnOrderFollowerClick = new View.OnClickListener() {
            public void onClick(View v) {
                MyLog.i(TAG, "btn_order_follower.setOnClickListener()  ");
                // Passes the shown user and IS_ORDER_FOR_OTHERS = true to
                // GetFollowerOrderFragment, which is pushed onto UserData.currentTab's stack
                // inside fragment_layout.
                Bundle temp = new Bundle();
                temp.putParcelable("ORDER_FOLLOW_USER", user);
                temp.putBoolean("IS_ORDER_FOR_OTHERS", true);
                GetFollowerOrderFragment follower_orderFragment = new GetFollowerOrderFragment();
                follower_orderFragment.setArguments(temp);
                userData.pushFragments(fragment_layout, fragmentManager, UserData.currentTab, follower_orderFragment, true, true);
            }
        };
    }

    /**
     * Inflates the layout, caches the activity and its application context, looks up every view
     * and wires the click listeners. It also resets mode, photos and the order flag to defaults
     * that onActivityCreated may override, and shows the 80 by 80 progress bar until the first
     * data arrives.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_user_profiles, container, false);
        activity = getActivity();
        // Adapters, Picasso, toasts and the rotation use this application context; activity is
        // kept separately for dialogs and for starting activities.
        context = activity.getApplicationContext();
        infinity_rotate = AnimationUtils.loadAnimation(context, R.anim.infinity_rotate_anim);
        // ButterKnife is bound to the activity, not to rootView; the fields here are all set by
        // the findViewById calls that follow.
        ButterKnife.bind(activity);
        this.savedInstanceState = savedInstanceState;
        MyLog.i(TAG, "starting onCreateView");
        bottomLinearLayout = (LinearLayout) rootView.findViewById(R.id.follow_like_bottom_ll);
        lockImageViwe = (ImageView) rootView.findViewById(R.id.lock_img);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fl_pb);
        btn_order_follower = (Button) rootView.findViewById(R.id.btn_order_follower);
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
        vHeader = rootView.findViewById(R.id.vHeader);
        btnFollow = (Button) rootView.findViewById(R.id.btnFollow);
        progress_button = (Button) rootView.findViewById(R.id.progress_button);

        // The counts and their label buttons all route to this fragment's onClick, which opens
        // followers or following by view id; the website text opens a browser.
        followCount.setOnClickListener(this);
        followByCount.setOnClickListener(this);
        mediaCount.setOnClickListener(this);
        followersBtn.setOnClickListener(this);
        website.setOnClickListener(this);
        followingBtn.setOnClickListener(this);
        postBtn.setOnClickListener(this);
        ivUserProfilePhoto.setOnClickListener(OnProfilePicClick);
        btn_order_follower.setOnClickListener(OnOrderFollowerClick);
        // Captured for pushFragments in onClick and in the order listener; the adapters get their
        // manager from getFragmentManager() directly.
        this.fragmentManager = getFragmentManager();
        mode = mode_known_user;
        photos = new ArrayList<>();
        avatarSize = getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
        // Sizes are in pixels; the bar and its bottom container stay visible until a load finishes
        // and calls changeProgressBar with GONE.
        changeProgressBar(80, 80, View.VISIBLE);
        is_order_for_others_enable = true;
        // Utility.overrideFont is applied to the RelativeLayout with id R.id.persianfont and the
        // views under it.
        RelativeLayout persianLayout = (RelativeLayout) rootView.findViewById(R.id.persianfont);
        Utility.overrideFont(getActivity(),persianLayout);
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

    /**
     * Adds three tabs: grid at 0, list at 1, tags at 2. The tab built with ic_place_white is not
     * added, so positions match tab_pos and tag_tab_pos. The first addTab selects its tab before
     * the listener is attached, so a later select of tab 0 arrives as onTabReselected, and that
     * callback repeats the selection logic.
     */
    private void setupTabs(int select_tab) {
        TabLayout.Tab tab0 = tlUserProfileTabs.newTab().setIcon(R.drawable.nine_squares_gray);
        TabLayout.Tab tab1 = tlUserProfileTabs.newTab().setIcon(R.drawable.list_gray);
        tlUserProfileTabs.newTab().setIcon(R.drawable.ic_place_white);
        TabLayout.Tab tagTab = tlUserProfileTabs.newTab().setIcon(R.drawable.tag_gray);
        tlUserProfileTabs.addTab(tab0);
        tlUserProfileTabs.addTab(tab1);
        tlUserProfileTabs.addTab(tagTab);
        tlUserProfileTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MyLog.i(TAG, "tab.getPosition()  " + tab.getPosition());
                // Each selection swaps in a new adapter and then the matching layout manager and
                // scroll listener, because the grid and list need different managers.
                tab_pos = tab.getPosition();
                switch (tab_pos) {
                    case 0:
                        rvUserProfile.setAdapter(getAdapter(0));
                        setupUserProfileGrid();
                        break;
                    case 1:
                        rvUserProfile.setAdapter(getAdapter(1));
                        setupUserProfileList("");
                        break;
                    case 2:
                        // On the first visit the tag list is created empty so the mode-4 adapter
                        // has a list to show, then the fetch fills it and swaps in a fresh
                        // adapter. Later visits reuse the list without a network call.
                        if (tag_photos == null) {
                            tag_photos = new ArrayList<InstagramMedia>();
                            rvUserProfile.setAdapter(getAdapter(4));
                            setupUserProfileGrid();
                            getUserMediaTag();
                        } else {
                            rvUserProfile.setAdapter(getAdapter(4));
                            setupUserProfileGrid();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MyLog.i(TAG, "tab.getPosition(2)  " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                MyLog.i(TAG, "tab.getPosition(3)  " + tab.getPosition());
                tab_pos = tab.getPosition();
                switch (tab_pos) {
                    case 0:
                        rvUserProfile.setAdapter(getAdapter(0));
                        setupUserProfileGrid();
                        break;
                    case 1:
                        rvUserProfile.setAdapter(getAdapter(1));
                        setupUserProfileList("");
                        break;
                    case 2:
                        if (tag_photos == null) {
                            tag_photos = new ArrayList<InstagramMedia>();
                            rvUserProfile.setAdapter(getAdapter(4));
                            setupUserProfileGrid();
                            getUserMediaTag();
                        } else {
                            rvUserProfile.setAdapter(getAdapter(4));
                            setupUserProfileGrid();
                        }
                        break;
                }
            }
        });
        // -1 means select nothing, which leaves the default first tab without firing the listener;
        // any other value is passed to getTabAt, so it must be 0, 1 or 2.
        if (select_tab != -1)
            tlUserProfileTabs.getTabAt(select_tab).select();
    }

    /**
     * Registers the offset listener that onPause removes and refreshes the header; on a first
     * resume the user may still lack an id, in which case updateUI leaves the views as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        updateUI();
        if (user != null) {
        }
        MyLog.i(TAG, ";;onResume;;");

    }

    @Override
    public void onStop() {
        super.onStop();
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
     * Installs a 3-column vertical staggered grid and an endless-scroll listener; it is called
     * after every adapter swap on the grid and tag tabs. At the bottom, the grid and list tabs
     * page media through the self or the user endpoint, chosen by isSelf, while the tag tab pages
     * tags.
     */
    private void setupUserProfileGrid() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvUserProfile.setLayoutManager(layoutManager);
        rvUserProfile.setOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, EndlessRecyclerOnScrollListener.getMode_staggeredGridLayoutManager(), rvUserProfile) {
            @Override
            public void onLoadMore() {
                MyLog.i(TAG, "__onLoadMore more_available " + more_available);
                MyLog.i(TAG, "__onLoadMore more_tag_available " + more_tag_available);
                MyLog.i(TAG, "__onLoadMore tab_pos " + tab_pos);
                if (tab_pos != tag_tab_pos) {
                    if (more_available) {
                        changeProgressBar(80, 80, View.VISIBLE);
                        if (isSelf)
                            getNextSelfUserFeeds();
                        else
                            getNextUserFeeds();
                    }
                } else {
                    if (more_tag_available && max_id_tag != null) {
                        changeProgressBar(80, 80, View.VISIBLE);
                        getNextUserMediaTag();
                    }
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change locks the adapter's item animations, so items only
                // animate before the user first scrolls.
                if (userPhotosAdapter != null)
                    userPhotosAdapter.setLockedAnimations(true);
            }
        });
    }

    /**
     * Variant that builds the grid manager and scroll listener but leaves setting the layout
     * manager to the caller, returning the manager instead; its tag-paging branch is reached only
     * off the tag tab, and only when more_available is false.
     */
    private StaggeredGridLayoutManager setupUserProfileGrid(int tab_position) {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvUserProfile.setOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, EndlessRecyclerOnScrollListener.getMode_staggeredGridLayoutManager(), rvUserProfile) {
            @Override
            public void onLoadMore() {
                MyLog.i(TAG, "__onLoadMore more_available " + more_available);
                MyLog.i(TAG, "__onLoadMore more_tag_available " + more_tag_available);
                if (tab_pos != tag_tab_pos) {
                    if (more_available) {
                        changeProgressBar(80, 80, View.VISIBLE);
                        if (isSelf)
                            getNextSelfUserFeeds();
                        else
                            getNextUserFeeds();
                    } else {
                        if (more_tag_available && max_id_tag != null) {
                            changeProgressBar(80, 80, View.VISIBLE);
                            getNextUserMediaTag();
                        }
                    }

                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (userPhotosAdapter != null)
                    userPhotosAdapter.setLockedAnimations(true);
            }
        });
        return layoutManager;
    }

    /**
     * List-tab counterpart of setupUserProfileGrid: a vertical LinearLayoutManager stored in
     * linearLayoutManager with the same paging rules; the string argument is not read.
     */
    private LinearLayoutManager setupUserProfileList(String tab_position) {
        linearLayoutManager = new LinearLayoutManager(context);
        rvUserProfile.setLayoutManager(linearLayoutManager);
        rvUserProfile.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, rvUserProfile) {
            @Override
            public void onLoadMore() {
                MyLog.i(TAG, "__onLoadMore more_available " + more_available);
                MyLog.i(TAG, "__onLoadMore more_tag_available " + more_tag_available);
                MyLog.i(TAG, "__onLoadMore tab_pos " + tab_pos);
                if (tab_pos != tag_tab_pos) {
                    if (more_available) {
                        changeProgressBar(80, 80, View.VISIBLE);
                        if (isSelf)
                            getNextSelfUserFeeds();
                        else
                            getNextUserFeeds();
                    }
                } else {
                    if (more_tag_available && max_id_tag != null) {
                        changeProgressBar(80, 80, View.VISIBLE);
                        getNextUserMediaTag();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (userPhotosAdapter != null)
                    userPhotosAdapter.setLockedAnimations(true);
            }
        });
        return linearLayoutManager;
    }

    /**
     * On a fresh start, the reveal waits for the first pre-draw so the view has a size, removes
     * its listener so it fires once, and grows from startingLocation, after which onStateChange
     * shows the content. When the system passed a saved instance state, it jumps straight to the
     * finished frame and locks the adapter animations.
     */
    private void setupRevealBackground(Bundle savedInstanceState, final int[] startingLocation) {
        vRevealBackground.setOnStateChangeListener(this);
        if (savedInstanceState == null) {
            MyLog.i(TAG, "savedInstanceState  " + savedInstanceState);
            try {
                vRevealBackground.getViewTreeObserver()
                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                MyLog.i(TAG, "savedInstanceState0  ");
                                vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                                MyLog.i(TAG, "startingLocation  " + startingLocation);
                                vRevealBackground.startFromLocation(startingLocation);
                                MyLog.i(TAG, "savedInstanceState2  ");
                                // Returning true lets the current frame draw; the reveal itself
                                // runs from startFromLocation.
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

    /**
     * State 2 is the only value that shows the content and starts the header and tab animations;
     * every other state hides the list, tabs and header. Showing also installs a new grid adapter
     * over photos and stores it as userPhotosAdapter and grid_adapter.
     */
    @Override
    public void onStateChange(int state) {
        if (2 == state) {
            rvUserProfile.setVisibility(View.VISIBLE);
            tlUserProfileTabs.setVisibility(View.VISIBLE);
            vUserProfileRoot.setVisibility(View.VISIBLE);
            vHeader.setVisibility(View.VISIBLE);
            userPhotosAdapter = new UserProfileAdapter(context, activity, photos, 0, getFragmentManager(), fragment_layout);
            grid_adapter = userPhotosAdapter;
            rvUserProfile.setAdapter(userPhotosAdapter);
            if (is_order_for_others_enable)
                btn_order_follower.setVisibility(View.VISIBLE);
            animateUserProfileOptions();
            animateUserProfileHeader();
            MyLog.i(TAG, ";; if");
        } else {
            tlUserProfileTabs.setVisibility(View.INVISIBLE);
            rvUserProfile.setVisibility(View.INVISIBLE);
            vUserProfileRoot.setVisibility(View.INVISIBLE);
            vHeader.setVisibility(View.INVISIBLE);
            vTabDivider.setVisibility(View.INVISIBLE);
            if (is_order_for_others_enable)
                btn_order_follower.setVisibility(View.INVISIBLE);
            MyLog.i(TAG, ";; else");
        }
    }

    /**
     * The tab strip starts one own height above its place and slides down over 300 ms after the
     * USER_OPTIONS_ANIMATION_DELAY start; a Handler shows the divider after 350 ms, just after the
     * slide begins.
     */
    private void animateUserProfileOptions() {
        tlUserProfileTabs.setTranslationY(-tlUserProfileTabs.getHeight());
        tlUserProfileTabs.animate().translationY(0).setDuration(300).setStartDelay(USER_OPTIONS_ANIMATION_DELAY).setInterpolator(INTERPOLATOR);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vTabDivider.setVisibility(View.VISIBLE);
            }
        }, 350);
    }

    /**
     * Staggered entrance: the root and header slide together from the root's height (vHeader uses
     * the root height so both move as one), the avatar and order button start at 100 ms, the
     * details at 200 ms, and the stats fade from alpha 0 to 1 over 200 ms starting at 400 ms. For
     * example, an avatar 80 px high starts at -80 and reaches 0 at 400 ms.
     */
    private void animateUserProfileHeader() {
        vUserProfileRoot.setTranslationY(-vUserProfileRoot.getHeight());
        vHeader.setTranslationY(-vUserProfileRoot.getHeight());
        ivUserProfilePhoto.setTranslationY(-ivUserProfilePhoto.getHeight());
        if (is_order_for_others_enable)
            btn_order_follower.setTranslationY(-ivUserProfilePhoto.getHeight());
        vUserDetails.setTranslationY(-vUserDetails.getHeight());
        vUserStats.setAlpha(0);
        vUserProfileRoot.animate().translationY(0).setDuration(300).setInterpolator(INTERPOLATOR);
        vHeader.animate().translationY(0).setDuration(300).setInterpolator(INTERPOLATOR);
        ivUserProfilePhoto.animate().translationY(0).setDuration(300).setStartDelay(100).setInterpolator(INTERPOLATOR);
        if (is_order_for_others_enable)
            btn_order_follower.animate().translationY(0).setDuration(300).setStartDelay(100).setInterpolator(INTERPOLATOR);
        vUserDetails.animate().translationY(0).setDuration(300).setStartDelay(200).setInterpolator(INTERPOLATOR);
        vUserStats.animate().alpha(1).setDuration(200).setStartDelay(400).setInterpolator(INTERPOLATOR).start();
    }

    /**
     * Only logs the offset; registration in onResume and removal in onPause keep the listener tied
     * to the visible state.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        MyLog.i(TAG, "appBarLayout  " + verticalOffset);
    }

    /**
     * Loads the first page of the signed-in user's feed and replaces photos with it.
     * more_available defaults to false when the key is missing, and the next_max_id cursor is read
     * only when more pages exist, falling back to the last photo's id. A fresh grid adapter is
     * then built over the new list and paired with the grid layout.
     */
    public void getSelfUserFeeds() {
        MyLog.i(TAG, ";;__restoreState getSelfUserFeeds ");
        try {
            api.GetSelfFeed(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    MediasParser parser = new MediasParser();
                    photos = parser.parseMedias(response);
                    more_available = false;
                    try {
                        more_available = response.getBoolean("more_available");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        more_available = false;
                    }
                    next_max_id_photo = null;
                    if (more_available)
                        try {
                            next_max_id_photo = response.getString("next_max_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            next_max_id_photo = photos.get(photos.size() - 1).getPhotoId();
                        }
                    rvUserProfile.setAdapter(getAdapter(0));
                    setupUserProfileGrid();
                    changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    showToast();
                    changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same first-page load for another user by id. On failure, an error message exactly equal to
     * "Not authorized to view user" switches to the private-profile layout, any other message or
     * an unreadable error body shows a connection toast, and a null body only hides the progress
     * bar.
     */
    public void getUserFeeds() {
        try {
            api.GetUserFeed(user.getUserId(), new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                    MediasParser parser = new MediasParser();
                    photos = parser.parseMedias(response);
                    more_available = false;
                    try {
                        more_available = response.getBoolean("more_available");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        more_available = false;
                    }
                    next_max_id_photo = null;
                    if (more_available)
                        try {
                            next_max_id_photo = response.getString("next_max_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            next_max_id_photo = photos.get(photos.size() - 1).getPhotoId();
                        }
                    rvUserProfile.setAdapter(getAdapter(0));
                    setupUserProfileGrid();
                    changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    MyLog.i(TAG, ";;UF statusCode " + statusCode);
                    MyLog.i(TAG, ";;UF errorResponse " + errorResponse);
                    changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                    if (errorResponse != null) {
                        try {
                            if (errorResponse.getString("message").equals("Not authorized to view user"))
                                handlePrivatePage();
                            else
                                showToast(R.string.CONNECTION_ERROR);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(R.string.CONNECTION_ERROR);
                        }
                    }
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the next page of the self feed to photos in place and notifies whichever adapter the
     * RecyclerView currently holds. It runs only when there is at least one photo and a cursor;
     * more_available and the cursor are then reread from the response.
     */
    public void getNextSelfUserFeeds() {
        if (photos.size() >= 1 && next_max_id_photo != null)
            try {
                api.GetSelfFeed(next_max_id_photo, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MediasParser parser = new MediasParser();
                        ArrayList<InstagramMedia> temp = parser.parseMedias(response);
                        for (InstagramMedia photo : temp)
                            photos.add(photo);
                        more_available = false;
                        try {
                            more_available = response.getBoolean("more_available");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            more_available = false;
                        }
                        next_max_id_photo = null;
                        if (more_available)
                            try {
                                next_max_id_photo = response.getString("next_max_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                next_max_id_photo = photos.get(photos.size() - 1).getPhotoId();
                            }
                        next_max_id_photo = null;
                        if (more_available)
                            try {
                                next_max_id_photo = response.getString("next_max_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                next_max_id_photo = photos.get(photos.size() - 1).getPhotoId();
                            }
                        rvUserProfile.getAdapter().notifyDataSetChanged();
                        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        showToast();
                        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
    }

    /**
     * Appends the next page of another user's media; the only guard is a non-empty photos list, so
     * the current next_max_id_photo is sent as it stands, including null.
     */
    public void getNextUserFeeds() {
        MyLog.i(TAG, "__getNextUserFeeds");
        if (photos.size() >= 1)
            try {
                api.GetUserFeed(user.getUserId(), next_max_id_photo, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MyLog.i(TAG, "__getNextUserFeeds OnSuccess");
                        MediasParser parser = new MediasParser();
                        ArrayList<InstagramMedia> temp = parser.parseMedias(response);
                        MyLog.i(TAG, "__getNextUserFeeds temp.size() " + temp.size());
                        for (InstagramMedia photo : temp)
                            photos.add(photo);
                        more_available = false;
                        try {
                            more_available = response.getBoolean("more_available");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            more_available = false;
                        }
                        next_max_id_photo = null;
                        // A missing next_max_id while more pages exist falls back to the id of the
                        // last photo held, which becomes the cursor for the next request.
                        if (more_available) {
                            try {
                                next_max_id_photo = response.getString("next_max_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                next_max_id_photo = photos.get(photos.size() - 1).getPhotoId();
                            }
                        }
                        rvUserProfile.getAdapter().notifyDataSetChanged();
                        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        MyLog.i(TAG, "__getNextUserFeeds OnFailure " + errorResponse);
                        showToast();
                        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
    }

    /**
     * Fetches the first page of tagged media: by user id for another user, through the self
     * endpoint otherwise. On success tag_photos is replaced, more_tag_available defaults to false,
     * and the cursor is read whether or not more pages exist (null if absent). A mode-4 adapter
     * and grid are installed and the progress bar is hidden. Both failure callbacks are empty, so
     * the tab keeps its empty grid.
     */
    public void getUserMediaTag() {
        if (user.getUserId() != null && !isSelf)
            try {
                api.GetUserTags(user.getUserId(), new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MyLog.i(TAG, ";;;;;mresponse2  " + response);
                        MediasParser parser = new MediasParser();
                        tag_photos = parser.parseMedias(response);
                        more_tag_available = false;
                        try {
                            more_tag_available = response.getBoolean("more_available");
                        } catch (JSONException e) {
                            more_tag_available = false;
                            e.printStackTrace();
                        }
                        MyLog.i(TAG, ";;;more_tag_available2  " + more_tag_available);
                        max_id_tag = null;
                        try {
                            max_id_tag = response.getString("next_max_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            max_id_tag = null;
                        }
                        MyLog.i(TAG, ";;;max_id_tag2  " + max_id_tag);

                        rvUserProfile.setAdapter(getAdapter(4));
                        setupUserProfileGrid();
                        // Passes 10 by 10 pixels; since visibility is GONE the size has no visible
                        // effect.
                        changeProgressBar(10, 10, View.GONE);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        else
            try {
                api.GetSelfUserTags(new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {

                        MyLog.i(TAG, ";;;;;mresponse1  " + response);
                        MediasParser parser = new MediasParser();
                        tag_photos = parser.parseMedias(response);
                        more_tag_available = false;
                        try {
                            more_tag_available = response.getBoolean("more_available");
                        } catch (JSONException e) {
                            more_tag_available = false;
                            e.printStackTrace();
                        }
                        MyLog.i(TAG, ";;;more_tag_available1  " + more_tag_available);
                        max_id_tag = null;
                        try {
                            max_id_tag = response.getString("next_max_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            max_id_tag = null;
                        }
                        MyLog.i(TAG, ";;;max_id_tag1  " + max_id_tag);
                        rvUserProfile.setAdapter(getAdapter(4));
                        setupUserProfileGrid();
                        changeProgressBar(10, 10, View.GONE);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
    }

    /**
     * Appends the next page of tagged media, but only when more pages exist, a cursor is held and
     * the tag list is non-empty; otherwise it just hides the progress bar. The endpoint choice
     * matches getUserMediaTag, and after the append the temporary page list is cleared and the
     * current adapter is notified.
     */
    public void getNextUserMediaTag() {
        MyLog.i(TAG, ";con 1");
        MyLog.i(TAG, ";con tag_photos " + tag_photos);
        if (more_tag_available && max_id_tag != null && tag_photos != null && tag_photos.size() > 0) {
            MyLog.i(TAG, ";con 2");
            MyLog.i(TAG, ";con tag_photos.size() " + tag_photos.size());
            if (user.getUserId() != null && !isSelf)
                try {
                    MyLog.i(TAG, ";con 11111111111111");
                    api.GetUserTags(user.getUserId(), max_id_tag, new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MediasParser parser = new MediasParser();
                            ArrayList<InstagramMedia> temp = parser.parseMedias(response);
                            MyLog.i(TAG, ";;;;;mresponse4  " + response);

                            if (tag_photos == null)
                                tag_photos = new ArrayList<InstagramMedia>();
                            for (InstagramMedia media : temp)
                                tag_photos.add(media);
                            more_tag_available = false;
                            try {
                                more_tag_available = response.getBoolean("more_available");
                            } catch (JSONException e) {
                                more_tag_available = false;
                                e.printStackTrace();
                            }
                            MyLog.i(TAG, ";;;more_tag_available4  " + more_tag_available);

                            max_id_tag = null;
                            try {
                                max_id_tag = response.getString("next_max_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                max_id_tag = null;
                            }
                            MyLog.i(TAG, ";;;max_id_tag4  " + max_id_tag);
                            // Clears only the parsed page list; its items are already copied into
                            // tag_photos.
                            temp.clear();
                            rvUserProfile.getAdapter().notifyDataSetChanged();
                            changeProgressBar(10, 10, View.GONE);
                        }

                        @Override
                        public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                            showToast();
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                    MyLog.i(TAG, ";con eee11111111111111 " + e.getMessage());
                }
            else
                try {
                    MyLog.i(TAG, ";con 00000000000");
                    api.GetSelfUserTags(max_id_tag, new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MediasParser parser = new MediasParser();
                            ArrayList<InstagramMedia> temp = parser.parseMedias(response);
                            if (tag_photos == null)
                                tag_photos = new ArrayList<InstagramMedia>();
                            for (InstagramMedia media : temp)
                                tag_photos.add(media);
                            MyLog.i(TAG, ";;;;;mresponse3  " + response);
                            more_tag_available = false;
                            try {
                                more_tag_available = response.getBoolean("more_available");
                            } catch (JSONException e) {
                                more_tag_available = false;
                                e.printStackTrace();
                            }
                            temp.clear();
                            MyLog.i(TAG, ";;;more_tag_available3  " + more_tag_available);
                            max_id_tag = null;
                            try {
                                max_id_tag = response.getString("next_max_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                max_id_tag = null;
                            }
                            MyLog.i(TAG, ";;;max_id_tag3  " + max_id_tag);
                            rvUserProfile.getAdapter().notifyDataSetChanged();
                            changeProgressBar(10, 10, View.GONE);
                        }

                        @Override
                        public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                            showToast();
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                    MyLog.i(TAG, ";con eee0000000000000 " + e.getMessage());
                }
        } else
            changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
    }

    /**
     * Writes str as bytes in the platform default charset to fileName plus ".txt" under the app's
     * external files directory, overwriting any earlier file. Open and write errors are printed,
     * and the stream is closed in finally whenever it was opened.
     */
    public void saveToFile(String fileName, String str) {
        File path = context.getExternalFilesDir(null);
        File file = new File(path, fileName + ".txt");
        MyLog.i(TAG, ";;11 getParent" + file.getParent());
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(str.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null)
                    stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MyLog.i(TAG, ";;11 finished");
    }

    /**
     * Fetches the full profile and then the friendship state. A user without an id is treated as
     * the signed-in user: isSelf is set and the self endpoint is used, and otherwise the user is
     * looked up by id. On success the parsed user replaces the field, the header is refreshed, an
     * adapter is ensured and notified, and checkFriendShipStatus runs; failure shows a connection
     * toast.
     */
    public void fetchUserInformation(final boolean loadMedia) {
        // Creating an empty user here is what routes a call with no known profile to the self
        // endpoint.
        if (user == null)
            user = new InstagramUser();
        MyLog.i(TAG, ";;user " + user);
        MyLog.i(TAG, ";;user getUserName() " + user.getUserId());
        if (user.getUserId() == null) {
            this.isSelf = true;
            try {
                api.GetSelfUsernameInfo(new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MyLog.i(TAG, ";;r " + response);
                        try {
                            JSONObject userJson = response.getJSONObject("user");
                            UserParser parser = new UserParser();
                            user = parser.parsUser(userJson, true);
                            updateUI();
                            if (userPhotosAdapter == null)
                                userPhotosAdapter = getAdapter(0);
                            userPhotosAdapter.notifyDataSetChanged();
                            // The self branch forwards loadMedia; the id branch below always
                            // passes true, so another user's media is loaded whenever this method
                            // succeeds.
                            checkFriendShipStatus(loadMedia);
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
        } else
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
                            if (userPhotosAdapter == null)
                                userPhotosAdapter = getAdapter(0);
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

    /**
     * loadMedia says whether the first page of media should be loaded. The viewer's own profile skips the
     * friendship request. The checks run in priority order: following, outgoing request, private,
     * blocking, then not followed. Only following and not followed load media.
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
                            // The private, requested and following flags are copied onto user
                            // before the page is chosen, so the saved state and later calls to
                            // onFollowBtnClicked see them even on the private or blocked paths.
                            FriendStatus friendStatus = FriendStatusParser.parsFriendStatus(response);
                            user.setIsPrivate(friendStatus.is_private());
                            user.setIsRequested(friendStatus.isOutgoing_request());
                            user.setIsFollowing(friendStatus.isFollowing());
                            if (friendStatus.isFollowing()) {
                                handleFollowPage(loadMedia);
                                user.setIsFollowing(true);
                            } else if (friendStatus.isOutgoing_request()) {
                                handleReqPage();
                                user.setIsRequested(true);
                            } else if (friendStatus.is_private())
                                handlePrivatePage();
                            else if (friendStatus.isBlocking()) {
                                handleBlockPage();
                                isBlocking = true;
                            } else
                                handleUnFollowPage(loadMedia);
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
     * Refreshes the header from user, and only once the user has an id. Follows and followers
     * counts go through reduceNumbers, with null showing as blank, and the website row shows only
     * for a non-empty value. The avatar is reloaded with a rounded-corner transform, replacing the
     * circle placeholder loaded in onActivityCreated, and the order button's visibility follows
     * is_order_for_others_enable.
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
            // 30 dp corners with a 1 dp white border; oval(false) keeps the corner radius instead
            // of a full ellipse.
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
            if (is_order_for_others_enable)
                btn_order_follower.setVisibility(View.VISIBLE);
            else
                btn_order_follower.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves a username to a user by search. All results are parsed, the first case-sensitive
     * exact username match is taken, and its id, name and full name are copied into user. isSelf
     * is set when that id equals the signed-in user's, and fetchUserInformation(true) continues
     * the normal load. With no match nothing further happens, and one unparsable entry abandons
     * the whole result.
     */
    public void fetchUnknownUserInformations(final String username) {
        try {
            api.SearchUsers(username, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    ArrayList<InstagramUser> users = new ArrayList<InstagramUser>();
                    try {
                        JSONArray userJsonArray = response.getJSONArray("users");
                        for (int i = 0; i < userJsonArray.length(); i++) {
                            UserParser parser = new UserParser();
                            users.add(parser.parsUser(userJsonArray.getJSONObject(i), true));
                        }
                        for (int i = 0; i < users.size(); i++) {
                            if (users.get(i).getUserName().equals(username)) {
                                if (user == null)
                                    user = new InstagramUser();
                                profilePhoto = users.get(i).getProfilePicture();
                                userName.setText(users.get(i).getUserName());
                                fullName.setText(users.get(i).getUserFullName());
                                UserProfileFragment.this.user.setUserId(users.get(i).getUserId());
                                UserProfileFragment.this.user.setUserName(users.get(i).getUserName());
                                UserProfileFragment.this.user.setUserFullName(users.get(i).getUserFullName());
                                // The self check first confirms UserData holds a signed-in user,
                                // then compares ids rather than usernames.
                                if (UserProfileFragment.this.userData.getSelf_user() != null && UserProfileFragment.this.userData.getSelf_user().getUserId().equals(users.get(i).getUserId()))
                                    isSelf = true;
                                fetchUserInformation(true);
                                return;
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
     * Shortens as the String overload does.
     */
    public String reduceNumbers(int number) {
        // Values below 1000, negatives included, are returned as plain digits: 999 gives "999",
        // while 1500 goes to the String overload as "1500" and comes back as "1.5K".
        if (number < 1000)
            return "" + number;
        else
            return reduceNumbers(number + "");
    }

    /**
     * Shortens a count to K or M form. Null or empty gives "", and Integer.parseInt throws for
     * anything that is not plain digits, such as "1,234". Below 1000 the digits come back
     * unchanged; otherwise the scaled double's text is cut to at most 4 characters, and a dot left
     * in fourth place is dropped.
     */
    public String reduceNumbers(String numberS) {
        if (numberS == null)
            return "";
        else if (numberS.length() == 0)
            return "";
        else {
            int number = Integer.parseInt(numberS);
            if (number < 1000)
                return "" + number;
            else if (number < 1000000) {
                // Examples: 1234 gives "1.234", cut to "1.23K"; 12345 gives "12.3K"; 123456 gives
                // "123." and the dot check turns it into "123K"; 1000 gives "1.0", shorter than 4,
                // so "1.0K".
                String result = number / 1000.0 + "";
                int temp = 4;
                if (result.length() < temp)
                    temp = result.length();
                result = result.substring(0, temp) + "K";
                if (result.charAt(3) == '.')
                    result = result.substring(0, 3) + "K";
                return result;
            } else {
                // Examples: 2500000 gives "2.5M"; 12345678 gives "12.345678", cut to "12.3M"; the
                // int maximum 2147483647 gives "2147M", and the check at index 3 finds '7', not a
                // dot.
                String result = (number / 1000000.0) + "";
                int temp = 4;
                if (result.length() < temp)
                    temp = result.length();
                result = result.substring(0, temp) + "M";
                if (result.charAt(3) == '.')
                    result = result.substring(0, 3) + "M";
                return result;
            }
        }
    }

    /**
     * Both the count and its label open FollowLikeFragment for the shown user, in mode "follower"
     * or "following", with isSelf and the container id, pushed onto the current tab's stack. The
     * website opens in a browser intent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user_profile_followers:
            case R.id.tv_user_profile_followe_by: {
                if (user != null) {
                    Bundle temp = new Bundle();
                    temp.putParcelable(USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG, null);
                    temp.putInt("FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
                    temp.putString("mode", "follower");
                    temp.putBoolean(FollowLikeFragment.isSelf_intent, isSelf);
                    temp.putString("user_id", user.getUserId());
                    FollowLikeFragment followLikeFragment = new FollowLikeFragment();
                    followLikeFragment.setArguments(temp);
                    userData.pushFragments(fragment_layout, fragmentManager, UserData.currentTab, followLikeFragment, true, true);
                }
            }
            break;
            case R.id.btn_user_profile_following:
            case R.id.tv_user_profile_following: {
                if (user != null) {
                    Bundle temp = new Bundle();
                    temp.putString("mode", "following");
                    temp.putBoolean(FollowLikeFragment.isSelf_intent, isSelf);
                    temp.putString("user_id", user.getUserId());
                    temp.putInt("FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
                    temp.putString("user_id", user.getUserId());
                    FollowLikeFragment followLikeFragment = new FollowLikeFragment();
                    followLikeFragment.setArguments(temp);
                    userData.pushFragments(fragment_layout, fragmentManager, UserData.currentTab, followLikeFragment, true, true);
                }
            }
            break;
            case R.id.tv_user_profile_web: {
                // The displayed text is parsed as a Uri as-is; an address without a scheme, or a
                // device without a handler, can make startActivity throw, and that exception is
                // swallowed.
                if (user != null && website.getText() != null) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website.getText().toString()));
                    try {
                        startActivity(browserIntent);
                    } catch (Exception e) {

                    }
                }
            }
            break;
        }
    }

    /**
     * Builds a new adapter on every call: mode 0 is a grid over photos, 1 a list over photos, and
     * 4 a grid over tag_photos; any other value returns null. The parameter shadows the static
     * mode field, and each call overwrites the matching static adapter.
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
        }
        MyLog.i(TAG, "adapter  " + adapter + "adapter" + adapter);
        return adapter;
    }

    /**
     * Restoring from the saved bundle in the arguments takes priority; in that case restoreState
     * has already rebuilt tabs, header and friendship state, and the rest is skipped. Otherwise
     * the user comes from the arguments: media first, then the user parcel. The reveal, initial
     * avatar, tabs and an empty grid then come up before the known-user or unknown-user fetch
     * starts.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean restored = false;
        try {
            // Any exception during restore is swallowed and counts as not restored, so the screen
            // falls back to the argument path.
            restored = restoreStateFromArguments();
        } catch (Exception e) {

        }
        if (!restored) {
            MyLog.i(TAG, ";;onActivityCreated");
            try {
                Bundle args = getArguments();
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
                    // A media whose user id is the literal "self" marks the signed-in user's own
                    // profile.
                    isSelf = media.getUserId().equals("self");
                } else {
                    // This local shadows the field; this.user is named explicitly for the field,
                    // and only the name, id and photo are copied from the parcel.
                    InstagramUser user = args.getParcelable(USER_PROFILE_DATA_BUNDLE_Follow_TAG);
                    MyLog.i(TAG, ";;u user " + user);
                    MyLog.i(TAG, ";;u this.user " + this.user);
                    if (user != null) {
                        if (this.user == null)
                            this.user = new InstagramUser();
                        this.user.setUserName(user.getUserName());
                        this.user.setUserId(user.getUserId());
                        profilePhoto = user.getProfilePicture();
                        userName.setText(user.getUserName());
                        fullName.setText(user.getUserFullName());
                    }
                }
                fragment_layout = getArguments().getInt(USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG, R.id.my_root_frame);
                unknown_user_username = args.getString(USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG);
                mode = args.getInt(USER_PROFILE_DATA_BUNDLE_MODE_TAG, mode_known_user);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "2 userId error 2 " + e.getMessage());
            }
            is_order_for_others_enable = getArguments().getBoolean(USER_PROFILE_IS_ORDER_FOR_OTHERS_ENABLE_TAG);
            // Made visible here unconditionally; updateUI hides it later when
            // is_order_for_others_enable is false.
            btn_order_follower.setVisibility(View.VISIBLE);
            avatarSize = getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
            setupRevealBackground(savedInstanceState, startingLocation);
            Picasso.with(context)
                    .load(profilePhoto)
                    .placeholder(R.drawable.img_circle_placeholder)
                    .resize(avatarSize, avatarSize)
                    .centerCrop()
                    .transform(new CircleTransformation())
                    .into(ivUserProfilePhoto);
            MyLog.i(TAG, "mode12  +" + mode);
            setupTabs(-1);
            setupUserProfileGrid();
            // The grid manager is installed first, then a grid adapter over the still-empty photos
            // list, which the first feed load replaces.
            rvUserProfile.setAdapter(getAdapter(0));
            if (mode == mode_known_user)
                fetchUserInformation(true);
            else
                fetchUnknownUserInformations(unknown_user_username);
        }
    }

    /**
     * Stores the state in the fragment's arguments as well as in outState, because the arguments
     * survive while the instance sits on the back stack and are what onActivityCreated reads back;
     * failures, such as missing arguments, are logged.
     */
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

    /**
     * Saving on view destruction keeps the lists and cursors for when the fragment returns from
     * the back stack with a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLog.i(TAG, "onDestroyView2 " + photos);
        saveStateToArguments();
    }

    /**
     * saveState always returns a bundle, so the arguments are overwritten on every call; missing
     * arguments throw inside the try and leave only the savedState field updated.
     */
    private void saveStateToArguments() {
        MyLog.i(TAG, "-savedState 00 " + savedState);
        savedState = saveState();
        MyLog.i(TAG, "-savedState 01" + savedState);
        if (savedState != null)
            try {
                Bundle bundle = getArguments();
                bundle.putBundle(SAVED_BUNDLE_US_TAG, savedState);
                MyLog.i(TAG, "-savedState 10" + savedState);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "-savedState 11" + savedState);
            }
    }

    /**
     * Returns true only when the arguments hold a saved bundle and restoreState has run; if
     * reading the arguments throws, the current savedState field decides.
     */
    private boolean restoreStateFromArguments() {
        MyLog.i(TAG, ";;restoreStateFromArguments");
        Bundle b = getArguments();
        MyLog.i(TAG, "Bundle_b  " + b);
        try {
            savedState = b.getBundle(SAVED_BUNDLE_US_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (savedState != null) {
            restoreState();
            return true;
        } else
            return false;
    }

    /**
     * Reinstates the lists, user, paging flags, container id, order flag (default false) and tab.
     * setupTabs selects the saved tab, which rebuilds its adapter and layout, and the explicit
     * select that follows repeats the work through onTabReselected. checkFriendShipStatus(false)
     * refreshes the follow button without reloading media.
     */
    private void restoreState() {
        MyLog.i(TAG, ";;restoreState");
        if (savedState != null) {
            changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
            try {
                photos = savedState.getParcelableArrayList(SAVED_BUNDLE_US_FEEDS_TAG);
                tag_photos = savedState.getParcelableArrayList(SAVED_BUNDLE_US_TAGS_MEDIA_TAG);
                user = savedState.getParcelable(SAVED_BUNDLE_US_USER_TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            more_available = savedState.getBoolean(SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG);
            more_tag_available = savedState.getBoolean(SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG);
            fragment_layout = savedState.getInt(SAVED_BUNDLE_US_LAYOUT_TAG, R.id.my_up_root_frame);
            is_order_for_others_enable = savedState.getBoolean(SAVED_BUNDLE_US_ORDER_FOR_OTHERS_ENABLE, false);
            tab_pos = savedState.getInt(SAVED_BUNDLE_US_TAB_POS_TAG, 0);
            // For the tag tab this fetches tags again only when no tag list was saved, since the
            // listener treats null as not yet fetched.
            setupTabs(tab_pos);
            MyLog.i(TAG, ";;restoreState");
            MyLog.i(TAG, ";;restoreState tab_pos " + tab_pos);
            TabLayout.Tab tab = tlUserProfileTabs.getTabAt(tab_pos);
            if (tab != null)
                tab.select();
            MyLog.i(TAG, ";;restoreState tab " + tab);
            updateUI();
            changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
            checkFriendShipStatus(false);
        }
    }

    /**
     * Packs the fields that restoreState reads, plus three relationship flags; a null tag_photos
     * is stored as null, so the tag tab fetches again after a restore.
     */
    private Bundle saveState() {
        Bundle state = new Bundle();
        state.putParcelableArrayList(SAVED_BUNDLE_US_FEEDS_TAG, photos);
        state.putParcelableArrayList(SAVED_BUNDLE_US_TAGS_MEDIA_TAG, tag_photos);
        state.putParcelable(SAVED_BUNDLE_US_USER_TAG, user);
        state.putBoolean(SAVED_BUNDLE_US_IS_MORE_AVAILABLE_TAG, more_available);
        state.putBoolean(SAVED_BUNDLE_US_IS_MORE_TAG_AVAILABLE_TAG, more_tag_available);
        state.putInt(SAVED_BUNDLE_US_LAYOUT_TAG, fragment_layout);
        state.putBoolean(SAVED_BUNDLE_US_ORDER_FOR_OTHERS_ENABLE, is_order_for_others_enable);
        state.putInt(SAVED_BUNDLE_US_TAB_POS_TAG, tab_pos);
        state.putBoolean(SAVED_BUNDLE_US_IS_FOLLOWER, isFollowBy);
        state.putBoolean(SAVED_BUNDLE_US_IS_FOLLOWING, isFollowing);
        state.putBoolean(SAVED_BUNDLE_US_IS_PRIVATE, isPrivate);
        MyLog.i(TAG, "state " + state);
        return state;
    }

    /**
     * Clears Fragment's private mChildFragmentManager through the reflected field; nothing happens
     * when the lookup failed in the static initializer, and set failures are logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

    /**
     * All three overloads show a long toast through the application context; the int overload
     * resolves the text with the fragment's resources, so it needs an attached fragment.
     */
    public void showToast() {
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG).show();
    }

    public void showToast(String string) {
        Toast.makeText(activity.getApplicationContext(), string, Toast.LENGTH_LONG).show();
    }

    public void showToast(int resId) {
        showToast(getResources().getString(resId));
    }

    /**
     * Private profile: the button reads "Follow", the lock shows, and the bottom bar stays visible
     * while its spinner hides. Any loaded media is cleared and the current adapter notified, so no
     * posts remain on screen.
     */
    public void handlePrivatePage() {
        MyLog.i(TAG, "get_relationship_url : isPrivatehandlePrivatePage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_follow);
        btnFollow.setText("Follow");
        btnFollow.setTextColor(Color.BLACK);
        // changeProgressBar hides the bottom bar, so it is made visible again right after, and
        // only the spinner inside it stays hidden.
        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
        bottomLinearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        lockImageViwe.setVisibility(View.VISIBLE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowBtnClicked();
            }
        });
        if (photos != null && photos.size() > 0) {
            photos.clear();
            rvUserProfile.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Unavailable profile: a blank gray button, dashes in place of all three counts and no lock;
     * the click still goes to onFollowBtnClicked.
     */
    public void handleUnavailablePage() {
        MyLog.i(TAG, "get_relationship_url : isPrivatehandleUnavailablePage");
        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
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
            public void onClick(View v) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Pending request: the button reads "Requested" with the lock visible. Whether a click
     * withdraws the request depends on onFollowBtnClicked's check of user.isOutgoing_request().
     */
    public void handleReqPage() {
        MyLog.i(TAG, "get_relationship_url : isPrivatehandleReqPage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_follow);
        btnFollow.setText("Requested");
        btnFollow.setTextColor(Color.BLACK);
        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
        bottomLinearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        lockImageViwe.setVisibility(View.VISIBLE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Blocked profile: a red "Blocked" button and no lock; checkFriendShipStatus sets isBlocking
     * afterwards, so a click follows nobody unless the user is already followed or requested.
     */
    public void handleBlockPage() {
        MyLog.i(TAG, "get_relationship_url : isPrivatehandleBlockPage");
        changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_red);
        btnFollow.setTextColor(Color.WHITE);
        btnFollow.setText("Blocked");
        lockImageViwe.setVisibility(View.GONE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Followed profile: a white-on-colour "Following" button, and when shouldLoad is true the
     * first media page is loaded through the self or the user endpoint according to isSelf.
     */
    public void handleFollowPage(boolean shouldLoad) {
        MyLog.i(TAG, "get_relationship_url : isPrivatehandleFollowPage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_following);
        btnFollow.setText("Following");
        btnFollow.setTextColor(Color.WHITE);
        lockImageViwe.setVisibility(View.GONE);
        if (shouldLoad) {
            if (isSelf)
                getSelfUserFeeds();
            else
                getUserFeeds();
        }
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Not followed and not private: the button reads "Follow" and, like the followed case, may
     * load the first media page; restoreState passes false so saved media is kept.
     */
    public void handleUnFollowPage(boolean shouldLoad) {
        MyLog.i(TAG, "get_relationship_url : isPrivate handleUnFollowPage");
        changeFollowBtnState(DONE_STATE);
        btnFollow.setBackgroundResource(R.drawable.btn_follow);
        btnFollow.setText("Follow");
        btnFollow.setTextColor(Color.BLACK);
        lockImageViwe.setVisibility(View.GONE);
        MyLog.i(TAG, "get_relationship_url : shouldLoad " + shouldLoad);
        if (shouldLoad) {
            if (isSelf)
                getSelfUserFeeds();
            else
                getUserFeeds();
        }
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Own profile: the follow button is hidden, so its click listener has no visible effect, and
     * the first page always comes from the self feed when shouldLoad is true.
     */
    public void handleSelfPage(boolean shouldLoad) {
        MyLog.i(TAG, "get_relationship_url : isPrivate handleSelfPage");
        btnFollow.setVisibility(View.GONE);
        lockImageViwe.setVisibility(View.GONE);
        if (shouldLoad) {
            getSelfUserFeeds();
        }
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowBtnClicked();
            }
        });
    }

    /**
     * Sets the progress bar's size in pixels as LinearLayout params and applies one visibility to
     * both the bar and the bottom container; for example, changeProgressBar(80, 80, View.VISIBLE)
     * shows an 80 by 80 spinner.
     */
    public void changeProgressBar(int width, int height, int visibility) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                width, height);
        progressBar.setVisibility(visibility);
        bottomLinearLayout.setVisibility(visibility);
        progressBar.setLayoutParams(param);
    }

    /**
     * Already following or requested leads to the unfollow confirmation, which also withdraws a
     * request; otherwise it follows, unless isBlocking was set by the friendship check.
     */
    public void onFollowBtnClicked() {
        String user_id = user.getUserId();
        if (user.isFollowing() || user.isOutgoing_request()) {
            unFollow(user_id);
        } else {
            if (!isBlocking)
                follow(user_id);
        }
    }

    /**
     * Shows the spinner button and sends the follow. On success the three friendship booleans are
     * taken from friendship_status, and any key missing from the response keeps the user's current
     * value. The flags are then stored, the grid tab is selected, and the full profile is
     * refetched, which reruns the friendship check and restores the button. Failure only restores
     * the button.
     */
    private void follow(final String user_id) {
        changeFollowBtnState(LOADING_STATE);
        MyLog.i(TAG, ";follow");
        try {
            api.Follow(user_id, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    MyLog.i(TAG, ";follow _ OnSuccess" + response);
                    boolean outgoing_request = user.isOutgoing_request();
                    boolean incoming_request = user.isIncoming_request();
                    boolean following = user.isFollowing();
                    try {
                        JSONObject friendship_status = response.getJSONObject("friendship_status");
                        outgoing_request = friendship_status.getBoolean("outgoing_request");
                        incoming_request = friendship_status.getBoolean("incoming_request");
                        following = friendship_status.getBoolean("following");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setRelationStatus(incoming_request, outgoing_request, following);
                    TabLayout.Tab tab = tlUserProfileTabs.getTabAt(0);
                    if (tab != null)
                        tab.select();
                    // Refetching reloads counts and media, since a follow can turn a private
                    // profile readable.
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
     * Writes the three flags onto user, caches the user in UserData under its id for other
     * screens, and refreshes the header.
     */
    private void setRelationStatus(boolean incoming_request, boolean outgoing_request, boolean following) {
        MyLog.i(TAG, "setRelationStatus  incoming_request " + incoming_request);
        MyLog.i(TAG, "setRelationStatus  outgoing_request " + outgoing_request);
        MyLog.i(TAG, "setRelationStatus  isFollowing " + following);
        user.setIncoming_request(incoming_request);
        user.setOutgoing_request(outgoing_request);
        user.setIsFollowing(following);
        userData.setFriendship_status_users(user.getUserId(), user);
        updateUI();
    }

    /**
     * Asks before unfollowing: the negative button only dismisses, and the positive button shows
     * the spinner button and sends the unfollow, handling the response as follow does.
     */
    private void unFollow(final String user_id) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setMessage(R.string.un_follow_alert)
                .setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton(R.string.un_follow, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                UserProfileFragment.this.changeFollowBtnState(LOADING_STATE);
                MyLog.i(TAG, ";FollowUn");
                try {
                    UserProfileFragment.this.api.Unfollow(user_id, new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MyLog.i(TAG, ";followUn _ OnSuccess" + response);
                            boolean outgoing_request = user.isOutgoing_request();
                            boolean incoming_request = user.isIncoming_request();
                            boolean following = user.isFollowing();
                            try {
                                JSONObject friendship_status = response.getJSONObject("friendship_status");
                                outgoing_request = friendship_status.getBoolean("outgoing_request");
                                incoming_request = friendship_status.getBoolean("incoming_request");
                                following = friendship_status.getBoolean("following");
                                // Here the update sits inside the try, so a response without
                                // friendship_status changes no flags and triggers no refetch; the
                                // catch only puts the button back.
                                setRelationStatus(incoming_request, outgoing_request, following);
                                TabLayout.Tab tab = tlUserProfileTabs.getTabAt(0);
                                if (tab != null)
                                    tab.select();
                                fetchUserInformation(true);
                                changeProgressBar(DONE_STATE, DONE_STATE, View.GONE);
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
        // show() uses the activity's window, so exceptions raised there, for example when the
        // activity can no longer show a dialog, are printed instead of crashing.
        try {
            mBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LOADING_STATE hides the follow button and shows progress_button with the rotation. Any other
     * value restores the follow button, hides progress_button, removes its background (resource 0)
     * and stops the rotation.
     */
    private void changeFollowBtnState(int state) {
        if (state == LOADING_STATE) {
            btnFollow.setVisibility(View.GONE);
            progress_button.setVisibility(View.VISIBLE);
            progress_button.setBackgroundResource(R.drawable.progress_blue);
            progress_button.setText("");
            // setAnimation attaches the loaded rotation, which starts on the next frame the button
            // draws; clearAnimation in the other branch detaches it.
            progress_button.setAnimation(infinity_rotate);
            progress_button.animate();
        } else {
            btnFollow.setVisibility(View.VISIBLE);
            progress_button.setVisibility(View.GONE);
            progress_button.setBackgroundResource(0);
            progress_button.clearAnimation();
        }
    }
}

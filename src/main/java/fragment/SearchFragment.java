/*
 * Runs a search screen with two modes: users, shown as a vertical list through a FollowAdapter,
 * and tags, shown as a three-column staggered grid of media through a UserProfileAdapter. Every
 * search trigger (the layout's icon, a host toolbar icon, Enter and the keyboard's action key)
 * reads tv_search, clears the current list and calls fetchTag or fetchUser, whose InstagramApi
 * callbacks parse the JSON into photos or users and refresh the adapters. Scrolling to the end
 * pages through fetchNextTag or fetchNextUser, keyed by the last item's id and gated by a
 * more-available flag. Results are saved into the fragment's arguments and restored in
 * onActivityCreated.
 */
package fragment;

import ui.ActivityMaintab;
import activities.SearchAndPopularActivity;
import activities.SearchOtherUsersActivity;

import adapter.EndlessRecyclerOnScrollListener;
import adapter.FollowAdapter;
import adapter.UserProfileAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import data.InstagramMedia;
import data.InstagramUser;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.MediasParser;
import parser.UserParser;

import utility.MyLog;
import utility.Utility;

public class SearchFragment extends Fragment implements View.OnClickListener, View.OnKeyListener, TextView.OnEditorActionListener {

    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";
    /**
     * Argument keys read in onActivityCreated: HAVE_SEARCH turns on an initial tag search of the
     * SEARCHED value, and SEARCH_LAYOUT_TAG gives the container id for pushed profile screens.
     */
    public static final String USER_PROFILE_DATA_BUNDLE__SEARCHED = "USER_PROFILE_DATA_BUNDLE__SEARCHED";
    public static final String USER_PROFILE_DATA_BUNDLE__SEARCHED_UI = "USER_PROFILE_DATA_BUNDLE__SEARCHED_UI";
    public static final String USER_PROFILE_DATA_BUNDLE__HAVE_SEARCH = "USER_PROFILE_DATA_BUNDLE__HAVE_SEARCH";
    public static final String USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG = "USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG";
    /**
     * Keys of the bundle that saveState builds and restoreState reads; that whole bundle is itself
     * stored in the arguments under SAVED_BUNDLE_SEARCH_TAG.
     */
    private static final String SAVED_BUNDLE_SEARCH_TAG = "SAVED_BUNDLE_SEARCH_TAG";
    private static final String SAVED_BUNDLE_SEARCH_FEEDS_TAG = "SAVED_BUNDLE_SEARCH_FEEDS_TAG";
    private static final String SAVED_BUNDLE_SEARCH_NEXT_URL_TAG = "SAVED_BUNDLE_SEARCH_NEXT_URL_TAG";
    private static final String SAVED_BUNDLE_SEARCH_LAYOUT_TAG = "SAVED_BUNDLE_SEARCH_LAYOUT_TAG";
    private static final String SAVED_BUNDLE_SEARCH_SEARCHED_TAG = "SAVED_BUNDLE_SEARCH_SEARCHED_TAG";
    private static final String SAVED_BUNDLE_SEARCH_MODE_TAG = "SAVED_BUNDLE_SEARCH_MODE_TAG";
    private static final String SAVED_BUNDLE_SEARCH_USER_TAG = "SAVED_BUNDLE_SEARCH_USER_TAG";
    private static final int USER_OPTIONS_ANIMATION_DELAY = 300;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    private static final Field sChildFragmentManagerField;
    private static String TAG = "SearchFragment";

    // Reflective handle used to clear the child fragment manager on detach
    static {
        // If the lookup fails, f stays null, so the final field holds null and onDetach skips the
        // reset.
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    private RecyclerView rvUserProfile;
    LinearLayout ll_tabs_container;
    /**
     * Last state bundle built by saveState or read back from the arguments; restoreState works
     * only from this field.
     */
    Bundle savedState;
    /**
     * Shared singleton; its pushFragments places a tapped user's profile in fragment_layout.
     */
    UserData userData = UserData.getInstance();
    private Context context;
    private Activity activity;
    /**
     * Current mode, search_tag_mode (2) or search_user_mode (3); it is 0 until onActivityCreated
     * or restoreState sets it, so the mode-checked search triggers fetch nothing before then.
     */
    private int mode;
    private ImageView searchImageView;
    /**
     * tv_search is the box every search reads: the layout's autoCompleteTextView unless a host
     * activity supplies its own.
     */
    private AutoCompleteTextView tv_search, autoCompleteTextView;
    private Button left_tab_button, right_tab_button;
    private LinearLayout bottomLinearLayout;
    private ProgressBar progressBar;
    private ProgressDialog dialog;
    /**
     * Container id given to the adapters and to pushed profile fragments; set from arguments or
     * saved state, with R.id.my_popular_root_frame as the default there.
     */
    private int fragment_layout;
    /**
     * grid_adapter is rebuilt by getAdapter after each tag result, since fetchTag can replace the
     * photos list object and an adapter must point at the current one.
     */
    private UserProfileAdapter grid_adapter, list_adapter;
    private boolean have_search;
    private FragmentManager fragmentManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * searched_tag and searched_user hold the last query sent, reused by pull-to-refresh and by
     * paging; searched_user is already URL-encoded by the callers.
     */
    private String searched_tag, searched_user, next_search_tag_url;
    private FollowAdapter userAdapter;
    /**
     * photos and users are the lists handed to the adapters; code that appends must add to the
     * same object, while code that replaces it (fetchTag success, restoreState) must also build a
     * new adapter.
     */
    ArrayList<InstagramMedia> photos;
    private ArrayList<InstagramUser> users;
    /**
     * Declared final with constant values so the switch in setupUserProfileGrid can use them as
     * case labels.
     */
    private final int search_tag_mode = 2, search_user_mode = 3;
    private InstagramApi api = InstagramApi.getInstance();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Tab backgrounds: onClick gives the active tab tab_color_selected and the other
     * tab_color_released.
     */
    private String tab_color_selected = "#7ea32d", tab_color_released = "#d6d6d6";
    /**
     * Set from each page's response, "more_available" for tags and "has_more" for users; paging
     * does nothing while false, and both start false so no next page is asked for before a first
     * search answers.
     */
    private boolean is_more_available_tag = false;
    private boolean is_more_available_user = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_layout, container, false);
        activity = getActivity();
        // The application context serves system services and adapters, while the activity itself
        // is kept for dialogs, toasts and host checks.
        context = activity.getApplicationContext();

        ButterKnife.bind(activity);
        SearchAndPopularActivity searchAndPopularActivity = null;
        // The host decides the search box: both search activities supply tv_search from their
        // toolbar; any other host uses the layout's own box.
        if (activity instanceof SearchAndPopularActivity) {
            searchAndPopularActivity = (SearchAndPopularActivity) activity;
        }

        SearchOtherUsersActivity searchOtherUsersActivity = null;
        if (activity instanceof SearchOtherUsersActivity) {
            searchOtherUsersActivity = (SearchOtherUsersActivity) activity;
            // Inside SearchOtherUsersActivity only users can be searched, so the tab row is
            // hidden.
            View ll_tabs_container = rootView.findViewById(R.id.ll_tabs_container);
            ll_tabs_container.setVisibility(View.GONE);
        }


        MyLog.i(TAG, "starting onCreateView 22");
        bottomLinearLayout = (LinearLayout) rootView.findViewById(R.id.follow_like_bottom_ll);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fl_pb);
        rvUserProfile = (RecyclerView) rootView.findViewById(R.id.rv_search_popular_medias);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        autoCompleteTextView = (AutoCompleteTextView) rootView.findViewById(R.id.acmp_tv_search);
        // Default search box; the host checks below may replace it with the toolbar's box.
        tv_search = autoCompleteTextView;


        if (searchAndPopularActivity != null) {
            tv_search = searchAndPopularActivity.getTvSearch();
        }

        if (searchOtherUsersActivity != null) {
            tv_search = searchOtherUsersActivity.getTvSearch();
        }

        searchImageView = (ImageView) rootView.findViewById(R.id.iv_search);

        left_tab_button = (Button) rootView.findViewById(R.id.search_left_button);

        ll_tabs_container = (LinearLayout) rootView.findViewById(R.id.ll_tabs_container);

        right_tab_button = (Button) rootView.findViewById(R.id.search_right_button);

        // Fresh empty lists on each view creation; restoreState may later swap them for saved
        // ones.
        photos = new ArrayList<InstagramMedia>();
        users = new ArrayList<InstagramUser>();
        fragmentManager = getFragmentManager();
        // Built after users exists, since the adapter is handed that list.
        userAdapter = newUserAdapter();

        searchImageView.setOnClickListener(this);
        left_tab_button.setOnClickListener(this);
        right_tab_button.setOnClickListener(this);

        grid_adapter = getAdapter(0);
        // Hide the paging bar and its container until a request starts.
        changeProgressBar(1, 1, View.GONE);

        if (searchAndPopularActivity != null) {
            searchAndPopularActivity.setSearchToolbar();
            // Toolbar icon handler for SearchAndPopularActivity; empty text is ignored. Tag
            // queries lose every space, so "new york" is sent as "newyork"; user queries lose
            // newlines and are URL-encoded, so "john doe" becomes "john+doe".
            searchAndPopularActivity.setIvSearchOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_search.getText() != null) {
                        String searched = tv_search.getText().toString();
                        if (searched != null && searched.length() > 0) {
                            if (mode == search_tag_mode) {
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                                searched = searched.replace(" ", "");
                                photos.clear();
                                fetchTag(searched);
                            } else if (mode == search_user_mode) {
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                                searched = searched.replace("\n", "");
                                try {
                                    searched = URLEncoder.encode(searched, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    MyLog.i(TAG, "UnsupportedEncodingException " + e.getMessage());
                                }

                                MyLog.i(TAG, "searched " + searched);
                                users.clear();
                                fetchUser(searched);
                            }
                        }
                    }
                }
            });
            // Focus the box and ask for the keyboard so typing can start at once; Enter and the
            // keyboard's action key then reach onKey and onEditorAction.
            tv_search.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(tv_search, InputMethodManager.SHOW_IMPLICIT);
            tv_search.setOnKeyListener(this);
            tv_search.setOnEditorActionListener(this);
        } else if (searchOtherUsersActivity != null) {
            searchOtherUsersActivity.setSearchToolbar();
            // In this host the icon always searches users, whatever mode holds.
            searchOtherUsersActivity.setIvSearchOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_search.getText() != null) {
                        String searched = tv_search.getText().toString();
                        if (searched != null && searched.length() > 0) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                            searched = searched.replace("\n", "");
                            try {
                                searched = URLEncoder.encode(searched, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                MyLog.i(TAG, "UnsupportedEncodingException " + e.getMessage());
                            }

                            MyLog.i(TAG, "searched " + searched);
                            users.clear();
                            fetchUser(searched);
                        }
                    }
                }
            });
            tv_search.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(tv_search, InputMethodManager.SHOW_IMPLICIT);
            tv_search.setOnKeyListener(this);
            tv_search.setOnEditorActionListener(this);
        }
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull-to-refresh reruns the last query of the current mode; the fetch callbacks check
        // isRefreshing to clear old results and stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mode == search_tag_mode) {
                    fetchTag(searched_tag);
                } else {
                    users.clear();
                    fetchUser(searched_user);
                }
            }
        });

        // The grid is set up first and then replaced by the user list below, so the view opens on
        // the users list with list paging; later tab clicks swap between the two forms.
        rvUserProfile.setAdapter(grid_adapter = getAdapter(0));
        rvUserProfile.setAdapter(grid_adapter);
        setupUserProfileGrid();
        MyLog.i(TAG, "2 mode mode 23  " + mode);
        photos.clear();
        users.clear();

        rvUserProfile.setAdapter(userAdapter);
        linearLayoutManager = new LinearLayoutManager(context);
        rvUserProfile.setLayoutManager(linearLayoutManager);
        // List paging: on reaching the end it loads the next page of whichever mode is current,
        // only while that mode's more-available flag is true.
        rvUserProfile.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, rvUserProfile) {
            @Override
            public void onLoadMore() {
                if (SearchFragment.this.mode == search_tag_mode) {
                    if (is_more_available_tag) {
                        changeProgressBar(80, 80, View.VISIBLE);
                        fetchNextTag(searched_tag);
                    }
                } else {
                    if (is_more_available_user) {
                        changeProgressBar(80, 80, View.VISIBLE);
                        fetchNextUser(searched_user);
                    }
                }
            }
        });

        LinearLayout persianFontLayout = (LinearLayout) rootView.findViewById(R.id.persianfont);

        Utility.overrideFont(getActivity(), persianFontLayout);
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
        // Inside ActivityMaintab the tab buttons and their container are hidden on every resume.
        if (activity instanceof ActivityMaintab) {
            hideTabs();
        }
    }

    private void hideTabs() {
        left_tab_button.setVisibility(View.GONE);
        right_tab_button.setVisibility(View.GONE);
        ll_tabs_container.setVisibility(View.GONE);
    }

    /**
     * Labels only; in onClick the left tab switches to user search and the right tab to tag
     * search.
     */
    private void setupTabs() {
        left_tab_button.setText(R.string.tab_name_users);
        right_tab_button.setText(R.string.tab_name_photos);
    }

    /**
     * Puts the RecyclerView in grid form with three staggered vertical columns and a
     * staggered-grid paging listener; each caller sets the grid adapter just before.
     */
    private void setupUserProfileGrid() {
        // Initialize StaggeredGridLayoutManager with span count 3 and vertical
        // orientation
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        rvUserProfile.setLayoutManager(layoutManager);

        // setOnScrollListener keeps a single listener, so this replaces the list's listener; in
        // the switch, mode 0 matches no case and loads nothing.
        rvUserProfile.setOnScrollListener(
                new EndlessRecyclerOnScrollListener(layoutManager, EndlessRecyclerOnScrollListener.getMode_staggeredGridLayoutManager(),
                        rvUserProfile) {
                    @Override
                    public void onLoadMore() {
                        switch (SearchFragment.this.mode) {
                            case search_tag_mode:
                                if (is_more_available_tag) {
                                    changeProgressBar(80, 80, View.VISIBLE);
                                    fetchNextTag(searched_tag);
                                }
                                break;
                            case search_user_mode:
                                if (is_more_available_user) {
                                    changeProgressBar(80, 80, View.VISIBLE);
                                    fetchNextUser(searched_user);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }
                });
    }

    /**
     * Builds a new UserProfileAdapter over the current photos on each call: 0 gives the grid form
     * and stores it in grid_adapter, 1 the list form in list_adapter, and any other value returns
     * null and changes neither. Never reusing an adapter lets callers pick up a replaced photos
     * list.
     */
    public UserProfileAdapter getAdapter(int mode) {
        UserProfileAdapter adapter = null;
        MyLog.i(TAG, "grid_adapter  " + grid_adapter + "list_adapter" + list_adapter);
        switch (mode) {
            case 0:
                grid_adapter = new UserProfileAdapter(context, activity, photos, 0,
                        getFragmentManager(), fragment_layout);
                MyLog.i(TAG, "grid_adapter2  " + grid_adapter + "list_adapter2" + list_adapter);
                adapter = grid_adapter;
                break;
            case 1:
                list_adapter = new UserProfileAdapter(context, activity, photos, 1,
                        getFragmentManager(), fragment_layout);
                MyLog.i(TAG, "grid_adapter3  " + grid_adapter + "list_adapter3" + list_adapter);
                adapter = list_adapter;
                break;
            default:
                break;
        }
        MyLog.i(TAG, "adapter  " + adapter + "adapter" + adapter);
        return adapter;
    }

    @Override
    public void onClick(View v) {
        MyLog.i(TAG, "0onClick mode " + mode);
        MyLog.i(TAG, "0onClick  photos" + photos);
        MyLog.i(TAG, "0onClick users " + users);
        // The layout's own search icon: the same steps as the toolbar handler, without its
        // empty-text check.
        switch (v.getId()) {
            case R.id.iv_search: {
                String searched = tv_search.getText().toString();
                if (searched != null) {
                    if (mode == search_tag_mode) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                        searched = searched.replace(" ", "");
                        photos.clear();
                        fetchTag(searched);
                    } else if (mode == search_user_mode) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                        searched = searched.replace("\n", "");
                        try {
                            searched = URLEncoder.encode(searched, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            MyLog.i(TAG, "UnsupportedEncodingException " + e.getMessage());
                        }

                        MyLog.i(TAG, "searched " + searched);
                        users.clear();
                        fetchUser(searched);
                    }
                }
                break;
            }
            // Users tab: puts userAdapter in a vertical list with list-style paging; the users
            // already loaded stay, and nothing is fetched.
            case R.id.search_left_button: {
                left_tab_button.setTextColor(Color.WHITE);
                right_tab_button.setTextColor(Color.WHITE);

                mode = search_user_mode;
                linearLayoutManager = new LinearLayoutManager(context);
                mode = search_user_mode;
                rvUserProfile.setAdapter(userAdapter);

                rvUserProfile.setLayoutManager(linearLayoutManager);
                rvUserProfile.setOnScrollListener(
                        new EndlessRecyclerOnScrollListener(linearLayoutManager, rvUserProfile) {
                            @Override
                            public void onLoadMore() {
                                if (SearchFragment.this.mode == search_tag_mode) {
                                    if (is_more_available_tag) {
                                        changeProgressBar(80, 80, View.VISIBLE);
                                        fetchNextTag(searched_tag);
                                    }
                                } else {
                                    if (is_more_available_user) {
                                        changeProgressBar(80, 80, View.VISIBLE);
                                        fetchNextUser(searched_user);
                                    }
                                }
                            }
                        });

                left_tab_button.setBackgroundColor(Color.parseColor(tab_color_selected));
                right_tab_button.setBackgroundColor(Color.parseColor(tab_color_released));
                break;
            }
            // Tags tab: builds a fresh grid adapter over photos and reinstalls the grid layout and
            // its paging; nothing is fetched.
            case R.id.search_right_button: {

                left_tab_button.setTextColor(Color.WHITE);
                right_tab_button.setTextColor(Color.WHITE);

                mode = search_tag_mode;
                rvUserProfile.setAdapter(
                        grid_adapter = getAdapter(0));
                setupUserProfileGrid();

                right_tab_button.setBackgroundColor(Color.parseColor(tab_color_selected));
                left_tab_button.setBackgroundColor(Color.parseColor(tab_color_released));

                break;
            }
            default:
                break;
        }
    }


    /**
     * Starts a first-page tag search; null does nothing. Newlines are dropped and the result is
     * kept in searched_tag for refresh and paging. On success the parsed medias replace photos
     * with a new list, so a new grid adapter is built over it; on failure the connection toast
     * appears and the bar is hidden.
     */
    public void fetchTag(String searched) {

        if (searched != null) {
            searched_tag = searched.replace("\n", "");
            changeProgressBar(80, 80, View.VISIBLE);
            try {

                api.TagFeed(searched_tag, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        // A pull-to-refresh result: stop the spinner and empty the grid before the
                        // new page is shown.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            photos.clear();
                            grid_adapter = getAdapter(0);
                            rvUserProfile.setAdapter(grid_adapter);
                            setupUserProfileGrid();
                            rvUserProfile.getAdapter().notifyDataSetChanged();
                            grid_adapter.notifyDataSetChanged();
                            userAdapter.notifyDataSetChanged();
                        }
                        MediasParser mediasParser = new MediasParser();
                        // photos now refers to a new list that no existing adapter holds; the
                        // getAdapter call below rebuilds the grid over it.
                        photos = mediasParser.parseMedias(response);

                        // Reset first so a response without the key, or a parse error, leaves tag
                        // paging off.
                        is_more_available_tag = false;
                        try {
                            is_more_available_tag = response.getBoolean("more_available");
                        } catch (JSONException e) {
                            is_more_available_tag = false;
                            e.printStackTrace();
                        }
                        grid_adapter = getAdapter(0);
                        rvUserProfile.setAdapter(grid_adapter);
                        setupUserProfileGrid();
                        rvUserProfile.getAdapter().notifyDataSetChanged();
                        grid_adapter.notifyDataSetChanged();
                        userAdapter.notifyDataSetChanged();
                        changeProgressBar(1, 1, View.GONE);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        showToast();
                        changeProgressBar(1, 1, View.GONE);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the next tag page using the last photo's id as the cursor; it needs a query, at least
     * one photo and the more flag. The page is appended to the same photos list, so notifying the
     * current adapter is enough.
     */
    public void fetchNextTag(String searched) {

        if (searched != null && photos.size() != 0 && is_more_available_tag) {
            searched = searched.replace("\n", "");
            changeProgressBar(80, 80, View.VISIBLE);
            try {
                // The photos.size() check above keeps get(size - 1) in range; with 20 photos the
                // cursor is the id at index 19.
                api.TagFeed(searched, photos.get(photos.size() - 1).getPhotoId(), new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            photos.clear();
                            grid_adapter = getAdapter(0);
                            rvUserProfile.setAdapter(grid_adapter);
                            setupUserProfileGrid();
                            rvUserProfile.getAdapter().notifyDataSetChanged();
                            grid_adapter.notifyDataSetChanged();
                            userAdapter.notifyDataSetChanged();
                        }
                        MediasParser mediasParser = new MediasParser();
                        ArrayList<InstagramMedia> temp_med = mediasParser.parseMedias(response);
                        for (InstagramMedia medias : temp_med) {
                            photos.add(medias);
                        }

                        is_more_available_tag = false;
                        try {
                            is_more_available_tag = response.getBoolean("more_available");
                        } catch (JSONException e) {
                            is_more_available_tag = false;
                            e.printStackTrace();
                        }
                        rvUserProfile.getAdapter().notifyDataSetChanged();
                        grid_adapter.notifyDataSetChanged();
                        userAdapter.notifyDataSetChanged();
                        changeProgressBar(1, 1, View.GONE);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        showToast();
                        changeProgressBar(1, 1, View.GONE);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles Enter on key down: hides the keyboard and searches in the current mode with the same
     * transforms as the icon handlers, except that user text keeps its newlines before encoding.
     * Only Enter returns true, so other keys still reach the text box.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            MyLog.i(TAG, "1onClick event.getCharacters()  :" + event.getCharacters());
            switch (keyCode) {

                case KeyEvent.KEYCODE_ENTER: {
                    MyLog.i(TAG, "onClick event.getCharacters()2  :" + event.getCharacters());
                    String searched = tv_search.getText().toString();

                    if (searched != null) {
                        InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                        if (mode == search_tag_mode) {
                            photos.clear();
                            searched = searched.replace(" ", "");
                            fetchTag(searched);
                        } else if (mode == search_user_mode) {
                            try {
                                searched = URLEncoder.encode(searched, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                MyLog.i(TAG, "UnsupportedEncodingException " + e.getMessage());
                            }
                            users.clear();
                            fetchUser(searched);
                        }
                    }
                    // Enter is consumed even when mode matches neither branch.
                    handled = true;
                    break;
                }
                default:
                    break;
            }
        }
        return handled;
    }

    /**
     * Starts a first-page user search with an already encoded query, kept in searched_user for
     * refresh and paging. A spinner dialog that cannot be dismissed shows while it runs. Parsed
     * users are appended to users, so callers clear the list first.
     */
    public void fetchUser(String searched) {

        if (searched != null) {
            searched_user = searched;
            displayDialog();
            try {
                api.SearchUsers(searched, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        // On refresh the list is cleared and a grid adapter is briefly installed;
                        // the tab click below puts the user list back.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            users.clear();
                            grid_adapter = getAdapter(0);
                            rvUserProfile.setAdapter(grid_adapter);
                            setupUserProfileGrid();
                            rvUserProfile.getAdapter().notifyDataSetChanged();
                            grid_adapter.notifyDataSetChanged();
                            userAdapter.notifyDataSetChanged();
                        }
                        UserParser userParser = new UserParser();
                        JSONArray userArray;
                        try {
                            userArray = response.getJSONArray("users");
                            // Each element is parsed by UserParser; a JSON error ends the loop but
                            // keeps the users added before it.
                            for (int i = 0; i < userArray.length(); i++) {
                                InstagramUser rslt_user = userParser.parsUser(userArray.getJSONObject(i), true);
                                users.add(rslt_user);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        is_more_available_user = false;
                        try {
                            is_more_available_user = response.getBoolean("has_more");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            is_more_available_user = false;
                        }
                        grid_adapter.notifyDataSetChanged();

                        // Whatever the current mode, a finished user search switches to the users
                        // tab: a vertical list showing userAdapter, with its own paging listener.
                        left_tab_button.callOnClick();
                        // Notified after the tab click so the list repaints with the parsed users.
                        userAdapter.notifyDataSetChanged();
                        hideDialog();
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        // Stops the refresh spinner and the dialog before the error toast.
                        mSwipeRefreshLayout.setRefreshing(false);
                        hideDialog();
                        showToast();
                    }
                });
            } catch (JalraNoException e) {
                // Hide the dialog on this path too so it does not stay on screen.
                e.printStackTrace();
                hideDialog();
            }
        }
    }

    /**
     * Loads the next page of users keyed by the last user's id; it needs a query, the more flag
     * and a non-empty list. Results are appended and only userAdapter, the adapter shown in user
     * mode, is notified.
     */
    public void fetchNextUser(String searched) {

        if (searched != null && is_more_available_user && users.size() != 0) {
            try {
                api.SearchUsers(searched, users.get(users.size() - 1).getUserId(), new InstagramApi.ResponseHandler
                        () {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        UserParser userParser = new UserParser();
                        JSONArray userArray;
                        try {
                            userArray = response.getJSONArray("users");
                            for (int i = 0; i < userArray.length(); i++) {
                                InstagramUser rslt_user = userParser.parsUser(userArray.getJSONObject(i), true);
                                users.add(rslt_user);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // optBoolean yields false when "has_more" is missing, which ends user
                        // paging.
                        is_more_available_user = response.optBoolean("has_more");
                        userAdapter.notifyDataSetChanged();
                        changeProgressBar(1, 1, View.GONE);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        showToast();
                        changeProgressBar(1, 1, View.GONE);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The user list's adapter over the current users; tapping a row opens that user's profile in
     * this screen's frame, marked as an order for others inside SearchOtherUsersActivity.
     */
    private FollowAdapter newUserAdapter() {
        return new FollowAdapter(activity, context, users) {
            @Override
            public void onProfileClickxx(View v, int position) {
                // position indexes the same users list the adapter shows, so it picks the tapped
                // user.
                Bundle bundle = new Bundle();
                bundle.putParcelable(UserProfileFragment.USER_PROFILE_DATA_BUNDLE_Follow_TAG,
                        SearchFragment.this.users.get(position));
                bundle.putInt(UserProfileFragment.USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG, fragment_layout);
                bundle.putBoolean(UserProfileFragment.USER_PROFILE_IS_ORDER_FOR_OTHERS_ENABLE_TAG,
                        SearchFragment.this.activity instanceof SearchOtherUsersActivity);
                UserProfileFragment userProfileFragment = new UserProfileFragment();
                userProfileFragment.setArguments(bundle);
                // Pushed through the fragment manager captured in onCreateView, onto the tab held
                // in UserData.currentTab.
                SearchFragment.this.userData.pushFragments(fragment_layout, fragmentManager,
                        UserData.currentTab, userProfileFragment, true, true);
            }
        };
    }

    /**
     * With no saved state this is a first start: user mode, an empty box, then the arguments
     * decide the container and an optional initial tag search. restoreStateFromArguments touches
     * views, which onCreateView has already made by now.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (!restoreStateFromArguments()) {
            mode = search_user_mode;
            if (tv_search != null) {
                tv_search.setText("");
            }

            try {
                // With no arguments the first getArguments() dereference throws; the catch logs it
                // and fragment_layout keeps its prior value.
                getArguments();

                fragment_layout = getArguments().getInt(USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG,
                        R.id.my_popular_root_frame);
                have_search = getArguments().getBoolean(USER_PROFILE_DATA_BUNDLE__HAVE_SEARCH, false);
                if (have_search) {
                    searched_tag = getArguments().getString(USER_PROFILE_DATA_BUNDLE__SEARCHED, null);
                }
                if (tv_search != null && searched_tag != null) {
                    tv_search.setText(searched_tag);
                }

            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "2 userId error 2 " + e.getMessage());
            }
            setupTabs();
            MyLog.i(TAG, "sf mode" + mode);
            // The tag has spaces removed and is shown URL-decoded in the box, while fetchTag gets
            // the undecoded form: "summer%20fun" shows as "summer fun" and is fetched as
            // "summer%20fun". The right tab click first switches the view to the grid.
            if (have_search && searched_tag != null) {
                searched_tag = searched_tag.replace(" ", "");
                try {
                    tv_search.setText(URLDecoder.decode(searched_tag, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                right_tab_button.callOnClick();
                fetchTag(searched_tag);

            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // State goes into the arguments both here and on saving instance state, so a fragment
        // whose instance is kept while its view is rebuilt finds it again in onActivityCreated.
        saveStateToArguments();

    }


    /**
     * Builds a state bundle and stores it inside the arguments; with no arguments the put throws,
     * is caught, and the state lives only in savedState.
     */
    private void saveStateToArguments() {
        MyLog.i(TAG, "-savedState 00 " + savedState);
        savedState = saveState();
        MyLog.i(TAG, "-savedState 01" + savedState);
        if (savedState != null) {
            try {
                Bundle b = getArguments();
                b.putBundle(SAVED_BUNDLE_SEARCH_TAG, savedState);
                MyLog.i(TAG, "-savedState 10" + savedState);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "-savedState 11" + savedState);
            }

        }
    }

    /**
     * Returns true after applying a saved bundle found in the arguments. When reading throws
     * because there are no arguments, savedState keeps whatever it held, so a state saved earlier
     * in this instance is still restored.
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        MyLog.i(TAG, "Bundle_b  " + b);
        try {
            savedState = b.getBundle(SAVED_BUNDLE_SEARCH_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    /**
     * Reapplies saved state: only the current mode's list comes back, replacing the lists from
     * onCreateView, and a replaced users list needs a new userAdapter because the old one holds
     * the previous list. The search text comes back only under SearchAndPopularActivity, matching
     * saveState.
     */
    private void restoreState() {
        if (savedState != null) {
            mode = savedState.getInt(SAVED_BUNDLE_SEARCH_MODE_TAG);
            if (mode == search_tag_mode) {
                photos = savedState.getParcelableArrayList(SAVED_BUNDLE_SEARCH_FEEDS_TAG);
                next_search_tag_url = savedState.getString((SAVED_BUNDLE_SEARCH_NEXT_URL_TAG));
            } else {
                users = savedState.getParcelableArrayList(SAVED_BUNDLE_SEARCH_USER_TAG);
                userAdapter = newUserAdapter();
            }
            if (activity instanceof SearchAndPopularActivity) {
                String searched = savedState.getString((SAVED_BUNDLE_SEARCH_SEARCHED_TAG));
                if (searched != null && tv_search != null) {
                    tv_search.setText(searched);
                }
            }
            fragment_layout = savedState.getInt(SAVED_BUNDLE_SEARCH_LAYOUT_TAG, R.id.my_popular_root_frame);
            setupTabs();

            if (mode == search_tag_mode) {
                // The tab click selects the tag tab and the grid layout over the restored photos.
                right_tab_button.callOnClick();
                grid_adapter = getAdapter(0);
                rvUserProfile.setAdapter(grid_adapter);
                setupUserProfileGrid();
                rvUserProfile.getAdapter().notifyDataSetChanged();
                grid_adapter.notifyDataSetChanged();
                userAdapter.notifyDataSetChanged();
            } else {
                MyLog.i(TAG, "ures users " + users);
                MyLog.i(TAG, "ures 0");
                grid_adapter.notifyDataSetChanged();
                MyLog.i(TAG, "ures 1");
                // The tab click selects the users tab and shows userAdapter, now over the restored
                // users, in a vertical list.
                left_tab_button.callOnClick();
                MyLog.i(TAG, "ures 4");
                userAdapter.notifyDataSetChanged();
                MyLog.i(TAG, "ures 5");
            }
            Utility.closeKeyboard(activity);
        }
    }

    /**
     * Only the current mode's list is saved, so after a restore the other mode starts from the
     * empty list made in onCreateView. The text is saved only under SearchAndPopularActivity,
     * where the box comes from the host toolbar.
     */
    private Bundle saveState() {
        Bundle state = new Bundle();

        if (mode == search_tag_mode) {
            state.putParcelableArrayList(SAVED_BUNDLE_SEARCH_FEEDS_TAG, photos);
            state.putString(SAVED_BUNDLE_SEARCH_NEXT_URL_TAG, next_search_tag_url);
        } else {
            state.putParcelableArrayList(SAVED_BUNDLE_SEARCH_USER_TAG, users);
        }
        if (activity instanceof SearchAndPopularActivity) {
            state.putString(SAVED_BUNDLE_SEARCH_SEARCHED_TAG, tv_search.getText().toString());
        }
        state.putInt(SAVED_BUNDLE_SEARCH_LAYOUT_TAG, fragment_layout);
        state.putInt(SAVED_BUNDLE_SEARCH_MODE_TAG, mode);
        MyLog.i(TAG, "state " + state);
        return state;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Skipped when the static lookup found no field; a failure to set it is logged and
        // ignored.
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

    /**
     * Each call creates a new spinner dialog that cannot be dismissed by the user; hideDialog
     * closes only the latest one, since dialog is overwritten.
     */
    public void displayDialog() {
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.PLEASE_WAIT));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Cancels only while the dialog is showing; without a prior displayDialog it does nothing.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                if (dialog != null) {
                    dialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Connection-error toast shown by each failed request callback in this class.
     */
    public void showToast() {
        Toast.makeText(activity.getApplicationContext(),
                activity.getResources().getString(R.string.CONNECTION_ERROR),
                Toast.LENGTH_LONG).show();
    }

    public void showToast(String text) {
        Toast.makeText(activity.getApplicationContext(), text,
                Toast.LENGTH_LONG).show();
    }


    /**
     * w and h are pixel sizes for the bar; callers use 80x80 to show it and 1x1 with GONE to hide
     * it. The bottom container always gets the same visibility.
     */
    public void changeProgressBar(int w, int h, int visibility) {
        LinearLayout.LayoutParams paramsForPB = new LinearLayout.LayoutParams(w, h);
        progressBar.setVisibility(visibility);
        bottomLinearLayout.setVisibility(visibility);
        progressBar.setLayoutParams(paramsForPB);
    }

    /**
     * Runs the same search steps as onKey for the keyboard's action key; user text is likewise
     * encoded without removing newlines.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        MyLog.i(TAG, "2onClick event.getCharacters()0  :" + event);
        // The keyboard's search action and IME_NULL (Enter) search; any other id returns false.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_NULL: {
                    String searched = tv_search.getText().toString();
                    if (searched != null) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                        if (mode == search_tag_mode) {
                            photos.clear();
                            searched = searched.replace(" ", "");
                            fetchTag(searched);
                        } else if (mode == search_user_mode) {
                            try {
                                searched = URLEncoder.encode(searched, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                MyLog.i(TAG, "UnsupportedEncodingException " + e.getMessage());
                            }
                            users.clear();
                            fetchUser(searched);
                        }
                    }
                    // Returns true for both ids, even when mode matches neither branch.
                    handled = true;
                    break;
                }
                default:
                    break;

            }


        }
        return handled;
    }

}

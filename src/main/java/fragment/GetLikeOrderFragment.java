/*
 * Shows the signed-in user's own media in a three-column staggered grid with a coin counter, loads
 * pages from the media API, and keeps the list across view recreation. onCreateView binds the
 * views, installs the refresh listener and asks the server for coin and gem counts.
 * onActivityCreated then either restores the saved list from the arguments bundle or shows the
 * bottom spinner and fetches the first page. The photos list, the is_more_available flag and
 * grid_adapter are shared by the fetch callbacks and the scroll listener: the first page replaces
 * the list and rebuilds the adapter, while later pages append to it and notify. State is written
 * into getArguments() on save and on view destruction, so the fragment needs an arguments bundle
 * for its whole life.
 */
package fragment;

import ServerAPI.ServerApi;

import adapter.EndlessRecyclerOnScrollListener;
import adapter.GetLikeOrderAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import data.InstagramMedia;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.MediasParser;

import utility.MyLog;
import utility.PersianNumberTextView;
import utility.Utility;

public class GetLikeOrderFragment extends Fragment {

    private PersianNumberTextView tv_coin_count;

    private Activity activity;
    private Context context;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shared singleton: fetchUserInfo re-reads it and writes coin and gem into it, and onResume
     * and the receiver read the coin count back from it.
     */
    UserData userData = UserData.getInstance();
    Bundle savedState;
    /**
     * Set from the "more_available" field of each feed response, and false when that field is
     * missing; onLoadMore and fetchNextUserMedias ask for a further page only while it is true.
     */
    private boolean is_more_available = false;
    /**
     * The list the adapter shows. The first fetch and restoreState replace this reference, so an
     * adapter built earlier keeps the old list until setupUserProfileGrid builds a new one.
     */
    ArrayList<InstagramMedia> photos;
    InstagramApi api = InstagramApi.getInstance();
    private LinearLayout bottomLinearLayout;

    static {
        // Looks up the support Fragment's private mChildFragmentManager field once, when the class
        // loads, and makes it accessible; if the lookup fails it is logged and the static stays
        // null, and onDetach then skips its reset.
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayoutManager linearLayoutManager;
    private GetLikeOrderAdapter grid_adapter;
    /**
     * Container id passed to every adapter; it comes from the arguments (default
     * R.id.my_like_coin_root_frame) or from the saved state, and it is written back on save.
     */
    private int fragment_layout;

    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    private static final int USER_OPTIONS_ANIMATION_DELAY = 300;

    private static final Field sChildFragmentManagerField;
    private FragmentManager fragmentManager;


    /**
     * Key of the nested bundle that holds saveState's output inside the arguments; whether it is
     * present decides if onActivityCreated restores or fetches.
     */
    private static final String SAVED_BUNDLE_GET_LIKE_TAG = "SAVED_BUNDLE_GET_LIKE_TAG";


    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";

    private static final String SAVED_BUNDLE_GET_LIKE_TAB_POS_TAG = "SAVED_BUNDLE_GET_LIKE_TAB_POS_TAG";

    /**
     * Arguments key a caller uses to pass the container id that ends up in fragment_layout.
     */
    public static final String GET_LIKE_ORDER_FRAGMENT_DATA_BUNDLE_LAYOUT_TAG = "GET_LIKE_ORDER_FRAGMENT_DATA_BUNDLE_LAYOUT_TAG";
    private static final String SAVED_BUNDLE_GET_LIKE_FEEDS_TAG = "SAVED_BUNDLE_GET_LIKE_FEEDS_TAG";
    private static final String SAVED_BUNDLE_GET_LIKE_LAYOUT_TAG = "SAVED_BUNDLE_GET_LIKE_LAYOUT_TAG";


    private Toolbar toolbar;
    private static String TAG = "GetLikeOrderFragment";


    /**
     * Inflates and binds the views and starts the user-info request, but leaves the media fetch to
     * onActivityCreated. photos starts here as a new empty list, so the adapter shows nothing
     * until a fetch or restore replaces it. fragment_layout still holds its earlier value at this
     * point (0 on first creation), because onActivityCreated sets it afterward; the adapter
     * rebuilt after the first fetch gets the updated id.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.get_like_order_layout, container, false);
        activity = getActivity();
        context = activity.getApplicationContext();

        ButterKnife.bind(activity);
        MyLog.i(TAG, "starting onCreateView");

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout_get_like_order_profile);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_get_like_order_profile);
        tv_coin_count = (PersianNumberTextView) rootView.findViewById(R.id.tv_coin_count);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fl_pb);

        bottomLinearLayout = (LinearLayout) rootView.findViewById(R.id.follow_like_bottom_ll);

        fragmentManager = getFragmentManager();
        photos = new ArrayList<InstagramMedia>();

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull-to-refresh reloads the first page and the coin count. The refreshing flag stays
        // on until fetchUserMedias's callback clears it, and that flag is also how the callback
        // knows to clear the old list first.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    fetchUserMedias();
                    fetchUserInfo();
            }
        });
        grid_adapter = getAdapter();
        recyclerView.setAdapter(grid_adapter);

        setupUserProfileGrid();
        fetchUserInfo();

        LinearLayout persianFontLayout = (LinearLayout) rootView.findViewById(R.id.persianfont);
        Utility.overrideFont(getActivity(), persianFontLayout);
        return rootView;
    }

        /**
         * Requests the record for the signed-in user id and, on success, copies coin and gem into
         * UserData and shows the coin count. A response without a "user" object or its integer
         * fields is only logged, and a failure leaves the old count on screen.
         */
        private void fetchUserInfo() {


        ServerApi serverApi = ServerApi.getInstance();
        userData = UserData.getInstance();
        try {
            serverApi.GetUserInfo(userData.getSelf_user().getUserId(), new ServerApi.JsonHandler() {
                @Override
                public void SuccessHandle(JSONObject response) {
                    try {
                        JSONObject userObject = response.getJSONObject("user");
                        int gem = userObject.getInt("gem");
                        int coin = userObject.getInt("coin");
                        userData.setUser_coin(coin);
                        userData.setUser_gem(gem);
                        tv_coin_count.setText(String.valueOf(coin));
                        tv_coin_count.setFocusableInTouchMode(true);
                        tv_coin_count.requestFocus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void FailHandle(JSONObject response) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }




    /**
     * Rebuilds the adapter over the current photos reference and installs a new three-column
     * vertical staggered layout and endless-scroll listener. It runs after every first-page load
     * and every restore, because both of those replace the list object.
     */
    private void setupUserProfileGrid() {
        grid_adapter = getAdapter();
        recyclerView.setAdapter(grid_adapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, EndlessRecyclerOnScrollListener.getMode_staggeredGridLayoutManager(), recyclerView) {
            @Override
            public void onLoadMore() {
                //load data here
                if (is_more_available) {
                    if (photos != null) {
                        // Shows the 80x80 spinner before asking for the next page, and the
                        // request's callback hides it again.
                        changeProgressBar(80, 80, View.VISIBLE);
                        fetchNextUserMedias();
                    }
                }
            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.d(TAG, ";onResume");

        // Shows whatever coin value UserData holds now; the null check covers a resume before
        // onCreateView has bound the view.
        if (tv_coin_count != null) {
            tv_coin_count.setText(String.valueOf(userData.getUser_coin()));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Loads the first page of the user's own feed. On success, the parsed page replaces photos,
     * is_more_available is read from the response, and setupUserProfileGrid binds a new adapter to
     * the new list. On failure it shows the connection toast, hides the spinner and stops
     * refreshing. A JalraNoException thrown by the request call itself is only logged.
     */
    private void fetchUserMedias() {
        try {


            api.GetSelfFeed(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    // Checking isRefreshing tells a pull-to-refresh apart from the initial load;
                    // only a refresh clears and notifies the current list before it is replaced.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        photos.clear();
                        grid_adapter.notifyDataSetChanged();
                    }
                    MediasParser parser = new MediasParser();
                    // parseMedias hands back a new list, so the adapter still bound to the old one
                    // would not show it without the rebuild below.
                    photos = parser.parseMedias(response);
                    is_more_available = false;
                    try {
                        is_more_available = response.getBoolean("more_available");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        is_more_available = false;
                    }
                    setupUserProfileGrid();
                    // A 1x1 size with GONE collapses the spinner and the bottom bar.
                    changeProgressBar(1, 1, View.GONE);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    showToast();
                    changeProgressBar(1, 1, View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the page after the last item held, sending that item's photo id as the cursor, and
     * appends the parsed items so the existing adapter only needs notifying. For example, with 18
     * items it sends photos.get(17).getPhotoId(). It returns at once when no further page is
     * flagged, or when the list is empty and there is no last id to page from.
     */
    private void fetchNextUserMedias() {

        if (!is_more_available || photos.size() < 1) {
            return;
        }

        try {
            api.GetSelfFeed(photos.get(photos.size() - 1).getPhotoId(), new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    MediasParser parser = new MediasParser();
                    ArrayList<InstagramMedia> temp = parser.parseMedias(response);

                    // Items go into the same list object the adapter holds, unlike the first page,
                    // which swaps the list.
                    for (InstagramMedia media : temp) {
                        photos.add(media);
                    }
                    // Clearing temp after the copy leaves photos unaffected, because its elements
                    // were added one by one.
                    temp.clear();

                    is_more_available = false;
                    try {
                        is_more_available = response.getBoolean("more_available");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        is_more_available = false;
                    }

                    grid_adapter.notifyDataSetChanged();
                    changeProgressBar(1, 1, View.GONE);

                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    // On failure the list and the flag stay as they were.
                    showToast();
                    changeProgressBar(1, 1, View.GONE);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new adapter over the list photos refers to at this moment, and stores it in the
     * field as well as returning it.
     */
    public GetLikeOrderAdapter getAdapter() {
        // The application context captured in onCreateView is passed, along with 0 and the current
        // fragment_layout as they stand.
        grid_adapter = new GetLikeOrderAdapter(context, activity, photos, 0, getFragmentManager(), fragment_layout);
        return grid_adapter;
    }


    /**
     * Uses the application context saved in onCreateView, so onCreateView must have run first.
     */
    public void showToast() {
        Toast.makeText(context, context.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }


    /**
     * Besides the usual outState, copies the list and layout id into the arguments bundle, which
     * the fragment manager keeps with the fragment; setUserVisibleHint(true) is set on every save.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);
        saveStateToArguments();
    }



    /**
     * LayoutParams takes pixel sizes. Callers pass 80x80 with VISIBLE while a page loads and 1x1
     * with GONE when it ends, and the bottom bar always follows the spinner's visibility.
     */
    public void changeProgressBar(int w, int h, int visibility) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        progressBar.setVisibility(visibility);
        bottomLinearLayout.setVisibility(visibility);
        progressBar.setLayoutParams(lp);
    }

    /**
     * Runs after onCreateView, so the views and the empty list already exist. When saved state is
     * found, restoreState swaps in the saved list and rebuilds the grid with no network call;
     * otherwise the container id comes from the arguments and the first page is fetched with the
     * spinner shown.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!restoreStateFromArguments()) {
            fragment_layout = getArguments().getInt(GET_LIKE_ORDER_FRAGMENT_DATA_BUNDLE_LAYOUT_TAG, R.id.my_like_coin_root_frame);
            changeProgressBar(80, 80, View.VISIBLE);

            fetchUserMedias();
        }
    }


    /**
     * Saving here also covers a view torn down without onSaveInstanceState, such as on the back
     * stack, so the next onActivityCreated restores instead of refetching.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveStateToArguments();
    }

    /**
     * saveState returns a new bundle on every call, so the null check always passes. A missing
     * arguments bundle makes putBundle throw, which is caught and logged, and then nothing is
     * kept.
     */
    private void saveStateToArguments() {

        savedState = saveState();


        if (savedState != null) {
            try {
                Bundle b = getArguments();
                b.putBundle(SAVED_BUNDLE_GET_LIKE_TAG, savedState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns true only when the arguments hold the nested bundle, after restoring from it. If
     * getBundle throws, savedState keeps the value it had before, so a bundle from an earlier save
     * on this instance can still be used.
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();

        try {
            savedState = b.getBundle(SAVED_BUNDLE_GET_LIKE_TAG);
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
     * is_more_available is not part of the saved state, so a new fragment instance restored this
     * way starts with it false and pages no further until a refresh.
     */
    private void restoreState() {

        if (savedState != null) {

            photos = savedState.getParcelableArrayList(SAVED_BUNDLE_GET_LIKE_FEEDS_TAG);

            fragment_layout = savedState.getInt(SAVED_BUNDLE_GET_LIKE_LAYOUT_TAG, R.id.my_like_coin_root_frame);

            setupUserProfileGrid();
        }

    }

    /**
     * putParcelableArrayList needs a list of Parcelable elements, so InstagramMedia must implement
     * Parcelable for this to compile.
     */
    private Bundle saveState() {
        Bundle state = new Bundle();
        state.putParcelableArrayList(SAVED_BUNDLE_GET_LIKE_FEEDS_TAG, photos);
        state.putInt(SAVED_BUNDLE_GET_LIKE_LAYOUT_TAG, fragment_layout);

        MyLog.i(TAG, "state " + state);

        return state;
    }




    /**
     * After detaching, sets the child fragment manager field to null through reflection when the
     * static lookup succeeded; a failure to set it is only logged.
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
     * On any intent it receives, shows UserData's current coin count in the counter view.
     */
    private class MyUpdateInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            tv_coin_count.setText(String.valueOf(userData.getUser_coin()));
        }

    }

}

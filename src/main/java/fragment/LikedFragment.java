/*
 * Shows the user's liked media in a three-column staggered grid. It loads the first page when the
 * fragment is first created, loads further pages as the user scrolls to the end, and reloads the
 * first page on pull-to-refresh. fetchLikedMedias replaces the photos list and rebuilds the grid
 * through setupRVGrid, while fetchNextLikedMedias uses the last item's photo id as a cursor and
 * appends to the same list. Both read more_available from the response into is_more_available,
 * which decides whether paging continues. The photo list and the container layout id are saved
 * into the arguments bundle, and onActivityCreated restores from there instead of fetching again.
 */
package fragment;

import adapter.EndlessRecyclerOnScrollListener;
import adapter.UserProfileAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import utility.Utility;

public class LikedFragment extends Fragment{
    public final String TAG = "FanFragment";

    public static final String LIKED_DATA_BUNDLE_LAYOUT_TAG = "LIKED_DATA_BUNDLE_LAYOUT_TAG";

    /**
     * Holds the last bundle saved to or read from the arguments; both the save path and the
     * restore path share it.
     */
    Bundle savedState;

    //keys used to store the fragment state in the arguments bundle
    private final static String SAVED_BUNDLE_LIKED_PHOTOS_TAG = "SAVED_BUNDLE_LIKED_PHOTOS_TAG";
    private final static String SAVED_BUNDLE_LIKED_LAYOUT_TAG = "SAVED_BUNDLE_LIKED_LAYOUT_TAG";
    private final static String SAVED_BUNDLE_LIKED_TAG = "SAVED_BUNDLE_LIKED_TAG";

    //variables for handling the views
    private RecyclerView recyclerView;
    private LinearLayout bottomLinearLayout;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeContainer;
    private LinearLayoutManager linearLayoutManager;

    ArrayList<InstagramMedia> photos;

    UserData userData;
    private Context context;
    private Activity activity;

    private UserProfileAdapter aPhotos;

    private InstagramApi api;
    /**
     * Starts false, so no paging happens before the first response has reported more_available.
     */
    private boolean is_more_available;

    /**
     * Container view id handed to every adapter. It comes from the arguments, defaults to
     * my_liked_root_frame, and is kept across save and restore.
     */
    private int fragment_layout;

    /**
     * Created only on the first-load path of onActivityCreated and null otherwise, which is why
     * every dismiss is guarded by a null check.
     */
    ProgressDialog pd;

    public LikedFragment() {
        userData = UserData.getInstance();
        api = InstagramApi.getInstance();
        is_more_available = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Define a new layout to contain the fragment
        View rootView = inflater.inflate(R.layout.liked_media_layout, container, false);

        activity = getActivity();
        context = activity.getApplicationContext();

        userData = UserData.getInstance();
        photos = new ArrayList<>();

        //referencing and initializing the views
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_get_like_order_profile);
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout_get_like_order_profile);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fl_pb);
        bottomLinearLayout = (LinearLayout) rootView.findViewById(R.id.follow_like_bottom_ll);

        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle; the same bundle later carries the saved state.
        fragment_layout = getArguments().getInt(LIKED_DATA_BUNDLE_LAYOUT_TAG, R.id.my_liked_root_frame);

        // Gives the RecyclerView an adapter at once. setupRVGrid then replaces it with a new
        // adapter over the same list, together with the grid layout manager.
        aPhotos = new UserProfileAdapter(context, activity, photos, 0, getFragmentManager(), fragment_layout);
        recyclerView.setAdapter(aPhotos);

        setupRVGrid();

        //configure the SwipeRefreshLayout
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page. The success handler sees that
                // isRefreshing is set and clears the list before filling it again.
                fetchLikedMedias();
            }
        });

        LinearLayout persianLayout = (LinearLayout)
                rootView.findViewById(R.id.persianfont);

        Utility.overrideFont(getActivity(), persianLayout);

        return rootView;
    }

    public void fetchLikedMedias() {
        try {
            api.GetLikedMedia(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {

                    // Only the refresh path takes this branch; on the first load the swipe spinner
                    // is not active.
                    if (swipeContainer.isRefreshing()) {
                        swipeContainer.setRefreshing(false);
                        // remove all the elements
                        photos.clear();
                        // notify adapter
                        aPhotos.notifyDataSetChanged();
                    }

                    MediasParser parser = new MediasParser();

                    if (photos == null){
                        photos = new ArrayList<>();
                    }

                    // The parsed result replaces the list object as a whole. setupRVGrid below
                    // builds a new adapter over this new list so that the grid shows it.
                    photos = parser.parseMedias(response);
                    // Reset before reading, so a response without the more_available key ends
                    // paging instead of keeping the previous value.
                    is_more_available = false;
                    try {
                        is_more_available = response.getBoolean("more_available");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        is_more_available = false;
                    }

                    setupRVGrid();

                    // A 10x10 size with GONE is the hidden state of the bottom loader.
                    changeProgressBar(10, 10, View.GONE);

                    try{
                        if(pd != null){
                            pd.dismiss();
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void OnFailure(int code, Throwable error, JSONObject response) {
                    // On failure the list is left as it is. Only the spinner, the loader and the
                    // dialog are cleared before the connection-error toast is shown.
                    if (swipeContainer.isRefreshing()) {
                        swipeContainer.setRefreshing(false);
                    }
                    changeProgressBar(1, 1, View.GONE);
                    try{
                        if(pd != null){
                            pd.dismiss();
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                    showToast();
                }
            });
        } catch (JalraNoException e) {
            // The request call threw before any callback could run, so the spinner and the dialog
            // are cleared here instead.
            e.printStackTrace();
            swipeContainer.setRefreshing(false);
            if (pd != null)
                pd.dismiss();
        }
    }

    public void fetchNextLikedMedias(){
        MyLog.i(TAG, ";1111");
        // Pages only when the last response promised more and the list holds at least one item,
        // because the last item's photo id is the cursor. For example, with 12 photos the id of
        // photos.get(11) is sent.
        if(is_more_available && photos.size() != 0) {
            MyLog.i(TAG, ";2222");
            try {
                api.GetLikedMedia(photos.get(photos.size() - 1).getPhotoId(), new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {

                        MyLog.i(TAG, ";3333");
                        MediasParser parser = new MediasParser();

                        if(photos == null){
                            photos = new ArrayList<>();
                        }

                        ArrayList<InstagramMedia> temp;

                        temp = parser.parseMedias(response);
                        // Appends the new page after the earlier ones, keeping their order;
                        // notifyDataSetChanged below redraws the grid.
                        for (InstagramMedia media : temp) {
                            photos.add(media);
                        }

                        is_more_available = false;
                        MyLog.i(TAG, ";4444");
                        try {
                            is_more_available = response.getBoolean("more_available");
                            MyLog.i(TAG, ";55555");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            is_more_available = false;
                        }
                        MyLog.i(TAG, ";6666");
                        aPhotos.notifyDataSetChanged();

                        changeProgressBar(10, 10, View.GONE);

                        try{
                            if(pd != null){
                                pd.dismiss();
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                        MyLog.i(TAG, ";77777");
                    }

                    @Override
                    public void OnFailure(int code, Throwable error, JSONObject response) {
                        // is_more_available is left unchanged on failure, so the next load-more
                        // trigger retries with the same cursor.
                        changeProgressBar(1, 1, View.GONE);
                        showToast();
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
                changeProgressBar(1, 1, View.GONE);
            }
        }else{
            // Nothing to fetch, so this hides the loader in case onLoadMore showed it.
            changeProgressBar(1, 1, View.GONE);
        }
    }

    /**
     * Builds a three-column vertical staggered grid, an endless-scroll listener and a fresh
     * adapter over the current photos. It runs on create, on every first-page success and on
     * restore, and each call replaces all three.
     */
    private void setupRVGrid(){
        //configure the RecyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, EndlessRecyclerOnScrollListener.getMode_staggeredGridLayoutManager(), recyclerView) {
            @Override
            public void onLoadMore() {
                // The loader is enlarged to 80x80 and shown only when another page is expected.
                // fetchNextLikedMedias hides it again in every path.
                if (is_more_available) {
                    changeProgressBar(80, 80, View.VISIBLE);
                }
                fetchNextLikedMedias();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (aPhotos != null) {
                    // Any change of scroll state locks the adapter's animations.
                    aPhotos.setLockedAnimations(true);
                }
            }
        });


        aPhotos = new UserProfileAdapter(context, activity, photos, 0, getFragmentManager(), fragment_layout);

        recyclerView.setAdapter(aPhotos);
    }

    public void changeProgressBar(int width, int height, int visibility){
        // Sizes are in pixels: 10x10 with GONE is the hidden state, and 80x80 with VISIBLE is used
        // while a page loads. The bottom container is shown and hidden together with the bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        progressBar.setVisibility(visibility);
        bottomLinearLayout.setVisibility(visibility);
        progressBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Restored state means the photos already exist from an earlier view. Only the first
        // creation shows the dialog and fetches.
        if (!restoreStateFromArguments()) {
            // First Time
            try{
                getArguments();

            }catch(Exception ex){
               ex.printStackTrace();
               MyLog.i(TAG, "e2"+ex.getMessage());
            }

            pd = new ProgressDialog(activity);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setMessage(context.getResources().getString(R.string.PLEASE_WAIT));
            pd.setIndeterminate(true);
            // Not cancelable, so the dialog stays until a fetch callback, or the catch in
            // fetchLikedMedias, dismisses it.
            pd.setCancelable(false);
            pd.show();
            fetchLikedMedias();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // State is written into the arguments bundle rather than outState, so it lives as long as
        // the fragment instance does.
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also saved here because returning from the back stack recreates the view without a call
        // to onSaveInstanceState.
        saveStateToArguments();
    }

    private void saveStateToArguments() {
        savedState = saveState();
        if (savedState != null) {
            try{
                Bundle b = getArguments();
                // The catch covers a missing arguments bundle; in that case nothing is saved.
                b.putBundle(SAVED_BUNDLE_LIKED_TAG, savedState);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        try{
            // If b is null, the exception is swallowed and savedState keeps whatever it held
            // before.
            savedState = b.getBundle(SAVED_BUNDLE_LIKED_TAG);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    private void restoreState() {
        if (savedState != null) {
            // getInt returns 0 when the key is missing.
            fragment_layout = savedState.getInt(SAVED_BUNDLE_LIKED_LAYOUT_TAG);
            LinearLayoutManager linearLayoutManager;
            linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            photos = savedState.getParcelableArrayList(SAVED_BUNDLE_LIKED_PHOTOS_TAG);
            aPhotos = new UserProfileAdapter(context, activity, photos, 0, getFragmentManager(), fragment_layout);

            // Replaces the linear layout manager set above with the grid, and aPhotos with a new
            // adapter. That new adapter is the one set and notified next.
            setupRVGrid();

            recyclerView.setAdapter(aPhotos);
            aPhotos.notifyDataSetChanged();

            changeProgressBar(10, 10, View.GONE);

        }
    }

    private Bundle saveState() {
        Bundle state = new Bundle();
        state.putInt(SAVED_BUNDLE_LIKED_LAYOUT_TAG, fragment_layout);
        // putParcelableArrayList requires InstagramMedia to be Parcelable.
        state.putParcelableArrayList(SAVED_BUNDLE_LIKED_PHOTOS_TAG, photos);
        MyLog.i(TAG, "state " + state);
        return state;
    }

    /*
     * Clears the child fragment manager through reflection when the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The field is null when the static lookup failed, and then the reset is skipped.
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

    /**
     * Resolved once, when the class loads, and shared by every instance.
     */
    private static final Field sChildFragmentManagerField;

    static {
        Field f = null;
        try {
            // The field is private in the support Fragment, so setAccessible is needed before it
            // can be written.
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    public void showToast(){
        // The bottom loader is hidden as well before the connection-error message is shown.
        changeProgressBar(10, 10, View.GONE);
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the given text only and leaves the loader untouched.
     */
    public void showToast(String text){
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}

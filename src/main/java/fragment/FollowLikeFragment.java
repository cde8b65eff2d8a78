/*
 * Shows a scrolling list of users fetched through the api singleton: either the likers of one
 * media item, or the followers or followings of one user, chosen by the mode argument.
 * onActivityCreated first tries to rebuild the list from a state bundle stored inside the
 * fragment's own arguments; failing that, it reads the ids and mode from the arguments and starts
 * the first fetch. Each success callback appends parsed users to the shared users list, stores the
 * paging cursor next_max_id, hides the progress bar and builds or refreshes the RecyclerView
 * adapter. Reaching the end of the list loads the next page while a cursor remains. When the view
 * is destroyed or state is saved, mode, cursor, ids and users are written back into the arguments.
 */
package fragment;

import adapter.EndlessRecyclerOnScrollListener;
import adapter.FollowAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import data.InstagramLike;
import data.InstagramMedia;
import data.InstagramUser;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.UserParser;

import utility.DividerItemDecoration;
import utility.MyLog;
import utility.Utility;

public class FollowLikeFragment extends Fragment  {

    public static final String TAG = "Follow";

    /**
     * Argument keys the caller uses to pass the user id, the mode and the media id.
     */
    public static final String user_id_intent = "user_id";
    public static final String mode_intent = "mode";
    public static final String media_id_intent = "media_id";
    /**
     * Mode values matched in the switch statements; follower_mode is the default when the
     * arguments carry no mode.
     */
    public static final String follower_mode = "follower";
    public static final String following_mode = "following";
    public static final String like_mode = "like";
    public static String isSelf_intent="isSelf";

    /**
     * Key for a media parcelable in the arguments; when present, its user id and photo id take
     * precedence over the plain string arguments.
     */
    public static final String FOLLOW_LIKE_DATA_BUNDLE_MEDIAS_TAG = "FOLLOW_LIKE_DATA_BUNDLE_MEDIAS";
    /**
     * Key for an int layout id in the arguments, defaulting to R.id.my_root_frame when absent.
     */
    public static final String FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG="FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG";


    int clicke_pos;

    @BindView(R.id.follow_like_top_ll)
    LinearLayout follow_like_ll;

    FollowAdapter adapter;
    private LinearLayout bottomLinearLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration dividerItemDecoration;
    private Context context;
    /**
     * The one list the adapter displays. Fetch callbacks append to it, so later pages grow the
     * same list the adapter already holds and only need notifyDataSetChanged.
     */
    ArrayList<InstagramUser> users;
    ArrayList<InstagramLike> likes;

    private InstagramApi api;
    private int fragment_layout;
    private String media_id;
    private ProgressBar progressBar;
    private Activity activity;
    private String mode;
    /**
     * Paging cursor from the last follower or following response. Null means no further page,
     * which makes onLoadMore and both fetchNext methods do nothing but hide the progress bar.
     */
    private String next_max_id;
    private String user_id;





    /**
     * Keys inside the nested saved bundle; SAVED_BUNDLE_FOLLOW_LIKE_TAG is the key of that nested
     * bundle within the arguments.
     */
    private static final String SAVED_BUNDLE_FOLLOW_LIKE_TAG = "SAVED_BUNDLE_FOLLOW_LIKE_TAG";
    private static final String SAVED_BUNDLE_FOLLOW_LIKE_LAYOUT_TAG ="SAVED_BUNDLE_FOLLOW_LIKE_LAYOUT_TAG" ;
    private static final String SAVED_BUNDLE_FOLLOW_LIKE_MODE_TAG ="SAVED_BUNDLE_FOLLOW_LIKE_MODE_TAG" ;
    private static final String SAVED_BUNDLE_FOLLOW_LIKE_MAX_ID_TAG ="SAVED_BUNDLE_FOLLOW_LIKE_MAX_ID_TAG" ;
    private static final String SAVED_BUNDLE_FOLLOW_LIKE_USERS_TAG ="SAVED_BUNDLE_FOLLOW_LIKE_USERS_TAG";
    private static final String SAVED_BUNDLE_FOLLOW_LIKE_USER_ID_TAG ="SAVED_BUNDLE_FOLLOW_LIKE_USER_ID_TAG";


    /**
     * Holds the last bundle built by saveState or read back from the arguments; restoreState works
     * only from this field.
     */
    Bundle savedState;

    /**
     * Every request in this fragment goes through the instance returned by getInstance.
     */
    public FollowLikeFragment() {
        api = InstagramApi.getInstance();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.follow_layout, container, false);
        activity = getActivity();
        // The application context, not the activity, feeds the layout manager, the divider and the
        // toasts.
        context = activity.getApplicationContext();
        bottomLinearLayout = (LinearLayout) rootView.findViewById(R.id.follow_like_bottom_ll);


        progressBar = (ProgressBar) rootView.findViewById(R.id.fl_pb);
        // Shown at 80 by 80 pixels while the first page loads; each callback hides it again.
        changeProgressBar(80, 80, View.VISIBLE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvFollow);
        RelativeLayout topLayout= (RelativeLayout) rootView.findViewById(R.id.follow_like_top_ll);
        // Applies the font override to the whole top section of the inflated layout.
        Utility.overrideFont(getActivity(),topLayout);

        return rootView;
    }



     /**
      * Sizes the progress bar and shows or hides it together with its bottom container. Callers
      * pass 80,80,VISIBLE to show it, and sizes of 10 or 1 with GONE to hide it; with GONE the
      * size takes no space on screen.
      */
     public void changeProgressBar(int w, int h, int visibility) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        progressBar.setVisibility(visibility);
        bottomLinearLayout.setVisibility(visibility);
        progressBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring is tried first; any exception during it counts as not restored, so the code
        // falls back to a fresh fetch from the arguments.
        boolean isRestored=false;
        try{
            isRestored = restoreStateFromArguments();
        }catch (Exception e){
            e.printStackTrace();
             isRestored = false;
        }

        if (!isRestored){
            try {

                Bundle arguments = getArguments();
                // A media parcelable supplies both ids; otherwise they come from the plain string
                // arguments, and either may be null.
                InstagramMedia media = arguments.getParcelable(FOLLOW_LIKE_DATA_BUNDLE_MEDIAS_TAG);
                if (media != null) {
                    user_id = media.getUserId();
                    media_id = media.getPhotoId();
                } else {
                    user_id = arguments.getString(user_id_intent);
                    media_id = arguments.getString(media_id_intent);
                }
                // Without a mode argument the fragment lists followers.
                mode = arguments.getString(mode_intent, follower_mode);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "e2" + e.getMessage());
            }
            // Read outside the try block above, with R.id.my_root_frame as the default layout id.
            fragment_layout = getArguments().getInt(FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG, R.id.my_root_frame);
            // Starts exactly one first-page request for the three known modes; any other mode
            // string starts none.
            switch (mode) {
                case like_mode: {
                    fetchLikes();
                    break;
                }
                case follower_mode: {
                    fetchFollower();
                    break;
                }
                case following_mode: {
                    fetchFollowing();
                    break;
                }

            }
            // Fresh lists for a new load. The restored path skips this and takes the users list
            // from the saved bundle instead.
            users = new ArrayList<>();
            likes = new ArrayList<>();
        }


    }

    /**
     * Fetches the likers of media_id in a single request. Unlike the follower and following paths
     * it never reads next_max_id, so the cursor keeps whatever value it had. Each entry of the
     * "users" array is parsed and appended, then the RecyclerView is rebuilt; a response without a
     * "users" array raises JSONException and shows the connection toast.
     */
    private void fetchLikes() {
        try {
            api.GetMediaLikers(media_id,new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    try {
                        JSONArray userJsonArray = response.getJSONArray("users");
                        for (int i = 0; i < userJsonArray.length(); i++) {
                            UserParser parser = new UserParser();
                            users.add(parser.parsUser(userJsonArray.getJSONObject(i), true));
                        }
                        changeProgressBar(10, 10, View.GONE);
                        setupFollowRecyclerView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast();
                    }

                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    showToast();
                    changeProgressBar(10, 10, View.GONE);
                }
            });
        } catch (JalraNoException e) {
            // An exception thrown by the call itself is only printed; no toast is shown and the
            // progress bar stays as it was.
            e.printStackTrace();
        }

    }

    /**
     * Fetches the first page of followers, with no cursor; the follower and following paths keep
     * their cursor in the same field.
     */
    private void fetchFollower() {
        try {
            api.GetUserFollowers(user_id, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    try {
                        JSONArray userJsonArray = response.getJSONArray("users");
                        for (int i = 0; i < userJsonArray.length(); i++) {
                            UserParser parser = new UserParser();
                            users.add(parser.parsUser(userJsonArray.getJSONObject(i), true));
                        }

                            // The cursor is cleared first so that a response without "next_max_id"
                            // ends paging. Example: {"users":[...],"next_max_id":"abc"} leaves the
                            // cursor at "abc"; if the key is missing, getString throws, the catch
                            // runs and the cursor stays null.
                            next_max_id = null;
                        try{
                            next_max_id = response.getString("next_max_id");
                        } catch (Exception e){
                            e.printStackTrace();
                            next_max_id=null;
                        }

                        changeProgressBar(10, 10, View.GONE);
                        // The first page builds a new adapter; later pages only notify the
                        // existing one.
                        setupFollowRecyclerView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast();
                    }
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    showToast();
                    changeProgressBar(10, 10, View.GONE);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }

    }
    /**
     * Loads the next page of followings using the stored cursor. With a null cursor it only hides
     * the progress bar. On success it appends to the same users list and notifies the existing
     * adapter instead of rebuilding it, so the rows already shown stay in place.
     */
    private void fetchNextFollowing(){
        if (next_max_id == null) {
            changeProgressBar(1,1,View.GONE);
        } else {
            try {
                api.GetUserFollowings(user_id,next_max_id, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        try {
                            JSONArray userJsonArray = response.getJSONArray("users");
                            for (int i = 0; i < userJsonArray.length(); i++) {
                                UserParser parser = new UserParser();
                                users.add(parser.parsUser(userJsonArray.getJSONObject(i), true));
                            }

                            next_max_id = null;

                            try{
                            next_max_id = response.getString("next_max_id");
                            } catch (Exception e){
                                e.printStackTrace();
                                next_max_id=null;
                            }
                            changeProgressBar(10, 10, View.GONE);
                            // Relies on the adapter created by setupFollowRecyclerView when the
                            // first page arrived.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast();
                        }

                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        showToast();
                        changeProgressBar(10, 10, View.GONE);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Follower counterpart of fetchNextFollowing: the same cursor handling, appending to users and
     * notifying the adapter, but calling GetUserFollowers with the cursor.
     */
    private void fetchNextFollower(){

        if (next_max_id == null) {
            changeProgressBar(1,1,View.GONE);
        } else {
            try {
                api.GetUserFollowers(user_id,next_max_id, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        try {
                            JSONArray userJsonArray = response.getJSONArray("users");
                            for (int i = 0; i < userJsonArray.length(); i++) {
                                UserParser parser = new UserParser();
                                users.add(parser.parsUser(userJsonArray.getJSONObject(i), true));
                            }

                            next_max_id = null;

                            try{
                                next_max_id = response.getString("next_max_id");
                            } catch (Exception e){
                                e.printStackTrace();
                                next_max_id=null;
                            }
                            changeProgressBar(10, 10, View.GONE);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast();
                        }

                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        showToast();
                        changeProgressBar(10, 10, View.GONE);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the first page of followings and sets the cursor the same way fetchFollower does,
     * then builds the RecyclerView.
     */
    private void fetchFollowing() {
        try {
            api.GetUserFollowings(user_id, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    try {
                        JSONArray userJsonArray = response.getJSONArray("users");
                        for (int i = 0; i < userJsonArray.length(); i++) {
                            UserParser parser = new UserParser();
                            users.add(parser.parsUser(userJsonArray.getJSONObject(i), true));
                        }

                        next_max_id = null;

                        try{
                            next_max_id = response.getString("next_max_id");
                        } catch (Exception e){
                            e.printStackTrace();
                            next_max_id=null;
                        }

                        changeProgressBar(10, 10, View.GONE);
                        setupFollowRecyclerView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast();
                    }

                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    showToast();
                    changeProgressBar(10, 10, View.GONE);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call attaches a new layout manager and a new adapter over the current users list. The
     * divider is created once and removed before it is added again, so repeated calls leave a
     * single divider. The scroll listener is replaced each time.
     */
    public void setupFollowRecyclerView() {

        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FollowAdapter(activity, context, users);
            recyclerView.setAdapter(adapter);

        if (dividerItemDecoration == null) {
            dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        } else {
            recyclerView.removeItemDecoration(dividerItemDecoration);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
        // setOnScrollListener replaces any earlier listener, so only the listener from the latest
        // setup triggers paging.
        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager,recyclerView) {
            @Override
            public void onLoadMore() {

                // A null cursor means the last page has been loaded and nothing is requested. In
                // like mode only restoreState can set the cursor, and it restores the value saved
                // from like mode, where the cursor is left null.
                if (next_max_id != null) {
                    // Shows the progress bar again for the page being loaded; the fetch callback
                    // hides it.
                    changeProgressBar(80,80,View.VISIBLE);
                    switch (mode) {
                        case like_mode: {

                            fetchLikes();
                            break;
                        }
                        case follower_mode: {
                            fetchNextFollower();
                            break;
                        }
                        case following_mode: {

                            fetchNextFollowing();
                            break;
                        }

                    }
                }
            }
        });
    }


    /**
     * Hides the progress bar and shows the CONNECTION_ERROR string for a long duration; every
     * failure path and JSON error in the fetches uses this overload.
     */
    public void showToast() {
        changeProgressBar(10,10,View.GONE);
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the given text only and leaves the progress bar unchanged.
     */
    public void showToast(String t) {
        Toast.makeText(activity.getApplicationContext(), t, Toast.LENGTH_LONG).show();
    }

    /**
     * The state goes into the arguments bundle rather than outState, so the same path restores it
     * whether the fragment comes back from saved state or from the back stack.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    /**
     * When the fragment sits on the back stack, the view is destroyed without onSaveInstanceState
     * being called. Saving here lets the next onActivityCreated rebuild the list without a new
     * request.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveStateToArguments();
    }

    /**
     * Builds a fresh state bundle and nests it in the arguments under
     * SAVED_BUNDLE_FOLLOW_LIKE_TAG. If there are no arguments, the exception is caught and nothing
     * is stored.
     */
    private void saveStateToArguments() {
        MyLog.i(TAG,"savedState 00 "+savedState);
        savedState = saveState();
        MyLog.i(TAG,"savedState 01 "+savedState);
        if (savedState != null) {
            try{
            Bundle b = getArguments();
            b.putBundle(SAVED_BUNDLE_FOLLOW_LIKE_TAG,savedState);
                MyLog.i(TAG,"savedState 10"+savedState);
            }catch (Exception e){
                e.printStackTrace();
                MyLog.i(TAG,"savedState 11"+savedState);
            }
        }
    }
    /**
     * Returns true only when a nested saved bundle was found and applied. If there are no
     * arguments, the lookup throws, the exception is logged, and savedState keeps whatever value
     * it already held.
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        MyLog.i(TAG, "cmtn Bundle_b  " + b);
        try {
            savedState = b.getBundle(SAVED_BUNDLE_FOLLOW_LIKE_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.i(TAG, "cmtn exception Bundle_b  " + e.getMessage());
        }

        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the list from savedState with no network request: it hides the progress bar,
     * restores the layout id, mode and user id, then shows the saved users. media_id is not part
     * of the saved state.
     */
    private void restoreState(){

        if (savedState != null) {
            changeProgressBar(1,1,View.GONE);
            // The cursor and user id are restored, so scrolling resumes paging from where it stopped.
            next_max_id = savedState.getString(SAVED_BUNDLE_FOLLOW_LIKE_MAX_ID_TAG);
            user_id = savedState.getString(SAVED_BUNDLE_FOLLOW_LIKE_USER_ID_TAG);
            fragment_layout=savedState.getInt(SAVED_BUNDLE_FOLLOW_LIKE_LAYOUT_TAG);
            // setupFollowRecyclerView, called below, replaces this layout manager with its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            mode=savedState.getString(SAVED_BUNDLE_FOLLOW_LIKE_MODE_TAG);
            // Both branches take the same users list and run the same setup.
            if (mode.equals(like_mode)) {

                users=savedState.getParcelableArrayList(SAVED_BUNDLE_FOLLOW_LIKE_USERS_TAG);
                setupFollowRecyclerView();

            } else{
                users=savedState.getParcelableArrayList(SAVED_BUNDLE_FOLLOW_LIKE_USERS_TAG);
                setupFollowRecyclerView();
            }
        }
    }
    /**
     * Writes layout id, mode, cursor, user id and the users list under private keys. Both branches
     * store the same users list.
     */
    private Bundle saveState (){
        Bundle state = new Bundle();

            state.putInt(SAVED_BUNDLE_FOLLOW_LIKE_LAYOUT_TAG,fragment_layout);
        state.putString(SAVED_BUNDLE_FOLLOW_LIKE_MODE_TAG,mode);
        state.putString(SAVED_BUNDLE_FOLLOW_LIKE_MAX_ID_TAG, next_max_id);
        state.putString(SAVED_BUNDLE_FOLLOW_LIKE_USER_ID_TAG, user_id);

        if (mode.equals(like_mode))
            state.putParcelableArrayList(SAVED_BUNDLE_FOLLOW_LIKE_USERS_TAG,users);
         else
            state.putParcelableArrayList(SAVED_BUNDLE_FOLLOW_LIKE_USERS_TAG,users);
        MyLog.i(TAG,"state "+state);

        return state;
    }



    /**
     * Handle to Fragment's private mChildFragmentManager field; it stays null when the lookup in
     * the static block fails.
     */
    private static final Field sChildFragmentManagerField;

    /**
     * After detaching, clears the child fragment manager field by reflection. A failure there is
     * only logged, and a null handle skips the step entirely.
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

    // Reflective access so the child fragment manager can be cleared on detach
    static {
        // On NoSuchFieldException the handle stays null and onDetach skips clearing.
        Field f = null;

        try{
            f =  Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e){
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }

        sChildFragmentManagerField = f;
    }


}

/*
 * Shows one list of accounts, picked by an integer mode from the fragment's arguments, in a
 * RecyclerView driven by FollowAdapter. onCreateView inflates the layout and looks up the views.
 * onActivityCreated then either rebuilds from a state Bundle stored inside the arguments or reads
 * the mode and layout id from them, and both paths end in setupComponents. For the relationship
 * modes, setupComponents copies the matching list out of the RelationShipData singleton into
 * users, binds it through setupAllUsers and wires the back, info and auto-unfollow buttons. Mode,
 * layout id and users are written back into the arguments when state is saved or the view is
 * destroyed.
 */
package fragment;

import adapter.FollowAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import data.InstagramUser;
import data.RelationShipData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Stack;

import mmz.applex.followgram.R;

import utility.AutoUnFollowHandler;
import utility.DividerItemDecoration;
import utility.MyLog;
import utility.Utility;

public class UsersFragment extends Fragment {

    public static final String USERS_KEY = "USERS";
    /**
     * Argument key for the mode; onActivityCreated reads it with a default of -1 when the key is
     * absent.
     */
    public static final String ACTIVITY_MODE_KEY = "ACTIVITY_MODE";
    public static final String IS_USER_IN_DB_KEY = "IS_USER_IN_DB";
    /**
     * Mode values that select which list and which buttons setupComponents sets up; 6, 7 and 8 are
     * the liker modes, which load no list here.
     */
    public static final int ACTIVITY_WORST_LIKERS = 7;
    public static final int ACTIVITY_BEST_LIKERS = 6;
    public static final int ACTIVITY_FANS = 0;
    public static final int ACTIVITY_NON_FOLLOWERS = 1;
    public static final int ACTIVITY_MUTUAL = 2;
    public static final int ACTIVITY_GAINED_FOLLOWERS = 3;
    public static final int ACTIVITY_GAINED_FOLLOWING = 4;
    public static final int ACTIVITY_LOST_FOLLOWERS = 5;
    public static final int ACTIVITY_LIKED_BUT_NOT_FOLLOWER = 8;
    public static final int ACTIVITY_FOLLOWING = 10;
    public static final int ACTIVITY_FOLLOWERS = 9;
    /**
     * Argument key for fragment_layout, read with R.id.my_fans_root_frame as the default.
     */
    public static final String UA_DATA_BUNDLE_LAYOUT_TAG = "UA_DATA_BUNDLE_LAYOUT_TAG";
    /**
     * Key under which the nested state Bundle is kept inside the arguments Bundle, not inside the
     * system's saved-instance Bundle.
     */
    private static final String SAVED_BUNDLE_UA_TAG = "SAVED_BUNDLE_UA_TAG";
    private static final String SAVED_BUNDLE_UA_LAYOUT_TAG = "SAVED_BUNDLE_UA_LAYOUT_TAG";
    private static final String SAVED_BUNDLE_UA_MODE_TAG = "SAVED_BUNDLE_UA_MODE_TAG";
    private static final String SAVED_BUNDLE_UA_USERS_TAG = "SAVED_BUNDLE_UA_USERS_TAG";
    private static final Field sChildFragmentManagerField;
    /**
     * Threshold for keeping the header collapsible: with 6 users disableCollapse clears the scroll
     * flags, while with 7 or more they are left as the layout set them.
     */
    private static final int MIN_USER_TO_SCROLL = 7;
    private Context context;
    private Activity activity;
    Bundle savedState;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    TextView tv_no_new_user, tv_new_user;
    ArrayList<InstagramUser> users,new_users;
    int max_like_count = 0;
    FollowAdapter adapter;
    ImageView iv_info,iv_back,iv_refresh,iv_unFollow;
    View view;
    DividerItemDecoration itemDecoration;
    private FragmentManager fragmentManager;
    /**
     * mode starts at 0, which is ACTIVITY_FANS, until onActivityCreated or restoreState assigns
     * it; page is the offset that getPage hands out and advances.
     */
    private int mode = 0, fragment_layout, page = 0;
    private boolean load = true;
    /**
     * Progress dialog created by displayDialog and closed by cancelDialog; each call to
     * displayDialog replaces the previous instance.
     */
    ProgressDialog dialog;

    public final String TAG = ";USerFragment";
    int clicke_pos;

    // Reflective handle on the support Fragment's child fragment manager, cleared in onDetach
    static {
        Field f = null;
        try {
            // Looks up a private field of the support Fragment class; if it is absent, f stays
            // null and onDetach skips the reset.
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is stored because this class's findViewById delegates to it, so
        // initComponents can only run after this assignment.
        view = inflater.inflate(R.layout.users_layoutt, container, false);
        activity = getActivity();
        // The application context feeds the layout managers, adapter and toasts, while the
        // activity itself is kept for dialogs, window flags and back navigation.
        context = activity.getApplicationContext();
        fragmentManager = getFragmentManager();
        initComponents();
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.cl_main);
        Utility.overrideFont(context,coordinatorLayout);

        return view;
    }

    /**
     * Needs initComponents to have run and mode to be set. The outer switch has only a default
     * branch, so every mode, including -1, runs the same body.
     */
    private void setupComponents() {
        iv_refresh.setVisibility(View.GONE);
        switch (mode){
            default:
                // Only fans, mutual and non-followers get a working back button, a visible title
                // and a match-parent, wrap-content layout for the empty-list text.
                switch (mode) {
                    case ACTIVITY_FANS:
                    case ACTIVITY_MUTUAL:
                    case ACTIVITY_NON_FOLLOWERS:
                        iv_back.setVisibility(View.VISIBLE);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.onBackPressed();
                            }
                        });
                        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                        tv_no_new_user.setLayoutParams(params);
                        tv_new_user.setText(ir.obvito.tools.R.string.app_name);
                        tv_new_user.setVisibility(View.VISIBLE);
                        break;
                }
                // The listener captures the current mode; for modes without an info text, ShowInfo
                // does nothing on click.
                iv_info.setOnClickListener(new ShowInfo(activity, mode));
                // The liker modes skip list loading and only reveal the refresh button. Every
                // other value loads a list, which stays empty when no case matches: mode 9 leaves
                // temp as the new empty list, so users ends up empty.
                if (mode != ACTIVITY_LIKED_BUT_NOT_FOLLOWER &&
                        mode != ACTIVITY_BEST_LIKERS &&
                        mode != ACTIVITY_WORST_LIKERS) {
                    MyLog.i(this.getClass().getName(),";isUserInDB UA 2");

                    RelationShipData relationShipData = RelationShipData.getInstance();

                    ArrayList<InstagramUser> temp = new ArrayList<>();
                    switch (mode) {
                        case ACTIVITY_FANS:
                            temp = relationShipData.getFans();
                            break;
                        case ACTIVITY_MUTUAL:
                            temp = relationShipData.getMutual();
                            break;
                        case ACTIVITY_NON_FOLLOWERS:
                            ArrayList<InstagramUser> nonFollowers = relationShipData.getNon_followers();
                            // Leave one fixed account out of the non-followers list
                            for (int i = 0; i < nonFollowers.size(); i++) {
                                if (!nonFollowers.get(i).getUserId().equals("1000000001") && !nonFollowers.get(i).getUserId().equals("1000000001")) {
                                    temp.add(nonFollowers.get(i));
                                }
                            }
                            break;
                        case ACTIVITY_GAINED_FOLLOWERS:
                            temp = relationShipData.getGained_follower();
                            break;
                        case ACTIVITY_GAINED_FOLLOWING:
                            temp = relationShipData.getGained_following();
                            break;
                        case ACTIVITY_LOST_FOLLOWERS:
                            temp = relationShipData.getLost_follower();
                            break;
                    }
                    // Copies the elements into a fresh list, so the adapter and the auto-unfollow
                    // handler hold a list apart from the singleton's, though both lists refer to
                    // the same user objects.
                    users = new ArrayList<>();
                    for (InstagramUser user : temp) {
                        users.add(user);
                    }

                    if (users.size() < MIN_USER_TO_SCROLL) disableCollapse();

                    setupAllUsers();
                    tv_no_new_user.setVisibility(View.GONE);

                }
                else {
                    iv_refresh.setVisibility(View.VISIBLE);
                }
                // Auto-unfollow is offered only in non-followers mode; every other mode hides the
                // button.
                if (mode == ACTIVITY_NON_FOLLOWERS){
                    if(iv_unFollow!=null){
                        iv_unFollow.setVisibility(View.VISIBLE);
                        iv_unFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                displayUnFollowAlert();
                            }
                        });
                    }
                } else {
                    iv_unFollow.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Asks for confirmation first. Only the positive button starts autoUnFollow; the negative
     * button just closes the dialog.
     */
    private void displayUnFollowAlert(){
        final android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(activity);
        dialog.setMessage(getString(R.string.auto_un_follow_ask));
        dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                autoUnFollow();

            }
        });
        dialog.setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    /**
     * Blocks the screen with the progress dialog and keeps the display on while
     * AutoUnFollowHandler works. One of its two callbacks then reports the outcome in a toast and
     * closes the dialog.
     */
    private void autoUnFollow(){
        displayDialog();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The handler gets the same users list and adapter that the RecyclerView shows.
        AutoUnFollowHandler handler = new AutoUnFollowHandler(activity,users,adapter);
        handler.autoUnFollow(new AutoUnFollowHandler.UnFollowHandler() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, R.string.un_follow_success,Toast.LENGTH_LONG).show();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                cancelDialog();
            }

            @Override
            public void onFail() {
                Toast.makeText(context, getString(R.string.fail_auto_unfollow),
                        Toast.LENGTH_LONG).show();
                cancelDialog();
            }
        });

    }

    /**
     * Resolves views through the stored root, so it must follow the inflation in onCreateView. The
     * layout manager built here is not the one that setupAllUsers or restoreState attach to the
     * RecyclerView.
     */
    private void initComponents() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        iv_info = (ImageView) findViewById(R.id.iv_info);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_unFollow = (ImageView) findViewById(R.id.iv_auto_un_follow);

        tv_no_new_user = (TextView) findViewById(R.id.tv_no_new_user);
        tv_new_user = (TextView) findViewById(R.id.tv_new_users);
        linearLayoutManager = new LinearLayoutManager(context);

    }

    /**
     * Clearing every scroll flag pins the collapsing toolbar, so a short list does not scroll the
     * header away.
     */
    private void disableCollapse() {
        MyLog.i(this.getClass().getName(), ";MIN_USER_TO_SCROLL sa ");
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(0);
    }

    /**
     * Restores snap, enter-always and scroll behaviour on the collapsing toolbar, which undoes
     * disableCollapse.
     */
    private void enableCollapse() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
    }

    /**
     * Pushes each user onto a stack, clears the argument list in place, then pops into a new list.
     * For [a, b, c] it returns [c, b, a] and leaves the passed list empty, so callers must use the
     * return value.
     */
    private ArrayList<InstagramUser> getReverseUsers(ArrayList<InstagramUser> users) {
        Stack stack = new Stack();
        for (InstagramUser user : users) {
            stack.push(user);
        }
        users.clear();
        ArrayList<InstagramUser> reversedUsers = new ArrayList<>();
        for (; stack.size() > 0; ) {

            InstagramUser user = (InstagramUser) stack.pop();
            reversedUsers.add(user);
        }
        return reversedUsers;
    }

    /**
     * Returns the current offset and then advances it by 10, so successive calls yield 0, 10, 20.
     */
    private int getPage() {
        int temp = page;
        page += 10;
        return temp;
    }
    /**
     * Indeterminate and not cancelable, so the user cannot dismiss it; only cancelDialog closes
     * it.
     */
    private void displayDialog() {
        Utility.keepScreenOn(activity);
        dialog = new ProgressDialog(activity);
        dialog.setMessage(getString(R.string.PLEASE_WAIT));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Cancels only a dialog that is still showing, and catches any exception cancel throws so the
     * screen-on flag is already cleared before cancel runs.
     */
    private void cancelDialog() {
        Utility.removeKeepScreenOn(activity);
        if (dialog != null && dialog.isShowing()) try {
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the existing divider before adding it again, so repeated calls never stack dividers.
     * Each call builds a new adapter over the current users list and shows the no-user text when
     * that list is empty.
     */
    public void setupAllUsers() {
        tv_no_new_user.setVisibility(View.GONE);
        if (itemDecoration == null) {
            itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        } else recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new FollowAdapter(activity, context, users);
        recyclerView.setAdapter(adapter);
        if (users.size() == 0) {
            tv_no_new_user.setVisibility(View.VISIBLE);
            tv_no_new_user.setText(R.string.no_user);
        }
    }

    /**
     * Valid only after onCreateView has stored the inflated root; before that, view is null.
     */
    public View findViewById(int res) {
        return view.findViewById(res);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A nested state Bundle in the arguments takes priority. Only when none was restored are
        // the layout id and mode read fresh from the arguments.
        if (!restoreStateFromArguments()) {
            try {
                Bundle b = getArguments();
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "e2" + e.getMessage());
            }
            // Falls back to the fans root frame id and to mode -1 when the arguments lack these
            // keys.
            fragment_layout = getArguments().getInt(UA_DATA_BUNDLE_LAYOUT_TAG, R.id.my_fans_root_frame);
            mode = getArguments().getInt(ACTIVITY_MODE_KEY, -1);
            setupComponents();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes into the arguments Bundle, which the fragment keeps across view destruction, so
        // restoreStateFromArguments can find it later.
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saving here too covers a view torn down without onSaveInstanceState, as when the
        // fragment goes onto the back stack.
        saveStateToArguments();
    }

    /**
     * saveState always returns a Bundle. If the fragment has no arguments, putBundle throws on the
     * null Bundle; that exception is caught and logged, and nothing is stored.
     */
    private void saveStateToArguments() {
        MyLog.i(TAG, "savedState 00 " + savedState);
        savedState = saveState();
        MyLog.i(TAG, "savedState 01 " + savedState);
        if (savedState != null) {
            try {
                Bundle b = getArguments();
                b.putBundle(SAVED_BUNDLE_UA_TAG, savedState);
                MyLog.i(TAG, "savedState 10" + savedState);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "savedState 11" + savedState);
            }
        }
    }

    /**
     * Returns true only when a nested Bundle was found and restoreState finished without throwing.
     * With null arguments, getBundle throws, the exception is caught, and savedState keeps
     * whatever value it already held.
     */
    private boolean restoreStateFromArguments() {
        boolean restored = false;
        Bundle b = getArguments();
        MyLog.i(TAG, "cmtn Bundle_b  " + b);
        try {
            savedState = b.getBundle(SAVED_BUNDLE_UA_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.i(TAG, "cmtn exception Bundle_b  " + e.getMessage());
        }
        if (savedState != null) {
            try {
                restoreState();
                restored = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return restored;
    }


    /**
     * Absent keys read back as 0, which is fans mode. users comes from the Bundle, but
     * setupComponents replaces it with a fresh copy for relationship modes; in the liker modes the
     * restored list is kept but not bound to an adapter here.
     */
    private void restoreState() {
        if (savedState != null) {
            fragment_layout = savedState.getInt(SAVED_BUNDLE_UA_LAYOUT_TAG);
            mode = savedState.getInt(SAVED_BUNDLE_UA_MODE_TAG);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            users = savedState.getParcelableArrayList(SAVED_BUNDLE_UA_USERS_TAG);
            setupComponents();
        }
    }

    /**
     * Captures the three values that restoreState reads back; users may be null in the liker
     * modes, because those never assign it.
     */
    private Bundle saveState() {

        Bundle state = new Bundle();
        state.putInt(SAVED_BUNDLE_UA_LAYOUT_TAG, fragment_layout);
        state.putInt(SAVED_BUNDLE_UA_MODE_TAG, mode);
        state.putParcelableArrayList(SAVED_BUNDLE_UA_USERS_TAG, users);
        MyLog.i(TAG, "state " + state);
        return state;

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the child fragment manager through reflection, so the next attach does not reuse
        // the old one. It runs only when the field was found in the static block.
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

    /**
     * Pairs an account id with two relationship flags.
     */
    private class Fans {
        String id;
        boolean isFollowing, isFollower;
    }

    /**
     * Click listener that explains the given mode in an alert dialog; it keeps its own activity
     * and mode fields.
     */
    public class ShowInfo implements View.OnClickListener {
        Activity activity;
        int mode;

        public ShowInfo(Activity activity, int mode) {
            this.activity = activity;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            // A mode without an info text has nothing to show.
            if (getInfoMessage(mode) == 0)
                return;
            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(activity);
            dialog.setMessage(getInfoMessage(mode));
            // The OK button only dismisses the dialog.
            dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }

        /**
         * Maps each mode to its info string id. Modes 9, 10, -1 and any other value without a case
         * return 0, which onClick treats as nothing to show.
         */
        private int getInfoMessage(int mode) {
            int res = 0;
            switch (mode) {
                case ACTIVITY_FANS:
                    res = R.string.info_fans;
                    break;
                case ACTIVITY_NON_FOLLOWERS:
                    res = R.string.info_non_followers;
                    break;
                case ACTIVITY_MUTUAL:
                    res = R.string.info_mutual;
                    break;
                case ACTIVITY_GAINED_FOLLOWERS:
                    res = R.string.info_gained_followers;
                    break;
                case ACTIVITY_GAINED_FOLLOWING:
                    res = R.string.info_gained_following;
                    break;
                case ACTIVITY_LOST_FOLLOWERS:
                    res = R.string.info_lost_followers;
                    break;
                case ACTIVITY_BEST_LIKERS:
                    res = R.string.info_best_likers;
                    break;
                case ACTIVITY_WORST_LIKERS:
                    res = R.string.info_worst_likers;
                    break;
                case ACTIVITY_LIKED_BUT_NOT_FOLLOWER:
                    res = R.string.info_liked_non_followers;
                    break;
            }
            return res;
        }
    }
}

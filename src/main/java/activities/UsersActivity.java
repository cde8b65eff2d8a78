/*
 * Shows one list of accounts in a RecyclerView, chosen by an integer mode read from the launching
 * Intent, and offers per-mode actions: info text, clearing stored history, refreshing like data
 * and bulk unfollowing. The relationship modes (fans, non-followers, mutual, gained and lost) copy
 * a list held by the RelationShipData singleton. The like-based modes (best and worst likers,
 * ghost followers, best followers, liked but not follower) read rows from the local database
 * through DataBaseAdapter, ten rows per page, with more pages loaded as the list scrolls. A
 * refresh runs BestLikersAnalyzer, writes its result to the database in the StoreInDB background
 * task, then reloads from the database. The users list, the adapter, the page offset, the load
 * flag and the progress dialog are fields shared by all these paths.
 */
package activities;

import adapter.FollowAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import data.InstagramUser;
import data.RelationShipData;
import data.UserData;

import db.DataBaseAdapter;

import java.util.ArrayList;
import java.util.Stack;

import mmz.applex.followgram.R;

import utility.AutoUnFollowHandler;
import utility.BestLikersAnalyzer;
import utility.DividerItemDecoration;
import adapter.EndlessRecyclerOnScrollListener;
import utility.MyLog;
import utility.Utility;

/**
 * Implements the checked-change listener so the switch in the toolbar can flip between showing
 * only new users and showing all users.
 */
public class UsersActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    public static final String USERS_KEY = "USERS";
    /**
     * Read with a default of -1, which matches no mode case; such a mode falls through to the
     * hidden unfollow button and an empty list.
     */
    public static final String ACTIVITY_MODE_KEY = "ACTIVITY_MODE";

    /**
     * Values 0 to 10 each get an info text and an unfollow button; FOLLOWERS and FOLLOWING reach
     * none of the data cases in setupComponents, so they show an empty list.
     */
    public static final int ACTIVITY_FANS = 0;
    public static final int ACTIVITY_NON_FOLLOWERS = 1;
    public static final int ACTIVITY_MUTUAL = 2;
    public static final int ACTIVITY_GAINED_FOLLOWERS = 3;
    public static final int ACTIVITY_GAINED_FOLLOWING = 4;
    public static final int ACTIVITY_LOST_FOLLOWERS = 5;
    public static final int ACTIVITY_BEST_LIKERS = 6;
    public static final int ACTIVITY_WORST_LIKERS = 7;
    public static final int ACTIVITY_LIKED_BUT_NOT_FOLLOWER = 8;
    public static final int ACTIVITY_GHOST_FOLLOWERS = 9;
    public static final int ACTIVITY_BEST_FOLLOWERS = 10;
    public static final int ACTIVITY_FOLLOWERS = 11;
    public static final int ACTIVITY_FOLLOWING = 12;

    RecyclerView recyclerView;
    ImageView iv_info, iv_clear, iv_back, iv_refresh, iv_unFollow;
    TextView tv_no_new_user, tv_new_user;
    SwitchCompat switchCompat;
    LinearLayoutManager linearLayoutManager;
    FollowAdapter adapter;
    DividerItemDecoration itemDecoration;
    /**
     * new_users is built once, on first use, from users by setupNewUsers and reused on later
     * toggles; users backs most adapters and is replaced by loads and extended by the scroll
     * listeners.
     */
    ArrayList<InstagramUser> new_users, users;
    /**
     * Like count of the first row of the current query or list; BEST_FOLLOWERS keeps only rows
     * equal to it, and it is passed to FollowAdapter for best likers.
     */
    int max_like_count = 0;
    ProgressDialog dialog;
    Activity activity;
    /**
     * Holds one of the ACTIVITY_ constants after onCreate; every branch in this class and its
     * listeners reads it.
     */
    private int mode = 0;
    /**
     * Row offset for paged database queries, advanced in steps of ten by getPage and reset to 0 by
     * fetchLikers.
     */
    private int page = 0;
    /**
     * Lists shorter than this many rows keep the collapsing toolbar fixed, since there is too
     * little to scroll.
     */
    private static final int MIN_USER_TO_SCROLL = 7;
    /**
     * Gates onLoadMore in all three scroll listeners; setupLikedButNotFollow turns it off because
     * that mode loads every row at once, and fetchLikers turns it back on.
     */
    private boolean load = true;

    /**
     * Order matters: views must be bound by initComponents and the mode read from the Intent
     * before setupComponents, which branches on both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_layout);
        // When the activity is shown as a dialog, a touch outside its window does not close it.
        setFinishOnTouchOutside(false);
        initComponents();
        Intent parent = getIntent();
        mode = parent.getIntExtra(ACTIVITY_MODE_KEY, -1);
        setupComponents(parent);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.cl_main);
        // Runs last so the font reaches every view that setupComponents has filled in.
        Utility.overrideFont(this, coordinatorLayout);
    }

    /**
     * Sets toolbar buttons by mode, then fills the list either from the database (like-based
     * modes) or from the RelationShipData singleton (the rest), and finally wires the unfollow
     * button.
     */
    private void setupComponents(Intent parent) {
        // Hidden by default; only the like-based modes below make it visible.
        iv_refresh.setVisibility(View.GONE);
        // Snapshot modes get a back button and no switch; the three history modes get the new-user
        // switch, its label and the clear button instead.
        switch (mode) {
            case ACTIVITY_FANS:
            case ACTIVITY_NON_FOLLOWERS:
            case ACTIVITY_MUTUAL:
            case ACTIVITY_BEST_LIKERS:
            case ACTIVITY_WORST_LIKERS:
            case ACTIVITY_LIKED_BUT_NOT_FOLLOWER:
            case ACTIVITY_GHOST_FOLLOWERS:
            case ACTIVITY_BEST_FOLLOWERS:
                switchCompat.setVisibility(View.GONE);
                tv_new_user.setVisibility(View.GONE);
                iv_clear.setVisibility(View.GONE);
                iv_back.setVisibility(View.VISIBLE);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case ACTIVITY_GAINED_FOLLOWERS:
            case ACTIVITY_GAINED_FOLLOWING:
            case ACTIVITY_LOST_FOLLOWERS:
                switchCompat.setVisibility(View.VISIBLE);
                iv_clear.setVisibility(View.VISIBLE);
                tv_new_user.setVisibility(View.VISIBLE);
                break;
        }

        switch (mode) {
            case ACTIVITY_FANS:
            case ACTIVITY_NON_FOLLOWERS:
            case ACTIVITY_MUTUAL:
                switchCompat.setVisibility(View.GONE);
                iv_clear.setVisibility(View.GONE);
                iv_back.setVisibility(View.VISIBLE);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
        switchCompat.setOnCheckedChangeListener(this);

        // Both listeners capture the mode now; ClearCash does nothing for modes without a clear
        // text, and ShowInfo does nothing for modes without an info text.
        iv_clear.setOnClickListener(new ClearCash(this, mode));
        iv_info.setOnClickListener(new ShowInfo(this, mode));

        // A first-time or empty result from restoreFromDB only shows a message here; a new
        // analysis starts only from the refresh button.
        if (mode == ACTIVITY_BEST_LIKERS ||
                mode == ACTIVITY_WORST_LIKERS ||
                mode == ACTIVITY_GHOST_FOLLOWERS ||
                mode == ACTIVITY_BEST_FOLLOWERS ||
                mode == ACTIVITY_LIKED_BUT_NOT_FOLLOWER) {
            iv_refresh.setVisibility(View.VISIBLE);
            iv_refresh.setOnClickListener(new RefreshLikers());
            // Also builds the adapter and scroll listener when the database returns rows.
            restoreFromDB();
        } else {
            MyLog.i(getClass().getName(), ";isUserInDB UA 2");
            RelationShipData relationShipData = RelationShipData.getInstance();
            ArrayList<InstagramUser> temp = new ArrayList<>();
            // temp starts as an empty list, so a mode with no case here ends up with no users and
            // the no_user message from setupAllUsers.
            switch (mode) {
                case ACTIVITY_FANS:
                    temp = relationShipData.getFans();
                    break;
                case ACTIVITY_NON_FOLLOWERS:
                    ArrayList<InstagramUser> temp2 = relationShipData.getNon_followers();
                    // Builds a new list that skips two fixed user ids; every other non-follower is
                    // kept in order.
                    for (int i = 0; i < temp2.size(); i++) {
                        if (!temp2.get(i).getUserId().equals("1725119006") &&
                                !temp2.get(i).getUserId().equals("9751752297")) {
                            temp.add(temp2.get(i));
                        }
                    }

                    break;
                case ACTIVITY_MUTUAL:
                    temp = relationShipData.getMutual();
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
            // Copies the references into a new list, so later adds and removes on users leave the
            // singleton's list unchanged.
            users = new ArrayList<>();
            for (InstagramUser user : temp) {
                users.add(user);
            }
            // Fewer than seven rows: the toolbar stays expanded and does not collapse on scroll.
            if (users.size() < MIN_USER_TO_SCROLL) {
                disableCollapse();
            }
            setupAllUsers();
            tv_no_new_user.setVisibility(View.GONE);
        }

        // Every mode from 0 to 10 shows the unfollow button, each wired to the same confirmation
        // dialog; other modes hide it.
        if (mode == ACTIVITY_NON_FOLLOWERS) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_LIKED_BUT_NOT_FOLLOWER) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_FANS) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_GAINED_FOLLOWERS) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_BEST_LIKERS) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_WORST_LIKERS) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_GHOST_FOLLOWERS) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_BEST_FOLLOWERS) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_MUTUAL) {
            if (iv_unFollow != null) {
                iv_unFollow.setVisibility(View.VISIBLE);
                iv_unFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayUnFollowAlert();
                    }
                });
            }
        } else if (mode == ACTIVITY_LOST_FOLLOWERS) {
            if (iv_unFollow != null) {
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
    }

    /**
     * Asks for confirmation; only the positive button starts autoUnFollow, and the negative button
     * just closes the dialog.
     */
    private void displayUnFollowAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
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
     * Shows the blocking progress dialog, then hands the current users list and adapter to
     * AutoUnFollowHandler; the dialog stays up until its onSuccess or onFail callback cancels it.
     */
    private void autoUnFollow() {
        displayDialog();
        // Keeps the screen on for the whole run; cancelDialog in either callback clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AutoUnFollowHandler handler = new AutoUnFollowHandler(activity, users, adapter);
        handler.autoUnFollow(new AutoUnFollowHandler.UnFollowHandler() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplicationContext(), R.string.un_follow_success, Toast.LENGTH_LONG).show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                cancelDialog();
            }

            @Override
            public void onFail() {
                Toast.makeText(getApplicationContext(), getString(R.string.fail_auto_unfollow), Toast.LENGTH_LONG).show();
                cancelDialog();
            }
        });

    }


    /**
     * Must run before any other setup: the listeners and dialog builders use activity, and
     * setupNewUsers reuses this first layout manager.
     */
    private void initComponents() {
        activity = this;
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        iv_info = (ImageView) findViewById(R.id.iv_info);
        iv_clear = (ImageView) findViewById(R.id.iv_clear_cash);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_unFollow = (ImageView) findViewById(R.id.iv_auto_un_follow);
        switchCompat = (SwitchCompat) findViewById(R.id.switchCompat);
        tv_no_new_user = (TextView) findViewById(R.id.tv_no_new_user);
        tv_new_user = (TextView) findViewById(R.id.tv_new_users);
        linearLayoutManager = new LinearLayoutManager(this);
    }

    /* return :
        true : refresh must be done
    * */
    private boolean restoreFromDB() {
        // Loads the first page for the current like-based mode, filters it by mode, and installs
        // the matching adapter when anything is left; an empty result is treated as first-time.
        boolean isFirstTime = true;
        int need_update_res = R.string.no_user_need_update;
        // The field gets an empty list first, so it is never null even when the method returns
        // early or finds no rows.
        users = new ArrayList<>();
        // The flag comes from the "setting" preferences; while it is set there is no stored like
        // data, so the method shows the need-update text and stops without touching the database.
        isFirstTime = UserData.getInstance().isFirstimeLike(getSharedPreferences("setting", MODE_PRIVATE));
        if (isFirstTime) {
            tv_no_new_user.setVisibility(View.VISIBLE);
            tv_no_new_user.setText(need_update_res);
            MyLog.i(getClass().getName(), ";calculateBestLikers isFirstTime " + isFirstTime);
            disableCollapse();
            return isFirstTime;
        }

        // This local list shadows the field; the field is replaced only at the end when rows were
        // found.
        ArrayList<InstagramUser> users = new ArrayList<>();
        // Reads every stored user at once, without paging, and keeps those with at least one like
        // who are not in the follower table; name, full name and picture are read only for kept
        // rows.
        if (mode == ACTIVITY_LIKED_BUT_NOT_FOLLOWER) {
            MyLog.i(getClass().getName(), ";calculateBestLikers isFirstTime2 " + isFirstTime);
            DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
            dataBaseAdapter.open();
            Cursor cursor = dataBaseAdapter.getAllUsers();
            if (cursor.moveToFirst()) {
                do {
                    InstagramUser user = new InstagramUser();
                    // Column order used throughout: 0 id, 1 user name, 2 full name, 3 picture, 4
                    // like count.
                    user.setUserId(cursor.getString(0));
                    user.setLike_count(cursor.getInt(4));
                    if (!dataBaseAdapter.followerExists(user.getUserId()) &&
                            user.getLike_count() > 0) {
                        user.setUserName(cursor.getString(1));
                        user.setUserFullName(cursor.getString(2));
                        user.setProfilePicture(cursor.getString(3));
                        users.add(user);
                    }
                    MyLog.i(getClass().getName(), ";calculateBestLikers isFirstTime3 " + isFirstTime);
                } while (cursor.moveToNext());
            }
            cursor.close();
            dataBaseAdapter.close();
        } else {
            DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
            dataBaseAdapter.open();
            Cursor cursor;
            // Each getPage call returns the current offset and moves it on by ten, so the first
            // load reads offset 0 and the scroll listener continues at 10, 20 and so on.
            if (mode == ACTIVITY_BEST_LIKERS ||
                    mode == ACTIVITY_BEST_FOLLOWERS) {
                cursor = dataBaseAdapter.getMaxLiker(getPage());
            } else if (mode == ACTIVITY_GHOST_FOLLOWERS) {
                cursor = dataBaseAdapter.getMinLikerGhost(getPage());
            } else {
                cursor = dataBaseAdapter.getMinLiker(getPage());
            }
            MyLog.i(getClass().getName(), ";cursor.getCount() s " + cursor.getCount());
            if (cursor.moveToFirst()) {
                // The first row's like count becomes the reference; for BEST_FOLLOWERS, with a
                // first row of 12 likes, a later row with 12 likes is kept if a follower and one
                // with 11 is dropped.
                max_like_count = cursor.getInt(4);
                do {
                    InstagramUser user = new InstagramUser();
                    user.setUserId(cursor.getString(0));
                    user.setUserName(cursor.getString(1));
                    user.setUserFullName(cursor.getString(2));
                    user.setProfilePicture(cursor.getString(3));
                    user.setLike_count(cursor.getInt(4));
                    // Per-mode filter: best likers need at least one like, worst likers keep every
                    // row, ghost followers must be in the follower table, best followers must
                    // match max_like_count and be followers.
                    if (mode == ACTIVITY_BEST_LIKERS) {
                        if (user.getLike_count() > 0) {
                            users.add(user);
                        }
                    } else if (mode == ACTIVITY_WORST_LIKERS) {
                        MyLog.i(getClass().getName(), ";isUserInDB users 22 " + user.getUserName());
                        users.add(user);
                    } else if (mode == ACTIVITY_GHOST_FOLLOWERS) {
                        MyLog.i(getClass().getName(), ";isUserInDB users 22 " + user.getUserName());
                        if (dataBaseAdapter.followerExists(user.getUserId())) {
                            MyLog.i(getClass().getName(), ";isUserInDB users 333 " + user.getUserName());
                            MyLog.i(getClass().getName(), ";isUserInDB getLike_count 333 " + user.getLike_count());
                            users.add(user);
                        }
                    } else if (mode == ACTIVITY_BEST_FOLLOWERS) {
                        MyLog.i(getClass().getName(), ";isUserInDB users 22 " + user.getUserName());
                        if (user.getLike_count() == max_like_count &&
                                dataBaseAdapter.followerExists(user.getUserId())) {
                            MyLog.i(getClass().getName(), ";isUserInDB users 333 " + user.getUserName());
                            MyLog.i(getClass().getName(), ";isUserInDB getLike_count 333 " + user.getLike_count());
                            users.add(user);
                        }
                    }
                } while (cursor.moveToNext());
            }
            // The cursor of this branch is left to the adapter's close call.
            dataBaseAdapter.close();
        }
        // No rows after filtering counts as first-time, so the caller sees that a refresh is
        // needed.
        if (users.size() == 0)
            isFirstTime = true;
        else
            isFirstTime = false;

        if (isFirstTime) {
            tv_no_new_user.setVisibility(View.VISIBLE);
            tv_no_new_user.setText(need_update_res);
            // Ends the progress dialog left up by fetchLikers when a refresh yields nothing to
            // show.
            cancelDialog();
        } else {
            // The field now points at the same list the setup method receives, so rows appended by
            // onLoadMore to the field reach that adapter.
            this.users = users;
            if (mode == ACTIVITY_BEST_LIKERS || mode == ACTIVITY_BEST_FOLLOWERS) {
                setupBestLikers(users);
            } else if (mode == ACTIVITY_WORST_LIKERS || mode == ACTIVITY_GHOST_FOLLOWERS) {
                setupWorstLikers(users);
            } else if (mode == ACTIVITY_LIKED_BUT_NOT_FOLLOWER) {
                setupLikedButNotFollow(users);
            }
        }
        MyLog.i(getClass().getName(), ";MIN_USER_TO_SCROLL 22 " + users.size());
        // Also disables collapsing when nothing was found, since the message alone cannot scroll.
        if (isFirstTime || users.size() < MIN_USER_TO_SCROLL) {
            MyLog.i(getClass().getName(), ";MIN_USER_TO_SCROLL isFirstTime " + users.size());
            disableCollapse();
        }
        return isFirstTime;
    }

    /**
     * Scroll flags of 0 keep the collapsing toolbar pinned while the list scrolls.
     */
    private void disableCollapse() {
        MyLog.i(getClass().getName(), ";MIN_USER_TO_SCROLL sa ");
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(0);
    }

    /**
     * Restores scroll, enter-always and snap, so the toolbar collapses on scroll down and
     * reappears on any scroll up.
     */
    private void enableCollapse() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    }

    /**
     * Filters the given list in place, removing users who are in the follower table or have zero
     * likes, and returns that same list.
     */
    private ArrayList<InstagramUser> getNotFollowerUsers(ArrayList<InstagramUser> users) {
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        dataBaseAdapter.open();
        for (int i = 0; i < users.size(); i++) {
            InstagramUser user = users.get(i);
            if (dataBaseAdapter.followerExists(user.getUserId()) || user.getLike_count() == 0) {
                users.remove(user);
                // Stepping back one keeps the next element: with [a, b, c] and b removed at index
                // 1, c moves to index 1, and i-- then i++ visits index 1 again.
                i--;
                MyLog.d(";;sssda", "username " + user.getUserName());
                MyLog.d(";;sssda", "getUserId() " + user.getUserId());
            }
        }
        dataBaseAdapter.close();
        return users;
    }

    /**
     * Returns a new list in reverse order and empties the one passed in; for [a, b, c] it returns
     * [c, b, a] and leaves the input empty.
     */
    private ArrayList<InstagramUser> getReverseUsers(ArrayList<InstagramUser> users) {
        Stack<InstagramUser> stack = new Stack<>();
        for (InstagramUser user : users)
            stack.push(user);
        users.clear();
        ArrayList<InstagramUser> reversedUsers = new ArrayList<>();
        while (stack.size() > 0) {
            reversedUsers.add(stack.pop());
        }
        return reversedUsers;
    }

    /**
     * Post-increment by ten: successive calls return 0, 10, 20, and each call advances the offset
     * even if the query then returns no rows.
     */
    private int getPage() {
        int out = page;
        page = page + 10;
        return out;
    }


    /**
     * Shows the liked-but-not-follower list; every row is already loaded, so load is switched off
     * and the scroll listener only exists to share the pattern of the other setups.
     */
    private void setupLikedButNotFollow(ArrayList<InstagramUser> users) {
        load = false;
        tv_no_new_user.setVisibility(View.GONE);
        MyLog.i(getClass().getName(), ";isUserInDB users " + this.users);

        // The adapter shows the field this.users, the same list onLoadMore would append to.
        adapter = new FollowAdapter(activity, this, this.users);
        // The divider is created once and removed before being added again, so repeated setups
        // never stack several dividers.
        if (itemDecoration == null)
            itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        else
            recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        // A new layout manager is needed because the endless scroll listener below is built around
        // the one attached to the view.
        linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // setOnScrollListener replaces any listener from an earlier setup, so only the current
        // mode's paging runs.
        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, recyclerView) {
            @Override
            public void onLoadMore() {
                if (load) {
                    DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(UsersActivity.this);
                    dataBaseAdapter.open();
                    Cursor cursor = dataBaseAdapter.getMaxLiker(getPage());
                    if (cursor.moveToFirst()) {
                        do {
                            InstagramUser user = new InstagramUser();
                            user.setUserId(cursor.getString(0));
                            user.setLike_count(cursor.getInt(4));
                            if (!dataBaseAdapter.followerExists(user.getUserId()) &&
                                    user.getLike_count() > 0) {
                                user.setUserName(cursor.getString(1));
                                user.setUserFullName(cursor.getString(2));
                                user.setProfilePicture(cursor.getString(3));
                                UsersActivity.this.users.add(user);
                            }
                        } while (cursor.moveToNext());
                    }
                    dataBaseAdapter.close();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Closes the progress dialog that fetchLikers opened, if it is still showing.
        cancelDialog();
    }

    /**
     * Starts a fresh analysis. load, page and the list are reset first so that paging restarts at
     * offset 0. The progress dialog stays up until a setup method, an empty result or OnFail
     * cancels it.
     */
    public void fetchLikers() {
        // Turning load on again undoes setupLikedButNotFollow, so paging works after the new
        // result is shown.
        load = true;
        if (users != null)
            users.clear();
        users = new ArrayList<>();
        // Offset goes back to 0 so the restoreFromDB call after StoreInDB reads the first page
        // again.
        page = 0;
        displayDialog();
        final BestLikersAnalyzer calculateBestLikers = new BestLikersAnalyzer();
        calculateBestLikers.AnalyzeBestLikers(new BestLikersAnalyzer.AnalyzeResponseHandler() {
            @Override
            public void OnSuccess(ArrayList<InstagramUser> users) {
                MyLog.i(getClass().getName(), ";calculateBestLikers OnSuccess ");
                MyLog.i(getClass().getName(), ";calculateBestLikers storeInDB before ");
                // A non-empty result becomes the field list and is written to the database in the
                // background; the dialog stays up until the following restore or setup cancels it.
                if (users.size() > 0) {
                    if (users.size() < MIN_USER_TO_SCROLL) {
                        disableCollapse();
                    } else {
                        enableCollapse();
                    }
                    UsersActivity.this.users = users;
                    StoreInDB storeInDB = new StoreInDB();
                    storeInDB.execute(new DataBaseAdapter(UsersActivity.this));
                } else {
                    tv_no_new_user.setVisibility(View.VISIBLE);
                    tv_no_new_user.setText(R.string.no_user);
                    /* update time of last update*/
                    UserData userData = UserData.getInstance();
                    // Marks the like analysis as run and stamps the time even when nobody liked
                    // anything, so the next visit queries the database instead of showing the
                    // need-update text.
                    userData.setIFirstimeLike(getSharedPreferences("setting", MODE_PRIVATE));
                    userData.setLastUpdateLike(System.currentTimeMillis(), getSharedPreferences("setting", MODE_PRIVATE));
                    disableCollapse();
                    cancelDialog();
                }
            }

            @Override
            public void OnFail() {
                // On failure the existing list is already cleared and replaced with an empty one;
                // only a toast explains it.
                cancelDialog();
                Toast.makeText(getApplicationContext(), R.string.fail, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the ranked adapter for best likers and best followers; max_like_count is reset from
     * the first element of the list passed in, so an empty list keeps the old value.
     */
    public void setupBestLikers(final ArrayList<InstagramUser> users) {
        tv_no_new_user.setVisibility(View.GONE);
        if (users.size() > 0) {
            max_like_count = users.get(0).getLike_count();
        }
        adapter = new FollowAdapter(activity, this, users, true, max_like_count);
        if (itemDecoration == null)
            itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        else
            recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Each load reads the next page of ten rows and appends matches to the field list, then
        // refreshes the adapter; best followers keep only rows equal to max_like_count who are
        // followers, best likers keep rows with at least one like.
        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, recyclerView) {
            @Override
            public void onLoadMore() {
                if (load) {
                    DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(UsersActivity.this);
                    dataBaseAdapter.open();
                    Cursor cursor = dataBaseAdapter.getMaxLiker(getPage());
                    if (cursor.moveToFirst()) {
                        do {
                            InstagramUser user = new InstagramUser();
                            user.setUserId(cursor.getString(0));
                            user.setUserName(cursor.getString(1));
                            user.setUserFullName(cursor.getString(2));
                            user.setProfilePicture(cursor.getString(3));
                            user.setLike_count(cursor.getInt(4));
                            if (mode == ACTIVITY_BEST_FOLLOWERS) {
                                if (user.getLike_count() == max_like_count &&
                                        dataBaseAdapter.followerExists(user.getUserId()))
                                    UsersActivity.this.users.add(user);
                            } else {
                                if (user.getLike_count() > 0) {
                                    UsersActivity.this.users.add(user);
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    dataBaseAdapter.close();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        cancelDialog();
    }

    /**
     * Builds the adapter for worst likers and ghost followers, paging with getMinLiker or
     * getMinLikerGhost by mode.
     */
    public void setupWorstLikers(final ArrayList<InstagramUser> users) {
        tv_no_new_user.setVisibility(View.GONE);
        MyLog.i(getClass().getName(), ";isUserInDB users " + users);

        adapter = new FollowAdapter(activity, this, users, true);
        if (itemDecoration == null)
            itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        else
            recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, recyclerView) {
            @Override
            public void onLoadMore() {
                MyLog.i(getClass().getName(), ";onLoadMore load " + load);
                MyLog.i(getClass().getName(), ";onLoadMore page " + page);
                if (load) {
                    DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(UsersActivity.this);
                    dataBaseAdapter.open();
                    Cursor cursor;
                    if (mode == ACTIVITY_GHOST_FOLLOWERS) {
                        cursor = dataBaseAdapter.getMinLikerGhost(getPage());
                    } else {
                        cursor = dataBaseAdapter.getMinLiker(getPage());
                    }
                    if (cursor.moveToFirst()) {
                        do {
                            InstagramUser user = new InstagramUser();
                            user.setUserId(cursor.getString(0));
                            user.setUserName(cursor.getString(1));
                            user.setUserFullName(cursor.getString(2));
                            user.setProfilePicture(cursor.getString(3));
                            user.setLike_count(cursor.getInt(4));
                            MyLog.i(getClass().getName(), ";isUserInDB users 22 " + user.getUserName());
                            // Later pages keep a row if it has any like or is in the follower
                            // table, for both modes.
                            if (user.getLike_count() > 0 || dataBaseAdapter.followerExists(user.getUserId())) {
                                MyLog.i(getClass().getName(), ";isUserInDB users 333 " + user.getUserName());
                                MyLog.i(getClass().getName(), ";isUserInDB getLike_count 333 " + user.getLike_count());
                                UsersActivity.this.users.add(user);
                            }
                        } while (cursor.moveToNext());
                    }
                    dataBaseAdapter.close();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        cancelDialog();
    }

    /**
     * New users are added without a like count; existing ones are updated with their like count.
     */
    private void storeInDB(ArrayList<InstagramUser> users) {
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        dataBaseAdapter.open();
        for (InstagramUser user : users) {
            if (!dataBaseAdapter.userExists(user.getUserId())) {
                dataBaseAdapter.addUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture());
            } else {
                dataBaseAdapter.updateUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture(), user.getLike_count());
            }
        }
        dataBaseAdapter.close();
    }

    /**
     * Each call makes a new non-cancelable spinner and stores it in the field, so cancelDialog
     * only reaches the latest one.
     */
    private void displayDialog() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.PLEASE_WAIT));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears keep-screen-on in every case, but only cancels a dialog that exists and is showing;
     * an exception while cancelling is printed and swallowed so the caller carries on.
     */
    private void cancelDialog() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (dialog != null && dialog.isShowing())
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Shows only users flagged new; the filtered list is built on the first switch-on and kept for
     * later toggles, so it reflects users as it was at that moment.
     */
    public void setupNewUsers() {
        if (new_users == null) {
            new_users = new ArrayList<>();
            for (InstagramUser user : users)
                if (user.isNew())
                    new_users.add(user);
        }
        // A non-empty list leaves the message as it was; setupAllUsers hides it again when the
        // switch is turned off.
        if (new_users.size() == 0) {
            tv_no_new_user.setVisibility(View.VISIBLE);
            tv_no_new_user.setText(R.string.no_new_user);
        }
        adapter = new FollowAdapter(this, getApplicationContext(), new_users);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the full list with a fresh adapter and layout manager and shows the no_user text
     * when users is empty.
     */
    public void setupAllUsers() {
        tv_no_new_user.setVisibility(View.GONE);

        adapter = new FollowAdapter(this, getApplicationContext(), users);
        if (itemDecoration == null)
            itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        else
            recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (users.size() == 0) {
            tv_no_new_user.setVisibility(View.VISIBLE);
            tv_no_new_user.setText(R.string.no_user);
        }
    }

    /**
     * Checked shows only new users, unchecked the full list; the listener also fires when the
     * state is changed in code.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setupNewUsers();
        } else {
            setupAllUsers();
        }
    }

    /**
     * Click handler for the clear button; it keeps the application context so the database work
     * after the dialog does not depend on the dialog's context.
     */
    public class ClearCash implements View.OnClickListener {

        Activity activity;
        int mode;
        Context context;

        public ClearCash(Activity activity, int mode) {
            this.activity = activity;
            this.context = activity.getApplicationContext();
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            // Modes without a clear text have nothing to clear and show nothing.
            if (getClearMessage(mode) == 0)
                return;
            displayAlert(activity, mode);
        }

        /**
         * The positive button runs clear with the captured mode; the negative button only closes
         * the dialog.
         */
        private void displayAlert(Activity activity, final int mode) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage(getClearMessage(mode));
            dialog.setPositiveButton(R.string.clear_cash, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clear(context, mode);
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
         * Returns 0 for modes that have no clear text, such as FOLLOWERS and FOLLOWING.
         */
        private int getClearMessage(int mode) {
            int res = 0;
            switch (mode) {
                case ACTIVITY_GAINED_FOLLOWERS:
                    res = R.string.clear_cash_gained_followers;
                    break;
                case ACTIVITY_GAINED_FOLLOWING:
                    res = R.string.clear_cash_gained_following;
                    break;
                case ACTIVITY_LOST_FOLLOWERS:
                    res = R.string.clear_cash_lost_followers;
                    break;
            }
            return res;
        }

        /**
         * Works on the outer users list, so it touches exactly the rows listed in this history
         * mode: gained followers and gained following get an update with the values 1 and 1, lost
         * followers are deleted from the follower table.
         */
        private void clear(Context context, int mode) {
            DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
            dataBaseAdapter.open();
            switch (mode) {
                case ACTIVITY_GAINED_FOLLOWERS:
                    for (InstagramUser user : users) {
                        dataBaseAdapter.updateFollower(user.getUserId(), 1, 1);
                    }
                    break;
                case ACTIVITY_GAINED_FOLLOWING:
                    for (InstagramUser user : users) {
                        dataBaseAdapter.updateFollowing(user.getUserId(), 1, 1);
                    }
                    break;
                case ACTIVITY_LOST_FOLLOWERS:
                    for (InstagramUser user : users) {
                        dataBaseAdapter.deleteFollower(user.getUserId());
                    }
                    break;
            }
            dataBaseAdapter.close();

            // After the database is closed, offers a restart so the cleared history is read again.
            displayClearDone();
        }

        /**
         * The positive button restarts the app through Utility with an alarm; the negative button
         * leaves the screen as it is.
         */
        private void displayClearDone() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage(R.string.clear_success);
            dialog.setPositiveButton(R.string.restart, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utility.restartAppWhitAlarmManager(context, activity);
                }
            });

            dialog.setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }
    }

    /**
     * Click handler for the refresh button of the like-based modes; only the positive button
     * starts fetchLikers, and back or an outside touch also closes the dialog.
     */
    public class RefreshLikers implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.refresh_follow_des);
            builder.setPositiveButton(R.string.refresh_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    fetchLikers();
                }
            });
            builder.setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setCancelable(true);
            builder.show();
        }
    }

    /**
     * Click handler for the info button; it shows the text for the captured mode with a single OK
     * button.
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
            // Modes without an info text show nothing.
            if (getInfoMessage(mode) == 0)
                return;
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage(getInfoMessage(mode));
            dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }

        /**
         * Modes 0 to 10 each map to an info text; FOLLOWERS, FOLLOWING and any other value return
         * 0, which onClick treats as nothing to show.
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
                case ACTIVITY_GHOST_FOLLOWERS:
                    res = R.string.info_ghost_follower;
                    break;
                case ACTIVITY_BEST_FOLLOWERS:
                    res = R.string.info_best_follower;
                    break;
            }
            return res;
        }
    }

    /**
     * Filters the field users on a worker thread through getNotFollowerUsers, then installs the
     * result on the UI thread in onPostExecute.
     */
    private class GetLikedNonFollowers extends AsyncTask<DataBaseAdapter, Void, ArrayList<InstagramUser>> {

        @Override
        protected ArrayList<InstagramUser> doInBackground(DataBaseAdapter... params) {
            MyLog.i(getClass().getName(), ";calculateBestLikers 3 ");
            // The filter removes entries from the field list in place, so the field itself is
            // narrowed, not a copy.
            return getNotFollowerUsers(users);
        }

        @Override
        protected void onPostExecute(ArrayList<InstagramUser> users) {
            MyLog.i(getClass().getName(), ";calculateBestLikers storeInDB after ");
            setupLikedButNotFollow(users);
            MyLog.i(getClass().getName(), ";calculateBestLikers 4 ");
        }
    }

    /**
     * Writes the fresh analysis to the database off the UI thread, then reloads the view for the
     * current mode on the UI thread.
     */
    private class StoreInDB extends AsyncTask<DataBaseAdapter, Void, ArrayList<InstagramUser>> {

        @Override
        protected ArrayList<InstagramUser> doInBackground(DataBaseAdapter... params) {
            // Uses the adapter created in fetchLikers; this task opens and closes it itself.
            DataBaseAdapter dataBaseAdapter = params[0];
            dataBaseAdapter.open();
            MyLog.i(getClass().getName(), ";calculateBestLikers 6 ");
            for (InstagramUser user : users) {
                if (!dataBaseAdapter.userExists(user.getUserId())) {
                    dataBaseAdapter.addUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture());
                }
                // Runs for every user, including ones just added, because addUser takes no like
                // count and only updateUser stores it.
                dataBaseAdapter.updateUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture(), user.getLike_count());
            }
            MyLog.i(getClass().getName(), ";calculateBestLikers 7 ");
            dataBaseAdapter.close();
            return users;
        }

        /**
         * Marks the analysis as done and stamps the time before reloading, so restoreFromDB passes
         * its first-time check and reads the rows just stored, starting at offset 0.
         */
        @Override
        protected void onPostExecute(ArrayList<InstagramUser> users) {
            MyLog.i(getClass().getName(), ";calculateBestLikers storeInDB after ");
            /* update time of last update*/
            UserData userData = UserData.getInstance();
            userData.setIFirstimeLike(getSharedPreferences("setting", MODE_PRIVATE));
            userData.setLastUpdateLike(System.currentTimeMillis(), getSharedPreferences("setting", MODE_PRIVATE));

            if (mode == ACTIVITY_BEST_LIKERS) {
                restoreFromDB();
            } else if (mode == ACTIVITY_BEST_FOLLOWERS) {
                restoreFromDB();
            } else if (mode == ACTIVITY_WORST_LIKERS) {
                restoreFromDB();
            } else if (mode == ACTIVITY_GHOST_FOLLOWERS) {
                restoreFromDB();
            } else if (mode == ACTIVITY_LIKED_BUT_NOT_FOLLOWER) {
                // For liked but not follower, the stored list is filtered and shown at once, and
                // GetLikedNonFollowers then filters the field again in the background and sets the
                // list up a second time.
                setupLikedButNotFollow(getNotFollowerUsers(users));
                MyLog.i(getClass().getName(), ";calculateBestLikers 1 ");
                UsersActivity.this.users = users;
                GetLikedNonFollowers likedNonFollowers = new GetLikedNonFollowers();
                likedNonFollowers.execute();
                MyLog.i(getClass().getName(), ";calculateBestLikers 2 ");
            }
        }
    }
}

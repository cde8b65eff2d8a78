/*
 * Fetches the signed-in user's full follower and following lists one page at a time through
 * InstagramApi, then compares them with what an earlier run stored through DataBaseAdapter to sort
 * accounts into relationship groups. A run starts at fetchRelationShips and moves through
 * fetchFollowers and fetchNextFollowers until the follower pages run out, then through
 * fetchFollowing and fetchNextFollowing. Each step is started from the previous response callback.
 * Once both lists are complete, the AnalyzeRelationship task works out fans, non-followers and
 * mutuals, updates the stored rows, and passes the results to a FollowHandler on the UI thread.
 * The lists, paging token, counters and progress dialog are instance fields shared by all these
 * steps, so a second run on the same instance overwrites them; any failed request ends the run
 * through onFail.
 */
package utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import data.InstagramUser;
import data.OptionArrayListHolder;
import data.UserData;

import db.DataBaseAdapter;

import fragment.RelationShipAnalysisFragment;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.util.ArrayList;
import java.util.HashMap;

import mmz.applex.followgram.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.FollowParser;

public class FollowAnalyzer {

    /**
     * Receives the outcome of a run: onFail after a failed request, onSuccessFirstTime when
     * UserData reports a first run, and onSuccess with the change lists otherwise.
     */
    public interface FollowHandler {
        void onFail();

        /**
         * In this class the arguments are passed in this order: fans, non-followers and mutuals;
         * then the holder's gained followers, gained following and lost followers; then the three
         * lists of entries that are new since the previous run.
         */
        void onSuccess(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> nonFollowers, ArrayList<InstagramUser> mutual,
                       ArrayList<InstagramUser> gainedFollowers, ArrayList<InstagramUser> gainedFollowing, ArrayList<InstagramUser> lostFollower,
                       ArrayList<InstagramUser> newGainedFollowers, ArrayList<InstagramUser> newGainedFollowing, ArrayList<InstagramUser> newLostFollower);

        /**
         * Called instead of onSuccess on a first run, when there is no stored snapshot to compare
         * against, so only the three comparison lists are available.
         */
        void onSuccessFirstTime(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> none_followerArrayList, ArrayList<InstagramUser> mutual_followers);

        void onStart(InstagramUser user);
    }

    private static final String TAG = "CalculateFollow;;";
    /**
     * Shared singleton client; every page request in this class goes through it.
     */
    private InstagramApi api = InstagramApi.getInstance();

    /**
     * Replaced by freshly computed lists at each analysis, so their initial empty contents are
     * only seen if analysis never runs.
     */
    ArrayList<InstagramUser> fansArrayList = new ArrayList<InstagramUser>();
    ArrayList<InstagramUser> none_followerArrayList = new ArrayList<InstagramUser>();
    ArrayList<InstagramUser> mutual_ArrayList = new ArrayList<InstagramUser>();

    /**
     * Built from the first response page and then appended to. They stay null until that page is
     * parsed, and updateProgress reads followers without a null check, so it may only run after
     * followers is set.
     */
    private ArrayList<InstagramUser> followers;
    private ArrayList<InstagramUser> followings;
    /**
     * Paging token from the last response. The follower phase and the following phase reuse the
     * same field: each phase's first request is made without a token, and null means there is no
     * further page.
     */
    private String next_max_id;
    /**
     * Placeholder values; fetchRelationShips replaces the totals with the profile counts and
     * zeroes the current counts before any page arrives.
     */
    int all_users_count = 1;
    int all_followers_count = 1;
    int all_following_count = 1;
    int current_followers_count = 1;
    int current_following_count = 1;
    int current_user_count = 1;
    /**
     * Replaced during a run: a horizontal percentage bar while pages load, then an indeterminate
     * spinner while the stored data is compared and updated.
     */
    ProgressDialog dialog;


    Context context;
    RelationShipAnalysisFragment fragment;


    /**
     * Only the context and fragment are kept; the user whose lists are fetched is read later from
     * UserData in fetchRelationShips.
     */
    public FollowAnalyzer(Context context, RelationShipAnalysisFragment fragment, InstagramUser user) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Turns the number of users fetched so far into a percentage of the profile totals. For
     * example, with 200 followers and 100 followings on the profile, 150 fetched followers and no
     * followings yet give 150 * 100 / 300 = 50.
     */
    private void updateProgress() {

        current_followers_count = followers.size();
        // Followings stays null until the following phase, so its count keeps its previous value
        // until then, which is zero after fetchRelationShips.
        if (followings != null) {
            current_following_count = followings.size();
        }

        current_user_count = current_following_count + current_followers_count;
        // Guards the division below against a profile that reports zero followers and zero
        // followings.
        if (all_users_count == 0) {
            all_users_count = 1;
        }
        // Integer division truncates, so 299 of 300 users shows 99; the result is not clamped at
        // the dialog maximum.
        dialog.setProgress((current_user_count * 100) / all_users_count);
    }

    /**
     * Profile of the signed-in user as read at the start of the latest run; its counts set the
     * progress total.
     */
    InstagramUser user;

    /**
     * Entry point of a run. It closes any dialog the fragment is showing, prepares a percentage
     * dialog that cannot be cancelled, sets the progress totals from the profile counts, and then
     * starts the first follower request. Results arrive later through the handler.
     */
    public void fetchRelationShips(final FollowHandler handler) {
        fragment.cancelDialog();
        dialog = new ProgressDialog(fragment.getActivity());
        dialog.setIndeterminate(false);
        dialog.setMessage(context.getString(R.string.fetch_users_insta));
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);


        // The profile must already be available from UserData here, since its counts are read
        // right away.
        user = UserData.getInstance().getSelf_user();
        // Both counts are stored as strings on the profile object. Integer.parseInt throws
        // NumberFormatException if either is not a plain decimal number, and that stops the run
        // before any request is sent.
        all_followers_count = Integer.parseInt(user.getFollowByCount());
        all_following_count = Integer.parseInt(user.getFollowsCount());
        // This sum is the 100 percent mark for updateProgress.
        all_users_count = all_followers_count + all_following_count;

        current_followers_count = 0;
        current_following_count = 0;
        current_user_count = 0;

        if (all_users_count == 0) {
            all_users_count = 1;
        }
        // The current count was just set to zero, so this always sets 0; it runs before the
        // maximum is set to 100 below.
        dialog.setProgress((current_user_count) / all_users_count);
        dialog.setMax(100);

        dialog.show();

        // Only the first request is sent here; every later step is started from inside a response
        // callback.
        fetchFollowers(handler);

    }

    // A failed page closes the progress dialog and ends the run through onFail.
    private void fail(FollowHandler handler) {
        // Cancel is wrapped in a try so that onFail is still delivered even if closing the dialog
        // throws.
        try {
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.onFail();
    }

    /**
     * Requests the first follower page without a paging token. Its callback either moves straight
     * to the following phase when there is no further page, or stores the token and continues with
     * fetchNextFollowers.
     */
    public void fetchFollowers(final FollowHandler handler) {

        MyLog.i(TAG, ";;r fetchFollowers ");
        try {
            api.GetSelfUserFollowers(new InstagramApi.ResponseHandler() {

                @Override
                public void OnSuccess(JSONObject response) {
                    MyLog.i(TAG, ";;r Success 11 " + response);
                    try {
                        JSONArray users = response.getJSONArray("users");
                        FollowParser parser = new FollowParser();
                        // The list is assigned here, not appended to, so this page starts a fresh
                        // list and any followers from an earlier run on this instance are dropped.
                        followers = parser.parsUser(users);
                        MyLog.i(TAG, ";;r followers.size() 23 " + followers.size());
                        // The empty branch makes a present token fall out of the try, down to the
                        // token read below, so paging continues. A token that arrives as JSON
                        // null, read as the text null, marks this as the last page.
                        if (response.getString("next_max_id") != null && !response.getString("next_max_id").equals("null")) {

                        } else {
                            // Last page: the follower count is final, so progress is updated once
                            // and the following phase starts. The return skips the paging code
                            // below.
                            updateProgress();

                            fetchFollowing(handler);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyLog.i(TAG, ";;r getJSONArray.getMessage() " + e.getMessage());
                    }
                    next_max_id = null;
                    try {
                        // If the key is missing, getString throws and the token stays null, so
                        // fetchNextFollowers goes straight to the following phase.
                        next_max_id = response.getString("next_max_id");
                    } catch (JSONException e) {
                        next_max_id = null;
                        e.printStackTrace();
                        MyLog.i(TAG, ";;r next_max_id.getMessage() " + e.getMessage());
                    }
                    MyLog.i(TAG, ";;r Success 11222 " + response);
                    MyLog.i(TAG, ";;r Success 11222 " + next_max_id);
                    updateProgress();

                    // The chain runs through callbacks rather than nested calls: this call only
                    // sends the next request and returns.
                    fetchNextFollowers(handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable error,
                                      JSONObject errorResponse) {

                    MyLog.i(TAG, ";;r Failure " + errorResponse);
                    // Any failed page ends the whole run. Lists gathered so far stay in the fields
                    // but are not reported.
                    fail(handler);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
            fail(handler);
        }
    }

    /**
     * Requests the follower page named by next_max_id and appends it to followers. From the
     * callback it calls itself again until the token is null or the text null, then starts the
     * following phase.
     */
    public void fetchNextFollowers(final FollowHandler handler) {
        // A null token arrives here when the previous response had no next_max_id key.
        if (next_max_id == null) {
            fetchFollowing(handler);
        } else {
            try {
                api.GetSelfUserFollowers(next_max_id, new InstagramApi.ResponseHandler() {

                    @Override
                    public void OnSuccess(JSONObject response) {
                        MyLog.i(TAG, ";;r Success 22 " + response);
                        MyLog.i(TAG, ";;r getJSONArray.getMessage() " + response);
                        try {
                            JSONArray users = response.getJSONArray("users");
                            FollowParser parser = new FollowParser();
                            ArrayList<InstagramUser> temp = parser.parsUser(users);
                            // Appends rather than replaces, so followers must already hold the
                            // list built from the first page.
                            for (InstagramUser follower : temp) {
                                followers.add(follower);
                            }
                            // Clearing the temporary list leaves followers intact, because add
                            // stored references to the same user objects.
                            temp.clear();
                            MyLog.i(TAG, ";;r followers.size() 26 " + followers.size());
                            MyLog.i(TAG, ";;r temp.size() 26 " + temp.size());
                            // Same fall-through as in fetchFollowers: a present token skips to the
                            // paging code after the try.
                            if (response.getString("next_max_id") != null && !response.getString("next_max_id").equals("null")) {

                            } else {
                                updateProgress();

                                fetchFollowing(handler);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyLog.i(TAG, ";;r getJSONArray2.getMessage() " + e.getMessage());
                        }
                        // Reset first, so a failed read leaves null and the next call ends
                        // follower paging.
                        next_max_id = null;
                        try {
                            next_max_id = response.getString("next_max_id");
                        } catch (JSONException e) {
                            next_max_id = null;
                            e.printStackTrace();
                            MyLog.i(TAG, ";;r next_max_id2.getMessage() " + e.getMessage());
                        }
                        updateProgress();

                        // Each page costs one request, so a follower list spread over N pages
                        // takes N steps of this chain before the following phase starts.
                        fetchNextFollowers(handler);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable error,
                                          JSONObject errorResponse) {
                        MyLog.i(TAG, ";;r Failure2 " + errorResponse);
                        fail(handler);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
                fail(handler);
            }
        }
    }

    /**
     * Requests the first following page without a token and replaces followings with it. On the
     * last page it switches the dialog to a spinner and starts AnalyzeRelationship; otherwise it
     * stores the token and continues with fetchNextFollowing.
     */
    public void fetchFollowing(final FollowHandler handler) {
        try {
            api.GetSelfUserFollowings(new InstagramApi.ResponseHandler() {

                @Override
                public void OnSuccess(JSONObject response) {
                    MyLog.i(TAG, ";;r Success3 " + response);
                    try {
                        JSONArray users = response.getJSONArray("users");
                        FollowParser parser = new FollowParser();
                        // From here on, updateProgress counts followings as well, so the bar
                        // reflects both phases.
                        followings = parser.parsUser(users);
                        if (response.getString("next_max_id") != null && !response.getString("next_max_id").equals("null")) {

                        } else {
                            // The percentage dialog is set to full, closed, and replaced by an
                            // indeterminate spinner with a fixed message, because the analysis
                            // step reports no percentage. Failures here are caught so that
                            // analysis still starts.
                            try {
                                dialog.setProgress(100);
                                dialog.cancel();
                                dialog = new ProgressDialog(fragment.getActivity());
                                dialog.setIndeterminate(true);
                                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                dialog.setMessage("در حال بررسی و ذخیره سازی اطلاعات...");
                                dialog.setCancelable(false);
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A new task object is created each time because an AsyncTask instance
                            // can be executed only once; the handler is its single parameter.
                            AnalyzeRelationship analyzeRelationship = new AnalyzeRelationship();
                            analyzeRelationship.execute(handler);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Same token handling as the follower phase. After the follower phase ends on
                    // the text null, the field can still hold an earlier follower token, so it
                    // must be overwritten here before paging.
                    next_max_id = null;
                    try {
                        next_max_id = response.getString("next_max_id");
                    } catch (JSONException e) {
                        MyLog.i(TAG, ";;r next_max_id3.getMessage() " + e.getMessage());
                        next_max_id = null;
                        e.printStackTrace();
                    }
                    // Progress now includes the first following page.
                    updateProgress();
                    fetchNextFollowing(handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable error,
                                      JSONObject errorResponse) {
                    MyLog.i(TAG, ";;r Failure3 " + errorResponse);
                    fail(handler);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
            fail(handler);
        }
    }

    /**
     * Continues paging through followings. It updates progress on entry, then either starts
     * analysis when the token is null, or requests the next page and calls itself again from the
     * callback.
     */
    public void fetchNextFollowing(final FollowHandler handler) {
        updateProgress();
        // Null here means the previous response had no next_max_id key. The same spinner switch as
        // in fetchFollowing happens before analysis.
        if (next_max_id == null) {
            try {
                dialog.setProgress(100);
                dialog.cancel();
                dialog = new ProgressDialog(fragment.getActivity());
                dialog.setIndeterminate(true);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("در حال بررسی و ذخیره سازی اطلاعات...");
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }


            AnalyzeRelationship analyzeRelationship = new AnalyzeRelationship();
            // The analysis runs in the background; the handler is called later from onPostExecute,
            // not from this method.
            analyzeRelationship.execute(handler);
            MyLog.i(";analyzeRelationship", "on ui 20 ");
        } else {
            try {
                // The callback below appends to followings, so fetchFollowing must have set that
                // list before this request is made.
                api.GetSelfUserFollowings(next_max_id, new InstagramApi.ResponseHandler() {


                    @Override
                    public void OnSuccess(JSONObject response) {
                        try {
                            JSONArray users = response.getJSONArray("users");
                            FollowParser parser = new FollowParser();
                            ArrayList<InstagramUser> temp = parser.parsUser(users);
                            for (InstagramUser follower : temp) {
                                followings.add(follower);
                            }
                            temp.clear();
                            // The text null marks the last following page; any other token falls
                            // through to the token read and the next request.
                            if (response.getString("next_max_id") != null && !response.getString("next_max_id").equals("null")) {

                            } else {
                                try {
                                    dialog.setProgress(100);
                                    dialog.cancel();
                                    dialog = new ProgressDialog(fragment.getActivity());
                                    dialog.setIndeterminate(true);
                                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    dialog.setMessage("در حال بررسی و ذخیره سازی اطلاعات...");
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                AnalyzeRelationship analyzeRelationship = new AnalyzeRelationship();
                                analyzeRelationship.execute(handler);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        next_max_id = null;
                        try {
                            next_max_id = response.getString("next_max_id");
                        } catch (JSONException e) {
                            next_max_id = null;
                            e.printStackTrace();
                        }
                        // Progress is refreshed by the recursive call itself, which calls
                        // updateProgress first.
                        fetchNextFollowing(handler);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable error,
                                          JSONObject errorResponse) {
                        // A failed following page ends the run the same way a failed follower page
                        // does.
                        fail(handler);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
                fail(handler);
            }
        }
    }


    /**
     * Runs the same comparison synchronously on the calling thread and passes the result to the
     * handler right away, without the background task.
     */
    public void analyzOnUI(FollowHandler handler) {

        OptionArrayListHolder optionArrayListHolder = analyzeRelationship(handler);


        // The flag chooses the callback: a first run reports only fans, non-followers and mutuals.
        boolean isFirstTime = optionArrayListHolder.isFirsTime();
        if (isFirstTime) {
            handler.onSuccessFirstTime(
                    optionArrayListHolder.getFans(),
                    optionArrayListHolder.getNonFollowers(),
                    optionArrayListHolder.getMutual());
        } else {
            handler.onSuccess(
                    optionArrayListHolder.getFans(),
                    optionArrayListHolder.getNonFollowers(),
                    optionArrayListHolder.getMutual(),
                    optionArrayListHolder.getGainedFollowers(),
                    optionArrayListHolder.getGainedFollowing(),
                    optionArrayListHolder.getLostFollower(),
                    optionArrayListHolder.getNewGainedFollowers(),
                    optionArrayListHolder.getNewGainedFollowing(),
                    optionArrayListHolder.getNewLostFollower());
        }
    }

    /**
     * Synchronous form of AnalyzeRelationship.doInBackground. It computes the three comparison
     * lists, then either seeds the database on a first run or compares against the stored rows and
     * records the changes. Everything is returned in a holder together with the handler. Both
     * lists must be fully fetched before this is called.
     */
    public OptionArrayListHolder analyzeRelationship(FollowHandler handler) {

        MyLog.i(TAG, "here:1 ");
        MyLog.i(";analyzeRelationship", "on ui 5 ");
        Stopwatch sw = new Stopwatch();
        sw.start();
        // Each of these three calls builds its own relation map from the same two lists; the
        // results also overwrite the instance fields.
        fansArrayList = getFans(followers, followings);
        mutual_ArrayList = getMutual(followers, followings);
        none_followerArrayList = getNoneFollowers(followers, followings);
        sw.stop();
        MyLog.i("STOPWATCH","getting fans,mutual,none: "+sw.getElapsedTime());

        // The adapter is opened here and closed in both branches before the holder is built.
        final DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
        dataBaseAdapter.open();
        sw.start();
        // Every row written in this run is stamped with the returned value plus one, which marks
        // it as belonging to this refresh.
        int followingMaxRefreshTime = dataBaseAdapter.getFollowingMaxRefreshTime();
        int followersMaxRefreshTime = dataBaseAdapter.getFollowersMaxRefreshTime();
        sw.stop();
        MyLog.i("STOPWATCH","getting max: "+sw.getElapsedTime());
        OptionArrayListHolder holder;

        sw.start();
        // Reads the first-run flag from the preferences file named setting.
        final boolean isFirstTime = UserData.getInstance().isFirstime(context.getSharedPreferences("setting", Context.MODE_PRIVATE));
        sw.stop();
        MyLog.i("STOPWATCH","all users: "+sw.getElapsedTime());

        ArrayList<InstagramUser> gainedFollowers;
        ArrayList<InstagramUser> gainedFollowing;
        ArrayList<InstagramUser> lostFollowers;
        ArrayList<InstagramUser> newGainedFollowers;
        ArrayList<InstagramUser> newGainedFollowing;
        ArrayList<InstagramUser> newlostFollower;
        // First run: every current follower and following is stored with refresh time 1, and no
        // change lists are produced.
        if (isFirstTime) {

            sw.start();
            for (InstagramUser follower : followers) {
                dataBaseAdapter.addUser(follower.getUserId(), follower.getUserName(), follower.getUserFullName(), follower.getProfilePicture());
                dataBaseAdapter.addFollower(follower.getUserId(), 1);
            }
            // Someone who is both a follower and a following already got a user row in the loop
            // above, so the user row is only added when missing; the following row is still added.
            for (InstagramUser following : followings) {
                if (!dataBaseAdapter.userExists(following.getUserId())) {
                    dataBaseAdapter.addUser(following.getUserId(), following.getUserName(), following.getUserFullName(), following.getProfilePicture());
                }
                dataBaseAdapter.addFollowing(following.getUserId(), 1);
            }
            sw.stop();
            MyLog.i("STOPWATCH","adding first time: "+sw.getElapsedTime());

            // The database is closed before the dialog is cancelled, so it is released even if
            // cancel throws.
            dataBaseAdapter.close();
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On a first run the six change lists are null, and the true flag sends the result to
            // onSuccessFirstTime, which never reads them.
            holder = new OptionArrayListHolder(
                    fansArrayList,
                    none_followerArrayList,
                    mutual_ArrayList,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    handler
            );

        } else {
            gainedFollowers = new ArrayList<InstagramUser>();
            newGainedFollowers = new ArrayList<InstagramUser>();

            gainedFollowing = new ArrayList<InstagramUser>();
            newGainedFollowing = new ArrayList<InstagramUser>();

            lostFollowers = new ArrayList<InstagramUser>();
            newlostFollower = new ArrayList<InstagramUser>();
            // Records, for each fetched follower id, whether a follower row already existed, so
            // the write pass below knows whether to add a row or update it.
            HashMap<String, Boolean> follower_exist = new HashMap<String, Boolean>();
            Cursor cursor_followers;
            Cursor cursor_following;
            // Clamped so that the stamp written in this run is at least 3. For example, after a
            // first run every row has refresh time 1: if the max comes back as 1, it becomes 2,
            // and rows written now get 3. That keeps them above 1, which the classification below
            // uses to tell them apart from first-run rows.
            if (followersMaxRefreshTime <= 1)
                followersMaxRefreshTime = 2;
            if (followingMaxRefreshTime <= 1)
                followingMaxRefreshTime = 2;

            sw.start();
            //  ;followers
            for (InstagramUser follower : followers) {//for each follower found from instagram server
                MyLog.d(";ddddd22", follower.getUserName() + "  " + follower.getUserId() + "  " + follower.isNew());
                cursor_followers = dataBaseAdapter.getFollower(follower.getUserId());
                if (cursor_followers.moveToFirst()) {//first check that is in 'Followers' table
                    follower_exist.put(follower.getUserId(), true);
                    int refresh_time = cursor_followers.getInt(1);// 'refresh time' field
                    MyLog.d(";refresh_time", (follower.getUserName() + (refresh_time)));
                    int enabled = cursor_followers.getInt(2);// 'Status' field
                    // Three cases. A row with refresh time above 1 and status 1 goes to gained,
                    // marked not new. A row with status 0 means the user came back, so it goes to
                    // both gained and new. A row with refresh time 1 and status 1, left from the
                    // first run, goes to neither list. Every existing row gets its profile fields
                    // updated.
                    if ((refresh_time) > 1 && enabled == 1) {        //it's old*, it has been more than 1 times
                        //that has fetched from instagram server
                        //'old' means it has been added when last refresh happened

                        follower.setIsNew(false);
                        gainedFollowers.add(follower);
                    } else if (enabled == 0) {
                        newGainedFollowers.add(follower);
                        follower.setIsNew(true);
                        gainedFollowers.add(follower);
                    }
                    dataBaseAdapter.updateUser(follower.getUserId(), follower.getUserName(), follower.getUserFullName(), follower.getProfilePicture());//now update its info
                } else {
                    // otherwise it's new to 'Followers' table
                    MyLog.d(";cursor1 1 ", follower.getUserName());
                    // No stored row at all: the follower is new since the last run and goes into
                    // both lists.
                    follower_exist.put(follower.getUserId(), false);
                    newGainedFollowers.add(follower);
                    follower.setIsNew(true);
                    gainedFollowers.add(follower);
                }
                if (cursor_followers != null) {
                    cursor_followers.close();
                }
            }
            sw.stop();
            MyLog.i("STOPWATCH","LINE_1: "+sw.getElapsedTime());

            sw.start();
            // Writes only the new followers. Those without a row get a user row if missing and a
            // follower row stamped max plus one. Those with a status 0 row are stamped and set
            // back to status 1.
            for (InstagramUser user : newGainedFollowers) {
                MyLog.d(";cursor1 __ ", user.getUserName());
                // follower_exist has an entry for every id in newGainedFollowers, since both are
                // filled in the same loop, so unboxing here never meets a missing key.
                if (!follower_exist.get(user.getUserId())) {
                    MyLog.d(";cursor1 __ 2 ", user.getUserName());
                    if (!dataBaseAdapter.userExists(user.getUserId())) {
                        MyLog.d(";cursor1 __ 444 ", user.getUserName());
                        dataBaseAdapter.addUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture());
                    }
                    dataBaseAdapter.addFollower(user.getUserId(), followersMaxRefreshTime + 1);
                } else {
                    dataBaseAdapter.updateFollower(user.getUserId(), followersMaxRefreshTime + 1, 1);
                }
            }sw.stop();
            MyLog.i("STOPWATCH","LINE_2: "+sw.getElapsedTime());
            //;following
            HashMap<String, Boolean> exist_following = new HashMap<String, Boolean>();
            MyLog.d(";ssss", " 0 ");
            sw.start();
            cursor_following = null;
            // Mirrors the follower classification, using the following table's refresh time and
            // status columns; exist_following plays the role of follower_exist.
            for (InstagramUser following : followings) {
                MyLog.d(";ssss", " 1 ");
                cursor_following = dataBaseAdapter.getFollowing(following.getUserId());
                MyLog.d(";ddddd32", following.getUserName() + "  " + following.isNew());
                if (cursor_following.moveToFirst()) {
                    exist_following.put(following.getUserId(), true);
                    int refresh_time = cursor_following.getInt(1);// get "Refresh Time"
                    int enabled = cursor_following.getInt(2);// get "Status"
                    if ((refresh_time) > 1 && enabled == 1) {
                        following.setIsNew(false);
                        gainedFollowing.add(following);
                    } else if (enabled == 0) {
                        newGainedFollowing.add(following);
                        following.setIsNew(true);
                        gainedFollowing.add(following);
                    }
                    dataBaseAdapter.updateUser(following.getUserId(), following.getUserName(), following.getUserFullName(), following.getProfilePicture());
                } else {
                    exist_following.put(following.getUserId(), false);
                    newGainedFollowing.add(following);
                    following.setIsNew(true);
                    gainedFollowing.add(following);
                }//end of else
                // Each cursor is closed inside the loop once its row has been read.
                cursor_following.close();
            }//end of for
            if (cursor_following != null)
                cursor_following.close();
            sw.stop();
            MyLog.i("STOPWATCH","LINE_3: "+sw.getElapsedTime());
            MyLog.d(";ddddd25", "newGainedFollowers.size()  " + newGainedFollowers.size());
            MyLog.d(";ddddd25", "newGainedFollowing.size()  " + gainedFollowing.size());
            sw.start();
            // Writes the new followings the same way: a new row stamped max plus one, or a stamp
            // and status 1 for a row that was marked 0.
            for (InstagramUser user : newGainedFollowing) {
                if (!exist_following.get(user.getUserId())) {
                    if (!dataBaseAdapter.userExists(user.getUserId())) {
                        dataBaseAdapter.addUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture());
                    }
                    dataBaseAdapter.addFollowing(user.getUserId(), followingMaxRefreshTime + 1);
                } else {
                    dataBaseAdapter.updateFollowing(user.getUserId(), followingMaxRefreshTime + 1, 1);
                }

            }sw.stop();
            MyLog.i("STOPWATCH","LINE_4: "+sw.getElapsedTime());
            //;followers2
            InstagramUser user;
            int status;
            sw.start();
            // Walks every stored follower row to find users who are no longer in the fetched
            // followers list.
            cursor_followers = dataBaseAdapter.getAllFollowers();
            // A fresh relation map over the current lists lets each stored id be checked with a
            // single lookup.
            HashMap<String, Fans> relationShip = getRelationHashMap(followers,
                    followings);
            String id;
            if (cursor_followers.moveToFirst()) {
                do {
                    MyLog.d(";ssss", " 7 ");
                    /*
                     *if follower not exist in 'followers' list then update the status to 0
					 */
                    id = cursor_followers.getString(0);//id,
                    Fans fans = relationShip.get(id);
                    // An id missing from the map, or present only as a following, is not a current
                    // follower, so it counts as lost.
                    if (fans == null || !fans.isFollower) {
                        user = new InstagramUser();
                        user.setIsNew(false);
                        user.setUserId(cursor_followers.getString(0));
                        status = cursor_followers.getInt(2);
                        // Status 1 means the user was still a follower at the last refresh, so the
                        // loss is new in this run. Status 0 means the loss was recorded earlier,
                        // and the user is only listed again.
                        if (status == 1) {
                            newlostFollower.add(user);
                            user.setIsNew(true);
                            lostFollowers.add(user);
                        } else {
                            lostFollowers.add(user);
                        }
                    }
                } while (cursor_followers.moveToNext());
            }
            if (cursor_followers != null)
                cursor_followers.close();
            sw.stop();
            MyLog.i("STOPWATCH","LINE_5: "+sw.getElapsedTime());

            //;lost followers
            MyLog.d(";ssss", " 8 ");
            sw.start();

            // Every lost follower, whether new or already recorded, is stamped with this run's
            // refresh time and status 0.
            for (InstagramUser lostUser : lostFollowers) {
                dataBaseAdapter.updateFollower(lostUser.getUserId(), followersMaxRefreshTime + 1, 0);
            }
            MyLog.d(";ssss", " 100 ");
            // Lost users were created with only an id, so their name, full name and picture are
            // filled in from the stored user row, columns 0 to 3. A user without a stored row
            // keeps only the id.
            for (InstagramUser lostUser : lostFollowers) {
                MyLog.d(";ssss", " 111 ");
                Cursor cursor_user = dataBaseAdapter.getUser(lostUser.getUserId());
                if (cursor_user.moveToFirst()) {
                    lostUser.setUserId(cursor_user.getString(0));
                    lostUser.setUserName(cursor_user.getString(1));
                    lostUser.setUserFullName(cursor_user.getString(2));
                    lostUser.setProfilePicture(cursor_user.getString(3));
                }
                if (cursor_user != null)
                    cursor_user.close();
            }
            sw.stop();
            MyLog.i("STOPWATCH","LINE_6: "+sw.getElapsedTime());

            //;new lost following
            cursor_following = dataBaseAdapter.getAllFollowings();
            // Collects only followings that were active at the last refresh and are now missing,
            // so their rows can be set to status 0. This list is not part of the returned holder.
            ArrayList<InstagramUser> newLostFollowing = new ArrayList<InstagramUser>();
            if (cursor_following.moveToFirst()) {
                do {
                    MyLog.d(";ssss", " 7 ");
                    id = cursor_following.getString(0); // id
					/*
                     *if following not exist in 'followings' list then update the status to 0
					 */
                    Fans fans = relationShip.get(id);
                    if (fans == null || !fans.isFollowing) {
                        status = cursor_following.getInt(2); // status
                        // Followings already at status 0 are skipped, so each loss is written
                        // once.
                        if (status == 1) {
                            user = new InstagramUser();
                            user.setUserId(cursor_following.getString(0));
                            newLostFollowing.add(user);
                        }
                    }
                } while (cursor_following.moveToNext());
            }
            if (cursor_following != null)
                cursor_following.close();
            sw.stop();
            MyLog.i("STOPWATCH","LINE_7: "+sw.getElapsedTime());

            sw.start();
            // Marks each newly dropped following with this run's refresh time and status 0.
            for (InstagramUser lostUser : newLostFollowing) {
                dataBaseAdapter.updateFollowing(lostUser.getUserId(), followingMaxRefreshTime + 1, 0);
            }
            dataBaseAdapter.close();
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The false flag sends the result to onSuccess, which reads the change lists back out
            // through the holder's getters.
            holder = new OptionArrayListHolder(
                    fansArrayList,
                    none_followerArrayList,
                    mutual_ArrayList,
                    gainedFollowers,
                    newGainedFollowers,
                    gainedFollowing,
                    newGainedFollowing,
                    lostFollowers,
                    newlostFollower,
                    false,
                    handler
            );

        }

        return holder;
    }


    /**
     * Returns followers who are not followed back. With followers a and b and followings b and c,
     * the map marks a as follower only, b as both and c as following only, so the result is a.
     */
    public ArrayList<InstagramUser> getFans(
            ArrayList<InstagramUser> followers,
            ArrayList<InstagramUser> followings) {
        ArrayList<InstagramUser> fansArrayList = new ArrayList<InstagramUser>();
        HashMap<String, Fans> relationHashMap = getRelationHashMap(followers,
                followings);

        for (int i = 0; i < followers.size(); i++) {

            Fans fans = relationHashMap.get(followers.get(i).getUserId());
            // Every follower id was put into the map, so this lookup always finds an entry.
            if (!fans.isFollowing) {
                fansArrayList.add(followers.get(i));
            }
        }

        return fansArrayList;
    }

    /**
     * Returns followings who do not follow back; in the a, b, c example that is c. The order
     * follows the followings list.
     */
    public ArrayList<InstagramUser> getNoneFollowers(
            ArrayList<InstagramUser> followers,
            ArrayList<InstagramUser> followings) {
        ArrayList<InstagramUser> none_followerArrayList = new ArrayList<InstagramUser>();
        HashMap<String, Fans> relationHashMap = getRelationHashMap(followers,
                followings);

        for (int i = 0; i < followings.size(); i++) {

            Fans fans = relationHashMap.get(followings.get(i).getUserId());
            // Every following id is in the map as well; the null check only guards the lookup.
            if (fans != null) {
                if (!fans.isFollower) {
                    none_followerArrayList.add(followings.get(i));
                }
            }
        }

        return none_followerArrayList;
    }

    /**
     * Returns followers who are also followed; in the a, b, c example that is b. The entries are
     * taken from the followers list, so their order and objects come from there.
     */
    public ArrayList<InstagramUser> getMutual(
            ArrayList<InstagramUser> followers,
            ArrayList<InstagramUser> followings) {
        ArrayList<InstagramUser> mutual_ArrayList = new ArrayList<InstagramUser>();
        HashMap<String, Fans> relationHashMap = getRelationHashMap(followers,
                followings);

        for (int i = 0; i < followers.size(); i++) {

            Fans fans = relationHashMap.get(followers.get(i).getUserId());
            if (fans.isFollowing) {
                mutual_ArrayList.add(followers.get(i));
            }
        }

        return mutual_ArrayList;
    }


    /**
     * Relation flags for one user id; the map holds one entry per distinct id across both lists.
     */
    private class Fans {
        String id;
        boolean isFollower;
        boolean isFollowing;
    }

    /**
     * Builds the map from id to relation. First each follower gets an entry with only the follower
     * flag. Then each following either gets a new following-only entry or adds the following flag
     * to the existing one. A duplicate id in followers replaces the earlier entry with an
     * identical one.
     */
    private HashMap<String, Fans> getRelationHashMap(
            ArrayList<InstagramUser> followers,
            ArrayList<InstagramUser> followings) {
        HashMap<String, Fans> relationHashMap = new HashMap<String, Fans>();

        int i;
        for (i = 0; i < followers.size(); i++) {
            Fans fans = new Fans();// this will map User-Id to fans model
            fans.id = followers.get(i).getUserId();
            fans.isFollower = true;
            fans.isFollowing = false;
            relationHashMap.put(followers.get(i).getUserId(), fans);
        }
        MyLog.i(TAG, "fans Hash Map size " + relationHashMap.size());
        MyLog.i(TAG, "followers.size()0 " + followers.size());

        for (i = 0; i < followings.size(); i++) {
            Fans fans = relationHashMap.get(followings.get(i).getUserId());
            MyLog.i(TAG, "fans fans "
                    + fans);
            // Not a follower: a fresh entry marked as following only.
            if (fans == null) {
                fans = new Fans();
                fans.id = followings.get(i).getUserId();
                fans.isFollower = false;
                fans.isFollowing = true;
            } else {
                // Already a follower: the same object gets the following flag, so the put below
                // reinserts it unchanged.
                fans.isFollowing = true;
            }
            relationHashMap.put(followings.get(i).getUserId(), fans);
        }
        MyLog.i(TAG, "fans Hash Map size " + relationHashMap.size());

        return relationHashMap;
    }


    /**
     * Runs the comparison and the database writes off the UI thread, reports phase messages
     * through onProgressUpdate, and passes the holder to the handler in onPostExecute. It reads
     * the shared followers, followings and dialog fields, so those must not change while it runs.
     */
    private class AnalyzeRelationship extends AsyncTask<FollowHandler, String, OptionArrayListHolder> {

        @Override
        protected OptionArrayListHolder doInBackground(FollowHandler... params) {

            // Only the first argument is used; every execute call in this class passes exactly one
            // handler.
            FollowHandler handler = params[0];

            MyLog.i(TAG, "here:1 ");
            MyLog.i(";analyzeRelationship", "on ui 5 ");
            Stopwatch sw = new Stopwatch();
            sw.start();
            // Same steps as analyzeRelationship, with phase messages added; a change to the
            // comparison logic has to be made in both places to keep their results the same.
            fansArrayList = getFans(followers, followings);
            mutual_ArrayList = getMutual(followers, followings);
            none_followerArrayList = getNoneFollowers(followers, followings);
            sw.stop();
            MyLog.i("STOPWATCH", "getting fans,mutual,none: " + sw.getElapsedTime());

            final DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
            dataBaseAdapter.open();
            sw.start();
            int followingMaxRefreshTime = dataBaseAdapter.getFollowingMaxRefreshTime();
            int followersMaxRefreshTime = dataBaseAdapter.getFollowersMaxRefreshTime();
            sw.stop();
            MyLog.i("STOPWATCH", "getting max: " + sw.getElapsedTime());
            OptionArrayListHolder holder;

            sw.start();
            // Chooses between seeding the database and comparing against it, exactly as the
            // synchronous version does.
            final boolean isFirstTime = UserData.getInstance().isFirstime(context.getSharedPreferences("setting", Context.MODE_PRIVATE));
            sw.stop();
            MyLog.i("STOPWATCH", "all users: " + sw.getElapsedTime());

            ArrayList<InstagramUser> gainedFollowers;
            ArrayList<InstagramUser> gainedFollowing;
            ArrayList<InstagramUser> lostFollowers;
            ArrayList<InstagramUser> newGainedFollowers;
            ArrayList<InstagramUser> newGainedFollowing;
            ArrayList<InstagramUser> newlostFollower;
            if (isFirstTime) {

                sw.start();
                // Each message is shown later on the UI thread by onProgressUpdate, replacing the
                // spinner text.
                publishProgress("لیست فالوئر ها...");
                for (InstagramUser follower : followers) {
                    dataBaseAdapter.addUser(follower.getUserId(), follower.getUserName(), follower.getUserFullName(), follower.getProfilePicture());
                    dataBaseAdapter.addFollower(follower.getUserId(), 1);
                }
                publishProgress("لیست فالوشده ها...");
                for (InstagramUser following : followings) {
                    if (!dataBaseAdapter.userExists(following.getUserId())) {
                        dataBaseAdapter.addUser(following.getUserId(), following.getUserName(), following.getUserFullName(), following.getProfilePicture());
                    }
                    dataBaseAdapter.addFollowing(following.getUserId(), 1);
                }
                sw.stop();
                MyLog.i("STOPWATCH", "adding first time: " + sw.getElapsedTime());

                dataBaseAdapter.close();
                // The spinner is cancelled here, before onPostExecute calls the handler.
                try {
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The handler travels inside the holder because onPostExecute receives only the
                // result.
                holder = new OptionArrayListHolder(
                        fansArrayList,
                        none_followerArrayList,
                        mutual_ArrayList,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        handler
                );

            } else {
                gainedFollowers = new ArrayList<InstagramUser>();
                newGainedFollowers = new ArrayList<InstagramUser>();

                gainedFollowing = new ArrayList<InstagramUser>();
                newGainedFollowing = new ArrayList<InstagramUser>();

                lostFollowers = new ArrayList<InstagramUser>();
                newlostFollower = new ArrayList<InstagramUser>();
                HashMap<String, Boolean> follower_exist = new HashMap<String, Boolean>();
                Cursor cursor_followers;
                Cursor cursor_following;
                // Same clamp as in the synchronous version: stamps written in this run are at
                // least 3.
                if (followersMaxRefreshTime <= 1)
                    followersMaxRefreshTime = 2;
                if (followingMaxRefreshTime <= 1)
                    followingMaxRefreshTime = 2;

                sw.start();
                //  ;followers
                publishProgress("لیست فالوئر ها...");
                // A new follower has either no row or a status 0 row. An unchanged follower from
                // the first run has refresh time 1 and status 1 and appears in no list.
                for (InstagramUser follower : followers) {//for each follower found from instagram server
                    MyLog.d(";ddddd22", follower.getUserName() + "  " + follower.getUserId() + "  " + follower.isNew());
                    cursor_followers = dataBaseAdapter.getFollower(follower.getUserId());
                    if (cursor_followers.moveToFirst()) {//first check that is in 'Followers' table
                        follower_exist.put(follower.getUserId(), true);
                        int refresh_time = cursor_followers.getInt(1);// 'refresh time' field
                        MyLog.d(";refresh_time", (follower.getUserName() + (refresh_time)));
                        int enabled = cursor_followers.getInt(2);// 'Status' field
                        if ((refresh_time) > 1 && enabled == 1) {        //it's old*, it has been more than 1 times
                            //that has fetched from instagram server
                            //'old' means it has been added when last refresh happened

                            follower.setIsNew(false);
                            gainedFollowers.add(follower);
                        } else if (enabled == 0) {
                            newGainedFollowers.add(follower);
                            follower.setIsNew(true);
                            gainedFollowers.add(follower);
                        }
                        dataBaseAdapter.updateUser(follower.getUserId(), follower.getUserName(), follower.getUserFullName(), follower.getProfilePicture());//now update its info
                    } else {
                        // otherwise it's new to 'Followers' table
                        MyLog.d(";cursor1 1 ", follower.getUserName());
                        follower_exist.put(follower.getUserId(), false);
                        newGainedFollowers.add(follower);
                        follower.setIsNew(true);
                        gainedFollowers.add(follower);
                    }
                    if (cursor_followers != null) {
                        cursor_followers.close();
                    }
                }
                sw.stop();
                MyLog.i("STOPWATCH", "LINE_1: " + sw.getElapsedTime());

                sw.start();
                for (InstagramUser user : newGainedFollowers) {
                    MyLog.d(";cursor1 __ ", user.getUserName());
                    // Uses the lookup result recorded in the previous loop to choose between
                    // adding a follower row and updating it.
                    if (!follower_exist.get(user.getUserId())) {
                        MyLog.d(";cursor1 __ 2 ", user.getUserName());
                        if (!dataBaseAdapter.userExists(user.getUserId())) {
                            MyLog.d(";cursor1 __ 444 ", user.getUserName());
                            dataBaseAdapter.addUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture());
                        }
                        dataBaseAdapter.addFollower(user.getUserId(), followersMaxRefreshTime + 1);
                    } else {
                        // A returning follower keeps its row; only the stamp and status change.
                        dataBaseAdapter.updateFollower(user.getUserId(), followersMaxRefreshTime + 1, 1);
                    }
                }
                sw.stop();
                MyLog.i("STOPWATCH", "LINE_2: " + sw.getElapsedTime());
                //;following
                publishProgress("لیست فالوشده ها...");
                HashMap<String, Boolean> exist_following = new HashMap<String, Boolean>();
                MyLog.d(";ssss", " 0 ");
                sw.start();
                cursor_following = null;
                for (InstagramUser following : followings) {
                    MyLog.d(";ssss", " 1 ");
                    cursor_following = dataBaseAdapter.getFollowing(following.getUserId());
                    MyLog.d(";ddddd32", following.getUserName() + "  " + following.isNew());
                    if (cursor_following.moveToFirst()) {
                        exist_following.put(following.getUserId(), true);
                        int refresh_time = cursor_following.getInt(1);// get "Refresh Time"
                        int enabled = cursor_following.getInt(2);// get "Status"
                        if ((refresh_time) > 1 && enabled == 1) {
                            following.setIsNew(false);
                            gainedFollowing.add(following);
                        } else if (enabled == 0) {
                            newGainedFollowing.add(following);
                            following.setIsNew(true);
                            gainedFollowing.add(following);
                        }
                        dataBaseAdapter.updateUser(following.getUserId(), following.getUserName(), following.getUserFullName(), following.getProfilePicture());
                    } else {
                        exist_following.put(following.getUserId(), false);
                        newGainedFollowing.add(following);
                        following.setIsNew(true);
                        gainedFollowing.add(following);
                    }//end of else
                    cursor_following.close();
                }//end of for
                if (cursor_following != null)
                    cursor_following.close();
                sw.stop();
                MyLog.i("STOPWATCH", "LINE_3: " + sw.getElapsedTime());
                MyLog.d(";ddddd25", "newGainedFollowers.size()  " + newGainedFollowers.size());
                MyLog.d(";ddddd25", "newGainedFollowing.size()  " + gainedFollowing.size());
                sw.start();
                for (InstagramUser user : newGainedFollowing) {
                    if (!exist_following.get(user.getUserId())) {
                        if (!dataBaseAdapter.userExists(user.getUserId())) {
                            dataBaseAdapter.addUser(user.getUserId(), user.getUserName(), user.getUserFullName(), user.getProfilePicture());
                        }
                        dataBaseAdapter.addFollowing(user.getUserId(), followingMaxRefreshTime + 1);
                    } else {
                        dataBaseAdapter.updateFollowing(user.getUserId(), followingMaxRefreshTime + 1, 1);
                    }

                }
                sw.stop();
                MyLog.i("STOPWATCH", "LINE_4: " + sw.getElapsedTime());
                //;followers2
                InstagramUser user;
                int status;
                // Announces the final phase, which handles lost followers and lost followings.
                publishProgress("ذخیره و ساخت لیست پایانی...");
                sw.start();
                cursor_followers = dataBaseAdapter.getAllFollowers();
                HashMap<String, Fans> relationShip = getRelationHashMap(followers,
                        followings);
                String id;
                if (cursor_followers.moveToFirst()) {
                    do {
                        MyLog.d(";ssss", " 7 ");
                        /*
                         *if follower not exist in 'followers' list then update the status to 0
                         */
                        id = cursor_followers.getString(0);//id,
                        Fans fans = relationShip.get(id);
                        // Any stored follower that is not marked as a current follower counts as
                        // lost.
                        if (fans == null || !fans.isFollower) {
                            user = new InstagramUser();
                            user.setIsNew(false);
                            user.setUserId(cursor_followers.getString(0));
                            status = cursor_followers.getInt(2);
                            // Status 1 means the loss happened since the last refresh, so the user
                            // also goes into the new-lost list.
                            if (status == 1) {
                                newlostFollower.add(user);
                                user.setIsNew(true);
                                lostFollowers.add(user);
                            } else {
                                lostFollowers.add(user);
                            }
                        }
                    } while (cursor_followers.moveToNext());
                }
                if (cursor_followers != null)
                    cursor_followers.close();
                sw.stop();
                MyLog.i("STOPWATCH", "LINE_5: " + sw.getElapsedTime());

                //;lost followers
                MyLog.d(";ssss", " 8 ");
                sw.start();

                // Status 0 is written with this run's stamp before the names are loaded, so later
                // runs see these rows as already lost.
                for (InstagramUser lostUser : lostFollowers) {
                    dataBaseAdapter.updateFollower(lostUser.getUserId(), followersMaxRefreshTime + 1, 0);
                }
                MyLog.d(";ssss", " 100 ");
                for (InstagramUser lostUser : lostFollowers) {
                    MyLog.d(";ssss", " 111 ");
                    Cursor cursor_user = dataBaseAdapter.getUser(lostUser.getUserId());
                    if (cursor_user.moveToFirst()) {
                        lostUser.setUserId(cursor_user.getString(0));
                        lostUser.setUserName(cursor_user.getString(1));
                        lostUser.setUserFullName(cursor_user.getString(2));
                        lostUser.setProfilePicture(cursor_user.getString(3));
                    }
                    if (cursor_user != null)
                        cursor_user.close();
                }
                sw.stop();
                MyLog.i("STOPWATCH", "LINE_6: " + sw.getElapsedTime());

                //;new lost following
                ArrayList<InstagramUser> newLostFollowing;
                cursor_following = dataBaseAdapter.getAllFollowings();
                newLostFollowing = new ArrayList<InstagramUser>();
                if (cursor_following.moveToFirst()) {
                    do {
                        MyLog.d(";ssss", " 7 ");
                        id = cursor_following.getString(0); // id
					/*
                     *if following not exist in 'followings' list then update the status to 0
					 */
                        Fans fans = relationShip.get(id);
                        // A stored following that is absent from the current followings counts as
                        // dropped only if it was still active.
                        if (fans == null || !fans.isFollowing) {
                            status = cursor_following.getInt(2); // status
                            if (status == 1) {
                                user = new InstagramUser();
                                user.setUserId(cursor_following.getString(0));
                                newLostFollowing.add(user);
                            }
                        }
                    } while (cursor_following.moveToNext());
                }
                if (cursor_following != null)
                    cursor_following.close();
                sw.stop();
                MyLog.i("STOPWATCH", "LINE_7: " + sw.getElapsedTime());

                sw.start();
                // These updates run before the adapter is closed below.
                for (InstagramUser lostUser : newLostFollowing) {
                    dataBaseAdapter.updateFollowing(lostUser.getUserId(), followingMaxRefreshTime + 1, 0);
                }
                // Closing the adapter and cancelling the spinner both happen on the background
                // thread, before the result is delivered.
                dataBaseAdapter.close();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same holder layout as the synchronous version, so onPostExecute reads both the
                // same way.
                holder = new OptionArrayListHolder(
                        fansArrayList,
                        none_followerArrayList,
                        mutual_ArrayList,
                        gainedFollowers,
                        newGainedFollowers,
                        gainedFollowing,
                        newGainedFollowing,
                        lostFollowers,
                        newlostFollower,
                        false,
                        handler
                );

            }


            return holder;
        }

        /**
         * Runs on the UI thread with the holder from doInBackground and calls exactly one of the
         * handler's success methods.
         */
        @Override
        protected void onPostExecute(OptionArrayListHolder optionArrayListHolder) {
            MyLog.i(";analyzeRelationship", "on ui 10 ");
            boolean isFirstTime = optionArrayListHolder.isFirsTime();
            // The handler is read back from the holder rather than kept in the task.
            FollowHandler handler = optionArrayListHolder.getHandler();

            if (isFirstTime) {
                handler.onSuccessFirstTime(
                        optionArrayListHolder.getFans(),
                        optionArrayListHolder.getNonFollowers(),
                        optionArrayListHolder.getMutual());
            } else {
                handler.onSuccess(
                        optionArrayListHolder.getFans(),
                        optionArrayListHolder.getNonFollowers(),
                        optionArrayListHolder.getMutual(),
                        optionArrayListHolder.getGainedFollowers(),
                        optionArrayListHolder.getGainedFollowing(),
                        optionArrayListHolder.getLostFollower(),
                        optionArrayListHolder.getNewGainedFollowers(),
                        optionArrayListHolder.getNewGainedFollowing(),
                        optionArrayListHolder.getNewLostFollower());
            }
        }

        /**
         * Runs on the UI thread for each publishProgress call and shows the given phase message in
         * the current dialog.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            dialog.setMessage(values[0]);
        }
    }

}

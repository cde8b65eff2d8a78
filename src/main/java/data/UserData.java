/*
 * Holds the app's per-user state as a lazily created singleton and wraps the SharedPreferences
 * reads and writes that the rest of the app uses for flags, timestamps, usage quotas and settings.
 * getInstance builds a UserData and immediately calls loadFromFile. When saved JSON exists,
 * loadFromFile swaps the static instance for one rebuilt from the @Expose fields (the access token
 * and the premium-purchase flag), and saveToFile writes those same fields back. The object also
 * owns twelve per-tab fragment back stacks: pushFragments and popFragments change a stack, replace
 * the fragment in a container and report the new stack size to one static StackChangedListener.
 * getUserInfoFromInsta chains two network calls, first for the own profile and then for coins and
 * gems, before notifying the caller's handler. Quota methods combine the stored user level with an
 * hourly window to decide how many uses remain.
 */
package data;

import ServerAPI.SecureHttpApi;
import ServerAPI.ServerApi;

import activities.CheckActivity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import mmz.applex.followgram.CafeFollowerApplication;
import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.UserParser;

import utility.MyLog;
import utility.Utility;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class UserData {

    // Written as the remaining-use count by addAdsAward_RemainTrial; it replaces the stored count
    // rather than being added to it.
    public static final int ADS_AWARD_REMAIN_ADDITION = 10;
    // Length of the usage window in seconds (3600, one hour); getRemain_trial compares it against
    // a difference of second-based timestamps.
    public static final long MAX_DIF_TIME = 60 * 60;
    // User levels stored under USER_LEVEL_KEY in the "setting" preferences; getTotalRemain maps
    // each to its quota and treats any unknown value like USER_TRIAL.
    public static final int USER_TRIAL = 1;
    public static final int USER_BRONZE = 2;
    public static final int USER_SILVER = 3;
    public static final int USER_GOLD = 4;
    // Keys for boolean unlock flags in the "setting" preferences, read by isUserHasLikeLevel and
    // set by setUserLikeLevelTrue; clearData keeps all of them except USER_POST_INFO_ONLY and
    // USER_LIKE_TRIAL.
    public static final String USER_ALL = "USER_ALL";
    public static final String USER_LIKE_ALL = "USER_LIKE_ALL";
    public static final String USER_POST_BEST_LIKE_ONLY = "USER_POST_BEST_LIKE";
    public static final String USER_POST_BEST_COMMENT_ONLY = "USER_POST_BEST_COMMENT";
    public static final String USER_LIKE_BEST_FOLLOWERS_ONLY = "USER_LIKE_BEST_FOLLOWERS";
    public static final String USER_LIKE_GHOST_FOLLOWERS_ONLY = "USER_LIKE_GHOST_FOLLOWERS";
    public static final String USER_POST_INFO_ONLY = "USER_POST_INFO";
    public static final String USER_LIKE_BEST_ONLY = "USER_LIKE_BEST_ONLY";
    public static final String USER_LIKE_WORST_ONLY = "USER_LIKE_WORST_ONLY";
    public static final String USER_LIKE_LIKED_NON_FOLLOWERS_ONLY = "USER_LIKE_LIKED_NON_FOLLOWERS_ONLY";
    public static final String USER_LIKE_TRIAL = "USER_LIKE_TRIAL";
    // Per-level quotas returned by getTotalRemain; the gold value is also written as the remaining
    // count each time getTotalRemain sees a gold user.
    private static final int TOTAL_REMAIN_TRIAL = 100;
    private static final int TOTAL_REMAIN_BRONZE = 200;
    private static final int TOTAL_REMAIN_SILVER = 300;
    private static final int TOTAL_REMAIN_GOLD = 999999999;
    // Single listener shared by every caller; each getInstance(listener) call replaces the
    // previous one, and fragment pushes and pops notify whichever was set last.
    private static StackChangedListener listener;
    public static int currentTab = 0;
    // Lazily created singleton; getInstance creates it, loadFromFile may replace it, and
    // setInstanceNull drops it so the next getInstance reloads from storage.
    private static UserData userDataInstance;
    private String TAG = "USER_DATA";
    // Back stacks of fragments keyed by tab number 0 to 11, rebuilt by intiMainStack; a tag
    // outside that range gets null from get and the stack calls then fail.
    public HashMap<Integer, Stack<Fragment>> mStacks;
    // In-memory copy of the remaining-use count, refreshed by getRemain_trial, setRemain_trial and
    // addAdsAward_RemainTrial, and used as the base for setReduceRemain_trial.
    private int remain_trial;

    private int user_coin = 0;
    private int user_gem = 0;

    // Preference keys for the first-run flags and last-update timestamps, kept in whatever
    // SharedPreferences the caller passes in.
    private String last_update_key = "last_update";
    private String is_first_time_key = "is_first_time";
    private String last_update_like_key = "last_update_like_";
    private String last_update_post_key = "last_update_post_";
    private String is_first_time_like_key = "is_first_time_like";
    private final String remain_trial_key = "remain_trial_key";
    private final String USER_LEVEL_KEY = "USER_LEVEL";
    private final String USER_LIKE_LEVEL_KEY = "USER_LIKE_LEVEL";
    // Users keyed by the string id the callers supply; each accessor creates the map when it is
    // null, so getFriendship_status_users never returns null.
    private HashMap<String, InstagramUser> friendship_status_users;
    // Persisted by saveToFile because of @Expose, so it survives restarts, while isPremiumNow is
    // not serialized and is false in each newly loaded instance.
    @Expose
    private boolean purchasedPremiumBefore = false;
    private boolean isPremiumNow = false;
    // Unit words that getAbbrevidatedTimeSpan joins with numbers to form the elapsed-time text.
    private final String ABBR_YEAR = "سال";
    private final String ABBR_WEEK = "هفته";
    private final String ABBR_DAY = "روز";
    private final String ABBR_HOUR = "ساعت";
    private final String ABBR_MINUTE = "\u062f\u0642\u06cc\u0642\u0647";
    private final String ABBR_SECOND = "ثانیه";
    private final String ABBR_AGO = "قبل";
    private final String ABBR_NOW = "هم اکنون";
    // Name of the preferences file that holds the JSON written by saveToFile under the key "data".
    private final String FILE_NAME = "UserData";
    // The other @Expose field; together with purchasedPremiumBefore it is all that saveToFile
    // stores and loadFromFile restores.
    @Expose
    private String accessToken = null;
    private String is_first_time_analysis_key = "is_first_time_analysis";
    private String is_first_time_rules_key = "is_first_time_rules_key";
    private String is_first_time_run_award = "is_first_time_run_award";
    // Reused as both the preferences file name and the key; isFollowedUsBefore and
    // setFollowedUsBefore reset it and append the own user id on each call, so the flag is kept
    // per account.
    private String isFollowedUsBefore = "isFollowedUsBefore";
    private InstagramUser self_user;
    // Null until setIsHidden is called; addToHidden and removeFromHidden need it set first.
    private Map<String, Boolean> isHidden;
    private int style;
    private String male;
    // Map from user id to true for users recorded through setFollowed_users(String); created
    // lazily by each accessor.
    private HashMap<String, Boolean> followed_users;

    // Only builds the tab stacks and empty user objects; the persisted fields are filled by
    // loadFromFile, which getInstance calls right after construction.
    public UserData() {
        intiMainStack();
        self_user = new InstagramUser();
        friendship_status_users = new HashMap<>();
    }

    public HashMap<String, Boolean> getFollowed_users() {
        if (followed_users == null) {

            followed_users = new HashMap<>();
        }
        return followed_users;
    }

    // Returns null, not false, for an id that was never recorded.
    public Boolean getFollowed_users(String userId) {
        if (followed_users == null) {

            followed_users = new HashMap<>();
        }
        return followed_users.get(userId);
    }

    public void setFollowed_users(HashMap<String, Boolean> followed_users) {
        this.followed_users = followed_users;
    }

    // Marks the id with true, creating the map on first use.
    public void setFollowed_users(String userId) {
        if (followed_users == null) {

            followed_users = new HashMap<>();
        }
        this.followed_users.put(userId, true);

    }

    // Builds the singleton on first call and loads saved state into it; later calls return the
    // same object until setInstanceNull clears it. The static field is read after loadFromFile, so
    // the method returns the deserialized instance when saved JSON exists.
    public static UserData getInstance() {
        if (userDataInstance == null) {
            userDataInstance = new UserData();
            userDataInstance.loadFromFile(CafeFollowerApplication.getAppContext());

        }
        return userDataInstance;

    }

    // Same as getInstance() but also installs the fragment-stack listener on every call, replacing
    // any earlier one.
    public static UserData getInstance(StackChangedListener stackChangedListener) {
        if (userDataInstance == null) {
            userDataInstance = new UserData();
            userDataInstance.loadFromFile(CafeFollowerApplication.getAppContext());
        }
        listener = stackChangedListener;

        return userDataInstance;

    }

    // Unlock flags live as booleans in the "setting" file keyed by the level name, defaulting to
    // false.
    public boolean isUserHasLikeLevel(Context context, String like_level) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(like_level, false);
    }

    public void setUserLikeLevelTrue(Context context, String like_level) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(like_level, true).apply();

    }

    // Drops the singleton; the next getInstance builds a new object and reloads saved state, so
    // unsaved fields such as coins, gems and the tab stacks start over.
    public static void setInstanceNull() {
        userDataInstance = null;

    }

    // Defaults to true until setIFirstimeLike stores false in the same preferences.
    public boolean isFirstimeLike(SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");
        return sharedPreferences.getBoolean(is_first_time_like_key, true);
    }

    public void setIFirstimeLike(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(is_first_time_like_key, false).apply();
    }

    // The time is expected in milliseconds, since getAbbrevidatedTimeSpan subtracts it from
    // System.currentTimeMillis().
    public void setLastUpdateLike(long time, SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putLong(last_update_like_key, time).apply();
    }

    // Returns -1 when no post update time has been stored; getLastUpdateTextPost treats that value
    // as its never-updated case.
    public long getLastUpdatePost(Context mContext, SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");

        return sharedPreferences.getLong(last_update_post_key, -1);
    }


    public void setSelf_user(InstagramUser self_user) {
        this.self_user = self_user;
    }

    // Never returns null: a missing user is replaced by an empty InstagramUser, which
    // getUserInfoFromInsta later overwrites with the parsed profile.
    public InstagramUser getSelf_user() {
        if (self_user == null) {
            self_user = new InstagramUser();
        }
        return self_user;
    }

    public HashMap<String, InstagramUser> getFriendship_status_users() {
        if (friendship_status_users == null) {

            friendship_status_users = new HashMap<>();
        }
        return friendship_status_users;
    }


    // Replaces the map with the one given; if null is passed, the getter creates an empty map on
    // its next call.
    public void setFriendship_status_users(HashMap<String, InstagramUser> friendship_status_users) {
        if (this.friendship_status_users == null) {

            this.friendship_status_users = new HashMap<>();
        }
        this.friendship_status_users = friendship_status_users;
    }

    // Returns -1 when no time has been stored under last_update_key.
    public long getLastUpdate(Context mContext, SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");

        return sharedPreferences.getLong(last_update_key, -1);
    }

    // Builds the label for the last general update: a fixed message when nothing was stored,
    // otherwise the last_update string plus the span from getAbbrevidatedTimeSpan, passed through
    // Utility.toPersianNumber.
    public String getLastUpdateText(Context mContext, SharedPreferences sharedPreferences) {
        String s;
        long last_update = getLastUpdate(mContext, sharedPreferences);
        MyLog.d(";;log", ";;log " + last_update_key);
        if (last_update == -1) {
            s = "\u0647\u0646\u0648\u0632 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.";
        } else {
            String res = mContext.getString(R.string.last_update) + " " + getAbbrevidatedTimeSpan(last_update);
            s = Utility.toPersianNumber(res);
        }
        return s;
    }

    // Callers pass the time in milliseconds, since getAbbrevidatedTimeSpan subtracts it from
    // System.currentTimeMillis().
    public void setLastUpdate(long time, SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putLong(last_update_key, time).apply();
    }

    // Formats the time since timeMillis in four ranges. The span is clamped at zero, so a future
    // time reads as now. Up to 60,000 ms gives ABBR_NOW, and up to 3,600,000 ms gives whole
    // minutes. Above that it gives hours plus leftover minutes, or hours alone when the remainder
    // is zero. Example: 5,400,000 ms gives 1 hour and 1,800,000 / 60,000 = 30 minutes, while
    // 7,200,000 ms has remainder 0 and gives 2 hours. Spans of several days are still shown in
    // hours.
    private String getAbbrevidatedTimeSpan(long timeMillis) {

        long span = Math.max(System.currentTimeMillis() - timeMillis, 0);
        MyLog.i("TIME", "     ");
        MyLog.i("TIME", ";;timeMillis " + timeMillis);
        MyLog.i("TIME", ";;systemMillis " + System.currentTimeMillis());
        MyLog.i("TIME", ";;span " + span);
        MyLog.i("TIME", "     ");
        return span <= 60000 ? ABBR_NOW : span <= 3600000 ? span / 60000 + " " + ABBR_MINUTE + " " + ABBR_AGO : span % (60L * 60 * 1000) > 0 ? (span / (60L * 60 * 1000)) + " " + ABBR_HOUR
                + " " + ((span % (60L * 60 * 1000) / 1000 / 60)) + " " + ABBR_MINUTE + " " + ABBR_AGO : (span / (60L * 60 * 1000)) + " "
                + ABBR_HOUR + " " + ABBR_AGO;
    }

    // Adds or replaces one entry keyed by userId.
    public void setFriendship_status_users(String userId, InstagramUser user) {
        if (this.friendship_status_users == null) {
            this.friendship_status_users = new HashMap<>();
        }
        friendship_status_users.put(userId, user);
    }

    // Stores value under key, the same as setFriendship_status_users(String, InstagramUser), and
    // returns nothing.
    public void getFriendship_status_users(String key, InstagramUser value) {
        if (this.friendship_status_users == null) {
            this.friendship_status_users = new HashMap<>();
        }
        friendship_status_users.put(key, value);
    }

    // Coin and gem counts are held in memory only; getUserInfo fills them from the server and they
    // are not part of the saved JSON.
    public int getUser_gem() {
        return user_gem;
    }

    public void setUser_gem(int user_gem) {
        this.user_gem = user_gem;
    }

    public int getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(int user_coin) {
        this.user_coin = user_coin;
    }

    // Each first-time check reads a flag that defaults to true, and its setter writes false, so
    // the check is true only until the matching setter has run once on the same preferences.
    public boolean isFirstTimeFollowAnalysis(SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");

        return sharedPreferences.getBoolean(is_first_time_analysis_key, true);
    }

    public void setIFirstTimeAnalysis(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(is_first_time_analysis_key, false).apply();
    }

    public boolean isFirstTimeRules(SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");

        return sharedPreferences.getBoolean(is_first_time_rules_key, true);
    }


    public void setIFirstTimeRules(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(is_first_time_rules_key, false).apply();
    }

    public boolean isFirstTimeRunAward(SharedPreferences sharedPreferences) {

        return sharedPreferences.getBoolean(is_first_time_run_award, true);
    }


    public void setIFirstTimeRunAward(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(is_first_time_run_award, false).apply();
    }

    // The file name and key are both "isFollowedUsBefore" plus the own user id; the field is reset
    // before appending so repeated calls don't grow the suffix. With a null self user the bare
    // prefix is used.
    public boolean isFollowedUsBefore(Context context) {
        SharedPreferences sharedPreferences;
        isFollowedUsBefore = "isFollowedUsBefore";
        if (self_user != null) {
            isFollowedUsBefore += self_user.getUserId();
        }
        sharedPreferences = context.getSharedPreferences(isFollowedUsBefore, Context.MODE_PRIVATE);
        MyLog.d(UserData.class.getName(), ";isFollowedUsBefore get " + isFollowedUsBefore);
        return sharedPreferences.getBoolean(isFollowedUsBefore, false);
    }


    // Writes true under the same per-account name that isFollowedUsBefore reads, so both must
    // build it the same way.
    public void setFollowedUsBefore(Context context) {
        SharedPreferences sharedPreferences;
        isFollowedUsBefore = "isFollowedUsBefore";
        if (self_user != null) {
            isFollowedUsBefore = isFollowedUsBefore + self_user.getUserId();
        }
        sharedPreferences = context.getSharedPreferences(isFollowedUsBefore, Context.MODE_PRIVATE);
        MyLog.d(UserData.class.getName(), ";isFollowedUsBefore set " + isFollowedUsBefore);
        sharedPreferences.edit().putBoolean(isFollowedUsBefore, true).apply();
    }

    // Creates twelve empty stacks for tabs 0 to 11; clearing the old map first also empties it for
    // any code still holding the public reference.
    public void intiMainStack() {
        if (mStacks != null) {
            mStacks.clear();
        }

        mStacks = new HashMap<>();

        mStacks.put(0, new Stack<Fragment>());
        mStacks.put(1, new Stack<Fragment>());
        mStacks.put(2, new Stack<Fragment>());
        mStacks.put(3, new Stack<Fragment>());
        mStacks.put(4, new Stack<Fragment>());
        mStacks.put(5, new Stack<Fragment>());
        mStacks.put(6, new Stack<Fragment>());
        mStacks.put(7, new Stack<Fragment>());
        mStacks.put(8, new Stack<Fragment>());
        mStacks.put(9, new Stack<Fragment>());
        mStacks.put(10, new Stack<Fragment>());
        mStacks.put(11, new Stack<Fragment>());


    }


    // Pushes the fragment onto the stack for tag when shouldAdd is set, then always replaces the
    // content of layout_id with it, optionally with a slide from the right. The listener receives
    // the tag and the stack size afterwards. With shouldAdd false the size is unchanged, yet the
    // screen still shows the new fragment. The tag must be 0 to 11.
    public void pushFragments(int layout_id, FragmentManager manager, int tag, Fragment fragment, boolean shouldAnimate, boolean shouldAdd) {
        MyLog.i(TAG, ";;layout_id : " + layout_id + "  tag : " + tag);
        if (shouldAdd)
            mStacks.get(tag).push(fragment);

        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);

        }
        ft.replace(layout_id, fragment);
        // commit schedules the transaction to run later on the main thread rather than at once.
        ft.commit();
        if (listener != null)
            listener.onPushFragment(tag, mStacks.get(tag).size());

        MyLog.i(TAG, "popFragments tag " + tag);
        MyLog.i(TAG, "popFragments layout_id " + layout_id);
        // Logs the stack sizes of tabs 0 to 4 only.
        for (int i = 0; i < 5; i++)
            MyLog.i(TAG, "tab size " + i + "  : " + mStacks.get(i).size());
    }


    // Goes back one level in a tab: the fragment just below the top becomes visible and the top
    // entry is removed. The stack for mCurrentTab must hold at least two entries, since
    // elementAt(size - 2) fails otherwise. Example: with [A, B, C] it shows B, leaves [A, B], and
    // the listener gets size 2.
    public void popFragments(Integer mCurrentTab, int layout_id, FragmentManager manager) {
        MyLog.i(TAG, "popFragments mCurrentTab " + mCurrentTab);
        MyLog.i(TAG, "popFragments layout_id " + layout_id);

        MyLog.i(TAG, "popFragments mStacks.get(mCurrentTab).size() - 2  " + (mStacks.get(mCurrentTab).size() - 2));
        // Read before popping, so index size - 2 still points at the fragment under the top.
        Fragment fragment = mStacks.get(mCurrentTab).elementAt(mStacks.get(mCurrentTab).size() - 2);
        mStacks.get(mCurrentTab).pop();


        FragmentTransaction ft = manager.beginTransaction();
        // Slides in from the left, the reverse of the push animation.
        ft.setCustomAnimations(
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);

        ft.replace(layout_id, fragment);
        ft.commit();

        if (listener != null)
            listener.onPopFragment(mCurrentTab, mStacks.get(mCurrentTab).size());

    }


    // Reads the JSON from the "data" key; with nothing stored, the current object stays the
    // singleton. Otherwise a new UserData built from the JSON replaces userDataInstance, so
    // changes made to this object afterwards don't reach the singleton.
    public void loadFromFile(Context context) {
        MyLog.i(TAG, ";FILE_NAME: " + FILE_NAME);
        MyLog.i(TAG, ";context: : " + context);

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        String json = sharedPreferences.getString("data", null);
        // the stored json holds the access token, so only its presence is logged
        MyLog.i(TAG, "Readed: " + (json != null));
        if (json != null) {

            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation(); // Adds GSON built in support of our Expose annotation
            Gson gson = builder.create();

            // Only accessToken and purchasedPremiumBefore are read from the JSON, because the
            // builder ignores fields without @Expose.
            userDataInstance = gson.fromJson(json, UserData.class);

        }


    }

    // Serializes only the @Expose fields and stores them under "data" with apply, which writes to
    // disk in the background.
    public void saveToFile(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation(); // Adds GSON built in support of our Expose annotation
        Gson gson = builder.create();

        String json = gson.toJson(this);

        editor.putString("data", json);
        editor.apply();

    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    // Reports the premium state for this run only; after a reload it is false until
    // SetPremiumState or PurchasedPremium sets it.
    public boolean IsPremium() {
        return isPremiumNow;
    }
    public void SetPremiumState(boolean isPremium) {
        isPremiumNow = isPremium;
    }

    // Returns the saved purchase flag, which survives restarts, as the signal that the premium
    // state needs checking.
    public boolean ShouldCheckPremium() {
        return purchasedPremiumBefore;
    }

    // Stores the map as a JSON string under "My_map" in the "user_data" file, replacing any
    // previous value.
    public void saveMap(Map<String, Boolean> inputMap, Context context) {
        SharedPreferences pSharedPref = context.getApplicationContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        if (pSharedPref != null) {
            JSONObject jsonObject = new JSONObject(inputMap);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = pSharedPref.edit();
            editor.remove("My_map").apply();
            editor.putString("My_map", jsonString);
            editor.apply();
        }
    }

    // Rebuilds the map written by saveMap; a missing entry reads as "{}" and yields an empty map.
    // Each value is cast to Boolean, and any parse or cast error is caught and logged, so the
    // caller gets the entries read before the failure.
    public Map<String, Boolean> loadMap(Context context) {
        Map<String, Boolean> outputMap = new HashMap<>();
        SharedPreferences pSharedPref = context.getApplicationContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        try {
            if (pSharedPref != null) {
                String jsonString = pSharedPref.getString("My_map", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Boolean value = (Boolean) jsonObject.get(key);
                    outputMap.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputMap;
    }

    // Starts the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP and then closes the current
    // task: finishAffinity above API 16, otherwise finish followed by System.exit(0), which ends
    // the process.
    public void restartApp(Context mContext, Activity activity) {
        MyLog.i(";ser65423 ", "restartApp");

        Intent i = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            activity.finishAffinity();
        else {

            activity.finish();
            System.exit(0);

        }
    }

    // Schedules CheckActivity to start 2,000 ms from now through a one-shot PendingIntent on an
    // RTC_WAKEUP alarm, then closes the activities as restartApp does, so the alarm relaunches the
    // app after it has exited.
    public void restartAppWhitAlarmManager(Context mContext, Activity activity) {
        Intent mStartActivity = new Intent(mContext, CheckActivity.class);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, mPendingIntent);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            activity.finishAffinity();
        else {

            activity.finish();
            System.exit(0);

        }
    }

    public Map<String, Boolean> getIsHidden() {
        return this.isHidden;
    }

    public void setIsHidden(Map<String, Boolean> isHidden) {
        this.isHidden = isHidden;
    }

    public void addToHidden(String key, boolean val) {
        isHidden.put(key, val);
    }

    public void removeFromHidden(String key) {
        isHidden.remove(key);
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getMale() {
        return this.male;
    }

    // Fetches the own profile through InstagramApi, stores it as self_user and then calls
    // getUserInfo, which needs that user id. The handler receives the later steps' result, or a
    // failure with code -1 if the first call throws JalraNoException.
    public void getUserInfoFromInsta(final SecureHttpApi.ResponseHandler handler) {
        InstagramApi api = InstagramApi.getInstance();
        try {
            api.GetSelfUsernameInfo(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    // self_user must be set before getUserInfo runs, because getUserInfo sends
                    // getSelf_user().getUserId() to the server.
                    setSelf_user(new UserParser().parsUser(response, false));
                    getUserInfo(handler);
                }


                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    handler.OnFailure(statusCode, throwable, errorResponse);
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
            handler.OnFailure(-1, e, null);
        }
    }

    // Asks ServerApi for the record of the current self_user id. A "user" value of false hands the
    // handler syncUser's result; otherwise gem and coin are copied into this object before
    // handler.OnSuccess.
    private void getUserInfo(final SecureHttpApi.ResponseHandler handler) {
        final ServerApi serverApi = ServerApi.getInstance();
        try {
            serverApi.GetUserInfo(getSelf_user().getUserId(), new ServerApi.JsonHandler() {
                @Override
                public void SuccessHandle(JSONObject response) {

                    // a "user": false answer means the server doesn't know this user yet, so sync it first
                    try {
                        boolean isFalseUser = false;
                        // If "user" holds an object rather than a boolean, getBoolean throws; the
                        // exception is swallowed below with isFalseUser still false, so the normal
                        // parse runs.
                        if (response.has("user")) {
                            if (!response.getBoolean("user")) {
                                isFalseUser = true;

                            } else {
                                isFalseUser = false;


                            }
                        }
                        if (isFalseUser) {
                            serverApi.syncUser(new SecureHttpApi.ResponseHandler() {
                                @Override
                                public void OnSuccess(JSONObject response) {
                                    handler.OnSuccess(response);

                                }


                                @Override
                                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                                    handler.OnFailure(statusCode, throwable, errorResponse);

                                }
                            });
                            // Stops here, so the sync result is the only answer the handler gets
                            // for this request.
                            return;
                        }

                    } catch (Exception ignored) {

                    }

                    // A successful response must hold "user" with integer "gem" and "coin". If any
                    // is missing, the handler gets a failure.
                    try {
                        final JSONObject userObject = response.getJSONObject("user");

                        final int gem = userObject.getInt("gem");
                        final int coin = userObject.getInt("coin");
                        // The counts are stored before the handler runs, so its success callback
                        // already sees them.
                        UserData.this.setUser_coin(coin);
                        UserData.this.setUser_gem(gem);
                        handler.OnSuccess(response);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.OnFailure(-1, e, response);
                    }
                }


                @Override
                public void FailHandle(JSONObject response) {
                    MyLog.i(TAG, ";FHandle GetUI" + response);
                    // Server-side failures are reported with status 400 and a JalraNoException,
                    // whatever the response holds.
                    handler.OnFailure(400, new JalraNoException("message", 99), response);

                }
            });
        } catch (JSONException e) {
            MyLog.i(TAG, ";SHandle e.JSONException()" + e.getMessage());

            e.printStackTrace();
        }
    }

    // Stores the show-image choice in the "setting" file; clearData removes it.
    public void setShowImage(Context context, boolean show) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SHOW_IMAGE_KEY, show).apply();

    }

    private final String SHOW_IMAGE_KEY = "SHOW_IMAGE";

    // Defaults to true when no choice was stored.
    public boolean getShowImage(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SHOW_IMAGE_KEY, true);
    }



    // Used both as a preferences file name and as the key for the commented flag, which, unlike
    // the follow flag, is not per account. The follow-before flag below is kept in this same file.
    String isCommnetedBefore = "isCommnetedBefore";

    public boolean isCommnetedBefore(Context context) {
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences(isCommnetedBefore, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(isCommnetedBefore, false);
    }


    public void setCommnetedBefore(Context context) {
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences(isCommnetedBefore, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(isCommnetedBefore, true).apply();

    }




    // Maps the stored level to its quota: bronze 200, silver 300, gold 999999999, and trial or any
    // other value 100. For a gold user it also writes that quota as the remaining count in
    // "setting" on each call.
    public int getTotalRemain(Context context) {
        SharedPreferences sharedPreferences;
        int i;

        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        int user_level = sharedPreferences.getInt(USER_LEVEL_KEY, USER_TRIAL);
        if (user_level == USER_GOLD) {
            setRemain_trial(TOTAL_REMAIN_GOLD, sharedPreferences);
        }
        switch (user_level) {
            case USER_BRONZE:
                i = TOTAL_REMAIN_BRONZE;
                break;
            case USER_SILVER:
                i = TOTAL_REMAIN_SILVER;
                break;
            case USER_GOLD:
                i = TOTAL_REMAIN_GOLD;
                break;
            case USER_TRIAL:
            default:
                i = TOTAL_REMAIN_TRIAL;
                break;

        }
        return i;
    }

    // Returns how many uses remain within an hourly window, comparing times in seconds while
    // last_try is stored in milliseconds. Within MAX_DIF_TIME of last_try it returns the stored
    // count; otherwise it resets the count to the level's full quota. Example: last_try 1,000 s
    // and now 4,000 s gives dif 3,000 < 3,600, so the stored count is used; at 5,000 s dif is
    // 4,000 and the quota is restored. With no last_try stored it reads 0, so the first call
    // resets.
    public int getRemain_trial(Context mContext, SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");
        long current = System.currentTimeMillis() / 1000;
        long last_try;
        long dif;
        last_try = sharedPreferences.getLong("last_try", 0) / 1000;


        MyLog.d(";;log", "last_try " + last_try);

        dif = current - last_try;

        MyLog.d(";;log", "dif " + (last_try - current));
        MyLog.d(";;log", "MAX_DIF_TIME " + MAX_DIF_TIME);

        if (dif < MAX_DIF_TIME) {
            remain_trial = sharedPreferences.getInt(remain_trial_key, getTotalRemain(mContext));
            MyLog.d(";;log", "111 remain_trial " + remain_trial);
            // last_try only moves forward while uses remain, so a used-up count is restored one
            // hour after the last call that still had uses left.
            if (remain_trial > 0)
                sharedPreferences.edit().putLong("last_try", current * 1000).apply();
            return remain_trial;
        } else {
            // Read only for the log below; setRemain_trial then sets both the stored count and the
            // field to the full quota.
            remain_trial = sharedPreferences.getInt(remain_trial_key, getTotalRemain(mContext));
            MyLog.d(";;log", "222 remain_trial " + remain_trial);
            sharedPreferences.edit().putLong("last_try", current * 1000).apply();
            setRemain_trial(getTotalRemain(mContext), sharedPreferences);

            return getTotalRemain(mContext);
        }


    }

    // Keeps the stored count and the field in step; callers pass the preferences file that
    // getRemain_trial reads.
    public void setRemain_trial(int remain_trial, SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putInt(remain_trial_key, remain_trial).apply();
        this.remain_trial = remain_trial;
    }

    // Decrements from the field, not from storage, so getRemain_trial or setRemain_trial must have
    // run on this instance first.
    public void setReduceRemain_trial(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putInt(remain_trial_key, remain_trial - 1).apply();
        this.remain_trial = remain_trial - 1;
    }

    // Carries the number of uses already spent over to a new quota, so call it after setUserLevel,
    // since getTotalRemain reads the new level. Example: an old total of 100 with 70 left means 30
    // used; at silver, 300 - 30 = 270 is stored. Only the "setting" file changes, not the
    // in-memory field.
    public void addPurchaseRemain(Context context, int pre_total_remain) {
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        int current_remain = sharedPreferences.getInt(remain_trial_key, getTotalRemain(context));
        int uses_count = pre_total_remain - current_remain;
        sharedPreferences.edit().putInt(remain_trial_key, getTotalRemain(context) - uses_count).apply();

    }

    public void addAdsAward_RemainTrial(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putInt(remain_trial_key, ADS_AWARD_REMAIN_ADDITION).apply();
        this.remain_trial = ADS_AWARD_REMAIN_ADDITION;
    }


    public boolean isFirstime(SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");

        return sharedPreferences.getBoolean(is_first_time_key, true);
    }

    public void setIFirstime(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(is_first_time_key, false).apply();
    }

    // Per-account key, rebuilt from self_user on each call but kept in the isCommnetedBefore
    // preferences file; with a null self user the last key built is reused.
    String isFollowedBefore = "isFollowedBefore";

    public void setFollowedBefore(Context context) {
        SharedPreferences sharedPreferences;
        if (self_user != null) {
            isFollowedBefore = "isFollowedBefore" + self_user.getUserId();
        }
        sharedPreferences = context.getSharedPreferences(isCommnetedBefore, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(isFollowedBefore, true).apply();

    }

    public boolean isFollowedBefore(Context context) {
        SharedPreferences sharedPreferences;
        if (self_user != null) {
            isFollowedBefore = "isFollowedBefore" + self_user.getUserId();
        }
        sharedPreferences = context.getSharedPreferences(isCommnetedBefore, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(isFollowedBefore, false);
    }

    // Saves at once, so the flag persists even if saveToFile isn't called later.
    public void setPurchasedPremiumBefore(boolean purchasedPremiumBefore) {
        this.purchasedPremiumBefore = purchasedPremiumBefore;
        saveToFile(CafeFollowerApplication.getAppContext());
    }

    public long getLastUpdateLike(Context mContext, SharedPreferences sharedPreferences) {
        MyLog.d(";;log", ";;log ");

        return sharedPreferences.getLong(last_update_like_key, -1);

    }

    // Same as getLastUpdateText for the like timestamp, with the how_update_like_info string
    // appended on a new line in both cases.
    public String getLastUpdateTextLike(Context mContext, SharedPreferences sharedPreferences) {
        String s;
        long last_update = getLastUpdateLike(mContext, sharedPreferences);
        MyLog.d(";;log", ";;log " + last_update_like_key);
        if (last_update == -1) {
            s = "\u0647\u0646\u0648\u0632 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.\n"
                    + mContext.getString(R.string.how_update_like_info);
        } else {
            String res = mContext.getString(R.string.last_update) + " " + getAbbrevidatedTimeSpan(last_update);
            res += "\n";
            s = Utility.toPersianNumber(res + mContext.getString(R.string.how_update_like_info));
        }
        return s;

    }

    // Post variant: reads last_update_post_key and appends the same how_update_like_info text as
    // the like variant.
    public String getLastUpdateTextPost(Context mContext, SharedPreferences sharedPreferences) {
        String s;
        long last_update = getLastUpdatePost(mContext, sharedPreferences);
        MyLog.d(";;log", ";;log " + last_update_post_key);
        MyLog.d(";;log", ";;log last_update " + last_update);
        if (last_update == -1) {
            s = "\u0647\u0646\u0648\u0632 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.\n"
                    + mContext.getString(R.string.how_update_like_info);
        } else {
            String res = mContext.getString(R.string.last_update) + " " + getAbbrevidatedTimeSpan(last_update);
            res += "\n";
            s = Utility.toPersianNumber(res + mContext.getString(R.string.how_update_like_info));
        }
        return s;

    }

    public void setLastUpdatePost(long time, SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putLong(last_update_post_key, time).apply();
    }

    // Writing the level doesn't change the stored remaining count; addPurchaseRemain recomputes
    // that count against the new quota.
    public void setUserLevel(Context context, int user_level) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(USER_LEVEL_KEY, user_level).apply();

    }

    public int getUserLevel(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);

        return sharedPreferences.getInt(USER_LEVEL_KEY, USER_TRIAL);
    }

    // Wipes the "setting" file except the unlock flags and the user level. Those are read first,
    // then the file is cleared and they are written back. The clear is applied before the second
    // editor's writes, so the restored values are kept.
    public void clearData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);

        boolean isLikeLevelBest = sharedPreferences.getBoolean(USER_LIKE_BEST_ONLY, false);
        boolean isLikeLevelWorst = sharedPreferences.getBoolean(USER_LIKE_WORST_ONLY, false);
        boolean isLikeLevelLIKED_NON_FOLLOWERS = sharedPreferences.getBoolean(USER_LIKE_LIKED_NON_FOLLOWERS_ONLY, false);
        boolean isLikeLevelGhostFollower = sharedPreferences.getBoolean(USER_LIKE_GHOST_FOLLOWERS_ONLY, false);
        boolean isLikeLevelBestFollower = sharedPreferences.getBoolean(USER_LIKE_BEST_FOLLOWERS_ONLY, false);
        boolean isLikeLevelMostLikedPost = sharedPreferences.getBoolean(USER_POST_BEST_LIKE_ONLY, false);
        boolean isLikeLevelMostCommentedPost = sharedPreferences.getBoolean(USER_POST_BEST_COMMENT_ONLY, false);
        boolean islAll = sharedPreferences.getBoolean(USER_ALL, false);
        boolean isLikeLevelALL = sharedPreferences.getBoolean(USER_LIKE_ALL, false);
        int user_level = sharedPreferences.getInt(USER_LEVEL_KEY, USER_TRIAL);

        sharedPreferences.edit().clear().apply();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(USER_LIKE_BEST_ONLY, isLikeLevelBest);
        editor.putBoolean(USER_LIKE_WORST_ONLY, isLikeLevelWorst);
        editor.putBoolean(USER_LIKE_LIKED_NON_FOLLOWERS_ONLY, isLikeLevelLIKED_NON_FOLLOWERS);
        editor.putBoolean(USER_LIKE_ALL, isLikeLevelALL);
        editor.putBoolean(USER_LIKE_GHOST_FOLLOWERS_ONLY, isLikeLevelGhostFollower);
        editor.putBoolean(USER_LIKE_BEST_FOLLOWERS_ONLY, isLikeLevelBestFollower);
        editor.putBoolean(USER_POST_BEST_COMMENT_ONLY, isLikeLevelMostCommentedPost);
        editor.putBoolean(USER_POST_BEST_LIKE_ONLY, isLikeLevelMostLikedPost);
        editor.putBoolean(USER_ALL, islAll);
        editor.putInt(USER_LEVEL_KEY, user_level);
        editor.apply();


    }

    // Marks premium for this run and for later launches, and saves right away.
    public void PurchasedPremium() {
        this.isPremiumNow = true;
        this.purchasedPremiumBefore = true;
        saveToFile(CafeFollowerApplication.getAppContext());

    }



    // Clears both flags and saves, so ShouldCheckPremium is false after a restart.
    public void PremiumExpired() {
        this.isPremiumNow = false;
        this.purchasedPremiumBefore = false;
        saveToFile(CafeFollowerApplication.getAppContext());
    }

    // Receives the tab tag and that tab's stack size after each push or pop.
    public interface StackChangedListener {

        public void onPopFragment(int tag, int size);

        public void onPushFragment(int tag, int size);
    }


    // From API 21 on, drops the translucent status bar flag and lets the window draw system bar
    // backgrounds; no colour is set here, and earlier versions are left unchanged.
    public void changeNotificationColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

}

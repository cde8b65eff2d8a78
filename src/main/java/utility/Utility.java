/*
 * Static helpers shared across the app's screens: network and permission checks, file downloads
 * through the system DownloadManager, a blocking video save, dialogs, deep links to Instagram,
 * Telegram and email, and theme colors looked up from the saved style resource. Most static fields
 * are fixed names, request codes and the digit table used by toPersianNumber. Several flows are
 * asynchronous: server and Instagram calls report back through handler callbacks, and storage
 * permission answers arrive at the activity's permission callback, so download has to be called
 * again once access is granted. The UserData singleton supplies the saved style and the one-time
 * flags that several helpers read and set.
 */
package utility;

import ServerAPI.ServerApi;

import activities.FirstActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import ui.utils.ReqDoneHandle;

/**
 * All members are static, so callers reach them through the class name.
 */
public class Utility {
    private static final int FOLLOW_AWARD_COIN_COUNT = 20;
    private static final int FOLLOW_AWARD_GEM_COUNT = 20;
    private static final int INSTALL_ANALYZER_AWARD_COIN_COUNT = 20;
    private static final int INSTALL_ANALYZER_AWARD_GEM_COUNT = 20;
    public static boolean openLocation = false;
    private static final boolean openOnInsta = false;
    /**
     * Instagram user id that followUs passes to InstagramApi.Follow.
     */
    public static final String TORBO_FOLLOWERS_INSTA_ID = "9751752297";
    /**
     * Folder name shared by download and saveRePostVideo, so both kinds of file end up under a
     * CafeFollower directory.
     */
    private static String CAFE_FOLLOWER = "CafeFollower";
    /**
     * Page and channel names used to build the deep links in openInstaProfile, openTelegramChannel
     * and openTelegramChannelBackup.
     */
    private static String instagramPage = "sample_page";
    private static String telegramChannel = "sample_channel";
    private static String telegramAdmin = "sample_support";

    /**
     * Type codes for displayPublicAlert: MODE_FOLLOWER suppresses the alert, and any other value
     * gets its own reminder flag.
     */
    public static final int MODE_LIKE = 1;
    public static final int MODE_FOLLOWER = 2;
    /**
     * Indexed by digit value, so persianNumbers[7] is the Persian form of '7'; toPersianNumber
     * needs exactly ten entries in order from 0 to 9.
     */
    private static String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then returns null;
     * otherwise every one of the state checks must pass. Reading network state needs the
     * ACCESS_NETWORK_STATE permission in the manifest.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable() && netInfo.isConnected() && netInfo.isConnectedOrConnecting();
    }

    /**
     * Queues url with the system DownloadManager. The file is queued only when storage permission
     * is already held; otherwise a permission request is started and the method returns without
     * downloading, so the caller has to call again after the grant. A disabled download provider
     * sends the user to its settings page instead.
     */
    public static void download(String url, String type, String fileName, Activity activity) {
        if (haveStoragePermission(activity)) {
            UserData.getInstance();
            if (!Utility.hasDownloadManager(activity.getApplicationContext())) {
                Utility.handleUnavailableDLM(activity, activity.getApplicationContext());
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.Download_START), Toast.LENGTH_SHORT).show();
                Toast.makeText(activity, activity.getResources().getString(R.string.Download_START), Toast.LENGTH_SHORT).show();
                // "png" files go under images and every other type under videos. For example,
                // fileName "a" with type "mp4" lands at Download/CafeFollower/videos/a.mp4.
                String path = "videos";
                if (type.equals("png"))
                    path = "images";
                DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                File folder = new File(Environment.getExternalStorageDirectory() + "/" + CAFE_FOLLOWER);
                File typeFolder = new File(folder.getAbsolutePath() + "/" + path);
                // Both folder levels are created up front, under the storage root. The destination
                // set below is the CafeFollower/path directory under the Downloads folder.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                if (!typeFolder.exists()) {
                    typeFolder.mkdirs();
                }
                // The name is fileName and type joined with a dot, and type is not checked, so it
                // must be a bare extension such as "mp4".
                String name = fileName + "." + type;

                // This path is relative to the public Downloads folder, as DownloadManager takes
                // only standard folders.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + CAFE_FOLLOWER + "/" + path + "/" + name);
                // The notification shows the app name as its title and stays visible after
                // completion, so the user can open the file from it.
                request.setTitle(activity.getString(ir.obvito.tools.R.string.app_name));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // enqueue hands the transfer to the system service and returns at once; the
                // download goes on after this activity is gone.
                downloadManager.enqueue(request);
                Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Both branches start the
     * same request and return false, and the user's answer comes back with request code 2 rather
     * than as this method's result.
     */
    private static boolean haveStoragePermission(Activity activity) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                // MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE is an
                // app-defined int constant. The callback method gets the
                // result of the request.
            }
        } else {
            granted = true;
        }
        return granted;
    }

    /**
     * Hides the keyboard in two ways: the focused view's window token closes any keyboard open
     * now, and the soft input mode keeps it hidden when the window gets focus later. With no
     * focused view, only the mode is set.
     */
    public static void closeKeyboard(Activity context) {
        Context appContext = context.getApplicationContext();
        // Check if no view has focus:
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) appContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Asks the server for the follow-request result for InstaId and passes the reply to
     * ReqDoneHandle.handleUnFollow with this activity. A null InstaId does nothing. JSON errors
     * while building the request or handling the reply are only printed, and a failed request is
     * only logged.
     */
    public static void checkFRDone(final Activity activity, final ServerApi serverApi, String InstaId) {
        if (InstaId != null) {
            try {
                serverApi.GetFRDone(InstaId, new ServerApi.JsonHandler() {
                    @Override
                    public void SuccessHandle(JSONObject res) {
                        MyLog.i(";Ser f21  ", "SuccessHandle " + res);
                        MyLog.i(";checkFr GetFRDone  ", "SuccessHandle " + res);
                        ReqDoneHandle reqDoneHandle = new ReqDoneHandle();
                        try {
                            reqDoneHandle.handleUnFollow(res, activity);
                        } catch (JSONException e) {
                            MyLog.i(";Ser catch", "catch " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void FailHandle(JSONObject res) {
                        MyLog.i(";Ser f21  ", "FailHandle " + res);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two chained calls: read the refunded count, and only if it is at least 1, clear it on the
     * server and then show it. The dialog waits for the delete to succeed, so a failed delete
     * shows nothing and the count stays for the next run. Example: a reply with count 3 leads to a
     * delete and then a dialog showing 3, while count 0 or a reply without "count" does nothing.
     */
    public static void handleRefundedGems(final Activity activity) {
        final ServerApi serverApi = ServerApi.getInstance();
        serverApi.countOfGemRefunded(new ServerApi.JsonHandler() {
            @Override
            public void SuccessHandle(JSONObject res) {
                MyLog.d("TAGs", "checkRefundedGems s r " + res);
                try {
                    final int count = res.getInt("count");
                    if (count >= 1) {
                        serverApi.deleteCountOfGemRefunded(new ServerApi.JsonHandler() {
                            @Override
                            public void SuccessHandle(JSONObject res) {
                                MyLog.d("TAGs", "deleteCountOfGemRefunded s r " + res);
                                // Shows count from the first reply; the delete reply itself is
                                // only logged.
                                displayRefundedGems(activity, count);
                            }

                            @Override
                            public void FailHandle(JSONObject res) {
                                MyLog.d("TAGs", "FailHandle s r " + res);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void FailHandle(JSONObject res) {

            }
        });
    }

    /**
     * Not cancelable, so only the OK button closes it. show runs inside a try because this is
     * reached from an asynchronous reply and the activity may no longer have a window; a failure
     * is only printed.
     */
    private static void displayRefundedGems(Activity activity, int count) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setCancelable(false);
        mBuilder.setMessage("تعداد " + count + " سکه فالوئر از کاربرانی که شما رو آنفالو کردند کم و به حساب شما اضافه شد");
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        try {
            mBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the public alert for a type until the user presses OK. The flag key is "remind" plus
     * type in the "setting" preferences, with a default of true, so type 1 uses the key "remind1".
     * MODE_FOLLOWER (2) never shows it. The dialog is not cancelable, so pressing OK is the only
     * way out, and OK stores false for that key.
     */
    public static void displayPublicAlert(Activity activity, int type) {
        if (type != MODE_FOLLOWER) {
            final Context context = activity.getApplicationContext();
            final SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("remind" + type, true))
                new MaterialDialog.Builder(activity)
                        .content(R.string.public_alart)
                        .positiveText(R.string.ok)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("remind" + type, false);
                                // apply writes to disk in the background but updates the in-memory
                                // value at once, so a call right after this already sees false.
                                editor.apply();
                            }
                        })
                        .contentGravity(GravityEnum.CENTER)
                        .cancelable(false)
                        .show();
        }
    }

    /**
     * Walks the view tree depth first and sets the Light asset font on every TextView leaf. Each
     * recursive call has its own try, so a failure on one child is logged and its siblings still
     * get the font. A new Typeface is loaded from assets for every TextView.
     */
    public static void overrideFont(Context context, View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFont(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile(FaNum)_Light.ttf"));
            }
        } catch (Exception e) {
            MyLog.d(";FONT", "error  " + e.getMessage());
        }
    }

    public static void overrideFontt(Context context, View v) {
    }

    /**
     * Treats the download provider as present unless its enabled setting is one of the three
     * disabled states; the default state counts as enabled. getApplicationEnabledSetting throws
     * IllegalArgumentException when the package does not exist on the device.
     */
    public static boolean hasDownloadManager(Context mContext) {
        int state = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
    }

    /**
     * Sends the user to the download provider's App Info page so it can be turned back on. If no
     * activity handles that page, the general apps list opens instead. Any other exception from
     * the first attempt shows a toast on mContext.
     */
    public static void handleUnavailableDLM(Activity activity, Context mContext) {
        final String PACKAGE = "com.android.providers.downloads";
        try {
            // Open the specific App Info page:
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + PACKAGE));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Open the generic Apps page:
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            activity.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(mContext,R.string.not_found_dl_manager, Toast.LENGTH_LONG).show();
        }

    }
    /**
     * The flag keeps the display on while this window is visible, until removeKeepScreenOn clears
     * it or the window goes away, so calls should be paired.
     */
    public static void keepScreenOn(Activity activity){
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    public static void removeKeepScreenOn(Activity activity){
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Rewrites the text of every TextView in the tree through toPersianNumber, so ASCII digits
     * show in Persian form. The text is set back from toString, which drops any spans, and text
     * set after this call keeps ASCII digits. As in overrideFont, each recursive call catches and
     * logs its own errors.
     */
    public static void convertToPersian(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    convertToPersian(context, child);
                }
            } else if (view instanceof TextView) {
                TextView textView = ((TextView) view);
                if (textView.getText() != null)
                    textView.setText(toPersianNumber(textView.getText().toString()));
            } else if (view instanceof Button) {
                Button button = ((Button) view);
                if (button.getText() != null)
                    button.setText(toPersianNumber(button.getText().toString()));
            }
        } catch (Exception e) {
            MyLog.d(";convertToPersian", "error  " + e.getMessage());
        }
    }

    /**
     * Sets the status bar to color on API 21 and up and does nothing below that. Clearing the
     * translucent flag and adding the system bar backgrounds flag are both needed for
     * setStatusBarColor to take effect.
     */
    public static void changeNotificationColor(Activity context, int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Same steps as the overload that takes a color, but with a fixed color;
     * changeNotificationColorDark below differs only in that color.
     */
    public static void changeNotificationColor(Activity context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#eaeaea"));
        }
    }

    public static void changeNotificationColorDark(Activity context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#6A6A6A"));
        }
    }

    /**
     * Maps the style saved in UserData to a hard-coded dark color. A style outside the listed
     * themes keeps the initial value, which is also what New_AppTheme gets. Example: a saved
     * New_AppTheme_Blue returns the parsed value of "#1565C0". Unlike the other two color lookups,
     * there is no overload that takes a style.
     */
    public static int getPrimaryDarkColor() {
        UserData userData = UserData.getInstance();
        int color = Color.parseColor("#21425d");
        switch (userData.getStyle()) {
            case R.style.New_AppTheme_Amber:
                color = Color.parseColor("#FF8F00");
                break;
            case R.style.New_AppTheme_Blue:
                color = Color.parseColor("#1565C0");
                break;
            case R.style.New_AppTheme_Cyan:
                color = Color.parseColor("#00838F");
                break;
            case R.style.New_AppTheme_DeepPurple:
                color = Color.parseColor("#673AB7");
                break;
            case R.style.New_AppTheme_Green:
                color = Color.parseColor("#2E7D32");
                break;
            case R.style.New_AppTheme_Indigo:
                color = Color.parseColor("#283593");
                break;
            case R.style.New_AppTheme_LightGreen:
                color = Color.parseColor("#558B2F");
                break;
            case R.style.New_AppTheme_Lime:
                color = Color.parseColor("#9E9D24");
                break;
            case R.style.New_AppTheme_Orange:
                color = Color.parseColor("#EF6C00");
                break;
            case R.style.New_AppTheme_Pink:
                color = Color.parseColor("#E91E63");
                break;
            case R.style.New_AppTheme_Purple:
                color = Color.parseColor("#9C27B0");
                break;
            case R.style.New_AppTheme_Red:
                color = Color.parseColor("#D32F2F");
                break;
            case R.style.New_AppTheme_Teal:
                color = Color.parseColor("#00695C");
                break;
            case R.style.New_AppTheme_Yellow:
                color = Color.parseColor("#F9A825");
                break;

            case R.style.New_AppTheme:
                color = Color.parseColor("#21425d");
                break;
        }
        return color;
    }

    /**
     * Uses the style saved in UserData; the overload below does the same lookup for a style passed
     * in.
     */
    public static int getPrimaryColor() {
        UserData userData = UserData.getInstance();
        return getPrimaryColor(userData.getStyle());
    }
    /**
     * Same scheme as getPrimaryDarkColor: unknown styles fall back to the initial value, the same
     * one New_AppTheme gets. Example: New_AppTheme_Teal gives the parsed value of "#009688".
     */
    public static int getPrimaryColor(int style) {
        int color = Color.parseColor("#2d5d82");
        switch (style) {
            case R.style.New_AppTheme_Amber:
                color = Color.parseColor("#FFC107");
                break;
            case R.style.New_AppTheme_Blue:
                color = Color.parseColor("#2196F3");
                break;
            case R.style.New_AppTheme_Cyan:
                color = Color.parseColor("#00BCD4");
                break;
            case R.style.New_AppTheme_DeepPurple:
                color = Color.parseColor("#673AB7");
                break;
            case R.style.New_AppTheme_Green:
                color = Color.parseColor("#2E7D32");
                break;
            case R.style.New_AppTheme_Indigo:
                color = Color.parseColor("#3F51B5");
                break;
            case R.style.New_AppTheme_LightGreen:
                color = Color.parseColor("#8BC34A");
                break;
            case R.style.New_AppTheme_Lime:
                color = Color.parseColor("#CDDC39");
                break;
            case R.style.New_AppTheme_Orange:
                color = Color.parseColor("#FF9800");
                break;
            case R.style.New_AppTheme_Pink:
                color = Color.parseColor("#E91E63");
                break;
            case R.style.New_AppTheme_Purple:
                color = Color.parseColor("#9C27B0");
                break;
            case R.style.New_AppTheme_Red:
                color = Color.parseColor("#D32F2F");
                break;
            case R.style.New_AppTheme_Teal:
                color = Color.parseColor("#009688");
                break;
            case R.style.New_AppTheme_Yellow:
                color = Color.parseColor("#FFEB3B");
                break;

            case R.style.New_AppTheme:
                color = Color.parseColor("#2d5d82");
                break;
        }
        return color;
    }

    /**
     * Accent color per style with the same fallback rule, where unknown styles and New_AppTheme
     * both give the initial value. The three tables list the same styles, so a new theme has to be
     * added to each of them.
     */
    public static int getAccentColor(int style) {
        int color = Color.parseColor("#01bcd5");
        switch (style) {
            case R.style.New_AppTheme_Amber:
                color = Color.parseColor("#FFD740");
                break;
            case R.style.New_AppTheme_Blue:
                color = Color.parseColor("#448AFF");
                break;
            case R.style.New_AppTheme_Cyan:
                color = Color.parseColor("#18FFFF");
                break;
            case R.style.New_AppTheme_DeepPurple:
                color = Color.parseColor("#7C4DFF");
                break;
            case R.style.New_AppTheme_Green:
                color = Color.parseColor("#69F0AE");
                break;
            case R.style.New_AppTheme_Indigo:
                color = Color.parseColor("#536DFE");
                break;
            case R.style.New_AppTheme_LightGreen:
                color = Color.parseColor("#B2FF59");
                break;
            case R.style.New_AppTheme_Lime:
                color = Color.parseColor("#EEFF41");
                break;
            case R.style.New_AppTheme_Orange:
                color = Color.parseColor("#FFAB40");
                break;
            case R.style.New_AppTheme_Pink:
                color = Color.parseColor("#FF4081");
                break;
            case R.style.New_AppTheme_Purple:
                color = Color.parseColor("#D500F9");
                break;
            case R.style.New_AppTheme_Red:
                color = Color.parseColor("#FF8A80");
                break;
            case R.style.New_AppTheme_Teal:
                color = Color.parseColor("#64FFDA");
                break;
            case R.style.New_AppTheme_Yellow:
                color = Color.parseColor("#FFFF00");
                break;

            case R.style.New_AppTheme:
                color = Color.parseColor("#01bcd5");
                break;
        }
        return color;
    }

    public static int getAccentColor() {
        UserData userData = UserData.getInstance();
        return getAccentColor(userData.getStyle());
    }

    /**
     * Follows TORBO_FOLLOWERS_INSTA_ID through InstagramApi and records the follow in UserData
     * only on success, so a failure leaves the flag unset and followUsIfNeed tries again next
     * time. The call is asynchronous, and a JalraNoException thrown while starting it is only
     * printed.
     */
    public static void followUs(final Context context) {
        InstagramApi insta = InstagramApi.getInstance();
        try {
            insta.Follow(TORBO_FOLLOWERS_INSTA_ID, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    UserData userData = UserData.getInstance();
                    userData.setFollowedUsBefore(context);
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
     * Asks PackageManager for the package, where NameNotFoundException means it is not installed.
     * The returned info is discarded; only whether the call throws matters.
     */
    public static boolean isInstalledApp(Context context, String packageName) {
        boolean app_installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Shows the rules text with an OK button that only closes the dialog.
     */
    public static void displayRules(Activity activity) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setMessage(R.string.app_rules_des);
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mBuilder.show();
    }

    /**
     * Same app-then-browser order as ProfileLinkClickListener, but for the fixed instagramPage.
     * The app intent is pinned to the Instagram package, so a missing app raises
     * ActivityNotFoundException and the plain web URL opens instead.
     */
    public static void openInstaProfile(final Context context) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + instagramPage);
        Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);

        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appIntent.setPackage("com.instagram.android");
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + instagramPage)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openTelegramChannel(final Context context) {
        Uri uri = Uri.parse("tg://resolve?domain=" + telegramChannel);
        Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.telegram.me/" + telegramChannel)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Opens an email app through a mailto: link addressed to the about_us_email string. Any
     * failure to start it, including when no email app is found, shows a toast instead.
     */
    public static void sendEmail(Activity aboutUsActivity) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("text/plain");
        emailIntent.setData(Uri.parse("mailto:" + aboutUsActivity.getResources().getString(R.string.about_us_email)));
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            aboutUsActivity.startActivity(emailIntent);
        } catch (Exception e) {
            Toast.makeText(aboutUsActivity.getApplicationContext(), R.string.not_found_email_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks the stored follow flag first, so followUs runs only until a follow succeeds. followUs
     * gets the application context, which stays valid after this activity finishes.
     */
    public static void followUsIfNeed(Activity context) {
        UserData userData = UserData.getInstance();
        if (!userData.isFollowedUsBefore(context.getApplicationContext())) {
            followUs(context.getApplicationContext());
        }
    }

    public static void openTelegramChannelBackup(Activity context) {
        Uri uri = Uri.parse("tg://resolve?domain=" + telegramAdmin);
        Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.telegram.me/" + telegramAdmin)));
        }
    }

    /**
     * Request codes for ActivityCompat.requestPermissions; the activity's permission callback gets
     * them back to tell requests apart, so each value must stay distinct.
     */
    public static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 2;
    public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 3;

    /**
     * Shows the get_requers_registered message with its digits converted to Persian. Pressing OK
     * sets UserData's commented-before flag if it is not set yet, and errors there are only
     * printed. show is guarded in the same way as in displayRefundedGems.
     */
    public static void displayGetCompleteTime(Activity activity) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        String string = activity.getString(R.string.get_requers_registered);
        string = toPersianNumber(string);
        mBuilder.setMessage(string);
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    final UserData userData = UserData.getInstance();
                    MyLog.d(";changeColor", "userData.isCommnetedBefore  " + userData.isCommnetedBefore(activity.getApplicationContext()));
                    if (!userData.isCommnetedBefore(activity.getApplicationContext())) {
                        userData.setCommnetedBefore(activity.getApplicationContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        try {
            mBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new string one character at a time: ASCII digits become the matching persianNumbers
     * entry, '٫' becomes '،', and everything else is copied as is. Example: "a12" gives 'a'
     * followed by the Persian one and two. An empty string returns "", and a null argument throws
     * NullPointerException at length().
     */
    public static String toPersianNumber(String number) {
        if (number.length() == 0) {
            return "";
        }
        String out = "";
        for (int i = 0, length = number.length(); i < length; i++) {
            char c = number.charAt(i);
            if ('0' <= c && c <= '9') {
                int digit = Integer.parseInt(String.valueOf(c));
                out += persianNumbers[digit];
            } else if (c == '٫') {
                out += '،';
            } else {
                out += c;
            }
        }
        return out;
    }

    public static final String instaAnalyzerPackageName = "com.ait.instaanalyzer";

    /**
     * Restarts the app: an alarm opens FirstActivity 2000 ms from now, then the current task is
     * closed. Example: if called at time t ms, FirstActivity starts at about t + 2000 even though
     * this process is gone. The alarm is set before finishing because nothing runs after
     * System.exit, and FLAG_ONE_SHOT lets the pending intent fire only once.
     */
    public static void restartAppWhitAlarmManager(Context mContext, Activity activity) {
        Intent mStartActivity = new Intent(mContext, FirstActivity.class);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, mPendingIntent);
        // Above JELLY_BEAN, finishAffinity closes this activity and all below it with the same
        // affinity. Older versions finish only this activity and then end the process with
        // System.exit.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        } else {
            activity.finish();
            System.exit(0);
        }
    }

    /**
     * Returns true when the UserData singleton reports premium, or when the remaining trial read
     * with the "setting" preferences is below 1. Example: a non-premium user with 0 remaining
     * gives true, and with 2 remaining gives false.
     */
    public static boolean isUserLimited(Activity activity, UserData userData) {
        boolean limited;
        UserData user = UserData.getInstance();
        limited = user.IsPremium() || user.getRemain_trial(activity.getApplicationContext(), activity.getSharedPreferences("setting", Context.MODE_PRIVATE)) < 1;
        return limited;
    }

    /**
     * Reuses ProfileLinkClickListener's app-then-web logic. That listener never reads its dialog
     * or button arguments, so null and 0 are passed.
     */
    public static void openProfileOnInsta(Activity activity, String usename) {
        new ProfileLinkClickListener(usename, activity).onClick(null, 0);
    }

    /**
     * Shares the drawable named share from this app's resources to Instagram through an
     * android.resource URI, using the bare MIME type "image".
     */
    public static void inviteByInstaPost(Context context) {

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/drawable/share");
        shareOnInstagram(context, "image", uri);
    }

    /**
     * Sends uri as EXTRA_STREAM to the Instagram package with type as the MIME type. There is no
     * fallback: when no activity in that package accepts it, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public static void shareOnInstagram(Context c, String type, Uri uri) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType(type);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setPackage("com.instagram.android");
        c.startActivity(shareIntent);
    }

    /**
     * Saves a video post's file to <external storage>/CafeFollower/RePost for a repost and returns
     * its path, or null when the download or the write fails. It blocks on the network, so it runs
     * off the UI thread.
     */
    public static String saveRePostVideo(String url) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + CAFE_FOLLOWER + "/RePost");
        // mkdirs creates CafeFollower and RePost together. A folder that cannot be created shows
        // up as the IOException below, so that case also ends in null.
        folder.mkdirs();
        // The name is the current time in milliseconds times 1000; for example, 1500 ms gives
        // "Video-1500000.mp4". Two saves in the same millisecond get the same name, and the later
        // one overwrites the file.
        File file = new File(folder, "Video-" + System.currentTimeMillis() * 1000 + ".mp4");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream;
            // try-with-resources closes both streams even when the copy fails.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (IOException e) {
            MyLog.w("saveRePostVideo", url + " " + e.getMessage());
            // A failed copy can leave a partial file, so it is deleted before returning null.
            file.delete();
            return null;
        }
        return file.getPath();
    }
}

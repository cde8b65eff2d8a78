/*
 * Each method passes its tag and message to the matching android.util.Log call only when
 * BuildConfig.DEBUG is true, so in release builds every call does nothing.
 */
package utility;

import android.util.Log;

import mmz.applex.followgram.BuildConfig;

/**
 * The app's log calls. They reach Logcat only in debug builds, as the callers log whole server
 * replies.
 */
public class MyLog {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, msg);
    }

    /**
     * This variant also hands over the Throwable, so Logcat prints its stack trace.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (BuildConfig.DEBUG) Log.e(tag, msg, tr);
    }
}

/*
 * Builds server URLs from a base address defined in the app's resources, and checks whether any
 * network is active or connecting.
 */
package ir.zalrora.freelancer.project1.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import mmz.applex.followgram.CafeFollowerApplication;
import mmz.applex.followgram.R;

public class Helper {

    /**
     * Read once when the class loads, so the application context must already exist by then.
     */
    public static final String BASE_URL= CafeFollowerApplication.getAppContext().getString(R.string.server_base_url) + "cafe/";

    public static String getUrl(String para) {
        return BASE_URL+para;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as disconnected.
        if (info != null && info.isConnectedOrConnecting()) {
            return true;
        } else
            return false;
    }

}

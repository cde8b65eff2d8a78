// Stand-in for the ad SDK (not served by any registry): the developer key, kept in the SDK's
// preferences; empty while the app has not given one.
package ir.tapsell.tapsellvideosdk.services.tokenhelper;

import android.content.Context;

public class c {
    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public String a(Context context) {
        return context.getSharedPreferences("tapsell", Context.MODE_PRIVATE).getString("developerKey", "");
    }
}

// Stand-in for the ad SDK (not served by any registry): its settings kept in its own preferences
// (direct mode, done suggestions, the generated device and install ids).
package ir.tapsell.tapsellvideosdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class b {
    private final SharedPreferences prefs;

    private b(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tapsell", Context.MODE_PRIVATE);
    }

    public static b a(Context context) {
        return new b(context);
    }

    /** The parameters sent with each request: the suggestions already done. */
    public Map f() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("doneSuggestions", prefs.getString("doneSuggestions", "[]"));
        return params;
    }

    public void b(String doneSuggestions) {
        prefs.edit().putString("doneSuggestions", doneSuggestions).apply();
    }

    /** The device id used where the phone gives none. */
    public String b() {
        return id("deviceId");
    }

    public String g() {
        return id("installId");
    }

    public void a(boolean direct) {
        prefs.edit().putBoolean("direct", direct).apply();
    }

    public boolean h() {
        return prefs.getBoolean("direct", false);
    }

    private String id(String key) {
        if (!prefs.contains(key))
            prefs.edit().putString(key, UUID.randomUUID().toString()).apply();
        return prefs.getString(key, null);
    }
}

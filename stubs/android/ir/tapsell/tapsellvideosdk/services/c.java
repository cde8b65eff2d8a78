// Stand-in for the ad SDK's request service (the ad network is not served): it has no ad to offer,
// so every request is answered as connected with no suggested item, later on the main thread as
// the SDK answers.
package ir.tapsell.tapsellvideosdk.services;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ir.tapsell.tapsellvideosdk.services.asynchservices.callback.ServiceSimpleCallback;

import java.net.HttpURLConnection;
import java.util.Map;

public class c {
    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public void a(Integer minAward, Activity activity, Map params, String code, Integer type, final ServiceSimpleCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(true, HttpURLConnection.HTTP_NO_CONTENT, null, null, null);
            }
        });
    }
}

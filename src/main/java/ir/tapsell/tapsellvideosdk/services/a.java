/*
 * Builds the header map o of device and app fields for SDK requests, once per constructor call.
 * The device-imei entry joins the telephony ID (or a fallback from b when the ID fails the numeric
 * check), the package name, a seeded random number from b's g value and an optional direct suffix.
 * The static pair a(boolean, Context) and a(Context) writes and reads that direct flag through b.
 */
package ir.tapsell.tapsellvideosdk.services;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import ir.tapsell.tapsellvideosdk.services.tokenhelper.c;
import ir.tapsell.tapsellvideosdk.utils.b;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class a {
    public static String a = "sdk-version";
    public static String sdkTypeParam = "sdk-type";
    public static String developerKeyParam = "developer-key";
    public static String d = "device-model";
    public static String e = "device-imei";
    public static String f = "device-os";
    public static String g = "device-os-version";
    public static String h = "app-package-name";
    public static String i = "device-client-date";
    public static String j = "secret-token";
    public static String k = "fixed-sdk";

    public static String l = "android";
    public static String m = "2.1.0";

    public Map<String, String> o = new HashMap<String, String>();
    public static String n = "video-sdk";

    public a(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        // The telephony ID is kept only when non-null, longer than 10 characters and parsable as a
        // long.
        if ( !c(imei) ) {
            imei = b.a(context).b();
        }
        String token = c.a().a(context);
        o.put(a, m);
        o.put(developerKeyParam, token);
        o.put(d, a());
        // Because a(Context) is read here, a.a(true, ...) must run before construction for the
        // direct suffix to appear.
        o.put(e, imei +
                context.getPackageName() + a(b.a(context).g()) +
                (a(context) ? "direct" : ""));
        o.put(f, l);
        o.put(g, String.valueOf(Build.VERSION.SDK_INT));
        o.put(h, context.getPackageName());
        // Client time in epoch milliseconds, fixed at construction; a fresh instance is needed for
        // a new value.
        o.put(i, String.valueOf(System.currentTimeMillis()));
        o.put(j, b(context));
        o.put(sdkTypeParam, n);
    }

    // Random number seeded with the sum of the string's characters
    private int a(String s) {
        int i = 0;
        for ( int j=0; j<s.length(); j++ ) {
            i += s.charAt(j);
        }
        // The same string always yields the same number; e.g. "ab" sums 97 + 98 = 195 and returns
        // new Random(195).nextInt(). A null string throws.
        return (new Random(i)).nextInt();
    }

    public static void a(boolean direct, Context context) {
        b.a(context).a(direct);
    }

    public static boolean a(Context context) {
        return b.a(context).h();
    }


    private String b(Context context) {
        return "YOUR_SECRET_TOKEN";
    }


    /*
        Helper Methods:
     */

    private boolean b(String str) {
        boolean isNumber = false;
        try {
            // Long.parseLong also accepts a leading sign and rejects values outside the long
            // range, so "-12345678901" passes while a 20-digit string does not.
            Long.parseLong(str);
            isNumber = true;
        } catch (NumberFormatException e) {
            isNumber = false;
        }
        return isNumber;
    }
    private boolean c(String imei) {
        return imei != null && imei.length() > 10 && b(imei);
    }

    private String d(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public String a() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive: manufacturer "maker" with model "Maker X1" yields "Maker
        // Maker X1", whereas "Maker" yields "Maker X1".
        if (model.startsWith(manufacturer)) {
            return d(model);
        } else {
            return d(manufacturer) + " " + model;
        }
    }

}

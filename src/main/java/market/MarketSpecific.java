/*
 * Builds a market deep link from the app's own package name and starts it in the market app. If no
 * activity can take that intent, it opens the market's web page for the same package instead. The
 * two public entry points differ only in the intent action they pass.
 */
package market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The market the app is published in (the build's flavor is "cafebazaar"): its app page opens in
 * the market app, or on the market's site where the app is missing.
 */
public class MarketSpecific {
    private static final String MARKET_PACKAGE = "com.farsitel.bazaar";

    /** The market's page for rating and commenting on the app. */
    public static void EditAppInMarket(Activity activity) {
        open(activity, Intent.ACTION_EDIT);
    }

    public static void OpenAppInMarket(Activity activity) {
        open(activity, Intent.ACTION_VIEW);
    }

    private static void open(Activity activity, String action) {
        Intent intent = new Intent(action, Uri.parse("bazaar://details?id=" + activity.getPackageName()));
        // Pinning the package means only the market app can take the deep link, so when that app
        // is absent startActivity throws ActivityNotFoundException and the web fallback runs.
        intent.setPackage(MARKET_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://cafebazaar.ir/app/" + activity.getPackageName())));
        }
    }
}

/*
 * Keeps one static flag recording whether ad setup has run: initIfNeed sets it once, and destroyAd
 * clears it so the next initIfNeed sets it again.
 */
package advertisement;

import android.app.Activity;
import android.content.Context;

public class AdHelper {

    private static final String ApplicationID = "YOUR_ApplicationID";
    private static final String DeveloperID = "YOUR_DeveloperID";
    private static boolean isInit = false;

    public static void initIfNeed(Activity activity) {
        if (!isInit) {
            isInit = true;
        }
    }

    public static void showAd(Context context) {
    }

    public static void destroyAd() {
        isInit = false;
    }
}

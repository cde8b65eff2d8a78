/*
 * dpToPx multiplies by the system display density and truncates, so 10 dp at density 2.75, for
 * example, gives 27 pixels.
 */
package ui.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen-size helpers.
 */
public class Utils {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

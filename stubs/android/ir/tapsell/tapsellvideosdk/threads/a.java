// Stand-in for the ad SDK (not served by any registry): its background sender of pending reports.
// With no ad network there is nothing to send.
package ir.tapsell.tapsellvideosdk.threads;

import android.content.Context;

public class a {
    public static void a(Context context) {
    }
}

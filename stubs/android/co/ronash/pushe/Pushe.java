package co.ronash.pushe;

import android.content.Context;

/**
 * Stand-in for the Pushe push-notification SDK, which no registry serves. The app only starts it;
 * this stand-in registers nothing and no notification ever arrives.
 */
public class Pushe {

    public static void initialize(Context context, boolean showDialog) {
    }
}

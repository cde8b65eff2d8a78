/*
 * Opens an Instagram profile for the given user name when a dialog button is pressed, starting the
 * activity from the context stored at construction.
 */
package utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ProfileLinkClickListener implements DialogInterface.OnClickListener {
    final String usename;
    final Context context;

    ProfileLinkClickListener(String usename, Context context) {
        this.usename = usename;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Try the Instagram app first, then fall back to the browser
        Uri uri = Uri.parse("http://instagram.com/_u/" + usename);
        Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed because the stored context may be a non-activity context, such as the
        // application context.
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the package makes startActivity throw ActivityNotFoundException when the app is
        // absent, which sends control to the web fallback.
        appIntent.setPackage("com.instagram.android");
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + usename)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

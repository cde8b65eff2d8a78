/*
 * Receives the CustomTabsClient when a custom tabs service connects, and is told when that
 * connection is lost.
 */
package fragment;

import android.support.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}

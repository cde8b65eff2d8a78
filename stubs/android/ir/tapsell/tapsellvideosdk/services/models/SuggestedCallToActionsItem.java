// Stand-in for the ad SDK (not served by any registry): an ad the user can act on for an award.
// The stand-in service never offers one, so nothing here is reached; it only closes the dialog.
package ir.tapsell.tapsellvideosdk.services.models;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Map;

public class SuggestedCallToActionsItem {
    public int action_award;

    public void selectItem(Activity activity, ProgressDialog dialog) {
        dialog.dismiss();
    }

    public void actionDone(Activity activity, ProgressDialog dialog, Integer userCoin, Integer awardedCoin, Map params) {
        dialog.dismiss();
    }
}

/*
 * Reacts to the result of an in-app purchase. On success it maps the purchased SKU to either a new
 * user level or an unlocked feature flag stored through UserData, then shows a toast. When the
 * level changed, it carries the balance from before the purchase over to the new level. On failure
 * it only shows a toast. All UserData and Toast calls use the application context captured in the
 * constructor.
 */
package utility;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import data.UserData;

import mmz.applex.followgram.R;

import payment.PaymentInterface;

public class PaymentBuyFinishedListener implements PaymentInterface.BuyListener {
    Context context;
    Activity activity;

    /**
     * Both the activity and its application context are kept, but only the context is used by the
     * callbacks below.
     */
    public PaymentBuyFinishedListener(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    @Override
    public void Success(String SKU) {
        // The level and remaining balance are read before the switch, so the comparison after it
        // can tell whether this purchase changed the level.
        final UserData userData = UserData.getInstance();
        int pre_user_level = userData.getUserLevel(context);
        int pre_user_total_remain = userData.getTotalRemain(context);

        MyLog.d(";Purchase", SKU);
        // Tier SKUs set a level: bronze1 sets 2, silver1 sets 3, gold1 sets 4, and all1 sets 4
        // plus the USER_ALL flag. The other SKUs only set a flag and leave the level alone. An
        // unmatched SKU changes nothing but still gets the success toast below.
        switch (SKU) {
            case "all1": {
                userData.setUserLevel(context, 4);
                userData.setUserLikeLevelTrue(context, "USER_ALL");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "bronze1": {
                userData.setUserLevel(context, 2);
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "silver1": {
                userData.setUserLevel(context, 3);
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "gold1": {
                userData.setUserLevel(context, 4);
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "best_liker1": {
                userData.setUserLikeLevelTrue(context, "USER_LIKE_BEST_ONLY");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "worst_likers1": {
                userData.setUserLikeLevelTrue(context, "USER_LIKE_WORST_ONLY");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "liked_but_not_follower1": {
                userData.setUserLikeLevelTrue(context, "USER_LIKE_LIKED_NON_FOLLOWERS_ONLY");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "liker_list1": {
                userData.setUserLikeLevelTrue(context, "USER_LIKE_ALL");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "ghost_follower1": {
                userData.setUserLikeLevelTrue(context, "USER_LIKE_GHOST_FOLLOWERS");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "best_follower1": {
                userData.setUserLikeLevelTrue(context, "USER_LIKE_BEST_FOLLOWERS");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "most_liked_post1":{
                userData.setUserLikeLevelTrue(context, "USER_POST_BEST_LIKE");
                MyLog.d(";Purchase", SKU);
            }
            break;
            case "most_commented_post1":{
                userData.setUserLikeLevelTrue(context, "USER_POST_BEST_COMMENT");
                MyLog.d(";Purchase", SKU);
            }
            break;
        }
        Toast.makeText(context, R.string.purchase_success, Toast.LENGTH_LONG).show();

        // When the level changed, carry over the remaining balance from before the purchase
        int current_user_level = userData.getUserLevel(context);
        // Example: a user at level 2 buys gold1, the level becomes 4, so the balance read before
        // the purchase is added. Buying best_liker1, or gold1 again at level 4, leaves the level
        // equal and adds nothing.
        if (current_user_level != pre_user_level)
            userData.addPurchaseRemain(context, pre_user_total_remain);
    }

    @Override
    public void Failed() {
        Toast.makeText(context, R.string.purchase_failed, Toast.LENGTH_LONG).show();
    }
}

/*
 * Drives the store screen's three package lists and its purchase flow through the billing layer in
 * payment.util. A purchase succeeds only when MarketSpecific has marked the product as paid. A
 * successful purchase raises the user level that UserData keeps in the app's preferences. Each
 * test sets the store field before the helpers that read it are used.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import data.UserData;
import fragment.ScreenTestCase;
import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import payment.util.MarketSpecific;

public class StoreActivityTest extends ScreenTestCase {

    /**
     * Set at the start of each test; the row, title and buy helpers read their lists from it.
     */
    private StoreActivity store;

    private RecyclerView.ViewHolder row(int list, int position) {
        return row((RecyclerView) store.findViewById(list), position);
    }

    private String title(int list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    private void buy(int list, int position) {
        click(row(list, position).itemView.findViewById(R.id.tv_buy));
    }

    /**
     * The private preferences file that holds the remaining trial count.
     */
    private SharedPreferences setting() {
        return store.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    @Test
    public void listsPackagesAndAnUnpaidPurchaseUnlocksNothing() {
        store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // One premium package, three follower packages and eight like packages.
        assertEquals(1, ((RecyclerView) store.findViewById(R.id.rv_premium_package_items)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) store.findViewById(R.id.rv_follow_items)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) store.findViewById(R.id.rv_like_items)).getAdapter().getItemCount());
        assertEquals(store.getString(R.string.payment_item_all), title(R.id.rv_premium_package_items, 0));
        assertEquals(store.getString(R.string.payment_item_gold_title), title(R.id.rv_follow_items, 2));
        assertEquals(store.getString(R.string.payment_item_best_likers_title), title(R.id.rv_like_items, 1));

        // Both unpaid purchases fail, and neither the best-likers level nor the all level is
        // granted.
        buy(R.id.rv_like_items, 1);
        buy(R.id.rv_premium_package_items, 0);
        assertEquals(store.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(UserData.getInstance().isUserHasLikeLevel(store, UserData.USER_LIKE_BEST_ONLY));
        assertFalse(UserData.getInstance().isUserHasLikeLevel(store, UserData.USER_ALL));
        assertEquals(UserData.USER_TRIAL, UserData.getInstance().getUserLevel(store));
    }

    @Test
    public void aPaidPurchaseUnlocksItsLevelAndKeepsTheUsesMade() {
        store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        UserData.getInstance().setRemain_trial(40, setting());
        // Only the marked product id succeeds, here the one behind follower item 1.
        MarketSpecific.markPaid("silver1");
        buy(R.id.rv_follow_items, 1);
        assertEquals(store.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertEquals(UserData.USER_SILVER, UserData.getInstance().getUserLevel(store));
        // The silver purchase adds 200 to the 40 already remaining, giving 240, instead of
        // resetting the count.
        assertEquals(240, setting().getInt("remain_trial_key", 0));

        // The mark paid for one purchase only.
        buy(R.id.rv_follow_items, 1);
        assertEquals(store.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());

        MarketSpecific.markPaid("all1");
        buy(R.id.rv_premium_package_items, 0);
        assertTrue(UserData.getInstance().isUserHasLikeLevel(store, UserData.USER_ALL));
        // The all-in-one package grants the all like level and the gold user level together.
        assertEquals(UserData.USER_GOLD, UserData.getInstance().getUserLevel(store));
    }

    @Test
    public void aUserWithEverythingIsNotShownTheStore() {
        // With the all level already held, the store finishes during setup.
        UserData.getInstance().setUserLikeLevelTrue(org.robolectric.RuntimeEnvironment.getApplication(), UserData.USER_ALL);
        store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        assertTrue(store.isFinishing());
    }
}

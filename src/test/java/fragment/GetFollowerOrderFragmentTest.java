/*
 * Tests GetFollowerOrderFragment, which prices follower orders and places them on the stub
 * backend, paid for with the signed-in user's gems. openFor pushes the screen for another user's
 * profile and waits until its loading dialog closes. order taps a tier, accepts the confirmation
 * and returns the reply dialog. Counts and prices are shown with Persian digits, so expected texts
 * are passed through fa first.
 */
package fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;


import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GetFollowerOrderFragmentTest extends ScreenTestCase {

    private View openFor(String userId) throws Exception {
        Bundle bundle = user("ORDER_FOLLOW_USER", userId);
        bundle.putBoolean("IS_ORDER_FOR_OTHERS", true);
        View screen = push(new GetFollowerOrderFragment(), bundle).getView();
        // The latest dialog right after the push is the loading one; once it closes, the gem count
        // has been filled in.
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> !wait.isShowing());
        return screen;
    }

    private static String fa(String text) {
        return utility.Utility.toPersianNumber(text);
    }

    private static Dialog order(View screen, int tier) {
        click(screen.findViewById(tier));
        return acceptAndAwaitReply();
    }

    @Test
    public void orderFollowersForAProfileWithGenderAndCaption() throws Exception {
        signInDemo();
        // 1001 starts with 100 gems, as the gem label below confirms.
        servers.backend.addUser("1001", 120, 100);
        UserProfileFragment profile = openProfile("1002", true);
        awaitText(profile.getView(), R.id.tv_user_profile_user_name, "sara");
        click(profile.getView().findViewById(R.id.btn_order_follower));
        View screen = top(9, GetFollowerOrderFragment.class).getView();
        awaitText(screen, R.id.tv_gem_count, fa("100"));
        assertEquals(fa("40 سکه فالوئر"), text(screen, R.id.btn_get_follower_gems_count_1));
        ((CheckBox) screen.findViewById(R.id.get_follower_enable_sex_check_box)).setChecked(true);
        assertEquals(fa("80 سکه فالوئر"), text(screen, R.id.btn_get_follower_gems_count_1));
        ((CheckBox) screen.findViewById(R.id.get_follower_enable_des_check_box)).setChecked(true);
        // Ticking the caption option asks for text in a dialog, which is filled with hi.
        typeInDialog("hi");

        Dialog done = order(screen, R.id.rl_get_follower_1);
        assertEquals(string(R.string.follow_request_created_success), messageOf(done));
        // 100 gems less the 80-gem targeted tier leaves 20, and the order recorded for 1002
        // carries the caption typed above.
        assertEquals(20, servers.backend.getGem("1001"));
        assertEquals("20 1 hi", servers.backend.describeOrder("1002"));
    }

    @Test
    public void pendingOrderAndTooFewGemsAreRefused() throws Exception {
        signInDemo();
        servers.backend.addUser("1001", 120, 100);
        View screen = openFor("1004");
        order(screen, R.id.rl_get_follower_1);
        // Without targeting, the first tier costs 40, leaving 60 of 100; the order for 1004 has no
        // caption, which describeOrder shows as null.
        await(() -> fa("60").equals(text(screen, R.id.tv_gem_count)));
        assertEquals("20 -1 null", servers.backend.describeOrder("1004"));
        // A second order for the same user while the first is pending is refused, and so is tier
        // 9, which costs more than the 60 left; neither refusal changes the balance.
        assertEquals(string(R.string.pendin_error_des), messageOf(order(screen, R.id.rl_get_follower_1)));
        assertEquals(string(R.string.not_enough_gems), messageOf(order(screen, R.id.rl_get_follower_9)));
        assertEquals(60, servers.backend.getGem("1001"));
    }

    @Test
    public void unknownUserIsSyncedAndTheScreenFreed() throws Exception {
        // After signing in as a new user, the backend holds 0 gems for 1002, the screen shows zero
        // and the loading dialog still closes.
        signInNewUser("sara");
        View screen = openFor("1004");
        assertEquals(fa("0"), text(screen, R.id.tv_gem_count));
        assertEquals(0, servers.backend.getGem("1002"));
    }

    @Test
    public void genderTargetingTurnedOffAfterATierTapShowsTheBasePrices() throws Exception {
        signInDemo();
        servers.backend.addUser("1001", 120, 100);
        View screen = openFor("1004");
        CheckBox gender = (CheckBox) screen.findViewById(R.id.get_follower_enable_sex_check_box);
        gender.setChecked(true);
        ((CheckBox) screen.findViewById(R.id.get_follower_boy_sex_check_box)).setChecked(false);
        click(screen.findViewById(R.id.rl_get_follower_1));
        // The negative button cancels the confirmation, so nothing is ordered; unticking gender
        // afterwards must still bring the first tier back to 40.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        gender.setChecked(false);
        assertEquals(fa("40 سکه فالوئر"), text(screen, R.id.btn_get_follower_gems_count_1));
    }
}

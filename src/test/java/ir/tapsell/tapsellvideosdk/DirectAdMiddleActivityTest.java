/*
 * Checks the screen that answers an ad SDK caller through its result: it finishes with result code
 * 35 and three extras for connection, availability and award. startAsSdk launches it for a result
 * from a plain activity, checks the manifest resolves it, and returns the controller before
 * visible(). Each test then either lets the queued answer run or presses back before it arrives.
 */
package ir.tapsell.tapsellvideosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testing.AppTestCase;

public class DirectAdMiddleActivityTest extends AppTestCase {

    /** Starts the screen for a result, as the ad SDK does; the service's answer waits on the main looper. */
    private ActivityController<DirectAdMiddleActivity> startAsSdk() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivityForResult(new Intent(caller, DirectAdMiddleActivity.class).putExtra("minAward", 5).putExtra("type", 3), 7);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        // A non-null resolve shows the launch intent matches an activity declared in the manifest.
        assertNotNull(caller.getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(DirectAdMiddleActivity.class, started).create().start().resume();
    }

    private static void assertAnswer(Activity ad, boolean connected, boolean available, int award) {
        ShadowActivity shadow = shadowOf(ad);
        assertEquals(35, shadow.getResultCode());
        Intent answer = shadow.getResultIntent();
        // Each default is the opposite of the expected value, and the award defaults to -1, so a
        // missing extra fails the assert.
        assertEquals(connected, answer.getBooleanExtra("TAPSELL_DIRECT_CONNECTED_RESPONSE", !connected));
        assertEquals(available, answer.getBooleanExtra("TAPSELL_DIRECT_AVAILABLE_RESPONSE", !available));
        assertEquals(award, answer.getIntExtra("TAPSELL_DIRECT_AWARD_RESPONSE", -1));
    }

    @Test
    public void answersCallerThatNoAdIsAvailableAndFinishes() {
        // After visible() the answer runs: connected, no ad available and an award of 0.
        DirectAdMiddleActivity ad = startAsSdk().visible().get();
        await(ad::isFinishing);
        assertAnswer(ad, true, false, 0);
    }

    @Test
    public void backBeforeTheAnswerFinishesAsNotConnected() {
        DirectAdMiddleActivity ad = startAsSdk().get();
        // Without visible() the answer has not arrived, so the screen is still open when back is
        // pressed.
        assertFalse(ad.isFinishing());
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        // Back before the answer reports not connected, with no ad and no award.
        assertAnswer(ad, false, false, 0);
    }
}

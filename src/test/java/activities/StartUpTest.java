/*
 * Covers the launch path. CheckActivity asks the stub backend for the supported version range,
 * then either moves on to FirstActivity or shows an update dialog. FirstActivity sends a signed-in
 * user straight to the main tab or else opens the WebView login, and the main tab then loads the
 * balance. The version reply also carries the key that signs Instagram calls, so CheckActivity
 * must run before signed requests succeed.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import jalraNo.InstagramApi;

import mmz.applex.followgram.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import data.UserData;
import testing.AppTestCase;
import ui.ActivityMaintab;

public class StartUpTest extends AppTestCase {

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the next intent
     * or null.
     */
    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent awaitNextStarted(final Activity activity) {
        final Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, since each
        // poll consumes one.
        await(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    @Test
    public void supportedVersionGoesOnToFirstScreen() {
        // With this range the launch goes straight on. The higher upper end in the next test leads
        // to an optional update, and the higher lower end in the one after leads to a forced one.
        servers.backend.setVersionRange(1400, 1500);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        assertEquals(FirstActivity.class.getName(), awaitNextStarted(check).getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void olderVersionIsOfferedTheNewOneAndMayGoOn() {
        servers.backend.setVersionRange(1400, 1600);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertEquals(check.getString(R.string.new_version_available_offer), messageOf(dialog));
        // The negative button declines the offer and continues as a supported version would.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(FirstActivity.class.getName(), nextStarted(check).getComponent().getClassName());
    }

    @Test
    public void unsupportedVersionCanOnlyInstallFromTheMarket() {
        servers.backend.setVersionRange(1600, 1700);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertEquals(check.getString(R.string.new_version_available_install), messageOf(dialog));
        // No decline button is shown, so the user cannot get past this dialog.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent market = nextStarted(check);
        // The positive button opens the app's page in the market app through an intent aimed at
        // that package.
        assertEquals("bazaar://details?id=mmz.applex.followgram", market.getDataString());
        assertEquals("com.farsitel.bazaar", market.getPackage());
        // Nothing else was started, and the check screen stays open.
        assertTrue(shadowOf(check).getNextStartedActivity() == null && !check.isFinishing());
    }

    @Test
    public void offlineStartOffersRetryThatGoesOnOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connection can be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<CheckActivity> controller = Robolectric.buildActivity(CheckActivity.class).setup();
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertEquals(controller.get().getString(R.string.CONNECTION_ERROR), messageOf(dialog));

        shadowOf(cm).setActiveNetworkInfo(online);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        CheckActivity recreated = controller.get();
        // The retry has to run the version check again and move on once it succeeds.
        assertEquals(FirstActivity.class.getName(), awaitNextStarted(recreated).getComponent().getClassName());
    }

    @Test
    public void versionReplyGivesTheKeyThatSignsRequests() throws Exception {
        servers.withDemoData();
        signIn("demo", "demo");
        // 0 means no reply yet; a success is recorded as 200 and a failure as its status code.
        final int[] status = {0};
        InstagramApi.ResponseHandler record = new InstagramApi.ResponseHandler() {
            @Override
            public void OnSuccess(JSONObject response) {
                status[0] = 200;
            }

            @Override
            public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                status[0] = statusCode;
            }
        };
        // A key the stub Instagram server rejects, so the signed follow fails with 400 and no
        // follow is recorded.
        InstagramApi.SetInstagramSigKey("a key Instagram does not know");
        InstagramApi.getInstance().Follow("1004", record);
        await(() -> status[0] != 0);
        assertEquals(400, status[0]);
        assertFalse(servers.instagram.isFollowing("1001", "1004"));

        // Running the version check replaces the key with the one in its reply, after which the
        // same follow succeeds.
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        awaitNextStarted(check);
        status[0] = 0;
        InstagramApi.getInstance().Follow("1004", record);
        await(() -> status[0] != 0);
        assertEquals(200, status[0]);
        assertTrue(servers.instagram.isFollowing("1001", "1004"));
    }

    @Test
    public void signInReachesMainScreenWithSelfUserAndBalance() throws Exception {
        servers.withDemoData();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(first.findViewById(R.id.btn_login));
        Intent login = nextStarted(first);
        assertEquals(WebviewLoginActivity.class.getName(), login.getComponent().getClassName());

        WebviewLoginActivity loginScreen = Robolectric.buildActivity(WebviewLoginActivity.class, login).setup().get();
        WebView webView = (WebView) loginScreen.findViewById(R.id.wv_login);
        assertEquals("http://127.0.0.1:18080/accounts/login/", shadowOf(webView).getLastLoadedUrl());
        String signedIn = postSignInForm("demo", "demo");
        // Passing the post-sign-in URL to the WebView client returns true: the app takes over the
        // redirect and starts the main tab instead of loading the page.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, signedIn));
        Intent main = nextStarted(loginScreen);
        assertEquals(ActivityMaintab.class.getName(), main.getComponent().getClassName());

        ActivityMaintab mainScreen = Robolectric.buildActivity(ActivityMaintab.class, main).setup().get();
        final TextView coins = (TextView) mainScreen.findViewById(R.id.tv_coin_count);
        await(() -> coins.getText().length() > 0);
        assertEquals("demo", ((TextView) mainScreen.findViewById(R.id.tv_self_username)).getText().toString());
        // Balances are shown in Persian digits: 120 coins and 40 gems for the demo account.
        assertTrue(coins.getText().toString().startsWith("۱۲۰"));
        assertTrue(((TextView) mainScreen.findViewById(R.id.tv_gem_count)).getText().toString().startsWith("۴۰"));
    }

    @Test
    public void signedInRestartGoesStraightToMainScreen() throws Exception {
        servers.withDemoData();
        signIn("demo", "demo");
        // Drops the in-memory user, so FirstActivity has to find the sign-in in stored data.
        UserData.setInstanceNull();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(ActivityMaintab.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void unfollowingOrderedAccountsCostsTwoGemsEach() throws Exception {
        servers.withDemoData();
        // The demo account 1001 followed 1002 and 1004 through orders and then unfollowed 1004.
        servers.backend.addDoneFollow("1001", "1002");
        servers.backend.addDoneFollow("1001", "1004");
        servers.instagram.unfollow("1001", "1004");
        signIn("demo", "demo");
        ActivityMaintab main = Robolectric.buildActivity(ActivityMaintab.class).setup().get();
        // One account unfollowed at two gems each: 40 becomes 38, both on the backend and in
        // UserData, and 1004 gets one refund.
        await(() -> servers.backend.getGem("1001") == 38 && UserData.getInstance().getUser_gem() == 38);
        TextView gems = (TextView) main.findViewById(R.id.tv_gem_count);
        await(() -> gems.getText().toString().startsWith("۳۸"));
        assertEquals(1, servers.backend.getRefundedCount("1004"));
        // The analysis tab shows its own progress dialogs meanwhile, so the refund notice is looked for among all shown.
        await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(android.R.id.message) != null && messageOf(d).startsWith("تعداد 1 ")));
    }
}

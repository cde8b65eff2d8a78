/*
 * Base class for the app's Robolectric tests. Before each test it clears the UserData singleton
 * and starts new servers, and after each test it stops them, so no token or served data carries
 * over between tests. The static helpers turn the asynchronous app into steps a test can wait on:
 * await idles the main looper until a condition holds, and awaitDialog is built on it. signIn gets
 * a session token over HTTP from the sign-in page, the same page the app's sign-in screen shows.
 */
package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import data.UserData;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServers;

/** Runs each test against fresh replacement servers, with the app's singletons reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServers servers;

    @Before
    public void startServers() throws Exception {
        // Cleared before the servers start, so no token or user state from an earlier test
        // survives into this one.
        UserData.setInstanceNull();
        servers = new StubServers().start();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    /** Runs the main looper until the condition holds: the app's HTTP replies arrive on it. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 s of real time; the condition is checked before each round, so a
        // condition that is already true returns without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting");
            // The idle runs whatever background work has posted so far; the 10 ms sleep lets that
            // work make progress between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Posts the sign-in stand-in page's form, as a person would, and returns where it sends the page. */
    public static String postSignInForm(String username, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServers.INSTAGRAM_PORT + "/accounts/login/").openConnection();
        // Redirects are not followed, so the reply's own Location header can be returned.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes("UTF-8"));
        }
        // Reading the status code sends the request and reads the reply; the method returns null
        // when the reply has no Location header.
        c.getResponseCode();
        return c.getHeaderField("Location");
    }

    /** Signs in as WebviewLoginActivity does, without its screen. */
    public static void signIn(String username, String password) throws Exception {
        // The session token is the sessionid query parameter of the redirect target.
        String token = android.net.Uri.parse(postSignInForm(username, password)).getQueryParameter("sessionid");
        UserData.getInstance().setAccessToken(token);
        // The user is also written to storage, for code that loads it from the file instead of the
        // singleton.
        UserData.getInstance().saveToFile(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Clicks a view and runs what the click posted, as a dialog's buttons do. */
    public static void click(android.view.View view) {
        view.performClick();
        // performClick calls the listener at once; the idle then runs what the listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog awaitDialog() {
        // Waits for the newest dialog to be showing, not just created.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}

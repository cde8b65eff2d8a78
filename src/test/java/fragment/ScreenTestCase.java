/*
 * Shared helpers for screen tests. They sign in, call the app's Instagram client synchronously,
 * push fragments the way the app does, and drive lists and dialogs in Robolectric. The sign-in
 * helpers must run before any call, since each loads the stub demo data and a user first. Fragment
 * stacks live in UserData.mStacks, indexed by tab number: push, openPost and openProfile always go
 * on stack 9, and top waits on any stack. row lays out and scrolls a RecyclerView so its holders
 * exist, and tap, pickItem and the list tests build on it.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import activities.SearchAndPopularActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import data.InstagramMedia;
import data.UserData;
import jalraNo.InstagramApi;
import mmz.applex.followgram.R;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import parser.MediasParser;
import parser.UserParser;
import stubs.StubServers;
import testing.AppTestCase;

/** Signs in with the self user loaded (as the main screen does) and opens screens the way the app pushes them. */
public abstract class ScreenTestCase extends AppTestCase {

    public void signInDemo() throws Exception {
        signInAs("demo");
    }

    public void signInAs(String username) throws Exception {
        // The signature key is set before sign-in, and the password is always the username.
        servers.withDemoData();
        InstagramApi.SetInstagramSigKey(StubServers.SIG_KEY);
        signIn(username, username);
        boolean[] done = {false};
        // Loads the self user the way the main screen does and waits for it; a failure throws an
        // AssertionError naming the self user.
        UserData.getInstance().getUserInfoFromInsta(new ServerAPI.SecureHttpApi.ResponseHandler() {
            public void OnSuccess(JSONObject response) { done[0] = true; }
            public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) { throw new AssertionError("self user"); }
        });
        await(() -> done[0]);
    }

    /** Signed in with the self user known, but not yet to the backend. */
    protected void signInNewUser(String username) throws Exception {
        servers.withDemoData();
        signIn(username, username);
        // The self user is parsed from the client's reply and only set locally, so
        // getUserInfoFromInsta is never sent.
        UserData.getInstance().setSelf_user(new UserParser().parsUser(reply(h -> InstagramApi.getInstance().GetSelfUsernameInfo(h)), false));
    }

    protected interface Call {
        /**
         * Wraps one client call so reply can pass in its own handler.
         */
        void run(InstagramApi.ResponseHandler handler) throws Exception;
    }

    /** Runs one call of the app's Instagram client and returns its reply. */
    protected static JSONObject reply(Call call) throws Exception {
        // A one-slot array that the handler fills; a failed call throws an AssertionError with the
        // status code instead of setting it.
        JSONObject[] got = {null};
        call.run(new InstagramApi.ResponseHandler() {
            public void OnSuccess(JSONObject response) { got[0] = response; }
            public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) { throw new AssertionError("call failed " + statusCode); }
        });
        await(() -> got[0] != null);
        return got[0];
    }

    /** Opens the search screen and pushes the fragment on its stack, as the app's adapters do. */
    protected static <F extends Fragment> F push(F fragment, Bundle arguments) {
        // Each push builds a fresh search screen and waits for its own search fragment on stack 9,
        // so the new fragment lands above it.
        SearchAndPopularActivity host = Robolectric.buildActivity(SearchAndPopularActivity.class).setup().get();
        top(9, SearchFragment.class);
        fragment.setArguments(arguments);
        UserData.getInstance().pushFragments(R.id.my_popular_root_frame, host.getSupportFragmentManager(), 9, fragment, false, true);
        await(() -> fragment.getView() != null);
        return fragment;
    }

    protected MediaFragment openPost(String mediaId) throws Exception {
        // Fetches the post by id, takes the first parsed media, and passes it under the keys the
        // post screen reads, inside the popular root frame.
        InstagramMedia media = new MediasParser().parseMedias(reply(h -> InstagramApi.getInstance().GetMediaInfo(mediaId, h))).get(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MEDIA_DATA_BUNDLE_PHOTO_TAG", media);
        bundle.putInt("MEDIA_DATA_BUNDLE_PHOTO_LAYOUT_TAG", R.id.my_popular_root_frame);
        return push(new MediaFragment(), bundle);
    }

    protected static Bundle user(String key, String userId) throws Exception {
        Bundle bundle = new Bundle();
        // Parses the reply's "user" object, with true as the second argument where signInNewUser
        // passes false.
        bundle.putParcelable(key, new UserParser().parsUser(reply(h -> InstagramApi.getInstance().GetUsernameInfo(userId, h)).getJSONObject("user"), true));
        return bundle;
    }

    protected UserProfileFragment openProfile(String userId, boolean orderForOthers) throws Exception {
        Bundle bundle = user(UserProfileFragment.USER_PROFILE_DATA_BUNDLE_Follow_TAG, userId);
        bundle.putInt(UserProfileFragment.USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG, R.id.my_popular_root_frame);
        bundle.putBoolean(UserProfileFragment.USER_PROFILE_IS_ORDER_FOR_OTHERS_ENABLE_TAG, orderForOthers);
        return push(new UserProfileFragment(), bundle);
    }

    protected static <F extends Fragment> F top(int tab, Class<F> type) {
        // A pushed fragment reaches the stack before its view is created, so both the type and a
        // non-null view are awaited.
        await(() -> type.isInstance(UserData.getInstance().mStacks.get(tab).peek()) && UserData.getInstance().mStacks.get(tab).peek().getView() != null);
        return type.cast(UserData.getInstance().mStacks.get(tab).peek());
    }

    /** Scrolls the list to the row, as a user does, and returns it once drawn. */
    protected static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        await(() -> {
            // Robolectric does no layout by itself, so every attempt measures to a fixed 480 by
            // 800 and scrolls until the holder is bound; scrolling to the last row also lets a
            // list load its next page.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            rv.scrollToPosition(position);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Taps a row as a finger would (the lists read touches), a second after any earlier tap so none is a double tap. */
    protected static void tap(RecyclerView rv, int position) {
        // Moves the clock one second ahead so an earlier tap cannot combine with this one into a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View child = row(rv, position).itemView;
        // The center of the row in the list's coordinates; down and up are sent 50 ms apart at the
        // same point.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the list dialog on screen. */
    protected static void pickItem(int item) {
        // The latest dialog must be a MaterialDialog list, and item is an adapter position.
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        click(row(items, item).itemView);
    }

    /** The storage permission granted and the system's download provider present, as on a phone. */
    protected static void deviceCanDownload() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the write permission and installs a package for the download provider, so code
        // that checks for either finds it.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        shadowOf(app.getPackageManager()).installPackage(provider);
    }

    /** Confirms the dialog on screen and returns the next one the screen shows. */
    protected static Dialog acceptAndAwaitReply() {
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for a dialog other than the one just confirmed that is also an AlertDialog, which
        // is the reply.
        await(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the input dialog on screen and accepts it. */
    protected static void typeInDialog(String text) {
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText(text);
        click(input.getActionButton(DialogAction.POSITIVE));
    }

    /** The address of the one download handed to the system. */
    protected static String downloaded() {
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is asserted, so a missing or extra download fails here before the
        // URI is read.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        return shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void awaitText(View root, int id, String expected) {
        // Text is set once an async reply arrives, so this retries until it matches.
        await(() -> expected.equals(text(root, id)));
    }
}

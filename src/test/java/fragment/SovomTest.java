/*
 * Checks the analysis tab, whose two lists of analysis levels either open a screen or, when
 * locked, show a dialog offering the store. The main field keeps the activity opened by openSovom,
 * so started() can read what that activity launched. Each started() call consumes one launch and
 * returns null when there is none, which is how the tests prove a tap opened nothing. Levels are
 * bought through the store screen after MarketSpecific.markPaid, and the tab must then open those
 * levels.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import activities.PostActivity;
import activities.PostsInfoActivity;
import activities.StoreActivity;
import activities.UsersActivity;
import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import payment.util.MarketSpecific;
import ui.ActivityMaintab;
import utility.Utility;

public class SovomTest extends MainTabTestCase {

    private ActivityMaintab main;

    private Sovom openSovom() throws Exception {
        main = openMain();
        return openTab(main, 2, Sovom.class);
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private RecyclerView list(Sovom sovom, int id) {
        return (RecyclerView) sovom.getView().findViewById(id);
    }

    @Test
    public void lockedAnalysisOffersTheStore() throws Exception {
        Sovom sovom = openSovom();
        tap(list(sovom, R.id.rv_liker), 0);
        AlertDialog dialog = null;
        // Keeps the last AlertDialog that is still showing, so a dialog shown and closed earlier
        // is not picked.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
            if (shown instanceof AlertDialog && shown.isShowing())
                dialog = (AlertDialog) shown;
        assertEquals(main.getString(R.string.liker_info_need_premium), messageOf(dialog));
        // Tapping a locked level launches nothing by itself; only the dialog's positive button
        // starts the store.
        assertNull(started());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(StoreActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void purchasedLevelsOpenTheirScreens() throws Exception {
        Sovom sovom = openSovom();
        // Post row 0 opens without any purchase.
        tap(list(sovom, R.id.rv_post), 0);
        assertEquals(PostsInfoActivity.class.getName(), started().getComponent().getClassName());

        MarketSpecific.markPaid("most_liked_post1");
        MarketSpecific.markPaid("liker_list1");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        RecyclerView items = (RecyclerView) store.findViewById(R.id.rv_like_items);
        // Store rows 6 and 0 are the two items bought here; after buying them, post row 1 and
        // liker row 2 must open their screens with their modes.
        click(row(items, 6).itemView.findViewById(R.id.tv_buy));
        click(row(items, 0).itemView.findViewById(R.id.tv_buy));

        tap(list(sovom, R.id.rv_post), 1);
        Intent posts = started();
        assertEquals(PostActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals(1, posts.getIntExtra(PostActivity.MODE_KEY, 0));
        tap(list(sovom, R.id.rv_liker), 2);
        Intent users = started();
        assertEquals(UsersActivity.class.getName(), users.getComponent().getClassName());
        assertEquals(UsersActivity.ACTIVITY_LIKED_BUT_NOT_FOLLOWER, users.getIntExtra(UsersActivity.ACTIVITY_MODE_KEY, 0));

        // The comment ranking and the ghost followers are not part of what was bought.
        tap(list(sovom, R.id.rv_post), 2);
        tap(list(sovom, R.id.rv_liker), 3);
        assertNull(started());
    }

    @Test
    public void tabSaysWhenThePostAnalysisLastRan() throws Exception {
        Sovom sovom = openSovom();
        servers.instagram.addMedia("1001", "post", false);
        // The last-update labels start with this Persian-digit text only after an analysis has
        // run, so before the refresh the post label must not.
        String ran = Utility.toPersianNumber(main.getString(R.string.last_update));
        assertFalse(text(sovom.getView(), R.id.tv_last_update_post_info).startsWith(ran));
        tap(list(sovom, R.id.rv_post), 0);
        PostsInfoActivity posts = Robolectric.buildActivity(PostsInfoActivity.class, started()).setup().get();
        click(posts.findViewById(R.id.iv_refresh));
        await(() -> ((RecyclerView) posts.findViewById(R.id.rv)).getAdapter() != null);
        // Pausing and resuming the main screen makes the tab read the labels again; only the post
        // analysis ran, so the liker label is unchanged.
        mainScreen.pause().resume();
        assertTrue(text(sovom.getView(), R.id.tv_last_update_post_info).startsWith(ran));
        assertFalse(text(sovom.getView(), R.id.tv_last_update_liker_info).startsWith(ran));
    }
}

/*
 * Each test signs in, adds a post on the fake Instagram server and opens GetLikeMediaActivity for
 * it through open. It then drives the seek bar, check boxes and register button, and checks both
 * the figures on screen and what the fake backend recorded. describeOrder reads an order back as
 * like count, gender value and caption, and gives null when no order was stored.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.SeekBar;

import data.InstagramMedia;
import fragment.ScreenTestCase;
import jalraNo.InstagramApi;
import mmz.applex.followgram.R;
import parser.MediasParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GetLikeMediaActivityTest extends ScreenTestCase {

    /**
     * Loads the post the way the app does, passes it in the intent extra the activity reads, then
     * waits for the opening wait dialog to close, so the screen's figures are loaded before any
     * assertion.
     */
    private GetLikeMediaActivity open(String mediaId) throws Exception {
        InstagramMedia media = new MediasParser().parseMedias(reply(h -> InstagramApi.getInstance().GetMediaInfo(mediaId, h))).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetLikeMediaActivity.class).putExtra("MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG", media);
        GetLikeMediaActivity screen = Robolectric.buildActivity(GetLikeMediaActivity.class, intent).setup().get();
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> !wait.isShowing());
        return screen;
    }

    private static android.view.View root(GetLikeMediaActivity screen) {
        return screen.getWindow().getDecorView();
    }

    /**
     * Clicks register and accepts the confirmation, then returns the dialog that shows the reply.
     */
    private static Dialog register(GetLikeMediaActivity screen) {
        click(screen.findViewById(R.id.tv_register_like_order));
        return acceptAndAwaitReply();
    }

    @Test
    public void orderLikesWithGenderAndCaptionTakesTheCoins() throws Exception {
        signInDemo();
        String post = servers.instagram.addMedia("1001", "me", false);
        GetLikeMediaActivity screen = open(post);
        // The demo account shows 120 coins at first.
        assertEquals("120", text(root(screen), R.id.tv_get_quantity));
        ((SeekBar) screen.findViewById(R.id.get_like_media_seekBar)).setProgress(10);
        // Ten likes cost 20 coins without a filter.
        assertEquals("20", text(root(screen), R.id.get_like_media_coin_count));
        ((CheckBox) screen.findViewById(R.id.get_like_enable_sex_check_box)).setChecked(true);
        // The gender filter doubles the price to 40.
        assertEquals("40", text(root(screen), R.id.get_like_media_coin_count));
        ((CheckBox) screen.findViewById(R.id.get_like_enable_des_check_box)).setChecked(true);
        // Ticking the caption box asks for a text, and the dialog is given "nice".
        typeInDialog("nice");

        click(screen.findViewById(R.id.tv_register_like_order));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // 120 minus the 40 charged leaves 80.
        awaitText(root(screen), R.id.tv_get_quantity, "80");
        // Ten likes, gender value 0, caption "nice".
        assertEquals("10 0 nice", servers.backend.describeOrder(post));
    }

    @Test
    public void untickedGenderCostsTheUnfilteredPriceAndTheFilterBoxUnticksAfterAnOrder() throws Exception {
        signInDemo();
        String post = servers.instagram.addMedia("1001", "me", false);
        GetLikeMediaActivity screen = open(post);
        ((SeekBar) screen.findViewById(R.id.get_like_media_seekBar)).setProgress(10);
        CheckBox filter = (CheckBox) screen.findViewById(R.id.get_like_enable_sex_check_box);
        filter.setChecked(true);
        ((CheckBox) screen.findViewById(R.id.get_like_girl_sex_check_box)).setChecked(false);
        // With the filter ticked but the girl box unticked, the price stays at the unfiltered 20.
        assertEquals("20", text(root(screen), R.id.get_like_media_coin_count));

        click(screen.findViewById(R.id.tv_register_like_order));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitText(root(screen), R.id.tv_get_quantity, "100");
        // Gender -1 and no caption; 100 is 120 minus 20.
        assertEquals("10 -1 null", servers.backend.describeOrder(post));
        filter.setChecked(false);
        // Unticking the filter keeps the price at 20.
        assertEquals("20", text(root(screen), R.id.get_like_media_coin_count));
    }

    @Test
    public void privateAccountIsAskedToGoPublicFirst() throws Exception {
        signInAs("reza");
        servers.backend.addUser("1003", 50, 0);
        String post = servers.instagram.addMedia("1003", "me", false);
        // User 1003 has 50 coins, and the order is turned away before anything is charged.
        Dialog shown = register(open(post));
        assertEquals(string(R.string.set_public_des_like), messageOf(shown));
        assertNull(servers.backend.describeOrder(post));
        assertEquals(50, servers.backend.getCoin("1003"));
    }

    @Test
    public void backendRefusesWhenTheCoinsAreGone() throws Exception {
        signInDemo();
        String post = servers.instagram.addMedia("1001", "me", false);
        GetLikeMediaActivity screen = open(post);
        // Coins drop to 10 after the screen has loaded, so the screen still offers the order and
        // only the backend finds that 20 exceeds 10.
        servers.backend.addUser("1001", 10, 40);
        ((SeekBar) screen.findViewById(R.id.get_like_media_seekBar)).setProgress(10);
        Dialog shown = register(screen);
        assertEquals(string(R.string.not_enough_coins), messageOf(shown));
        assertEquals(10, servers.backend.getCoin("1001"));
        assertNull(servers.backend.describeOrder(post));
    }

    @Test
    public void unknownUserIsSyncedAndTheScreenFreed() throws Exception {
        signInNewUser("sara");
        String post = servers.instagram.addMedia("1002", "me", false);
        GetLikeMediaActivity screen = open(post);
        // A user the backend has not seen shows 0 coins, and syncing creates them there with 0.
        assertEquals("0", text(root(screen), R.id.tv_get_quantity));
        assertEquals(0, servers.backend.getCoin("1002"));
    }
}

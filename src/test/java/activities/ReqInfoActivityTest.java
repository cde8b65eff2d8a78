/*
 * Covers the "my orders" screens. Orders are created on the stub backend through ServerApi and
 * their progress is seeded directly. The screens are opened from the main tab's orders dialog,
 * where item 1 gives like orders, item 2 follower orders and item 0 the combined list. The static
 * helpers are shared: send blocks until a success reply, newestAlert finds the dialog to tap,
 * openMyOrders follows the started intent, and row waits for the expected row count.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import ServerAPI.ServerApi;
import fragment.MainTabTestCase;
import mmz.applex.followgram.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import ui.ActivityMaintab;

public class ReqInfoActivityTest extends MainTabTestCase {

    /**
     * Lets a test pass a ServerApi call as a lambda that receives the reply handler.
     */
    interface Request {
        void send(ServerApi.JsonHandler handler) throws Exception;
    }

    /**
     * Returns the success body; a failure reply fails the test with its body as the message. The
     * one-element array carries the reply out of the anonymous handler.
     */
    static JSONObject send(Request request) throws Exception {
        final JSONObject[] reply = {null};
        request.send(new ServerApi.JsonHandler() {
            public void SuccessHandle(JSONObject response) { reply[0] = response; }
            public void FailHandle(JSONObject response) { throw new AssertionError(response.toString()); }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** The last shown support AlertDialog still showing (start-up spinners may show after it). */
    static AlertDialog newestAlert() {
        final AlertDialog[] found = {null};
        // The last matching dialog in shown order is kept, and polling goes on until one exists.
        await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d instanceof AlertDialog)
                    found[0] = (AlertDialog) d;
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the top bar's "my orders" and the dialog item; starts the screen it opens. */
    static <A extends Activity> ActivityController<A> openMyOrders(ActivityMaintab main, int item, Class<A> type) {
        click(main.findViewById(R.id.btn_my_orders));
        newestAlert().getListView().performItemClick(null, item, item);
        // The started intent itself is used to build the activity, so whatever extras the main
        // screen put on it reach the new screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Waiting for the exact count keeps a test from reading a half-filled list. The view is built
     * without a recycled view, so it reflects the adapter's data at that moment.
     */
    static View row(ActivityController<? extends Activity> screen, int position, int count) {
        await(() -> {
            ListView list = (ListView) screen.get().findViewById(R.id.lv);
            return list.getAdapter() != null && list.getAdapter().getCount() == count;
        });
        ListView list = (ListView) screen.get().findViewById(R.id.lv);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void myOrdersOfOneKindShowCountsAndStatusAndActivateAnInactiveOrder() throws Exception {
        ActivityMaintab main = openMain();
        String media = servers.instagram.addMedia("1001", "post", false);
        ServerApi api = ServerApi.getInstance();
        // The like order asks for 10 and the follower order for 20; the like order's id is kept so
        // its state can be switched on the backend.
        String likeReq = send(h -> api.CreateLikeRequest("1001", media, 10, 2, null, null, -1, h)).getString("req_id");
        send(h -> api.CreateFollowRequest("1001", 20, 2f, null, -1, h));
        // Three done likes on the 10-like order give 3 received and 7 remaining, and the order is
        // then made inactive.
        for (int i = 0; i < 3; i++)
            servers.backend.addDoneLike("20" + i, media);
        servers.backend.addDoneFollow("1002", "1001");
        servers.backend.setOrderActive(likeReq, BackendServer.INACTIVE);

        ActivityController<ReqInfoActivity> likes = openMyOrders(main, 1, ReqInfoActivity.class);
        View row = row(likes, 0, 1);
        assertEquals("تعداد درخواست : 10", text(row, R.id.tv_count));
        assertEquals("تعداد دریافت : 3", text(row, R.id.tv_order_count));
        assertEquals("باقیمانده : 7", text(row, R.id.tv_remain));
        assertEquals("وضعیت : غیرفعال", text(row, R.id.tv_status));
        // Activation must reach the backend first. The row is read again afterwards, because the
        // earlier view was built before the change.
        click(row.findViewById(R.id.btn_active_req));
        await(() -> servers.backend.getOrderActive(likeReq) == BackendServer.ACTIVE);
        await(() -> "وضعیت : فعال".equals(text(row(likes, 0, 1), R.id.tv_status)));
        assertEquals(View.GONE, row(likes, 0, 1).findViewById(R.id.btn_active_req).getVisibility());

        // One follow of the demo account on the 20-follow order gives 1 received and 19 remaining,
        // with the order still active.
        View follow = row(openMyOrders(main, 2, ReqInfoActivity.class), 0, 1);
        assertEquals("تعداد درخواست : 20", text(follow, R.id.tv_count));
        assertEquals("تعداد دریافت : 1", text(follow, R.id.tv_order_count));
        assertEquals("باقیمانده : 19", text(follow, R.id.tv_remain));
        assertEquals("وضعیت : فعال", text(follow, R.id.tv_status));
        assertEquals("demo", text(follow, R.id.tv_username));
    }

    @Test
    public void ownFollowerOrderAndALikeOrderShowInAllMyOrders() throws Exception {
        ActivityMaintab main = openMain();
        String media = servers.instagram.addMedia("1001", "post", false);
        send(h -> ServerApi.getInstance().CreateFollowRequest("1001", 20, 2f, null, -1, h));
        send(h -> ServerApi.getInstance().CreateLikeRequest("1001", media, 10, 2, null, null, -1, h));
        servers.backend.addDoneFollow("1004", "1001");

        ActivityController<ReqInfoActivityy> all = openMyOrders(main, 0, ReqInfoActivityy.class);
        // Two rows: the like order first, the follower order second.
        View like = row(all, 0, 2), follow = row(all, 1, 2);
        assertEquals("نوع سفارش : لایک", text(like, R.id.tv_req_type));
        assertEquals("تعداد درخواست : 10", text(like, R.id.tv_count));
        assertEquals("باقیمانده : 10", text(like, R.id.tv_remain));
        assertEquals("وضعیت : در حال انجام", text(like, R.id.tv_status));
        assertEquals("نوع سفارش : فالور", text(follow, R.id.tv_req_type));
        assertEquals("تعداد دریافت : 1", text(follow, R.id.tv_order_count));
        assertEquals("باقیمانده : 19", text(follow, R.id.tv_remain));
        assertTrue(all.get().findViewById(R.id.loading).getVisibility() != View.VISIBLE);
    }

    @Test
    public void allMyOrdersKeepTheLikeOrdersAndStopLoadingWhenAFetchFails() throws Exception {
        signInDemo();
        String media = servers.instagram.addMedia("1001", "post", false);
        send(h -> ServerApi.getInstance().CreateLikeRequest("1001", media, 10, 2, null, null, -1, h));
        // Only the follower list fails here, yet the like orders must still show and loading must
        // still end.
        servers.backend.takeDown("/follow/list");
        ActivityController<ReqInfoActivityy> all = Robolectric.buildActivity(ReqInfoActivityy.class).setup();
        View loading = all.get().findViewById(R.id.loading);
        ListView list = (ListView) all.get().findViewById(R.id.lv);
        await(() -> loading.getVisibility() != View.VISIBLE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("نوع سفارش : لایک", text(list.getAdapter().getView(0, null, list), R.id.tv_req_type));

        // Refresh with the backend gone: the like orders cannot be fetched either.
        servers.stop();
        click(all.get().findViewById(R.id.iv_refresh));
        // The test passes only once the indicator hides, which shows that a refresh where every
        // fetch fails does not leave it spinning.
        await(() -> loading.getVisibility() != View.VISIBLE);
    }
}

/*
 * Builds the like-order list adapter directly on a bare host activity, using orders parsed by
 * RquestInfoParser, and inflates rows without a layout pass. One test reads each row's status and
 * counts. The other waits for the post thumbnail to reach both the order and the row's image.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import data.ReqInfo;
import fragment.ScreenTestCase;
import mmz.applex.followgram.R;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ReqInfoArrayAdapterTest extends ScreenTestCase {

    @Test
    public void mergedRowsShowCompletedReportedOrInProgress() throws Exception {
        signInDemo();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Three orders: a finished one (0 left), a reported one (active 2, 4 left) and an
        // over-delivered one still in progress (-2 left). The first is also active 2, so a
        // finished order shows as completed rather than reported.
        ArrayList<ReqInfo> orders = RquestInfoParser.getLikeReqInfo(new JSONObject("{requests:["
                + "{req_id:1,count:10,remaining_like:0,media_id:'m',active:2},"
                + "{req_id:2,count:10,remaining_like:4,media_id:'m',active:2},"
                + "{req_id:4,count:10,remaining_like:-2,media_id:'m',active:1}]}"));
        ReqInfoArrayAdapter adapter = new ReqInfoArrayAdapter(host, host, 0, orders);
        ListView list = new ListView(host);
        String[] status = {"کامل شده", "گزارش داده شده", "در حال انجام"};
        // Only the reported row hides its checkmark.
        int[] check = {View.VISIBLE, View.INVISIBLE, View.VISIBLE};
        for (int i = 0; i < orders.size(); i++) {
            View row = adapter.getView(i, null, list);
            assertEquals("وضعیت : " + status[i], text(row, R.id.tv_status));
            assertEquals(check[i], row.findViewById(R.id.checkmark).getVisibility());
        }
        View over = adapter.getView(2, null, list);
        // Received is count minus remaining, 10 - (-2) = 12, and the remaining figure is not
        // clamped at zero.
        assertEquals("تعداد دریافت : 12", text(over, R.id.tv_order_count));
        assertEquals("باقیمانده : -2", text(over, R.id.tv_remain));
    }

    @Test
    public void likeOrderThumbnailArrivesWhileMemoryIsCollected() throws Exception {
        signInDemo();
        String post = servers.instagram.addMedia("1001", "mine", false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<ReqInfo> orders = RquestInfoParser.getLikeReqInfo(new JSONObject(
                "{requests:[{req_id:3,count:10,remaining_like:4,media_id:'" + post + "',active:1}]}"));
        View row = new ReqInfoArrayAdapter(host, host, 0, orders).getView(0, null, new ListView(host));
        // Picasso delivers in batches on its own clock, so the clock moves on between collections.
        await(() -> {
            System.gc();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return orders.get(0).getBitmap() != null;
        });
        // The very same Bitmap object is kept on the order and shown in the row.
        assertSame(orders.get(0).getBitmap(), ((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv)).getDrawable()).getBitmap());
    }
}

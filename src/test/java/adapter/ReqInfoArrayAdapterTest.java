package adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import activities.RquestInfoParser;
import data.ReqInfo;
import fragment.ScreenTestCase;
import mmz.applex.followgram.R;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ReqInfoArrayAdapterTest extends ScreenTestCase {

    @Test
    public void rowsShowCompletedReportedActiveOrInactiveWithTheActivateButtonOnlyWhenInactive() throws Exception {
        signInDemo();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<ReqInfo> orders = RquestInfoParser.getLikeReqInfo(new JSONObject("{requests:["
                + "{req_id:1,count:10,remaining_like:0,media_id:'m',active:0},"
                + "{req_id:2,count:10,remaining_like:4,media_id:'m',active:2},"
                + "{req_id:3,count:10,remaining_like:4,media_id:'m',active:1},"
                + "{req_id:4,count:10,remaining_like:4,media_id:'m',active:0}]}"));
        orders.addAll(RquestInfoParser.getFollowReqInfo(new JSONObject("{requests:[{req_id:5,count:20,remaining_follow:5,insta_id:'1001'}]}")));
        ReqInfoArrayAdapter adapter = new ReqInfoArrayAdapter(host, host, 0, orders);
        ListView list = new ListView(host);
        String[] status = {"کامل شده", "گزارش داده شده", "فعال", "غیرفعال", "فعال"};
        int[] check = {View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE};
        int[] activate = {View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < orders.size(); i++) {
            View row = adapter.getView(i, null, list);
            assertEquals("وضعیت : " + status[i], text(row, R.id.tv_status));
            assertEquals(check[i], row.findViewById(R.id.checkmark).getVisibility());
            assertEquals(activate[i], row.findViewById(R.id.btn_active_req).getVisibility());
        }
        View done = adapter.getView(0, null, list), follow = adapter.getView(4, null, list);
        assertEquals("تعداد دریافت : 10", text(done, R.id.tv_order_count));
        assertEquals("باقیمانده : 0", text(done, R.id.tv_remain));
        assertEquals("نوع سفارش : فالور", text(follow, R.id.tv_req_type));
        assertEquals("demo", text(follow, R.id.tv_username));
        assertEquals("تعداد دریافت : 15", text(follow, R.id.tv_order_count));
    }
}

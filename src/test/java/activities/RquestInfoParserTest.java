/*
 * Parses like and follower order replies with RquestInfoParser and checks how the active field
 * maps to the available and reported flags. For like orders the field is required: 1 means
 * available and 2 means reported. For follower orders, a missing or non-numeric value leaves the
 * order available, and 2 marks it reported while it stays available.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import data.ReqInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import testing.AppTestCase;

public class RquestInfoParserTest extends AppTestCase {

    @Test
    public void likeOrdersNeedTheirStateWhileFollowerOrdersAreAvailableUnlessReported() throws Exception {
        List<ReqInfo> likes = RquestInfoParser.getLikeReqInfo(new JSONObject("{requests:["
                + "{req_id:1,count:10,remaining_like:4,media_id:'m1',active:0},"
                + "{req_id:2,count:10,remaining_like:4,media_id:'m2',active:1},"
                + "{req_id:3,count:10,remaining_like:4,media_id:'m3',active:2}]}"));
        assertTrue(likes.get(0).isLikeReq() && !likes.get(0).isAvailable() && !likes.get(0).isReported());
        assertTrue(likes.get(1).isAvailable() && !likes.get(1).isReported());
        assertTrue(!likes.get(2).isAvailable() && likes.get(2).isReported());
        // Each order keeps its own media id.
        assertEquals("m3", likes.get(2).getMedia_id());
        try {
            // The like parser throws JSONException when active is missing instead of choosing a
            // default.
            RquestInfoParser.getLikeReqInfo(new JSONObject("{requests:[{req_id:4,count:1,remaining_like:1,media_id:'m4'}]}"));
            fail("a like order without its state");
        } catch (JSONException expected) {
        }

        List<ReqInfo> follows = RquestInfoParser.getFollowReqInfo(new JSONObject("{requests:["
                + "{req_id:5,count:20,remaining_follow:19,insta_id:'1002'},"
                + "{req_id:6,count:20,remaining_follow:19,insta_id:'1002',active:'x'},"
                + "{req_id:7,count:20,remaining_follow:19,insta_id:'1002',active:2}]}"));
        assertTrue(!follows.get(0).isLikeReq() && follows.get(0).isAvailable() && !follows.get(0).isReported());
        // A value of 'x' is not taken as a number, so the order is not marked reported.
        assertFalse(follows.get(1).isReported());
        assertTrue(follows.get(2).isAvailable() && follows.get(2).isReported());
    }
}

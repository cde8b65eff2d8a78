/*
 * Converts a server response's "requests" array into a list of ReqInfo entries, one per element,
 * in array order. getLikeReqInfo and getFollowReqInfo read the same array key but different
 * fields, and tag each entry with isLikeReq so that later code can tell the two kinds apart. The
 * methods share no state, and the caller catches the JSONException thrown for malformed input.
 */
package activities;

import data.ReqInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;

public class RquestInfoParser {

    /**
     * Any missing or mistyped field throws JSONException out of the loop, so the caller gets
     * either the full list or no list at all.
     */
    public static ArrayList<ReqInfo> getLikeReqInfo(JSONObject response) throws JSONException {
        ArrayList<ReqInfo> reqInfoList = new ArrayList<>();

        MyLog.d(";reqInfo;", "" + response);
        JSONArray reqJsonArray = response.getJSONArray("requests");
        for (int i = 0; i < reqJsonArray.length(); i++) {
            ReqInfo reqInfo = new ReqInfo();
            JSONObject object = reqJsonArray.getJSONObject(i);
            reqInfo.setCount(object.getInt("count"));
            reqInfo.setReqId(object.getInt("req_id"));
            reqInfo.setRemaining_like(object.getInt("remaining_like"));
            reqInfo.setMedia_id(object.getString("media_id"));
            reqInfo.setIsLikeReq(true);

            // The "active" code sets two flags: 1 means available and 2 means reported. Any other
            // value, such as 0, leaves both flags false.
            if (object.getInt("active") == 1)
                reqInfo.setIsAvailable(true);
            else
                reqInfo.setIsAvailable(false);

            if (object.getInt("active") == 2)
                reqInfo.setIsReported(true);
            else
                reqInfo.setIsReported(false);

            MyLog.d(";;dd", "object.getInt " + object.getInt("active"));
            reqInfoList.add(reqInfo);
        }
        return reqInfoList;
    }

    /**
     * Follow entries are always marked available, and a bad "active" field never fails the parse.
     * A bad count, req_id, remaining_follow or insta_id still throws.
     */
    public static ArrayList<ReqInfo> getFollowReqInfo(JSONObject response) throws JSONException {
        ArrayList<ReqInfo> followReqInfoList = new ArrayList<>();
        JSONArray reqJsonArray = response.getJSONArray("requests");
        for (int i = 0; i < reqJsonArray.length(); i++) {
            ReqInfo followReqInfo = new ReqInfo();
            JSONObject object = reqJsonArray.getJSONObject(i);
            followReqInfo.setCount(object.getInt("count"));
            followReqInfo.setReqId(object.getInt("req_id"));
            // The remaining-follow count is stored in the same remaining_like slot that likes use,
            // so readers must check isLikeReq to interpret it.
            followReqInfo.setRemaining_like(object.getInt("remaining_follow"));
            followReqInfo.setInsta_id(object.getString("insta_id"));
            followReqInfo.setIsLikeReq(false);
            followReqInfo.setIsAvailable(true);

            // Only an integer "active" equal to 2 marks the entry reported. A missing key, or a
            // value getInt rejects (caught below), gives false.
            try {
                if (object.has("active"))
                    if (object.getInt("active") == 2)
                        followReqInfo.setIsReported(true);
                    else {
                        followReqInfo.setIsReported(false);
                    }
                else {
                    followReqInfo.setIsReported(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                followReqInfo.setIsReported(false);
            }

            followReqInfoList.add(followReqInfo);
        }
        return followReqInfoList;
    }
}

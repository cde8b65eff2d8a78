/*
 * Turns a JSON response into a ReqAndPageHolder: a FollowRequest list from data plus three paging
 * ids. Parse errors are logged, never thrown. Callers therefore always get a holder, possibly with
 * an empty or partial list and null ids.
 */
package parser;

import data.FollowRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;

public class FollowerRequestsParser {
    private static final String TAG = "FollowerRequestsParser";

    public ReqAndPageHolder parse(JSONObject response) {

        ReqAndPageHolder reqAndPageHolder = new ReqAndPageHolder();
        reqAndPageHolder.followRequests = new ArrayList<>();

        MyLog.i(TAG,";;ReqAndPageHolder   "+response);

        try {

            JSONArray requestsJson = response.getJSONArray("data");
            try {
                // Read in order inside one try: if max_req_id is missing, current_max_id is kept
                // and both later ids stay null.
                reqAndPageHolder.current_max_id = response.getInt("current_max_id");
                reqAndPageHolder.max_req_id = response.getInt("max_req_id");
                reqAndPageHolder.min_req_id = response.getInt("min_req_id");
            }catch (Exception e){
                e.printStackTrace();
            }

            // A missing id or req_id throws JSONException, which ends the loop; requests added
            // before it stay in the list.
            for (int i = 0; i < requestsJson.length(); i++) {

                JSONObject userJson = requestsJson.getJSONObject(i);

                MyLog.i(TAG , ";;erphotoJson   " + userJson);

                FollowRequest request = new FollowRequest();
                request.setUserId(userJson.getString("id"));
                request.setReq_id(userJson.getString("req_id"));

                // A missing value, or text equal to null in any case, stores null rather than the
                // string.
                if (userJson.has("profile_pic") && userJson.get("profile_pic") != null && !userJson.getString("profile_pic").equalsIgnoreCase("null")) {
                    request.setProfile_pic(userJson.getString("profile_pic") );
                }
                else
                    request.setProfile_pic(null);

                if (userJson.has("name") && userJson.get("name") != null && !userJson.getString("name").equalsIgnoreCase("null")) {
                    request.setUsername(userJson.getString("name"));
                }
                else
                    request.setUsername(null);

                MyLog.i(TAG , ";;request.getUsername() "+request.getUsername());

                // caption and male are optional; a failure leaves that field unset and parsing
                // goes on.
                try {
                    request.setCaption(userJson.getString("caption"));
                }catch (Exception e) {
                    e.printStackTrace();
                    MyLog.i(TAG , ";;ersetCaption "+e.getMessage());
                }

                try {
                    request.setMale(userJson.getString("male"));
                }catch (Exception e) {
                    e.printStackTrace();
                    MyLog.i(TAG , ";;ersetCaption "+e.getMessage());
                }

                reqAndPageHolder.followRequests.add(request);

            }


        } catch (JSONException ex) {
            ex.printStackTrace();

            MyLog.i(TAG , ";;error FollowerRequestsParser" +ex.getMessage());
        }

        return reqAndPageHolder;
    }

    /**
     * Non-static inner class, so code outside needs a parser instance to create one.
     */
    public class ReqAndPageHolder {

        public ArrayList<FollowRequest> followRequests;
        public Integer current_max_id = null;
        public Integer max_req_id = null;
        public Integer min_req_id = null;

    }

}

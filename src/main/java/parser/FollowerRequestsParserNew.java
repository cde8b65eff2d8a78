/*
 * Parses follow request responses three ways. parse returns the list from data plus paging ids,
 * parsFollowRequests returns only that list, and parsAllPendingFollowReq returns the string ids
 * under req_ids. All three catch JSONException and return what was built, so a malformed response
 * yields an empty or partial list rather than an exception. parse and parsFollowRequests share
 * item rules: id and req_id are required, profile_pic and name become null when missing or null,
 * and caption and male are optional.
 */
package parser;

import data.FollowRequest;

import java.util.ArrayList;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;

public class FollowerRequestsParserNew {
    private static final String TAG = "FollowerRequestsParser";

    public ReqAndPageHolder parse(JSONObject response) {

        ReqAndPageHolder reqAndPageHolder = new ReqAndPageHolder();
        reqAndPageHolder.followRequests = new ArrayList<>();

        MyLog.i(TAG,";;ReqAndPageHolder   "+response);

        try {

            JSONArray requestsJson = response.getJSONArray("data");
            try {
                // If one of the three reads fails, it and the later ones stay null; e.g. a missing
                // min_req_id keeps the first two.
                reqAndPageHolder.current_max_id = response.getInt("current_max_id");
                reqAndPageHolder.max_req_id = response.getInt("max_req_id");
                reqAndPageHolder.min_req_id = response.getInt("min_req_id");
            }catch (Exception e){
                e.printStackTrace();
            }

            // A required field missing on item i ends the loop, and items 0 to i-1 are returned.
            for (int i = 0; i < requestsJson.length(); i++) {

                JSONObject userJson = requestsJson.getJSONObject(i);

                MyLog.i(TAG , ";;erphotoJson   " + userJson);

                FollowRequest request = new FollowRequest();
                request.setUserId(userJson.getString("id"));
                request.setReq_id(userJson.getString("req_id"));

                // The text null in any case counts as no picture.
                if (userJson.has("profile_pic") && userJson.get("profile_pic") != null && !userJson.getString("profile_pic").equalsIgnoreCase("null")){
                    request.setProfile_pic(userJson.getString("profile_pic") );
                }
                else
                    request.setProfile_pic(null);

                if (userJson.has("name") && userJson.get("name") != null && !userJson.getString("name").equalsIgnoreCase("null")){
                    request.setUsername(userJson.getString("name"));
                }
                else
                    request.setUsername(null);

                MyLog.i(TAG , ";;request.getUsername() "+request.getUsername());

                // A caption failure is logged and the item is still added.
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

            MyLog.i(TAG , ";;error2    " + ex.getMessage() );
        }

        return reqAndPageHolder;
    }

    /**
     * Static, so it needs no instance. Ids come back in response order, and a missing req_ids
     * array gives an empty list.
     */
    public static ArrayList<String> parsAllPendingFollowReq(JSONObject response){

        ArrayList<String> allPendingFollowReq = new ArrayList<>();
        try {

            JSONArray data = response.getJSONArray("req_ids");

            for (int i = 0; i < data.length(); i++) {
                // getString turns non-string entries, such as numbers, into their text.
                String req_id = data.getString(i);

                allPendingFollowReq.add(req_id);

            }

        } catch (JSONException e) {
            e.printStackTrace();

            MyLog.d(FollowerRequestsParser.class.getName(),"; pars error : "+e.getMessage());
        }

        // Logs each parsed id under the FollowerRequestsParser class name.
        for(String req_id : allPendingFollowReq) {
            MyLog.d(FollowerRequestsParser.class.getName(),"; pars req_id : "+req_id);
        }

        Stack<String> stringStack = new Stack<>();

        stringStack.push("a");
        stringStack.push("b");
        stringStack.push("c");

        MyLog.d(FollowerRequestsParser.class.getName(),"; pars stack : " + stringStack.pop());
        MyLog.d(FollowerRequestsParser.class.getName(),"; pars stack : "+ stringStack.pop());
        MyLog.d(FollowerRequestsParser.class.getName(),"; pars stack : "+ stringStack.pop());

        // Holds only the ids read before any error, in array order.
        return allPendingFollowReq;
    }


    /**
     * Same item parsing as parse but without paging ids; returns a bare list, empty when data is
     * missing.
     */
    public static ArrayList<FollowRequest> parsFollowRequests(JSONObject response){

        ArrayList<FollowRequest> followRequests = new ArrayList<>();
        try {

            JSONArray data = response.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                JSONObject reqObject = data.getJSONObject(i);

                MyLog.i( TAG ,";;FR_Parser reqObject   " + reqObject);

                FollowRequest request = new FollowRequest();
                request.setUserId(reqObject.getString("id"));
                request.setReq_id(reqObject.getString("req_id"));

                if (reqObject.has("profile_pic") && reqObject.get("profile_pic") != null && !reqObject.getString("profile_pic").equalsIgnoreCase("null")){
                    request.setProfile_pic(reqObject.getString("profile_pic") );
                }
                else
                    request.setProfile_pic(null);

                if (reqObject.has("name") && reqObject.get("name") != null && !reqObject.getString("name").equalsIgnoreCase("null")){
                    request.setUsername(reqObject.getString("name"));
                }
                else
                    request.setUsername(null);

                MyLog.i(TAG , ";;request.getUsername() "+request.getUsername());

                try {
                    request.setCaption(reqObject.getString("caption"));
                }catch (Exception e) {
                    e.printStackTrace();
                    MyLog.i(TAG , ";;FR caption er "+e.getMessage());
                }

                // male is optional like caption; on failure the item keeps its default.
                try {
                    request.setMale(reqObject.getString("male"));
                }catch (Exception e) {
                    e.printStackTrace();
                    MyLog.i(TAG , ";;FR  male er "+e.getMessage());
                }

                followRequests.add(request);

            }


        } catch (JSONException e) {
            // Errors here are only printed, not sent to MyLog, unlike the other two methods.
            e.printStackTrace();
        }


        return followRequests;
    }


    /**
     * A separate type from FollowerRequestsParser.ReqAndPageHolder despite the same fields, so the
     * two cannot be swapped.
     */
    public class ReqAndPageHolder {

        public ArrayList<FollowRequest> followRequests;
        public Integer current_max_id = null;
        public Integer max_req_id = null;
        public Integer min_req_id = null;

    }

}

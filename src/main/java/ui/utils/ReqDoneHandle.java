/*
 * Finds which followed accounts the current user no longer follows and reports them to the app
 * server. reqDoneUsers turns the server's "follows" records into holders. handleUnFollow sends
 * every listed account id in one batch friendship-status request. In its success callback,
 * findUnFollow keeps the ids the user neither follows nor has a pending request to, and findDoneId
 * maps them back to doneIds. reportFollowIds posts those doneIds and, on success, shows a dialog
 * and stores the returned gem balance, so reporting happens only after the status lookup succeeds.
 */
package ui.utils;

import ServerAPI.ServerApi;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import data.FriendStatus;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.MultipleFriendStatusParser;

import ui.ActivityMaintab;

import utility.MyLog;

public class ReqDoneHandle {
    /**
     * A missing "follows" array or record field throws JSONException before any network call. An
     * empty list makes no request at all.
     */
    public void handleUnFollow(JSONObject response, Activity activity) throws JSONException
    {
        ArrayList<ReqHolder> holders = reqDoneUsers(response);
        MyLog.i(";Ser_ff s10 ---- ", "s response " + response);
        ArrayList<String> instaIdList = new ArrayList<>();
        for (ReqHolder holder : holders)
            instaIdList.add(holder.insta_id);
        if (instaIdList.size() != 0)
        {
            // The batch call takes a String[]. The same array is read again inside the callback to
            // seed the status map.
            String[] user_ids = new String[instaIdList.size()];
            for (int i = 0; i < instaIdList.size(); i++)
                user_ids[i] = instaIdList.get(i);
            InstagramApi instagramApi = InstagramApi.getInstance();
            try
            {
                instagramApi.GetMultipleFriendshipStatus(new InstagramApi.ResponseHandler()
                {
                    @Override
                    public void OnSuccess(JSONObject response)
                    {
                        MyLog.e(";ReFounderReceiver  ", "GetMultipleFriendshipStatus " + response);
                        // Every requested id is seeded with a null status before parsing. Any id
                        // still null afterwards is skipped by findUnFollow.
                        HashMap<String, FriendStatus> users = new HashMap<>();
                        for (String id : user_ids)
                            users.put(id, null);
                        try
                        {
                            // If parsing throws, users keeps its all-null seed. Flow then
                            // continues, so reportFollowIds runs with an empty list and no dialog
                            // appears.
                            users = MultipleFriendStatusParser.parsFriendStatus(response, users);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                            MyLog.d(ReqDoneHandle.class.getName(), ";er MultipleFriend " + e.getMessage());
                        }
                        // This local shadows the outer instaIdList and holds only the unfollowed
                        // ids.
                        ArrayList<String> instaIdList = findUnFollow(users);
                        ArrayList<String> doneIdList = findDoneId(holders, instaIdList);
                        try
                        {
                            reportFollowIds(activity,doneIdList);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse)
                    {
                    }
                }, user_ids);
            } catch (JalraNoException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches ids case-insensitively with a nested loop over all holders. Every holder with a
     * matching id contributes its doneId. For example, holders (d1,"A") and (d2,"a") with ids
     * ["A"] yield [d1, d2].
     */
    private ArrayList<String> findDoneId(ArrayList<ReqHolder> holders, ArrayList<String> instaIdList)
    {
        ArrayList<String> doneIdList = new ArrayList<>();
        MyLog.d(ReqDoneHandle.class.getName(), "start instaId to doneId content: "+doneIdList );
        MyLog.d(ReqDoneHandle.class.getName(), "start instaId to doneId time: "+System.currentTimeMillis() );

        for (String instaId : instaIdList) {
            for (ReqHolder holder : holders) {
                if (holder.insta_id.equalsIgnoreCase(instaId))
                    doneIdList.add(holder.doneId);
            }
        }
        MyLog.d(ReqDoneHandle.class.getName(), "end instaId to doneId content: "+doneIdList );
        MyLog.d(ReqDoneHandle.class.getName(), "end instaId to doneId : "+System.currentTimeMillis() );

        return doneIdList;
    }

    /**
     * An id counts as unfollowed only when its status was parsed and shows neither following nor
     * an outgoing request. Output order follows HashMap key order, which is unspecified.
     */
    private ArrayList<String> findUnFollow(HashMap<String, FriendStatus> users)
    {
        ArrayList<String> idList = new ArrayList<>();
        for (String id : users.keySet())
        {
            FriendStatus status = users.get(id);
            // users without a parsed status are skipped
            if (status == null)
                continue;
            if (!status.isFollowing() && !status.isOutgoing_request())
                idList.add(id);
        }
        return idList;
    }

    /**
     * A count of zero shows nothing. Otherwise the message reports the count and twice that many
     * gems deducted, so 3 unfollows gives 6.
     */
    public static void displayToUser(Activity activity,int doneIdsCount)
    {
        if (doneIdsCount != 0)
        {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
            // The dialog cannot be cancelled, so it closes only through its single button, whose
            // listener does nothing extra.
            mBuilder.setCancelable(false);
            mBuilder.setMessage("تعداد " + doneIdsCount + " آنفالو شناسایی شد\n" + doneIdsCount*2 +"الماس از حسابتان کسر شد.");
            mBuilder.setPositiveButton("باشه", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });
            try
            {
                // Any exception from show is printed and ignored, so the caller's gem update still
                // runs.
                mBuilder.show();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends {"follow_ids": [doneIds...], "insta_id": own user id} to the server. Both parameters
     * are final because the response callback captures them.
     */
    private void reportFollowIds(final Activity activity,final ArrayList<String> doneIds) throws JSONException
    {
        MyLog.e(";ReFounderReceiver  ", "reportFollowIds ");
        MyLog.e(";ReFounderReceiver  ", "reportFollowIds+doneIds.size()  " + doneIds.size());

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        MyLog.i(";checkFr doneIds.size()  " , " "+doneIds.size());
        for (String doneId : doneIds)
        {
            array.put(doneId);
            MyLog.i(";checkFr doneIds  " , " "+doneId);
        }
        object.put("follow_ids", array);
        object.put("insta_id", UserData.getInstance().getSelf_user().getUserId());

        ServerApi.getInstance().RefoundFollow(object, new ServerApi.JsonHandler()
        {
            @Override
            public void SuccessHandle(JSONObject response)
            {
                MyLog.i(";checkFr RefoundFollow  " , "SuccessHandle "+response);

                MyLog.i(";Ser ff s110 ---- ", "OnSuccess " + response);
                MyLog.e(";ReFounderReceiver  ", "RefoundFollow res " + response);

                try
                {
                    // The dialog is shown before "gem" is read. If "gem" is missing, the dialog
                    // still appears but the stored balance and display stay unchanged.
                    ReqDoneHandle.displayToUser(activity,doneIds.size());
                    UserData.getInstance().setUser_gem(response.getInt("gem"));
                    // The on-screen balance refreshes only when the caller is the main tab
                    // activity. The stored gem value is updated either way.
                    if (activity instanceof ActivityMaintab)
                        ((ActivityMaintab) activity).showBalance();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void FailHandle(JSONObject response)
            {
                // A failed report is only logged, with no dialog and no balance change.
                MyLog.i(";Ser ff s110 ---- ", "FailHandle " + response);
            }
        });
    }

    /**
     * Any missing key makes getJSONArray or getString throw, which aborts handleUnFollow. req_id
     * is parsed but only logged.
     */
    private ArrayList<ReqHolder> reqDoneUsers(JSONObject response) throws JSONException
    {
        MyLog.i(";Serffs10 ---- ", "doneIds-holders.response " + response);

        ArrayList<ReqHolder> holders = new ArrayList<>();
        JSONArray followJsonArray = response.getJSONArray("follows");
        for (int i = 0; i < followJsonArray.length(); i++)
        {
            JSONObject followObject = followJsonArray.getJSONObject(i);
            ReqHolder holder = new ReqHolder();
            holder.doneId = followObject.getString("doneId");
            holder.insta_id = followObject.getString("insta_id");
            holder.req_id = followObject.getString("req_id");

            MyLog.i(";Serffs10 ---- ", "doneIds-ho.lders.insta_id22 " + holder.insta_id);
            MyLog.i(";Serffs10 ---- ", "doneIds-holders.doneId22 " + holder.doneId);
            MyLog.i(";Serffs10 ---- ", "doneIds-holders.req_id22 " + holder.req_id);

            holders.add(holder);
        }
        return holders;
    }

    /**
     * One instance per follow record links the server's doneId to the account id checked in the
     * batch lookup.
     */
    private class ReqHolder
    {
        String doneId;
        String insta_id;
        String req_id;
    }
}

/*
 * Walks every id key under friendship_statuses and puts a FriendStatus for that id into the
 * caller's map, replacing any entry already stored under the same id.
 */
package parser;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import data.FriendStatus;

/**
 * Reads a show_many reply, {"friendship_statuses": {id: {following, outgoing_request, ...}}}.
 */
public class MultipleFriendStatusParser {

    /**
     * Puts a status for each id in the reply into the given map and returns it. The map is filled
     * as it goes, so when a later entry throws, the ones before it are already in.
     */
    public static HashMap<String, FriendStatus> parsFriendStatus(JSONObject response, HashMap<String, FriendStatus> users) throws JSONException {
        JSONObject statuses = response.getJSONObject("friendship_statuses");
        Iterator<String> ids = statuses.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONObject statusJson = statuses.getJSONObject(id);
            FriendStatus status = new FriendStatus();
            // Only following and outgoing_request are read here, so is_private and blocking keep
            // FriendStatus's defaults; a missing key of the two makes getBoolean throw.
            status.setFollowing(statusJson.getBoolean("following"));
            status.setOutgoing_request(statusJson.getBoolean("outgoing_request"));
            users.put(id, status);
        }
        return users;
    }
}

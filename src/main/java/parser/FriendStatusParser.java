/*
 * Copies four required booleans from the reply's top level into a new FriendStatus. getBoolean
 * throws JSONException when any of them is missing or not a boolean, so a partial reply gives no
 * status at all.
 */
package parser;

import org.json.JSONException;
import org.json.JSONObject;

import data.FriendStatus;

/**
 * Reads a friendships/show reply: {"following", "outgoing_request", "is_private", "blocking", ...}
 * at the top level.
 */
public class FriendStatusParser {

    public static FriendStatus parsFriendStatus(JSONObject response) throws JSONException {
        FriendStatus status = new FriendStatus();
        status.setFollowing(response.getBoolean("following"));
        status.setOutgoing_request(response.getBoolean("outgoing_request"));
        status.setIs_private(response.getBoolean("is_private"));
        status.setBlocking(response.getBoolean("blocking"));
        return status;
    }
}

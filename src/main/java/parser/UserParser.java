package parser;

import org.json.JSONObject;

import data.InstagramUser;

/**
 * Reads an Instagram user JSON ("pk", "username", ...) into an InstagramUser. Missing keys leave
 * the field unset.
 */
public class UserParser {

    /**
     * @param isUserObject true when the json is the user object itself (list items, or the "user"
     *                     a caller took out already); false when it is a whole reply holding
     *                     "user", like the current_user reply.
     */
    public InstagramUser parsUser(JSONObject json, boolean isUserObject) {
        JSONObject userJson = isUserObject ? json : json.optJSONObject("user");
        InstagramUser user = new InstagramUser();
        if (userJson == null)
            return user;
        // "pk" is a number in Instagram replies; it is kept as text.
        user.setUserId(userJson.optString("pk", null));
        user.setUserName(userJson.optString("username", null));
        return user;
    }
}

/*
 * Builds one InstagramUser from a user JSON, which is either passed in directly or nested under
 * "user" in a whole reply. A reply without that object gives an empty InstagramUser, never null.
 */
package parser;

import org.json.JSONObject;

import data.InstagramUser;

/**
 * Reads an Instagram user JSON ("pk", "username", "full_name", "profile_pic_url", counts, ...)
 * into an InstagramUser. Missing keys leave the field unset, so list items, which carry no counts,
 * give null counts.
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
        // "pk" and the counts are numbers in Instagram replies; they are kept as text.
        user.setUserId(userJson.optString("pk", null));
        // Text fields use a null fallback, so an absent key stays null rather than becoming an
        // empty string.
        user.setUserName(userJson.optString("username", null));
        user.setUserFullName(userJson.optString("full_name", null));
        user.setProfilePicture(userJson.optString("profile_pic_url", null));
        user.setFollowsCount(userJson.optString("following_count", null));
        user.setFollowByCount(userJson.optString("follower_count", null));
        user.setMediaCount(userJson.optString("media_count", null));
        user.setBio(userJson.optString("biography", null));
        user.setWebsite(userJson.optString("external_url", null));
        // A missing is_private reads as false, so an item that lacks it is treated as a public
        // account.
        user.setIsPrivate(userJson.optBoolean("is_private"));
        return user;
    }
}

/*
 * Builds users through UserParser and passes it each array element as the user object itself, not
 * as a whole reply.
 */
package parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import data.InstagramUser;

/**
 * Reads the "users" of a media likers reply; each item is a user
 * object as UserParser reads it. A reply without users gives an empty list.
 */
public class LikeParser {

    public ArrayList<InstagramUser> parsLike(JSONObject response) {
        ArrayList<InstagramUser> users = new ArrayList<InstagramUser>();
        JSONArray array = response.optJSONArray("users");
        UserParser userParser = new UserParser();
        // The null check sits in the loop condition, so a missing array simply skips the loop;
        // elements that are not objects are dropped instead of failing the list.
        for (int i = 0; array != null && i < array.length(); i++)
            if (array.optJSONObject(i) != null)
                users.add(userParser.parsUser(array.optJSONObject(i), true));
        return users;
    }
}

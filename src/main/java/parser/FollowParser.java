/*
 * Turns each element of a JSON array into an InstagramUser through UserParser, keeping array
 * order. An element that is not an object makes getJSONObject throw, and the whole list is lost.
 */
package parser;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import data.InstagramUser;

/**
 * Reads the "users" array of a followers or followings page; each item
 * is a user object as UserParser reads it.
 */
public class FollowParser {

    public ArrayList<InstagramUser> parsUser(JSONArray users) throws JSONException {
        ArrayList<InstagramUser> list = new ArrayList<InstagramUser>();
        UserParser userParser = new UserParser();
        for (int i = 0; i < users.length(); i++)
            list.add(userParser.parsUser(users.getJSONObject(i), true));
        return list;
    }
}

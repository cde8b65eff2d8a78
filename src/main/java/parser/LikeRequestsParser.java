/*
 * Turns the posts array of a JSON response into a list of LikeRequest objects. Each post requires
 * username, id, media_id and req_id, while caption, male and image_url are optional. Errors are
 * logged and the list built so far is returned.
 */
package parser;

import data.LikeRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;

public class LikeRequestsParser {
    private static final String TAG = "LikeRequestsParser";

    public ArrayList<LikeRequest> parse(JSONObject response) {

        MyLog.i(TAG ,"LikeRequestparse response "+response);
        ArrayList<LikeRequest> posts = new ArrayList<>();

        try {

            JSONArray photosJson = response.getJSONArray("posts");

            // A missing required field ends the loop with a JSONException; earlier posts stay in
            // the list.
            for (int i = 0; i < photosJson.length(); i++) {

                JSONObject photoJson = photosJson.getJSONObject(i);

                MyLog.i(TAG , ";;erphotoJson   " + photoJson);

                LikeRequest photo = new LikeRequest();
                photo.setUsername(photoJson.getString("username"));
                photo.setUserId(photoJson.getString("id"));
                photo.setPhotoId(photoJson.getString("media_id"));
                photo.setReq_id(photoJson.getString("req_id"));

                try {
                    photo.setCaption(photoJson.getString("caption"));
                }catch (Exception e) {
                    e.printStackTrace();
                    MyLog.i(TAG , ";;ersetCaption "+e.getMessage());
                }

                try {
                    photo.setMale(photoJson.getString("male"));
                }catch (Exception e) {
                    e.printStackTrace();
                    MyLog.i(TAG , ";;ersetCaption "+e.getMessage());
                }

                // image_url is stored as the profile picture; absence, the text null, or any
                // exception while reading sets it to null.
                try {
                    if (photoJson.has("image_url") && photoJson.get("image_url") != null && !photoJson.getString("image_url").equalsIgnoreCase("null"))
                        photo.setProfile_pic(photoJson.getString("image_url"));
                    else
                        photo.setProfile_pic(null);
                }catch (Exception e) {
                    e.printStackTrace();
                    photo.setProfile_pic(null);
                }

                posts.add(photo);

            }


        } catch (JSONException ex) {
            ex.printStackTrace();

            MyLog.i(TAG , ";;error2    " + ex.getMessage() );
        }

        return posts;
    }

}

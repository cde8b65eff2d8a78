package ServerAPI;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's backend calls. Each sends a JSON POST through
 * SecureHttpApi and hands the reply to a JsonHandler; a failure without an error body gets
 * {"message": <throwable message>}.
 */
public class ServerApi {

    private static ServerApi instance;
    private SecureHttpApi http = new SecureHttpApi();

    public static ServerApi getInstance() {
        if (instance == null)
            instance = new ServerApi();
        return instance;
    }

    public interface JsonHandler {
        void SuccessHandle(JSONObject res);

        void FailHandle(JSONObject res);
    }

    // Reply: {"minVersion":int, "maxVersion":int, optional "IG_SIG_KEY"}.
    public void GetVersion(String market, JsonHandler handler) throws JSONException {
        post("version", new JSONObject().put("market", market), handler);
    }

    // Reply: {"user":false} or {"user":{"gem":int, "coin":int}}.
    public void GetUserInfo(String userId, JsonHandler handler) throws JSONException {
        post("user/info", new JSONObject().put("insta_id", userId), handler);
    }

    // Registers the signed-in user (the X-Insta-Id header). Reply: {"user":{"gem":int, "coin":int}}.
    public void syncUser(SecureHttpApi.ResponseHandler handler) {
        http.post("user/sync", new JSONObject(), handler);
    }

    // Reply: {"follows":[{"doneId", "insta_id", "req_id"}]}.
    public void GetFRDone(String instaId, JsonHandler handler) throws JSONException {
        post("follow/done", new JSONObject().put("insta_id", instaId), handler);
    }

    // Body: {"follow_ids":[doneId...], "insta_id":selfId}. Reply: {"gem":int}.
    public void RefoundFollow(JSONObject body, JsonHandler handler) {
        post("follow/refund", body, handler);
    }

    // Reply: {"count":int}.
    public void countOfGemRefunded(JsonHandler handler) {
        post("refund/count", new JSONObject(), handler);
    }

    public void deleteCountOfGemRefunded(JsonHandler handler) {
        post("refund/count/delete", new JSONObject(), handler);
    }

    // A follower order for targetId paid by the signed-in user: count × gemPerFollower gems.
    // caption is already URL-encoded or null; male is -1 any, 1 boy, 0 girl. Reply: {"req_id", "gem"};
    // failures: {"message": "Not Enough Gems"} or {"message": "a pending request already in progress"}.
    public void CreateFollowRequest(String targetId, int count, float gemPerFollower, String caption, int male, JsonHandler handler) throws JSONException {
        post("follow/create", new JSONObject().put("target_id", targetId).put("count", count)
                .put("gem_per_follower", gemPerFollower).put("caption", caption).put("male", male), handler);
    }

    // A like order on mediaId paid by userId: count × scale coins. caption is already URL-encoded or
    // null; male is -1 any, 1 boy, 0 girl. Reply: {"req_id", "coin"}; failure: {"message": "Not Enough Coins"}.
    public void CreateLikeRequest(String userId, String mediaId, long count, int scale, String imageUrl, String caption, int male, JsonHandler handler) throws JSONException {
        post("like/create", new JSONObject().put("insta_id", userId).put("media_id", mediaId).put("count", count)
                .put("scale", scale).put("image_url", imageUrl).put("caption", caption).put("male", male), handler);
    }

    // The like orders that userId created, {"requests": [...]}; cursor (null: the first page) is passed on.
    public void GetUserCreatedLR(String userId, String cursor, JsonHandler handler) throws JSONException {
        post("like/list", new JSONObject().put("insta_id", userId).put("cursor", cursor), handler);
    }

    // The follower orders that userId created, {"requests": [...]}.
    public void GetUserCreatedFR(String userId, String cursor, JsonHandler handler) throws JSONException {
        post("follow/list", new JSONObject().put("insta_id", userId).put("cursor", cursor), handler);
    }

    // Makes an inactive order (active 0) available again (active 1).
    public void activateRequest(String reqId, JsonHandler handler) throws JSONException {
        post("request/activate", new JSONObject().put("req_id", reqId), handler);
    }

    private void post(String path, JSONObject body, final JsonHandler handler) {
        http.post(path, body, new SecureHttpApi.ResponseHandler() {
            @Override
            public void OnSuccess(JSONObject response) {
                handler.SuccessHandle(response);
            }

            @Override
            public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                if (errorResponse == null)
                    errorResponse = new JSONObject(Collections.singletonMap("message", String.valueOf(throwable.getMessage())));
                handler.FailHandle(errorResponse);
            }
        });
    }
}

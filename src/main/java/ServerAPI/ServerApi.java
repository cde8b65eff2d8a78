package ServerAPI;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's backend calls (written from their callers). Each sends a JSON POST through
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

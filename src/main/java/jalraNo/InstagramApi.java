package jalraNo;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import ServerAPI.CustomOkHttpResponseHandler;
import ServerAPI.SecureHttpApi;
import data.UserData;
import mmz.applex.followgram.CafeFollowerApplication;
import mmz.applex.followgram.R;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Client for Instagram's private API (api/v1/...) under R.string.instagram_base_url. Calls are
 * asynchronous and report on the main thread. The session is UserData's access token, sent as the
 * "sessionid" cookie; calls made while signed out throw JalraNoException.
 */
public class InstagramApi {

    public interface ResponseHandler {
        void OnSuccess(JSONObject response);

        void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse);
    }

    private static final int NOT_LOGGED_IN = 401;
    private static final int SIGNING_FAILED = 2;
    // Used until the backend's version reply brings the current key (CheckActivity).
    private static String sigKey = "built-in-default-sig-key";
    private static InstagramApi instance;

    private OkHttpClient client = new OkHttpClient();

    public static InstagramApi getInstance() {
        if (instance == null)
            instance = new InstagramApi();
        return instance;
    }

    public static void SetInstagramSigKey(String key) {
        sigKey = key;
    }

    public boolean IsLoggedIn() {
        String token = UserData.getInstance().getAccessToken();
        return token != null && token.length() > 0;
    }

    public void GetSelfUsernameInfo(ResponseHandler handler) throws JalraNoException {
        send(newRequest("accounts/current_user/").get(), handler);
    }

    public void Follow(String userId, ResponseHandler handler) throws JalraNoException {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userId);
        } catch (JSONException e) {
            throw new JalraNoException(e.getMessage(), SIGNING_FAILED);
        }
        send(newRequest("friendships/create/" + userId + "/").post(signedBody(data)), handler);
    }

    public void GetMultipleFriendshipStatus(ResponseHandler handler, String[] userIds) throws JalraNoException {
        StringBuilder ids = new StringBuilder();
        for (String id : userIds) {
            if (ids.length() > 0)
                ids.append(',');
            ids.append(id);
        }
        FormBody body = new FormBody.Builder().add("user_ids", ids.toString()).build();
        send(newRequest("friendships/show_many/").post(body), handler);
    }

    private Request.Builder newRequest(String path) throws JalraNoException {
        if (!IsLoggedIn())
            throw new JalraNoException("login required", NOT_LOGGED_IN);
        String baseUrl = CafeFollowerApplication.getAppContext().getString(R.string.instagram_base_url);
        return new Request.Builder()
                .url(baseUrl + "api/v1/" + path)
                .header("Cookie", "sessionid=" + UserData.getInstance().getAccessToken());
    }

    // Instagram-style signing: signed_body=<hex HMAC-SHA256 of the json>.<json>
    private FormBody signedBody(JSONObject data) throws JalraNoException {
        String json = data.toString();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(json.getBytes("UTF-8")))
                hex.append(String.format("%02x", b));
            return new FormBody.Builder()
                    .add("signed_body", hex + "." + json)
                    .add("ig_sig_key_version", "4")
                    .build();
        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
            throw new JalraNoException(e.getMessage(), SIGNING_FAILED);
        }
    }

    private void send(Request.Builder request, final ResponseHandler handler) {
        client.newCall(request.build()).enqueue(new CustomOkHttpResponseHandler(new SecureHttpApi.ResponseHandler() {
            @Override
            public void OnSuccess(JSONObject response) {
                handler.OnSuccess(response);
            }

            @Override
            public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                handler.OnFailure(statusCode, throwable, errorResponse);
            }
        }));
    }
}

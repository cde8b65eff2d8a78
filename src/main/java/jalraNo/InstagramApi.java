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
import okhttp3.HttpUrl;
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
    // Stands for the signed-in user in paths; the server resolves it from the session.
    private static final String SELF = "self";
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
        send(newRequest(url("accounts/current_user/", null)).get(), handler);
    }

    public void GetUsernameInfo(String userId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("users/" + userId + "/info/", null)).get(), handler);
    }

    /** Reply: {"users": [...], "has_more"}. The query goes out as given: callers URL-encode it. */
    public void SearchUsers(String query, ResponseHandler handler) throws JalraNoException {
        SearchUsers(query, null, handler);
    }

    /** maxId: the id of the last user already shown. */
    public void SearchUsers(String query, String maxId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("users/search/", maxId).addEncodedQueryParameter("q", query)).get(), handler);
    }

    // Feeds answer {"items": [...], "more_available", "next_max_id" while more_available}; a maxId
    // asks for the page after that media or user id.

    public void GetSelfFeed(ResponseHandler handler) throws JalraNoException {
        GetUserFeed(SELF, null, handler);
    }

    public void GetSelfFeed(String maxId, ResponseHandler handler) throws JalraNoException {
        GetUserFeed(SELF, maxId, handler);
    }

    public void GetLikedMedia(ResponseHandler handler) throws JalraNoException {
        GetLikedMedia(null, handler);
    }

    public void GetLikedMedia(String maxId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("feed/liked/", maxId)).get(), handler);
    }

    public void GetUserFeed(String userId, ResponseHandler handler) throws JalraNoException {
        GetUserFeed(userId, null, handler);
    }

    /** A private account the viewer does not follow fails with "Not authorized to view user". */
    public void GetUserFeed(String userId, String maxId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("feed/user/" + userId + "/", maxId)).get(), handler);
    }

    public void GetSelfUserTags(ResponseHandler handler) throws JalraNoException {
        GetUserTags(SELF, null, handler);
    }

    public void GetSelfUserTags(String maxId, ResponseHandler handler) throws JalraNoException {
        GetUserTags(SELF, maxId, handler);
    }

    public void GetUserTags(String userId, ResponseHandler handler) throws JalraNoException {
        GetUserTags(userId, null, handler);
    }

    public void GetUserTags(String userId, String maxId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("usertags/" + userId + "/feed/", maxId)).get(), handler);
    }

    public void TagFeed(String tag, ResponseHandler handler) throws JalraNoException {
        TagFeed(tag, null, handler);
    }

    /** The tag may come raw or percent-encoded; existing escapes are kept. */
    public void TagFeed(String tag, String maxId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("feed/tag/", maxId).addEncodedPathSegment(tag).addPathSegment("")).get(), handler);
    }

    /** Reply: {"items": [the media]}. */
    public void GetMediaInfo(String mediaId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("media/" + mediaId + "/info/", null)).get(), handler);
    }

    /** Reply: {"users": [...]}, every liker at once. */
    public void GetMediaLikers(String mediaId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("media/" + mediaId + "/likers/", null)).get(), handler);
    }

    /** Reply: {"comments": [{"text", "user": {...}}, ...]}, oldest first, all at once. */
    public void GetMediaComments(String mediaId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("media/" + mediaId + "/comments/", null)).get(), handler);
    }

    public void Like(String mediaId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("media/" + mediaId + "/like/", null)).post(signedBody("media_id", mediaId)), handler);
    }

    public void Unlike(String mediaId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("media/" + mediaId + "/unlike/", null)).post(signedBody("media_id", mediaId)), handler);
    }

    // Follower lists answer {"users": [...], "next_max_id" while there are more}.

    public void GetSelfUserFollowers(ResponseHandler handler) throws JalraNoException {
        GetUserFollowers(SELF, null, handler);
    }

    public void GetSelfUserFollowers(String maxId, ResponseHandler handler) throws JalraNoException {
        GetUserFollowers(SELF, maxId, handler);
    }

    public void GetSelfUserFollowings(ResponseHandler handler) throws JalraNoException {
        GetUserFollowings(SELF, null, handler);
    }

    public void GetSelfUserFollowings(String maxId, ResponseHandler handler) throws JalraNoException {
        GetUserFollowings(SELF, maxId, handler);
    }

    public void GetUserFollowers(String userId, ResponseHandler handler) throws JalraNoException {
        GetUserFollowers(userId, null, handler);
    }

    public void GetUserFollowers(String userId, String maxId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("friendships/" + userId + "/followers/", maxId)).get(), handler);
    }

    public void GetUserFollowings(String userId, ResponseHandler handler) throws JalraNoException {
        GetUserFollowings(userId, null, handler);
    }

    public void GetUserFollowings(String userId, String maxId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("friendships/" + userId + "/following/", maxId)).get(), handler);
    }

    /** Reply: {"following", "followed_by", "outgoing_request", "incoming_request", "is_private", "blocking"}. */
    public void GetFriendshipStatus(String userId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("friendships/show/" + userId + "/", null)).get(), handler);
    }

    /** Reply: {"friendship_status": {...}}. A private account gets a pending request instead. */
    public void Follow(String userId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("friendships/create/" + userId + "/", null)).post(signedBody("user_id", userId)), handler);
    }

    /** Also withdraws a pending request. Reply: {"friendship_status": {...}}. */
    public void Unfollow(String userId, ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("friendships/destroy/" + userId + "/", null)).post(signedBody("user_id", userId)), handler);
    }

    public void GetMultipleFriendshipStatus(ResponseHandler handler, String[] userIds) throws JalraNoException {
        StringBuilder ids = new StringBuilder();
        for (String id : userIds) {
            if (ids.length() > 0)
                ids.append(',');
            ids.append(id);
        }
        FormBody body = new FormBody.Builder().add("user_ids", ids.toString()).build();
        send(newRequest(url("friendships/show_many/", null)).post(body), handler);
    }

    /** Makes the signed-in account public; its pending follow requests are accepted. */
    public void SetPublicAccount(ResponseHandler handler) throws JalraNoException {
        send(newRequest(url("accounts/set_public/", null)).post(signedBody(null, null)), handler);
    }

    private HttpUrl.Builder url(String path, String maxId) {
        String baseUrl = CafeFollowerApplication.getAppContext().getString(R.string.instagram_base_url);
        HttpUrl.Builder url = HttpUrl.parse(baseUrl + "api/v1/" + path).newBuilder();
        if (maxId != null)
            url.addQueryParameter("max_id", maxId);
        return url;
    }

    private Request.Builder newRequest(HttpUrl.Builder url) throws JalraNoException {
        if (!IsLoggedIn())
            throw new JalraNoException("login required", NOT_LOGGED_IN);
        return new Request.Builder()
                .url(url.build())
                .header("Cookie", "sessionid=" + UserData.getInstance().getAccessToken());
    }

    // Instagram-style signing: signed_body=<hex HMAC-SHA256 of the json>.<json>
    private FormBody signedBody(String key, String value) throws JalraNoException {
        try {
            JSONObject data = new JSONObject();
            if (key != null)
                data.put(key, value);
            String json = data.toString();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(json.getBytes("UTF-8")))
                hex.append(String.format("%02x", b));
            return new FormBody.Builder()
                    .add("signed_body", hex + "." + json)
                    .add("ig_sig_key_version", "4")
                    .build();
        } catch (JSONException | NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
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

package ServerAPI;

import data.UserData;

import mmz.applex.followgram.CafeFollowerApplication;
import mmz.applex.followgram.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * HTTP layer for the app's backend: asynchronous OkHttp JSON POSTs to
 * R.string.server_base_url + path. The signed-in user goes in the X-Insta-Id header; replies come
 * back on the main thread through CustomOkHttpResponseHandler.
 */
public class SecureHttpApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient client = new OkHttpClient();

    public void post(String path, JSONObject body, ResponseHandler handler) {
        Request.Builder builder = new Request.Builder()
                .url(CafeFollowerApplication.getAppContext().getString(R.string.server_base_url) + path)
                .post(RequestBody.create(JSON, body.toString()));
        // Before sign-in (e.g. the version check) there is no id yet, so no header is sent.
        String instaId = UserData.getInstance().getSelf_user().getUserId();
        if (instaId != null)
            builder.header("X-Insta-Id", instaId);
        client.newCall(builder.build()).enqueue(new CustomOkHttpResponseHandler(handler));
    }

    public interface ResponseHandler {
        void OnSuccess(JSONObject response);

        void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse);
    }
}

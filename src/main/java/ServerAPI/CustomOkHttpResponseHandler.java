package ServerAPI;

import android.os.Handler;

import java.io.IOException;

import mmz.applex.followgram.CafeFollowerApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;

/**
 * Relays OkHttp results to a SecureHttpApi.ResponseHandler, always on the main thread. Transport
 * and JSON parse failures report code -1.
 */
public class CustomOkHttpResponseHandler implements Callback {

    private SecureHttpApi.ResponseHandler responseHandler;
    private Handler handler;

    public CustomOkHttpResponseHandler(SecureHttpApi.ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        // OkHttp calls back on a worker thread, so every result is posted through this main-looper
        // handler.
        handler = new Handler(CafeFollowerApplication.getAppContext().getMainLooper());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseHandler.OnFailure(-1, e, null);
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {

        if (response.isSuccessful()) {

            // The body can be consumed only once, so it is read here on the worker thread before
            // posting.
            final String myResponse = response.body().string();

            try {
                final JSONObject jsonObject = new JSONObject(myResponse);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseHandler.OnSuccess(jsonObject);
                    }
                });
            } catch (final JSONException exc) {
                MyLog.e("HttpClient", "Json parse error: " + myResponse);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseHandler.OnFailure(-1, exc, null);
                    }
                });
            }
        } else {
            // An error status still has its body parsed, so any JSON error detail from the server
            // reaches the handler.
            final String myResponse = response.body().string();

            try {
                final JSONObject jsonObject = new JSONObject(myResponse);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            responseHandler.OnFailure(response.code(), new Exception(myResponse), jsonObject);
                        } catch (IllegalStateException e) {
                            responseHandler.OnFailure(response.code(), e, jsonObject);
                        }
                    }
                });
            } catch (final JSONException exc) {
                MyLog.e("HttpClient", "Json parse error: " + myResponse);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-JSON error body becomes the exception message, and the JSON
                        // argument is null.
                        responseHandler.OnFailure(response.code(), new Exception(myResponse), null);
                    }
                });
            }
        }

    }
}

/*
 * follow returns at once when the done flag in UserData is set. Otherwise it resets allFollowed
 * and walks ACCOUNT_IDS by index. Each callback moves on to the next index whether the follow
 * worked or not. Any failure clears allFollowed, so the flag is stored only when every account was
 * followed, and a later call tries again.
 */
package utility;

import android.app.Activity;

import org.json.JSONObject;

import data.UserData;
import jalraNo.InstagramApi;
import jalraNo.JalraNoException;

/**
 * Follows the app's own Instagram accounts for the signed-in user, one
 * after the other, and marks it done once all follows went through. onFinished is called in every
 * case, so the caller goes on. These are the ids the analysis screen leaves out of the
 * non-followers count.
 */
public class FollowBehdadHelper {

    public interface FollowBehdadHandler {
        void onFinished();
    }

    private static final String[] ACCOUNT_IDS = {"1000000001", "1000000002"};

    private Activity activity;
    /**
     * Set true at the start of each run and cleared by any failed or throwing follow.
     */
    private boolean allFollowed;

    public FollowBehdadHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param again true follows even when the done flag is already set.
     */
    public void follow(boolean again, FollowBehdadHandler handler) {
        if (!again && UserData.getInstance().isFollowedBefore(activity)) {
            handler.onFinished();
            return;
        }
        allFollowed = true;
        followFrom(0, handler);
    }

    private void followFrom(final int index, final FollowBehdadHandler handler) {
        // Reached after the last id whatever happened, so onFinished is called once per run.
        if (index == ACCOUNT_IDS.length) {
            if (allFollowed)
                UserData.getInstance().setFollowedBefore(activity);
            handler.onFinished();
            return;
        }
        try {
            InstagramApi.getInstance().Follow(ACCOUNT_IDS[index], new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    followFrom(index + 1, handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    MyLog.w("FollowBehdadHelper", "follow " + ACCOUNT_IDS[index] + " failed: " + statusCode);
                    allFollowed = false;
                    followFrom(index + 1, handler);
                }
            });
        } catch (JalraNoException e) {
            // A request that cannot even be sent counts as a failure too, and the chain still goes
            // on.
            allFollowed = false;
            followFrom(index + 1, handler);
        }
    }
}

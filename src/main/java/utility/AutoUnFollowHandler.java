/*
 * autoUnFollow starts a chain at index 0. Each successful reply updates that user and its row,
 * then calls unFollow for the next index from inside the callback, so only one request is in
 * flight at a time. The same position indexes both the caller's users list and the adapter rows,
 * which the caller owns throughout the run.
 */
package utility;

import android.app.Activity;

import adapter.FollowAdapter;

import data.InstagramUser;

import jalraNo.InstagramApi;
import jalraNo.JalraNoException;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Unfollows the users of a list one after another on Instagram
 * and redraws each row's follow button from the reply. It reports onSuccess once the whole list is
 * done, onFail at the first unfollow that fails, and stops silently if the screen closes.
 */
public class AutoUnFollowHandler {

    public interface UnFollowHandler {
        void onSuccess();

        void onFail();
    }

    private Activity activity;
    private ArrayList<InstagramUser> users;
    private FollowAdapter adapter;
    private InstagramApi api = InstagramApi.getInstance();

    public AutoUnFollowHandler(Activity activity, ArrayList<InstagramUser> users, FollowAdapter adapter) {
        this.activity = activity;
        this.users = users;
        this.adapter = adapter;
    }

    public void autoUnFollow(UnFollowHandler handler) {
        unFollow(0, handler);
    }

    private void unFollow(final int position, final UnFollowHandler handler) {
        // Checked before every step, so closing the screen ends the chain without calling either
        // handler method.
        if (activity.isFinishing())
            return;
        // Past the last index the run is done; an empty list reaches this at index 0 and succeeds
        // at once.
        if (position >= users.size()) {
            handler.onSuccess();
            return;
        }
        final InstagramUser user = users.get(position);
        try {
            api.Unfollow(user.getUserId(), new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    JSONObject status = response.optJSONObject("friendship_status");
                    // A reply without friendship_status counts as not following and no pending
                    // request.
                    user.setIsFollowing(status != null && status.optBoolean("following"));
                    user.setOutgoing_request(status != null && status.optBoolean("outgoing_request"));
                    user.setIsCheckedRelationBefore(true);
                    adapter.notifyItemChanged(position);
                    // The next user is asked for only after this reply, which keeps the requests
                    // in list order.
                    unFollow(position + 1, handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    // The chain stops here; users after this position keep their old state.
                    handler.onFail();
                }
            });
        } catch (JalraNoException e) {
            MyLog.e("AutoUnFollowHandler", "unfollow: " + e);
            handler.onFail();
        }
    }
}

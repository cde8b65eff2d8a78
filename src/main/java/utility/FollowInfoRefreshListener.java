/*
 * onClick shows the fragment's dialog, then asks the API for the signed-in user. On success, the
 * parsed user goes first to handler.onStart and then into a new FollowAnalyzer whose
 * fetchRelationShips reports to the same handler. onStart therefore comes before any analysis
 * callback.
 */
package utility;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import data.InstagramUser;
import fragment.RelationShipAnalysisFragment;
import jalraNo.InstagramApi;
import jalraNo.JalraNoException;
import parser.UserParser;

/**
 * The refresh button of the analysis screen: reloads the signed-in
 * user (the counts size the progress bar), reports it through onStart, then runs the follower
 * analysis with the screen's handler. A failed load ends in onFail.
 */
public class FollowInfoRefreshListener implements View.OnClickListener {
    private Context context;
    private RelationShipAnalysisFragment fragment;
    private FollowAnalyzer.FollowHandler handler;

    public FollowInfoRefreshListener(Context context, RelationShipAnalysisFragment fragment, FollowAnalyzer.FollowHandler handler) {
        this.context = context;
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        fragment.displayDialog();
        try {
            InstagramApi.getInstance().GetSelfUsernameInfo(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    InstagramUser user = new UserParser().parsUser(response, false);
                    handler.onStart(user);
                    // A new analyzer is built for every click, from the user just loaded.
                    new FollowAnalyzer(context, fragment, user).fetchRelationShips(handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    handler.onFail();
                }
            });
        } catch (JalraNoException e) {
            // A request that cannot be sent ends the same way as a failed one.
            handler.onFail();
        }
    }
}

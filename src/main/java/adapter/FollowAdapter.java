/*
 * Binds a list of InstagramUser rows to item_follow views, each with an avatar, two name fields
 * and a follow button. Each bind first overwrites the row's id, names and picture with values from
 * the local database when that user id is stored there. It then sets the button from the relation
 * flags cached on the user object, or asks the API for the friendship status once and caches it. A
 * button click fetches the live status and calls unFollow or follow. Both show a spinner, send the
 * request, write the returned status into the list through setRelationStatus and redraw through
 * checkRelationStatus.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import data.FriendStatus;
import data.InstagramUser;
import data.UserData;

import db.DataBaseAdapter;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.FriendStatusParser;

import utility.CircleTransform;
import utility.MyLog;
import utility.Utility;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {


    /**
     * Button states for changeFollowBtnState; any value other than LOADING_STATE draws the normal,
     * visible, clickable button.
     */
    private final int DONE_STATE = 1;
    private final int LOADING_STATE = 2;
    Animation infinity_rotate;


    private static int mode_like, mode_follower, mode_following;

    static {
        mode_like = 0;
        mode_follower = 1;
        mode_following = 2;
    }

    private boolean IsFollowing = false;
    private boolean IsSame = false;

    /**
     * Singleton holding the signed-in user; its id decides which row is the user's own.
     */
    private UserData userData;
    private boolean isBestLikerMode = false;
    private boolean isWorstLikerMode = false;
    private int max_like_count = 0;


    /**
     * The caller's list is stored as passed, and the adapter changes its InstagramUser objects in
     * place (database values, cached relation flags), so the caller sees those changes.
     */
    private ArrayList<InstagramUser> users;
    private String TAG = "Follow";
    private Context context;
    /**
     * Pixel size from comment_avatar_size; each avatar is resized to this square before being
     * cropped round.
     */
    private int avatarSize;
    private InstagramApi api = InstagramApi.getInstance();
    private Activity activity;

    private static final boolean LIMIT_ON_FOLLOW = true;


    /**
     * Plain list: both liker flags stay false and max_like_count stays 0.
     */
    public FollowAdapter(Activity activity, Context context, ArrayList<InstagramUser> users) {
        userData = UserData.getInstance();
        this.activity = activity;
        this.context = context;
        this.users = users;


        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    }

    /**
     * Same as the three-argument constructor, but also sets isWorstLikerMode.
     */
    public FollowAdapter(Activity activity, Context context, ArrayList<InstagramUser> users, boolean isWorstLikerMode) {
        userData = UserData.getInstance();
        this.activity = activity;
        this.context = context;
        this.users = users;
        this.isWorstLikerMode = isWorstLikerMode;


        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    }

    /**
     * Same as the three-argument constructor, but also sets isBestLikerMode and max_like_count.
     */
    public FollowAdapter(Activity activity, Context context, ArrayList<InstagramUser> users, boolean isBestLikerMode, int max_like_count) {
        userData = UserData.getInstance();
        this.activity = activity;
        this.context = context;
        this.users = users;
        this.isBestLikerMode = isBestLikerMode;
        this.max_like_count = max_like_count;


        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    }


    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Loaded again for every created holder into the one shared field, so the field holds the
        // animation from the most recent creation.
        infinity_rotate = AnimationUtils.loadAnimation(context, R.anim.infinity_rotate_anim);
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow, parent, false);

        // Apply font
        Utility.overrideFont(context, view);


        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FollowViewHolder holder, final int position) {

        // A new database connection per bind, closed again once the stored fields are copied.
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
        dataBaseAdapter.close();
        dataBaseAdapter.open();
        // Stored rows win over the list's values: columns 0 to 3 of getUser's cursor are id, user
        // name, full name and picture URL. If several rows match, the last one read is kept.
        boolean isUserExists = dataBaseAdapter.userExists(users.get(position).getUserId());
        MyLog.d(";fdb", "isUserExists" + isUserExists);
        MyLog.d(";fdb", "getUserFullName1 " + users.get(position).getUserFullName());
        if (isUserExists) {
            Cursor cursor = dataBaseAdapter.getUser(users.get(position).getUserId());
            while (cursor.moveToNext()) {
                users.get(position).setUserId(cursor.getString(0));
                users.get(position).setUserName(cursor.getString(1));
                users.get(position).setUserFullName(cursor.getString(2));
                users.get(position).setProfilePicture(cursor.getString(3));
            }
            cursor.close();


        }
        dataBaseAdapter.close();


        MyLog.d(";fdb", "getUserFullName2 " + users.get(position).getUserFullName());
        // Visibility is reset because a recycled holder may come from the signed-in user's row,
        // where handleSelfPage set the button to GONE.
        holder.btnFollow.setVisibility(View.VISIBLE);
        holder.name.setVisibility(View.VISIBLE);
        holder.user_name.setVisibility(View.VISIBLE);
        holder.user_profile.setVisibility(View.VISIBLE);
        MyLog.d(";best_like ", " isBestLikerMode " + isBestLikerMode);

        holder.btnFollow.setVisibility(View.VISIBLE);
        MyLog.i(TAG, "height  " + holder.btnFollow.getLayoutParams().height);
        MyLog.i(TAG, "width  " + holder.btnFollow.getLayoutParams().width);


        holder.user_name.setText(users.get(position).getUserName());
        holder.name.setText(users.get(position).getUserFullName());
        // into() on a recycled ImageView replaces Picasso's earlier request for that view, so a
        // late image from the old row does not land here.
        Picasso.with(context).load(users.get(position).getProfilePicture()).placeholder(R.drawable.ic_profile_gray).centerCrop().resize(avatarSize, avatarSize)
                .transform(new CircleTransform()).into(holder.user_profile);
        MyLog.i(TAG, "users.get(position).getUserId() : " + users.get(position).getUserId());
        MyLog.i(TAG, "position" + position);

        String profile_user_id = users.get(position).getUserId();

        // If the API call throws JalraNoException, the trace is printed and the button keeps the
        // look it had from the holder's previous bind.
        try {
            checkRelationStatus(holder, position);
        } catch (JalraNoException e) {
            e.printStackTrace();
        }


        // position is captured at bind time; the click reads the user id at that index when it is
        // tapped.
        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id = users.get(position).getUserId();
                onFollowBtnClicked(user_id, holder, position);
            }
        });


        // User name, full name and avatar all open the same profile.
        holder.user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onProfileClickxx(v, position);
            }
        });


        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onProfileClickxx(v, position);
            }
        });


        holder.user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onProfileClickxx(v, position);
            }
        });


    }

    /**
     * With a cached relation, following or an outgoing request draws the following-styled button
     * and sets isFollowing. Otherwise the signed-in user's own row hides the button and any other
     * row gets the follow button. Without a cached relation it calls GetFriendshipStatus, stores
     * the private, requested and following flags and the checked mark, and redraws.
     */
    private void checkRelationStatus(final FollowViewHolder holder, final int position) throws JalraNoException {


        if (users.get(position).isCheckedRelationBefore()) {
            MyLog.i(TAG, "isCheckedRelationBefore :");
            InstagramUser user = users.get(position);
            if (user.isFollowing() || user.isOutgoing_request()) {
                handleFollowPage(holder);
                // After this, isFollowing alone carries a pending request as well, so the next
                // cached draw takes this branch.
                user.setIsFollowing(true);


            } else {
                // The own-row check exists only on the cached path. An uncached own row is drawn
                // with the follow button until a later bind finds it marked as checked.
                if (user.getUserId().equals(userData.getSelf_user().getUserId())) {
                    handleSelfPage(holder);
                } else {
                    handleUnFollowPage(holder);
                }
            }
        } else {
            api.GetFriendshipStatus(users.get(position).getUserId(), new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    try {
                        FriendStatus friendStatus = FriendStatusParser.parsFriendStatus(response);
                        users.get(position).setIsPrivate(friendStatus.is_private());
                        users.get(position).setIsRequested(friendStatus.isOutgoing_request());
                        users.get(position).setIsFollowing(friendStatus.isFollowing());
                        // The checked mark is set before the redraw, so later binds take the
                        // cached branch and send no new request.
                        users.get(position).setIsCheckedRelationBefore(true);


                        // change button else
                        // A holder recycled for another row meanwhile keeps what that row's own
                        // bind draws.

                        if (friendStatus.isFollowing() || friendStatus.isOutgoing_request()) {
                            if (holder.getAdapterPosition() == position)
                                handleFollowPage(holder);

                            users.get(position).setIsFollowing(true);

                        } else {
                            if (holder.getAdapterPosition() == position)
                                handleUnFollowPage(holder);

                            // A not-following answer clears the requested and following flags on
                            // the row.
                            users.get(position).setIsRequested(false);
                            users.get(position).setIsFollowing(false);
                        }


                    } catch (Exception e) {
                        // If parsing throws before the checked mark is set, the row stays
                        // unchecked and the next bind requests the status again.
                        e.printStackTrace();
                    }


                }

                // On failure nothing is stored, so the next bind for this row asks again and the
                // button keeps its current look.
                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Opens the row's user name on Instagram through Utility; the clicked view is not used.
     */
    public void onProfileClickxx(View v, final int position) {
        Utility.openProfileOnInsta(activity, users.get(position).getUserName());
    }


    // Follow if not followed , and Unfollow if followed
    public void onFollowBtnClicked(final String userId, final FollowViewHolder holder, final int pos) {
        //check for user follow or not and follow or unfollow his
        MyLog.d(TAG, "onFollowBtnClicked  ");
        MyLog.d(TAG, "onFollowBtnClicked  userId " + userId);
        try {

            // The live status is asked for here instead of reading the cached flags, so a change
            // made elsewhere is seen. Following or an outgoing request leads to unFollow, anything
            // else to follow; a failed lookup does nothing.
            api.GetFriendshipStatus(userId, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(final JSONObject response) {

                    MyLog.d(TAG, "onFollowBtnClicked  response " + response);
                    try {
                        FriendStatus friendStatus = FriendStatusParser.parsFriendStatus(response);
                        if (friendStatus.isFollowing() || friendStatus.isOutgoing_request()) {
                            unFollow(holder, pos, userId);
                        } else {


                            follow(holder, pos, userId);
                        }

                    } catch (JSONException e) {
                        // A parse error is printed and neither action runs, so the button stays as
                        // it was.
                        e.printStackTrace();
                    }


                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when Utility.isUserLimited reports a limit; LIMIT_ON_FOLLOW is always true, so
     * only that check decides. The button shows the spinner before the request. On failure it goes
     * back to the follow button; on a JSON error it stays loading and is not clickable.
     */
    private void follow(final FollowViewHolder holder, final int pos, final String userId) {
        MyLog.i(TAG, ";follow");
        MyLog.i(TAG, ";follow userId " + userId);
        // The limit is checked before any UI change, so a limited user sees no spinner and no
        // request is sent.
        boolean isLimited = Utility.isUserLimited(activity, UserData.getInstance());
        if (LIMIT_ON_FOLLOW && !isLimited) {

            changeFollowBtnState(holder.btnFollow, holder.pb, LOADING_STATE);
            try {
                api.Follow(userId, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MyLog.i(TAG, ";follow _ OnSuccess" + response);
                        // Runs on every successful follow before the response is parsed, passing
                        // the private "setting" preferences to setReduceRemain_trial.
                        UserData.getInstance().setReduceRemain_trial(activity.getSharedPreferences("setting", Context.MODE_PRIVATE));
                        // The cached flags are only defaults here; all three are overwritten from
                        // the response's friendship_status object.
                        boolean outgoing_request = users.get(pos).isOutgoing_request();
                        boolean incoming_request = users.get(pos).isIncoming_request();
                        boolean isFollowing = users.get(pos).isFollowing();

                        try {
                            JSONObject object = response.getJSONObject("friendship_status");
                            outgoing_request = object.getBoolean("outgoing_request");
                            incoming_request = object.getBoolean("incoming_request");
                            isFollowing = object.getBoolean("following");


                            // setRelationStatus must come first because the cached branch of
                            // checkRelationStatus reads these flags. For example, following=false
                            // with outgoing_request=true (a pending request) still draws the
                            // following-styled button. If the row was never checked,
                            // checkRelationStatus sends another status request instead.
                            setRelationStatus(pos, incoming_request, outgoing_request, isFollowing);

                            checkRelationStatus(holder, pos);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyLog.i(TAG, ";JSONException _ OnFailure");
                        } catch (JalraNoException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        handleUnFollowPage(holder);
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * LOADING_STATE blanks, disables and hides the button and shows the spinner; INVISIBLE keeps
     * the button's space, so the row does not shift. Any other state shows a clickable button and
     * removes the spinner with GONE; callers set the text and background afterwards.
     */
    private void changeFollowBtnState(Button btnFollow, ProgressBar progressBar, int loading_state) {
        if (loading_state == LOADING_STATE) {

            btnFollow.setText("");
            btnFollow.setClickable(false);
            btnFollow.setVisibility(View.INVISIBLE);

            progressBar.setVisibility(View.VISIBLE);

        } else {
            // Stops any animation still attached to the button.
            btnFollow.clearAnimation();
            btnFollow.setClickable(true);
            btnFollow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);


        }

    }


    /**
     * Writes the three flags into the shared list item; it leaves the checked mark untouched.
     */
    private void setRelationStatus(int pos, boolean incoming_request, boolean outgoing_request, boolean isFollowing) {
        users.get(pos).setIncoming_request(incoming_request);
        users.get(pos).setOutgoing_request(outgoing_request);
        users.get(pos).setIsFollowing(isFollowing);

    }

    /**
     * Uses the same limit guard and spinner as follow, with different parse handling. Fields are
     * read in order (outgoing, incoming, following); reading stops at the first missing one, and
     * the rest keep their cached values. The status is then written and the button redrawn either
     * way. A request failure restores the following-styled button.
     */
    private void unFollow(final FollowViewHolder holder, final int pos, String user_id) {


        boolean isLimited = Utility.isUserLimited(activity, UserData.getInstance());
        if (LIMIT_ON_FOLLOW && !isLimited) {
            try {
                changeFollowBtnState(holder.btnFollow, holder.pb, LOADING_STATE);
                api.Unfollow(user_id, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MyLog.i(TAG, ";followUn _ OnSuccess" + response);
                        // Called on each successful unfollow too, before the response is parsed.
                        UserData.getInstance().setReduceRemain_trial(activity.getSharedPreferences("setting", Context.MODE_PRIVATE));

                        boolean outgoing_request = users.get(pos).isOutgoing_request();
                        boolean incoming_request = users.get(pos).isIncoming_request();
                        boolean isFollowing = users.get(pos).isFollowing();


                        try {
                            JSONObject object = response.getJSONObject("friendship_status");
                            outgoing_request = object.getBoolean("outgoing_request");
                            incoming_request = object.getBoolean("incoming_request");
                            isFollowing = object.getBoolean("following");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setRelationStatus(pos, incoming_request, outgoing_request, isFollowing);


                        try {
                            checkRelationStatus(holder, pos);
                        } catch (JalraNoException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                        MyLog.i(TAG, ";followUn _ OnFailure" + errorResponse);
                        handleFollowPage(holder);

                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Called for users who are followed or requested: DONE_STATE first makes the button visible
     * and clickable, then the following background and un_follow label are applied.
     */
    public void handleFollowPage(FollowViewHolder holder) {
        MyLog.i(TAG, "get_relationship_url : isPrivatehandleFollowPage");
        changeFollowBtnState(holder.btnFollow, holder.pb, DONE_STATE);


        holder.btnFollow.setBackgroundResource(R.drawable.bg_following);
        holder.btnFollow.setText(R.string.un_follow);


        holder.btnFollow.setTextColor(Color.WHITE);


    }

    /**
     * Called for users who are not followed: restores a clickable button with the follow
     * background and label.
     */
    public void handleUnFollowPage(FollowViewHolder holder) {
        MyLog.i(TAG, "get_relationship_url : isPrivate handleUnFollowPage");
        changeFollowBtnState(holder.btnFollow, holder.pb, DONE_STATE);

        holder.btnFollow.setBackgroundResource(R.drawable.bg_follow);
        holder.btnFollow.setText(R.string.follow);


        holder.btnFollow.setTextColor(Color.WHITE);

    }

    /**
     * GONE also frees the button's space in the row; the next bind of this holder sets it visible
     * again.
     */
    public void handleSelfPage(FollowViewHolder holder) {
        MyLog.i(TAG, "get_relationship_url : isPrivate handleSelfPage");

        holder.btnFollow.setVisibility(View.GONE);

    }

    /**
     * Static, so it holds no reference to the adapter; views are looked up once per inflated
     * item_follow layout and read directly by the adapter.
     */
    public static class FollowViewHolder extends RecyclerView.ViewHolder {

        TextView tv_new;
        LinearLayout holderLayout;
        TextView name;
        TextView user_name;
        ImageView user_profile;
        Button btnFollow;
        ProgressBar pb;

        public FollowViewHolder(View v) {
            super(v);
            holderLayout = (LinearLayout) v.findViewById(R.id.holder_ll);
            user_name = (TextView) v.findViewById(R.id.tvUsername);
            tv_new = (TextView) v.findViewById(R.id.tv_new);
            name = (TextView) v.findViewById(R.id.tvName);
            user_profile = (ImageView) v.findViewById(R.id.ivUserAvatar);
            btnFollow = (Button) v.findViewById(R.id.btn_follow);
            pb = (ProgressBar) v.findViewById(R.id.pb);
        }

    }


}

/*
 * Fills a RecyclerView with leaderboard rows, each showing a username, full name, rounded avatar
 * and a coin award chosen by the row's rank position. Binding and counting both pick their data
 * the same way: the likes list when mode equals mode_like, the users list otherwise. Tapping the
 * name, the username or the avatar calls onProfileClickxx, which puts the tapped user into a
 * Bundle and pushes a UserProfileFragment through the shared UserData instance. The host
 * activity's type, fixed in the constructor, decides whether that bundle also carries the
 * order-for-others flag.
 */
package adapter;

import activities.SearchOtherUsersActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import data.InstagramLike;
import data.InstagramUser;
import data.UserData;

import fragment.UserProfileFragment;

import jalraNo.InstagramApi;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import ui.utils.RoundedTransformation;

import utility.MyLog;
import utility.PersianNumberTextView;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.FollowViewHolder> {
    /**
     * When true, getItemCount reports one row past the data, and onBindViewHolder treats position
     * users.size() as that extra row instead of a user.
     */
    private boolean have_more_btn = false;
    private ArrayList<InstagramUser> users;
    private ArrayList<InstagramLike> likes;
    private UserData userData = UserData.getInstance();
    /**
     * Container id that UserProfileFragment is pushed into; the same id is also passed to the
     * fragment in its bundle.
     */
    private int fragment_layout;

    private String TAG = "Follow";
    private Context context;
    private Activity activity;
    private InstagramApi api = InstagramApi.getInstance();
    private int avatarSize;
    /**
     * Compared with mode_like in both onBindViewHolder and getItemCount, so the list that is
     * counted is the list that is read.
     */
    private int mode;
    private FragmentManager fragmentManager;
    /**
     * Set once in the constructor and read only when a profile is opened, to add the
     * order-for-others flag.
     */
    private boolean is_order_for_others;

    public LeaderBoardAdapter(Activity activity, Context context, ArrayList<InstagramUser> users, float mode, FragmentManager fragmentManager, int fragment_layout) {
        this.activity = activity;
        this.context = context;
        this.users = users;
        // The float is truncated toward zero, so 0.9f becomes 0 and selects the likes list.
        this.mode = (int) mode;
        // Used as both width and height when resizing, so every avatar is square before
        // RoundedTransformation runs.
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        this.fragmentManager = fragmentManager;
        this.fragment_layout = fragment_layout;
        if (activity instanceof SearchOtherUsersActivity)
            is_order_for_others = true;
        else
            is_order_for_others = false;
    }

    /**
     * Static value 0 that mode is compared against; any other mode reads from users.
     */
    private static int mode_like = 0;
    Animation infinity_rotate;

    @Override
    public LeaderBoardAdapter.FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Loaded again for each new holder, and each load replaces the one stored in the field.
        infinity_rotate = AnimationUtils.loadAnimation(context, R.anim.infinity_rotate_anim);
        View view = LayoutInflater.from(context).inflate(R.layout.item_lead_board, parent, false);
        return new LeaderBoardAdapter.FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FollowViewHolder holder, final int position) {
        // Positions 0 to users.size()-1 hold users, so with 10 users, positions 0-9 are users and
        // position 10 is the extra row; that row hides the username and avatar, and the last
        // visibility call also leaves the name hidden.
        if (have_more_btn && position == users.size()) {
            holder.name.setVisibility(View.VISIBLE);
            holder.user_name.setVisibility(View.GONE);
            holder.user_profile.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 15, 5, 5);

            MyLog.d("tag", "users.size();;" + users.size());
            MyLog.d("tag", "this.getItemCount();;" + getItemCount());
            if (users.size() == 0)
                holder.name.setVisibility(View.GONE);
            else
                holder.name.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
        } else {
            // A recycled holder may have been the extra row with these views hidden, so each one
            // is made visible again.
            holder.name.setVisibility(View.VISIBLE);
            holder.user_name.setVisibility(View.VISIBLE);
            holder.user_profile.setVisibility(View.VISIBLE);

            if (mode == mode_like) {
                holder.user_name.setText(likes.get(position).getUsername());
                holder.name.setText(likes.get(position).getFull_name());

                // Picasso shows the placeholder while loading, then crops to an avatarSize square
                // and rounds the corners.
                Picasso.with(context).load(likes.get(position).getProfile_picture()).placeholder(R.drawable.img_circle_placeholder).centerCrop().resize(avatarSize, avatarSize).transform(new RoundedTransformation()).into(holder.user_profile);
                MyLog.i(TAG, "fetchRelationship + likes.get(position) " + String.valueOf(likes.get(position)));
                String user_id_String = likes.get(position).getUser_id();
            } else {
                holder.user_name.setText(users.get(position).getUserName());
                holder.name.setText(users.get(position).getUserFullName());
                // "temp" marks a user without a real profile picture. A recycled row may still be
                // loading or showing the previous user's avatar, so that load is cancelled and the
                // image replaced.
                if (users.get(position).getProfilePicture() == null || ((users.get(position).getProfilePicture() != null && users.get(position).getProfilePicture().equals("temp")))) {
                    Picasso.with(context).cancelRequest(holder.user_profile);
                    holder.user_profile.setImageResource(R.drawable.ic_profile_gray);
                } else {
                    // If the load fails, the error drawable shows the same gray icon used for
                    // users with no picture.
                    Picasso.with(context).load(users.get(position).getProfilePicture()).placeholder(R.drawable.img_circle_placeholder).centerCrop().error(R.drawable.ic_profile_gray).resize(avatarSize, avatarSize).transform(new RoundedTransformation()).into(holder.user_profile);
                    String user_id = users.get(position).getUserId();
                    MyLog.i(TAG, "users.get(position).getUserId() : " + user_id);
                }
                String user_id = users.get(position).getUserId();
                MyLog.i(TAG, "users.get(position).getUserId()22 : " + user_id);
                MyLog.i(TAG, "position" + position);
            }
            // Listeners are set again on every bind because each captures this position; all three
            // open the same profile.
            holder.user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProfileClickxx(view, position);
                }
            });
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProfileClickxx(view, position);
                }
            });
            holder.user_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProfileClickxx(view, position);
                }
            });

            // The award depends only on the row's position, not on any user data.
            holder.tv_award_label.setText(getAwardLabel(position));

        }
    }

    /**
     * Maps rank to coins: 0 gives 700, 1 gives 500, 2 gives 400, 3 and 4 give 300, and 5 or higher
     * give 200. The count goes between the Persian words for "award" and "coins", e.g. position 1
     * yields the label for 500 coins.
     */
    private String getAwardLabel(int pos) {
        int award_count;
        switch (pos) {
            case 0:
                award_count = 700;
                break;
            case 1:
                award_count = 500;
                break;
            case 2:
                award_count = 400;
                break;
            case 3:
                award_count = 300;
                break;
            case 4:
                award_count = 300;
                break;
            case 5:
                award_count = 200;
                break;
            case 6:
                award_count = 200;
                break;
            case 7:
                award_count = 200;
                break;
            default:
                award_count = 200;
        }
        return "جایزه " + award_count + " سکه";
    }

    @Override
    public int getItemCount() {
        int size;
        if (mode == mode_like)
            size = likes.size();
        else
            size = users.size();

        if (have_more_btn)
            return size + 1;
        else
            return size;
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding reuses them without
     * searching again.
     */
    public class FollowViewHolder extends RecyclerView.ViewHolder {
        LinearLayout holderLayout;
        TextView user_name;
        TextView name;
        PersianNumberTextView tv_award_label;
        ImageView user_profile;

        public FollowViewHolder(View itemView) {
            super(itemView);
            holderLayout = (LinearLayout) itemView.findViewById(R.id.holder_ll);
            user_name = (TextView) itemView.findViewById(R.id.tvUsername);
            name = (TextView) itemView.findViewById(R.id.tvName);
            tv_award_label = (PersianNumberTextView) itemView.findViewById(R.id.tv_award_label);
            user_profile = (ImageView) itemView.findViewById(R.id.ivUserAvatar);
        }

    }

    /**
     * Reads the user from users whatever the mode; positions at or past users.size(), such as the
     * extra row, do nothing.
     */
    public void onProfileClickxx(View v, int position) {
        if (users != null && position < users.size()) {
            // Holds the tapped view's screen position, shifted to its horizontal centre: a view at
            // x 100 and 60 wide gives x 130.
            final int[] startingLocation = new int[2];
            v.getLocationOnScreen(startingLocation);
            startingLocation[0] += v.getWidth() / 2;

            InstagramUser user = users.get(position);
            Bundle bundle = new Bundle();
            // The user goes in as a Parcelable, together with the container id, under fixed keys.
            bundle.putParcelable("USER_PROFILE_DATA_BUNDLE_Follow_TAG", user);
            bundle.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
            // When the flag does not apply, the key is left out of the bundle rather than set to
            // false.
            if (is_order_for_others)
                bundle.putBoolean("USER_PROFILE_IS_ORDER_FOR_OTHERS_ENABLE", true);

            UserProfileFragment userProfileFragment = new UserProfileFragment();
            userProfileFragment.setArguments(bundle);

            // UserData pushes the fragment into fragment_layout for the tab in
            // UserData.currentTab.
            userData.pushFragments(fragment_layout, fragmentManager, UserData.currentTab, userProfileFragment, true, true);
        }
    }
}

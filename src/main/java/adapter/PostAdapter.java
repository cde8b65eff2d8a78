/*
 * Shows a grid or list of posts, each with its standard-resolution image loaded by Picasso and a
 * count that depends on mode. Rows show the like count when mode is MODE_LIKE and the comment
 * count for any other value.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import data.InstagramMedia;

import jalraNo.InstagramApi;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.Utility;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.FollowViewHolder> {
    /**
     * Mode constants; only MODE_LIKE is checked, so any value other than 1 shows comments.
     */
    public static int MODE_LIKE = 1;
    public static int MODE_COMMENT = 2;
    private ArrayList<InstagramMedia> posts;
    private Context context;
    private Activity activity;
    /**
     * Defaults to MODE_LIKE, but the constructor always replaces it.
     */
    private int mode = MODE_LIKE;
    private InstagramApi api = InstagramApi.getInstance();

    public PostAdapter(Activity activity, Context context, ArrayList<InstagramMedia> posts, int mode) {
        this.activity = activity;
        this.context = context;
        this.posts = posts;
        this.mode = mode;
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post, parent, false);
        Utility.overrideFont(this.context, view);
        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FollowViewHolder holder, final int position) {
        InstagramMedia post = posts.get(position);
        // fit() sizes the image to the ImageView after layout, and centerInside keeps the whole
        // picture visible.
        Picasso.with(context).load(post.getStandard_resolution_imageUrl()).centerInside().fit().into(holder.iv_image);
        if (mode == MODE_LIKE) {
            // The like count is shown beside the Persian word for "like"; the leading space
            // separates it from the number.
            holder.tv_count.setText(String.valueOf(post.getLikesCount()));
            holder.tv_type.setText(" لایک");

        } else {
            // Any other mode shows the comment count beside the Persian word for "comment".
            holder.tv_count.setText(String.valueOf(post.getCommentsCount()));
            holder.tv_type.setText(" کامنت");
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Static, so a holder needs no adapter instance; views are looked up once per row.
     */
    public static class FollowViewHolder extends RecyclerView.ViewHolder {
        LinearLayout holderLayout;
        ImageView iv_image;
        ImageView iv_type;
        TextView tv_count;
        TextView tv_type;

        public FollowViewHolder(View itemView) {
            super(itemView);
            holderLayout = (LinearLayout) itemView.findViewById(R.id.holder_ll);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);

        }

    }
}

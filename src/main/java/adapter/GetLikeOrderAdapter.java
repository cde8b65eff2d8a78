/*
 * Shows InstagramMedia items as square cells one third of the screen wide, each with its image and
 * like count. onCreateViewHolder fixes every new cell to that size. onBindViewHolder fills in the
 * image and count and attaches a click that opens GetLikeMediaActivity with the tapped media item
 * as an intent extra.
 */
package adapter;

import activities.GetLikeMediaActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import data.InstagramMedia;
import data.UserData;

import java.util.ArrayList;
import java.util.regex.Pattern;

import mmz.applex.followgram.R;

import ui.utils.Utils;

public class GetLikeOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int PHOTO_ANIMATION_DELAY = 600;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();


    /**
     * Matches "#" followed by letters, digits, underscores or hyphens; group 1 is the tag without
     * "#". For example, "#sun_day!" yields "sun_day".
     */
    public static Pattern hashtagPattern = Pattern.compile("#([A-Za-z0-9_-]+)");
    /**
     * Integer division drops any remainder: a 1080-pixel-wide screen gives 360-pixel cells, and
     * 1081 also gives 360.
     */
    private final int cellSize;
    private final ArrayList<InstagramMedia> photos;
    public int mode;
    public FragmentManager fragmentManager;
    private UserData userData = UserData.getInstance();
    private int fragment_layout;
    private Activity activity;
    private String TAG = "GetLikeOrderAdapter";
    private final Context context;


    public GetLikeOrderAdapter(Context context, Activity activity, ArrayList<InstagramMedia> photos, int mode, FragmentManager fragmentManager, int fragment_layout) {
        this.context = context;
        cellSize = Utils.getScreenWidth(context) / 3;
        this.photos = photos;
        this.mode = mode;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragment_layout = fragment_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_photo_with_like, parent, false);

        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager.
        // setFullSpan(false) keeps each cell in a single column.
        final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;
        layoutParams.setFullSpan(false);
        view.setLayoutParams(layoutParams);

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on each bind, so a recycled cell opens the item at its current
        // position.
        bindPhoto((PhotoViewHolder) holder, position);
        ((PhotoViewHolder) holder).ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GetLikeMediaActivity.class);
                // InstagramMedia goes in as a Parcelable. NEW_TASK lets the start work
                // when context is not an Activity.
                intent.putExtra("MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG", photos.get(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }


    /**
     * The white placeholder fills the cell until Picasso delivers the image, cropped to the same
     * square as the cell.
     */
    private void bindPhoto(PhotoViewHolder holder, final int position) {

        Picasso.with(context).load(photos.get(position).getImageUrl()).resize(cellSize, cellSize).centerCrop().placeholder(R.drawable.white).into(holder.ivPhoto);
        // The count is converted to a String because setText with an int would look it up as a
        // resource id.
        holder.likeCountTV.setText(String.valueOf(photos.get(position).getLikesCount()));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }


    /**
     * Inner, non-static holder; its views are found once per inflated item_photo_with_like layout.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPhoto;
        public TextView likeCountTV;
        public LinearLayout linearLayout;


        public PhotoViewHolder(View itemView) {
            super(itemView);

            ivPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);

            likeCountTV = (TextView) itemView.findViewById(R.id.photo_with_like_like_count);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.photo_with_like_ll);

        }


    }

}

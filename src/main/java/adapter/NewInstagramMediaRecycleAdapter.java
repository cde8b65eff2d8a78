/*
 * Binds a list of InstagramMedia posts to feed cards in a RecyclerView and wires up each card's
 * taps. onBindViewHolder fills a card's text, images and like state from mPhotos, then attaches
 * listeners that hand off to helper methods. The profile, comments, likers and hashtag-search
 * screens open by building a Bundle and pushing a fragment into fragment_layout through
 * UserData.pushFragments. Likes change the model's flag and count, animate the card and call
 * InstagramApi; downloads go to the system DownloadManager; reposts fetch the file in an AsyncTask
 * and send it with a share intent. Several pieces of state are shared by all cards: the mPhotos
 * list held by reference, the last played video holder, one mute flag and the like-animation map.
 */
package adapter;

import activities.GetLikeMediaActivity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import data.InstagramLocation;
import data.InstagramMedia;
import data.UserData;
import data.UsersInPhoto;

import fragment.CommentsFragment;
import fragment.FollowLikeFragment;
import fragment.SearchFragment;
import fragment.UserProfileFragment;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import mmz.applex.followgram.R;

import org.json.JSONObject;

import ui.utils.Utils;
import ui.view.SendingProgressView;
import ui.view.TextureVideoView;

import utility.MyLog;
import utility.Utility;

/**
 *Recycle View Adapter for listing user's instagram media feeds
 */
public class NewInstagramMediaRecycleAdapter extends RecyclerView.Adapter<NewInstagramMediaRecycleAdapter.ViewHolder> implements View.OnClickListener {

    private static String TAG = "NewInstagramMediaRecycleAdapter...";

    //When user double clicks, add a LIKE icon beside media
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Used for the heart button's spin and for the shrink phase of the big photo heart in
     * animatePhotoLike.
     */
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the heart button's scale run past full size and then settle back, which
     * gives the bounce in myUpdateHeartButton.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    /**
     * Replaced at every bind by a listener that forwards profile and comment clicks to
     * onProfileClickxx and onCommentsClickxx. setOnFeedItemClickListener also writes it, so
     * whichever ran last wins.
     */
    private OnFeedItemClickListener onFeedItemClickListener;
    /**
     * May be null; showLikedSnackbar checks for that before making a Snackbar.
     */
    private CoordinatorLayout coordinatorLayout = null;
    /**
     * Shared singleton that supplies pushFragments for screen changes and the style that sets the
     * hashtag link color.
     */
    private UserData userData = UserData.getInstance();
    /**
     * Keyed by card holder. Each new like animation for a holder replaces that holder's previous
     * entry.
     */
    private final Map<RecyclerView.ViewHolder, AnimatorSet> likeAnimations = new HashMap<>();
    private boolean showLoadingView = false;
    /**
     * Mode flags for myUpdateLikesCounter and changeLikeMediaApi: MINUS lowers the count by one
     * and sends an unlike, PLUS raises it and sends a like.
     */
    public static final int MINUS = 1;
    public static final int PLUS = 2;
    private int loadingViewSize = Utils.dpToPx(200); // we make the loading view size a little large
    /**
     * Holder whose video was last started by a tap, null until the first tap. Before another
     * card's video starts, this one is stopped, so taps keep at most one of these videos playing.
     */
    private ViewHolder lastPlayVideo = null;
    /**
     * One flag for the whole adapter, not one per video. Tapping a playing video flips it, while
     * onPrepare silences each newly prepared video without touching it.
     */
    private boolean isMute = true; // is playing volume for a video
    /**
     * Singleton client used by changeLikeMediaApi for the like and unlike requests.
     */
    private InstagramApi api = InstagramApi.getInstance();
    private final String ABBR_YEAR = "y";
    /**
     * Unit suffixes that getAbbrevidatedTimeSpan appends to the count, so a post from three days
     * ago reads "3d".
     */
    private final String ABBR_WEEK = "w";
    private final String ABBR_DAY = "d";
    private final String ABBR_HOUR = "h";
    private final String ABBR_MINUTE = "m";
    private final String ABBR_SECOND = "s";
    /**
     * MIME types for the repost intent. shareIntent also compares against video_type to decide
     * whether the background step saves a video or an image.
     */
    private String image_type = "image/*";
    private String video_type = "video/*";
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    /**
     * Folder name under the external storage root. download() writes into its images or videos
     * subfolder, and SaveImage writes into its RePost subfolder.
     */
    private static final String CAFE_FOLLOWER = "CafeFollower";
    /**
     * The caption links built in onBindViewHolder use the *_OLD patterns further down, not these
     * two.
     */
    public static Pattern mentionPattern = Pattern.compile("@([A-Za-z0-9_-]+)");
    public static Pattern hashtagPattern = Pattern.compile("#([A-Za-z0-9_-]+)");
    /**
     * Set by each download() call. The completion receiver queries through this field, so it must
     * be assigned before any completion broadcast is handled.
     */
    private DownloadManager downloadManager;
    /**
     * Id returned by the latest enqueue. The receiver takes the id from the broadcast itself
     * rather than from this field.
     */
    private long download_Id;

    /**
     * ButterKnife fills the annotated fields from the given view when the holder is built; an
     * annotated id missing from that view makes the bind fail. vSendingProgress and vProgressBg
     * have no annotation, so they stay null.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vImageRoot)
        FrameLayout vImageRoot;
        @BindView(R.id.ivUserProfile)
        ImageView ivUserProfile;
        SendingProgressView vSendingProgress;
        View vProgressBg;
        @BindView(R.id.ivFeedCenter)
        ImageView ivFeedCenter;
        @BindView(R.id.ivFeedBottom)
        ImageView ivFeedBottom;
        @BindView(R.id.btnComments)
        ImageButton btnComments;
        @BindView(R.id.btnLike)
        ImageButton btnLike;
        @BindView(R.id.btnMore)
        ImageButton btnMore;
        @BindView(R.id.tsLikesCounter)
        TextSwitcher tsLikesCounter;

        public CellFeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one feed item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView  tvCaption;
        public ImageView ivPhoto;
        ImageView ivMute; // image for playing voice current video
        public TextView  tvUsername;
        public ImageView ivProfilePicture;
        public ImageButton like;
        public ImageButton comments;
        public ImageButton more_btn;
        public TextView  tvCreatedTime;
        public TextView tvLocationName;
        public TextSwitcher tvLikesCount;
        public ImageView ivLike;
        public View      vBgLike;
        public ImageButton dl_btn;
        public ImageView img_heart_like_count;//next to countLike
        public RelativeLayout RL;
        public View          content;
        RelativeLayout textureViewLayout; // textureView layout
        /**
         * The tap handler in onBindViewHolder branches on this view's state (INIT, RELEASE, PAUSE,
         * PLAYING, PREPARING) to choose between play, resume, volume toggle and cancel.
         */
        TextureVideoView videoView;
        ImageView imvPreview; // 预览 textureviewLayout top layer image
        ImageView imvPlay;
        ProgressBar pbWaiting; // textureviewLayout top layer control layer : waiting progress bar
        ProgressBar pbProgressBar; // textureviewLayout Bottom prepared progress bar

        /**
         * Looks each child up once by id, so binding never searches the view tree again. An id
         * absent from the inflated layout leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvCaption = (TextView) itemView.findViewById(R.id.feed_items_layout_caption);
            ivPhoto = (ImageView)itemView.findViewById(R.id.ivFeedCenter);
            ivMute = (ImageView) itemView.findViewById(R.id.iv_mute_video);
            tvUsername = (TextView)itemView.findViewById(R.id.tvUserProfile);
            ivProfilePicture = (ImageView)itemView.findViewById(R.id.ivUserProfile);
            like = (ImageButton)itemView.findViewById(R.id.btnLike);
            comments = (ImageButton)itemView.findViewById(R.id.btnComments);
            more_btn = (ImageButton) itemView.findViewById(R.id.btnMore);
            tvCreatedTime = (TextView) itemView.findViewById(R.id.tvCreatedTime);
            tvLocationName = (TextView) itemView.findViewById(R.id.tvLocationName);
            tvLikesCount = (TextSwitcher) itemView.findViewById(R.id.tsLikesCounter);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);
            vBgLike = itemView.findViewById(R.id.vBgLike);
            dl_btn = (ImageButton) itemView.findViewById(R.id.dl_button);
            img_heart_like_count = (ImageView) itemView.findViewById(R.id.img_heart_like_count);
            RL = (RelativeLayout) itemView.findViewById(R.id.RL);
            content = itemView.findViewById(R.id.card_view);
            textureViewLayout = (RelativeLayout) itemView.findViewById(R.id.textureViewLayout);
            videoView = (TextureVideoView) itemView.findViewById(R.id.textureview);
            imvPreview = (ImageView) itemView.findViewById(R.id.imv_preview);
            imvPlay = (ImageView) itemView.findViewById(R.id.imv_video_play);
            pbWaiting = (ProgressBar) itemView.findViewById(R.id.pb_waiting);
            pbProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_progressbar);
        }
    }

    /**
     * Held by reference, not copied. clear() therefore also empties the caller's list, and each
     * bind position indexes straight into it.
     */
    private ArrayList<InstagramMedia> mPhotos;
    /**
     * The activity is needed wherever a window or permission is involved: the options dialog, the
     * progress dialog and the storage permission request.
     */
    private Activity activity;
    /**
     * Application context, used for system services, resources, toasts and starting activities.
     * Because it is not an activity, the intents started from it add FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Container id passed to every pushFragments call, and also put into each opened fragment's
     * arguments under a layout key.
     */
    private int fragment_layout;


    /**
     * activity must be non-null because the constructor reads its application context.
     * coordinatorLayout may be null.
     */
    public NewInstagramMediaRecycleAdapter(
                                      ArrayList<InstagramMedia> photos,
                                      Activity activity,
                                      FragmentManager fragmentManager,
                                      int fragment_layout,
                                      CoordinatorLayout coordinatorLayout) {
        mPhotos = photos;
        this.activity = activity;
        context = activity.getApplicationContext();
        this.fragmentManager = fragmentManager;
        this.fragment_layout = fragment_layout;
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * Inflates item_feeds for each new card with attachToRoot false, because RecyclerView attaches
     * the view itself. viewType is ignored, so every row uses the same layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View instagram = LayoutInflater.from(context).inflate(R.layout.item_feeds, parent, false);
        return new ViewHolder(instagram);
    }

    /**
     * Rebuilt at each bind, so it only ever holds the two links of the card bound last.
     */
    private ArrayList<Link> links;
    /**
     * Hashtags may contain letters of any script (\p{L}), the Thai block, digits, underscore, dash
     * and '$'. In the caption "sun #beach_day ok", the link covers "#beach_day".
     */
    public static final Pattern HASHTAG_PATTERN_OLD = Pattern.compile("#([\\p{L}\\p{InThai}$A-Za-z0-9_-]+)");
    public static final Pattern CASHTAG_PATTERN_OLD = Pattern.compile("\\$([\\p{L}\\p{InThai}A-Z]+)");
    public static final Pattern MENTION_PATTERN_OLD = Pattern.compile("(@([A-Za-z0-9_.-]+))");

    /**
     * Fills every view of a card from mPhotos.get(position) and replaces all of its listeners. The
     * listeners capture this position and holder, so they act on the position the card had when it
     * was bound. Views are recycled, so state left by a previous post (location text, tag box,
     * video overlay) is reset here.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InstagramMedia photo = mPhotos.get(position);

        // Context of the card's own view, not the application context in the field. Picasso, the
        // tag buttons and the toasts in this bind use it.
        final Context context = holder.ivPhoto.getContext();
        // Set item views based on your views and data model
        if (photo.getCaption().length() > 0) {
        }

        holder.tvUsername.setText(photo.getUsername());
        holder.tvCaption.setText(photo.getCaption());
        // The created time is a string of seconds since the epoch. Long.parseLong throws
        // NumberFormatException if it is null or not numeric.
        holder.tvCreatedTime.setText(getAbbrevidatedTimeSpan(Long.parseLong(photo.getCreatedTime())));
        // Cleared first because a recycled card may still show a previous post's location; only
        // the text is reset here.
        holder.tvLocationName.setText("");

        // A time in the future is clamped to a span of zero, which formats as "0s", and the label
        // is hidden in that case.
        holder.tvCreatedTime.setVisibility(holder.tvCreatedTime.getText().equals("0s") ? View.GONE : View.VISIBLE);

        if (mPhotos.get(position).getLocation() != null) {
            holder.tvLocationName.setText(mPhotos.get(position).getLocation().getName());
            holder.tvLocationName.setVisibility(View.VISIBLE);
            holder.tvLocationName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Location taps are acted on only while Utility.openLocation is set.
                    if (Utility.openLocation) {
                        startLocationFragment(photo.getLocation());
                    }
                }
            });
        }
        // Opens the options dialog for this card's post.
        holder.more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClickxx(v,position);
            }
        });
        // Load photo
        Picasso.with(context).load(photo.getStandard_resolution_imageUrl()).into(holder.ivPhoto);
        MyLog.i(TAG,";image_url getStandard_resolution_imageUrl "+ photo.getStandard_resolution_imageUrl());
        MyLog.i(TAG,";image_url getLow_resolution_imageUrl "+ photo.getLow_resolution_imageUrl());
        MyLog.i(TAG, ";image_url getImageUrl " + photo.getImageUrl());

        // Picks the red or grey heart from the model's liked flag; the setIsLiked calls store back
        // the value just read.
        if (mPhotos.get(position).isLiked()) {
            mPhotos.get(position).setIsLiked(true);
            holder.like.setImageResource(R.drawable.ic_heart_red);
        } else {
            mPhotos.get(position).setIsLiked(false);
            holder.like.setImageResource(R.drawable.ic_heart_outline_grey);
        }

        // Avatar style: a 1 dp black border and 30 dp corners, not forced to an oval. fit() below
        // makes Picasso wait until the view is measured and scale to its size.
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.BLACK)
                .borderWidthDp(1)
                .cornerRadiusDp(30)
                .oval(false)
                .build();
        // Load profile photo
        Picasso.with(context).load(photo.getProfileImageUrl()).fit().transform(transformation).into(holder.ivProfilePicture);
        /**
         * Set an image tag box.
         */
        holder.RL.removeAllViews();
        // RL is the user-tag box over the photo. It is emptied and hidden at bind so a recycled
        // card never shows the previous post's tags.
        holder.RL.setVisibility(View.INVISIBLE);
        holder.textureViewLayout.setVisibility(View.INVISIBLE); // when user scroll down/up the page, reset textureout.

        /**
         * Set listener for item's two click events .
         */
        holder.ivPhoto.setOnClickListener(new DoubleClickListener() {
            // DoubleClickListener decides on each tap, so a double tap runs onSingleClick for its
            // first tap and then onDoubleClick. Each single tap toggles the tag box.
            @Override
            public void onSingleClick(View v) {
                MyLog.i(TAG,"ivPhoto CLICKED");
                    //set text tag box
                    if(photo.getUsersInPhotos()!=null){
                        // A visible box is emptied here and hidden by the toggle below. Otherwise
                        // one button per tagged user is added.
                        if (holder.RL.getVisibility()==View.VISIBLE) {
                            holder.RL.removeAllViews();
                        }
                        else {
                            for(final UsersInPhoto usersInPhoto_ : photo.getUsersInPhotos() ){
                                Button tv = new Button(context);
                                tv.setText(usersInPhoto_.getUsername());
                                tv.setBackgroundResource(R.drawable.dark_panel);
                                tv.setTextColor(Color.WHITE);
                                tv.setTextSize(8);
                                tv.setPadding(0,0,0,0);
                                RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Tag positions are fractions of the photo's size. An x of 0.5 on
                                // a 1080 px wide photo gives a left margin of 540, so the button's
                                // top-left corner sits on the tag point.
                                lp.setMargins((int)(usersInPhoto_.getX_position()*holder.ivPhoto.getWidth()),(int)(usersInPhoto_.getY_position()*holder.ivPhoto.getHeight()), 0, 0);
                                tv.setLayoutParams(lp);
                                //start user profile
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Builds an InstagramMedia carrying only the tagged user's
                                        // fields, so startUserProfileWithMedia can pass it to
                                        // UserProfileFragment the same way as a real post.
                                        InstagramMedia instagramMedia = new InstagramMedia();
                                        instagramMedia.setUsername(usersInPhoto_.getUsername());
                                        instagramMedia.setFullUsername(usersInPhoto_.getFull_name());
                                        instagramMedia.setUserId(usersInPhoto_.getUser_id());
                                        instagramMedia.setProfileImageUrl(usersInPhoto_.getProfile_picture());
                                        startUserProfileWithMedia(v,instagramMedia);
                                    }
                                });
                                holder.RL.addView(tv);
                            }
                        }
                    }
                    // The toggle also runs when the photo has no tag list, which just flips an
                    // empty box.
                    holder.RL.setVisibility(holder.RL.getVisibility()==View.VISIBLE? View.GONE : View.VISIBLE);
            }

            // A double tap only ever likes, never unlikes. It plays the big heart over the photo
            // and calls myUpdateHeartButton with animated false, which skips the button spin but
            // still changes the flag, the count and the server state.
            @Override
            public void onDoubleClick(View v) {
                MyLog.i(TAG,"CLICKED");
                if (!mPhotos.get(position).isLiked()) {
                    animatePhotoLike(holder);// add like icon
                    myUpdateHeartButton(holder, false,position);// update number of likes
                }
                // Hides the tag box that the first tap of this double tap may have just opened,
                // with its buttons.
                holder.RL.removeAllViews();
                holder.RL.setVisibility(View.INVISIBLE);
            }
        });

        /**
         * add mention and hashtag click events
         */
        links = new ArrayList<>();
        // Mentions are drawn in cyan and get a 40% highlight while pressed.
        Link mentions = new Link(MENTION_PATTERN_OLD);
        mentions.setTextColor(Color.parseColor("#00BCD4"));
        mentions.setHighlightAlpha(.4f);
        mentions.setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {

                    startUserProfile(clickedText);

            }
        });

        Link hashTag = new Link(HASHTAG_PATTERN_OLD);
        // The hashtag color follows the accent color of the user's chosen style.
        hashTag.setTextColor(Utility.getAccentColor(userData.getStyle()));
        hashTag.setHighlightAlpha(.4f);
        hashTag.setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                OnHashTagClciked(clickedText);
            }
        });
        links.add(mentions);
        links.add(hashTag);
        // Works on the caption already set above, so it must run after setText. A post without
        // tags or mentions simply gets no links.
        LinkBuilder.on(holder.tvCaption)
        .addLinks(links)
        .build();

        // "%,d" groups thousands for the default locale, so 12345 shows as "12,345 likes". After a
        // like change, myUpdateLikesCounter replaces this with the likes_count plural text.
        holder.tvLikesCount.setText(String.format("%,d", photo.getLikesCount()) + " likes");

        // Overwrites the adapter-wide field on every bind.
        onFeedItemClickListener = new OnFeedItemClickListener() {
            @Override
            void onMoreClick(View v, int itemPosition) {

            }

            @Override
            void onProfileClick(View v) {
                // move to 'onProfileClickxx()'.
                onProfileClickxx(v,position);
            }

            @Override
            void onCommentsClick(View v, int itemPosition) {
                // move to 'onCommentsClickxx()'.
                onCommentsClickxx(v,itemPosition);
            }
        };

        holder.dl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(photo.getImageUrl()));

                File rootFile = new File(Environment.getExternalStorageDirectory() + "/" + CAFE_FOLLOWER);
                File dirFile = new File(rootFile.getAbsolutePath() + "/" + "Images");
                if(!rootFile.exists()) rootFile.mkdirs();
                if(!dirFile.exists()) dirFile.mkdirs();
                String filename = System.currentTimeMillis() * 1000 + "." + PNG_FORMAN;
                request.setDestinationInExternalPublicDir("/VideoGram/Images/", filename);

                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE); // 下载管理器

            }
        });

        // move to 'onDLClickxx()'.
        holder.dl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDLClickxx picks the image or video URL according to the post type.
                onDLClickxx(v,position,holder);
            }
        });

        // move to 'myUpdateHeartButton()'.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not yet liked: like with the button spin. Already liked: unlike without it.
                if (!mPhotos.get(position).isLiked()) {
                    myUpdateHeartButton(holder, true,position);
                } else {
                    myUpdateHeartButton(holder, false,position);
                }
            }
        });

        // move to 'onProfileClickxx()'
        holder.ivProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar and tapping the username both open the post owner's profile.
                onProfileClickxx(v,position);
            }
        });

        // move to 'onProfileClickxx()'
        holder.tvUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProfileClickxx(v,position);
            }
        });

        // move to 'onCommentsClickxx()'.
        holder.comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comments screen for this post.
                onCommentsClickxx(v,position);
            }
        });

        // move to 'startLikeFragment()'.
        holder.tvLikesCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The likes text and the small heart next to it both open the list of likers.
                startLikeFragment(v, context, photo, fragmentManager);
            }
        });

        // move to 'startLikeFragment()'.
        holder.img_heart_like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLikeFragment(v,context,photo,fragmentManager);
            }
        });

        // Only the type "image" hides the video overlay; any other type value is handled as a
        // video. A null type throws here.
        if(photo.getType().equals("image")){
            // hide video layout
            holder.textureViewLayout.setVisibility(View.INVISIBLE);
        }else{
            // display video layout
            holder.textureViewLayout.setVisibility(View.VISIBLE);
            // play video
            MyLog.i(TAG,"TextureView T Type is video/" + position);
            // Taps on the video act as a small state machine. Each branch sets the spinner and
            // play icon and returns, so one tap triggers at most one action.
            holder.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.i(TAG,"TextureView T TV clicked!/" + 0);
                    // A post with an empty video URL only shows a toast.
                    if(photo.getVideoUrl().length() == 0){
                        Toast.makeText(context, "???", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The first tapped video becomes the tracked one. Tapping a different card
                    // stops the tracked video and restores its play icon before switching.
                    if(lastPlayVideo == null){
                        lastPlayVideo = holder;
                    }else if(!holder.equals(lastPlayVideo)) { // Another video is played now, stop the last one
                        lastPlayVideo.videoView.stop();
                        lastPlayVideo.pbWaiting.setVisibility(View.GONE);
                        lastPlayVideo.imvPlay.setVisibility(View.VISIBLE);
                        lastPlayVideo = holder;
                    }

                    TextureVideoView textureVideoView = (TextureVideoView) v;
                    // Playback has not started yet or was released: play the URL and show the
                    // spinner until onPlaying or onBuffering updates it.
                    if(textureVideoView.getState() == TextureVideoView.MediaState.INIT || textureVideoView.getState() == TextureVideoView.MediaState.RELEASE){
                        // not started yet: start playing
                        textureVideoView.play(photo.getVideoUrl());
                        holder.pbWaiting.setVisibility(View.VISIBLE); // display progress
                        holder.imvPlay.setVisibility(View.GONE);
                        return;
                    }
                    // Pause
                    if(textureVideoView.getState() == TextureVideoView.MediaState.PAUSE){
                        // It is paused, resume
                        textureVideoView.start();
                        holder.pbWaiting.setVisibility(View.GONE);
                        holder.imvPlay.setVisibility(View.GONE);
                        return;
                    }
                    // Play/Mute
                    if(textureVideoView.getState() == TextureVideoView.MediaState.PLAYING){
                        // With isMute true, a tap turns the volume up and shows the loud icon,
                        // which hides after 800 ms; the next tap silences the video and leaves the
                        // mute icon visible.
                        if(isMute){ // The default is Mute
                            // open volume
                            textureVideoView.getMediaPlayer().setVolume(1.0f, 1.0f);
                            holder.ivMute.setImageResource(R.drawable.high_volume);
                            // hide the icon with delay
                            final Handler handler = new Handler();
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    holder.ivMute.setVisibility(View.GONE);
                                }
                            };
                            handler.postDelayed(r, 800);
                        }else{
                            // close volume
                            textureVideoView.getMediaPlayer().setVolume(0.0f, 0.0f);
                            holder.ivMute.setImageResource(R.drawable.mute);
                            holder.ivMute.setVisibility(View.VISIBLE);
                        }
                        // The flag is flipped after either branch, so consecutive taps on a
                        // playing video alternate between sound and silence.
                        isMute = !isMute;
                        return;
                    }
                    // Waiting
                    if(textureVideoView.getState() == TextureVideoView.MediaState.PREPARING){
                        // stop load
                        textureVideoView.stop();
                        holder.pbWaiting.setVisibility(View.GONE);
                        holder.imvPlay.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            });
            // set listener
            holder.videoView.setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {
                @Override
                public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // part stop
                    holder.videoView.stop();
                    holder.pbWaiting.setVisibility(View.GONE);
                    holder.imvPlay.setVisibility(View.VISIBLE);
                    // 底部=0
                    holder.pbProgressBar.setMax(1);
                    holder.pbProgressBar.setProgress(0);
                    // preview_image show
                    holder.imvPreview.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTextureViewAvaliable() {

                }

                @Override
                public void onPlaying() {
                    holder.pbWaiting.setVisibility(View.GONE);
                    holder.imvPlay.setVisibility(View.GONE);
                }

                @Override
                public void onBuffering() {
                    holder.pbWaiting.setVisibility(View.VISIBLE);
                    holder.imvPlay.setVisibility(View.GONE);
                }

                // The preview image is hidden once seek progress arrives, so video frames show
                // underneath. The bar takes the player's own max, for example 30000 with progress
                // 15000 for a half-played clip.
                @Override
                public void onSeek(int max, int progress) {
                    // set progress
                    holder.imvPreview.setVisibility(View.GONE);
                    holder.pbProgressBar.setMax(max);
                    holder.pbProgressBar.setProgress(progress);
                }

                @Override
                public void onStop() {
                    holder.pbProgressBar.setMax(1);
                    holder.pbProgressBar.setProgress(0);
                    holder.pbWaiting.setVisibility(View.GONE);
                    holder.imvPlay.setVisibility(View.VISIBLE);
                    // info
                    holder.imvPreview.setVisibility(View.VISIBLE);
                }

                // After a finished playback the play icon stays hidden, unlike in onStop.
                @Override
                public void playFinish() {
                    // 底部=0
                    holder.pbProgressBar.setMax(1);
                    holder.pbProgressBar.setProgress(0);
                    // 播放按钮=None
                    holder.imvPlay.setVisibility(View.GONE);
                    // info
                    holder.imvPreview.setVisibility(View.VISIBLE);
                }

                // Each newly prepared video starts silent with the mute icon shown, whatever the
                // adapter-wide isMute flag says.
                @Override
                public void onPrepare() {
                    // Show audio button
                    holder.ivMute.setVisibility(View.VISIBLE);
                    holder.ivMute.setImageResource(R.drawable.mute);
                    // close volume
                    holder.videoView.getMediaPlayer().setVolume(0f, 0f);
                }

                @Override
                public void onPause() {
                    holder.pbWaiting.setVisibility(View.GONE);
                    holder.imvPlay.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Opens the likers list for the given post and passes the tapped view's top screen edge as
     * arg_drawing_start_location. The "like" mode and the false self flag set what
     * FollowLikeFragment shows.
     */
    public void startLikeFragment(View v,Context context,InstagramMedia instagramMedia,FragmentManager fragmentManager) {
        int[] startingLocation = new int[2];
        // getLocationOnScreen fills {x, y}; only y is passed on.
        v.getLocationOnScreen(startingLocation);

        Bundle args = new Bundle();
        args.putParcelable("FOLLOW_LIKE_DATA_BUNDLE_MEDIAS", instagramMedia);
        args.putInt("arg_drawing_start_location", startingLocation[1]);
        args.putString("mode", "like");
        args.putInt("FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
        args.putBoolean(FollowLikeFragment.isSelf_intent, false);
        FollowLikeFragment followLikeFragment = new FollowLikeFragment();
        followLikeFragment.setArguments(args);

        userData.pushFragments(fragment_layout,fragmentManager, UserData.currentTab, followLikeFragment, true,true);
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from the shared list, so outside changes to that list need a notify
        // call before the view catches up.
        return mPhotos.size();
    }

    // Clean all elements of the recycler
    public void clear() {
        // Empties the caller's list as well, because mPhotos is that list.
        mPhotos.clear();
        notifyDataSetChanged();
    }

    /**
     * t is in seconds and is scaled to milliseconds before it is subtracted from now. A negative
     * span (a time in the future) is clamped to 0. The largest unit that fits wins, with integer
     * division: a 25-hour span, 90,000,000 ms, gives 90,000,000 / 86,400,000 = 1, so "1d"; 50
     * minutes gives "50m".
     */
    public String getAbbrevidatedTimeSpan(long t) {
        long span = Math.max(System.currentTimeMillis() - (1000 * t), 0);
        MyLog.i("TIME","     ");
        MyLog.i("TIME",";;timeMillis " + t);
        MyLog.i("TIME",";;systemMillis " + System.currentTimeMillis());
        MyLog.i("TIME",";;span " + span);
        MyLog.i("TIME","     ");
        // Weeks are the largest unit, so a post 400 days old reads "57w".
        if (span >= DateUtils.WEEK_IN_MILLIS) {
            return span / DateUtils.WEEK_IN_MILLIS + ABBR_WEEK;
        }
        if (span >= DateUtils.DAY_IN_MILLIS) {
            return span / DateUtils.DAY_IN_MILLIS + ABBR_DAY;
        }
        if (span >= DateUtils.HOUR_IN_MILLIS) {
            return span / DateUtils.HOUR_IN_MILLIS + ABBR_HOUR;
        }
        if (span >= DateUtils.MINUTE_IN_MILLIS) {
            return span / DateUtils.MINUTE_IN_MILLIS + ABBR_MINUTE;
        }
        return span / DateUtils.SECOND_IN_MILLIS + ABBR_SECOND;
    }

    /**
     * Flips the like state of the post at position. When the post is not liked and animated is
     * true, the button first spins and then bounces. Then, on every call, the icon, counter, model
     * flag and server request move in the same direction: liked becomes unliked with MINUS,
     * otherwise liked with PLUS.
     */
    private void myUpdateHeartButton(final ViewHolder holder, boolean animated, final int position) {

        if (animated) {
            if (!mPhotos.get(position).isLiked()) {
                AnimatorSet animatorSet = new AnimatorSet();
                // Recorded so the map holds this holder's latest like animation.
                likeAnimations.put(holder, animatorSet);
                ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(holder.like, "rotation", 0f, 360f);
                rotationAnim.setDuration(300);
                rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
                ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(holder.like, "scaleX", 0.2f, 1f);
                bounceAnimX.setDuration(300);
                bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);
                ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(holder.like, "scaleY", 0.2f, 1f);
                bounceAnimY.setDuration(300);
                bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
                bounceAnimY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        holder.like.setImageResource(R.drawable.ic_heart_red);
                    }
                });
                animatorSet.play(rotationAnim);
                // The 300 ms spin runs first, then scaleX and scaleY grow together from 0.2 to 1,
                // about 600 ms in all.
                animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
                animatorSet.start();
            }
        }
        if (mPhotos.get(holder.getPosition()).isLiked()) {
            // send unLike request
            holder.like.setImageResource(R.drawable.ic_heart_outline_grey);
            myUpdateLikesCounter(holder, true,MINUS,position);
            mPhotos.get(position).setIsLiked(false);
            // The server request goes out after the local change so the card updates at once. A
            // failed request is only logged, and the local flag and count keep their new values.
            changeLikeMediaApi(MINUS,position);

        } else {
            // send like request
            holder.like.setImageResource(R.drawable.ic_heart_red);
            mPhotos.get(position).setIsLiked(true);
            myUpdateLikesCounter(holder, true,PLUS,position);
            changeLikeMediaApi(PLUS,position);

        }
    }

    /**
     * Takes the model's count plus or minus one and formats it with the likes_count plural
     * resource, passing the count as both the quantity and the format argument. The new value is
     * stored back in the model, so 41 with PLUS becomes 42. animated true lets the TextSwitcher
     * animate the change; false swaps the text silently.
     */
    private void myUpdateLikesCounter(ViewHolder holder, boolean animated,int mode,int position) {
        int currentLikesCount = 0;
        if(mode==PLUS){
            currentLikesCount = mPhotos.get(position).getLikesCount() + 1;
        }else {
            currentLikesCount = mPhotos.get(position).getLikesCount() - 1;
        }


        String likesCountText = context.getResources().getQuantityString(R.plurals.likes_count, currentLikesCount, currentLikesCount);
        mPhotos.get(position).setLikesCount(currentLikesCount);
        if (animated) {
            holder.tvLikesCount.setText(likesCountText);
        } else {
            holder.tvLikesCount.setCurrentText(likesCountText);
        }
    }

    /**
     * Plays the big heart over the photo. Both views start at 10% scale. The background grows to
     * full size in 200 ms while fading from opaque to clear between 150 and 350 ms. The heart
     * grows over 300 ms and then shrinks to zero over another 300 ms, ending at 600 ms. Both views
     * stay VISIBLE afterward, but with zero alpha or zero scale.
     */
    private void animatePhotoLike(final ViewHolder holder) {
        holder.vBgLike.setVisibility(View.VISIBLE);
        holder.ivLike.setVisibility(View.VISIBLE);
        holder.vBgLike.setScaleY(0.1f);
        holder.vBgLike.setScaleX(0.1f);
        holder.vBgLike.setAlpha(1f);
        holder.ivLike.setScaleY(0.1f);
        holder.ivLike.setScaleX(0.1f);
        AnimatorSet animatorSet = new AnimatorSet();
        likeAnimations.put(holder, animatorSet);

        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleY", 0.1f, 1f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleX", 0.1f, 1f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(holder.vBgLike, "alpha", 1f, 0f);
        bgAlphaAnim.setDuration(200);
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 0.1f, 1f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 0.1f, 1f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 1f, 0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 1f, 0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
        // after(imgScaleUpYAnim) ties the shrink to the end of the grow, not to the start of the
        // set.
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        animatorSet.start();
    }

    /**
     * Adapter-level click callback. The more button's real handling is the per-card listener set
     * in onBindViewHolder.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnMore) {
        }
    }

    /**
     * The next onBindViewHolder call replaces whatever listener is set here.
     */
    public void setOnFeedItemClickListener(OnFeedItemClickListener onItemClickListener) {
        this.onFeedItemClickListener = onItemClickListener;
    }

    /**
     * Inner, non-static class, so each instance belongs to an adapter instance. Its abstract
     * methods are package-private, so only code in package adapter can implement it.
     */
    public abstract class OnFeedItemClickListener{
        abstract void onMoreClick(View v, int itemPosition);

        abstract void onProfileClick(View v);

        abstract void onCommentsClick(View v, int itemPosition);
    }

    public void startUserProfile(String clickedText) {
        String userName = clickedText.substring(1,clickedText.length());
        MyLog.i(TAG,"username " + userName);
        Bundle arguments = new Bundle();
        arguments.putInt("USER_PROFILE_DATA_BUNDLE_MODE_TAG", 1);
        arguments.putString("USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG", userName);
        arguments.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(arguments);
        userData.pushFragments(fragment_layout,fragmentManager, UserData.currentTab, fragment, true,true);
    }

    //start user profile
    public void onProfileClickxx(View v, int position) {
        // The reveal origin is the horizontal center and the top edge of the tapped view on
        // screen: a view at x 100 with width 80 gives 140.
        MyLog.i(TAG, "onProfileClick");
        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        startingLocation[0] += v.getWidth() / 2;
        MyLog.i(TAG, "position " + position);

        Bundle arguments = new Bundle();
        arguments.putParcelable("USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG", mPhotos.get(position));
        arguments.putIntArray("reveal_start_location", startingLocation);
        arguments.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(arguments);
        userData.pushFragments(fragment_layout,fragmentManager, UserData.currentTab, fragment, true,true);
        return;
    }


    /**
     * Same as onProfileClickxx, but for a media object passed in by the caller, such as the
     * minimal one built for a tagged user.
     */
    public void startUserProfileWithMedia(View v, InstagramMedia instagramMedia) {
        MyLog.i(TAG, "startUserProfileWithMedia");
        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        startingLocation[0] += v.getWidth() / 2;
        Bundle arguments = new Bundle();
        arguments.putParcelable("USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG", instagramMedia);
        arguments.putIntArray("reveal_start_location", startingLocation);
        arguments.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(arguments);
        userData.pushFragments(fragment_layout,fragmentManager, UserData.currentTab, fragment, true,true);
        return;
    }

    /**
     * Passes the post id, caption and owner's username to CommentsFragment and pushes it into the
     * same container.
     */
    private void onCommentsClickxx(View v, int position) {
        Bundle arguments = new Bundle();
        arguments.putString(CommentsFragment.media_id_intent_extra, mPhotos.get(position).getPhotoId());
        arguments.putString("CAPTION_T", mPhotos.get(position).getCaption());
        arguments.putString("CAPTION_UN", mPhotos.get(position).getUsername());
        arguments.putString("CAPTION_PROFILE_PIC", mPhotos.get(position).getPhotoId());
        CommentsFragment commentsFragment = new CommentsFragment();
        commentsFragment.setArguments(arguments);
        userData.pushFragments(fragment_layout,fragmentManager,UserData.currentTab, commentsFragment,true,true);
    }

    /**
     * which is the index of the chosen entry in the more_btn_optoins array, so the order of the
     * resource entries must match the cases: 0 opens GetLikeMediaActivity with the post, 1 copies
     * the caption, 2 reposts, and 3 downloads the owner's profile picture. Any other index does
     * nothing.
     */
    private void onMoreClickxx(View v, final int position) {
        String[] more_btn_options = context.getResources().getStringArray(R.array.more_btn_optoins);
        new MaterialDialog.Builder(activity)
                .backgroundColor(Color.WHITE)
                .dividerColor(Color.GRAY)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColor(Color.BLACK)
                .items(more_btn_options)
                .theme(Theme.DARK)
                .contentGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0: {
                                Intent getLike = new Intent(context, GetLikeMediaActivity.class);
                                getLike.putExtra("MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG", mPhotos.get(position));
                                // Needed because context is the application context, not an
                                // activity.
                                getLike.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(getLike);
                                break;
                            }
                            case 1: {
                                String caption = mPhotos.get(position).getCaption();
                                // A null or empty caption gives a toast instead of an empty
                                // clipboard entry.
                                if (caption != null && caption.length() > 0) {
                                    copyToClipboard(caption, true);
                                } else {
                                    Toast.makeText(context, R.string.no_caption, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                            case 2: {

                                // An image post reposts its standard-resolution image, any other
                                // type its video. The text is "RePost from @" plus the username, a
                                // newline and the caption.
                                shareIntent(mPhotos.get(position).getType(), mPhotos.get(position).getType().equals("image") ? mPhotos.get(position).getStandard_resolution_imageUrl() : mPhotos.get(position).getVideoUrl(), "RePost from @" + mPhotos.get(position).getUsername() + "\n" + mPhotos.get(position).getCaption());
                                break;
                            }
                            case 3:
                                // Saved as png under the images folder and named after the
                                // username plus the clock value, the same naming scheme
                                // onDLClickxx uses.
                                download(mPhotos.get(position).getProfileImageUrl(), PNG_FORMAN, mPhotos.get(position).getUsername() + "_" + System.currentTimeMillis() * 1000);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Below Honeycomb the old text ClipboardManager takes the caption directly; from Honeycomb on,
     * it goes in as a labeled plain-text ClipData. alert controls the toast, and shareIntent
     * passes false so its copy is silent.
     */
    private void copyToClipboard(String caption, boolean alert) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
            clipboard.setText(caption);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("کپی متن", caption);
            clipboard.setPrimaryClip(clip);
        }
        if (alert) {
            Toast.makeText(context.getApplicationContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the type "image" downloads the standard-resolution image as png; any other type
     * downloads the video URL as mp4. The name is the username plus currentTimeMillis times 1000,
     * so a clock of 1234 ms gives "name_1234000".
     */
    private void onDLClickxx(View v, final int position,final ViewHolder holder) {

        if (mPhotos.get(position).getType().equals("image")) {
            // image
            download(mPhotos.get(position).getStandard_resolution_imageUrl(), PNG_FORMAN, mPhotos.get(position).getUsername() + "_" + System.currentTimeMillis() * 1000);// 下载
        } else {
            // video
            download(mPhotos.get(position).getVideoUrl(), MP4_FORMAN, mPhotos.get(position).getUsername() + "_" + System.currentTimeMillis() * 1000);
        }
    }

    /**
     * MINUS sends an unlike and PLUS a like for the post's id. Exceptions thrown while the request
     * is issued are printed, and async outcomes are only logged. Any other mode sends nothing.
     */
    private void changeLikeMediaApi(int mode, int position) {
        switch (mode) {
            case MINUS: {

                // start async Unlike media
                try {
                    api.Unlike(mPhotos.get(position).getPhotoId(), new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MyLog.i(TAG,"UnLikeSuccess " + response);
                        }

                        @Override
                        public void OnFailure(int status, Throwable error, JSONObject response) {
                            MyLog.i(TAG, "UnLikeFailure " + response);
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                }

                break;
            }
            case PLUS: {

                // start Async Like media
                try {
                    api.Like(mPhotos.get(position).getPhotoId(), new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MyLog.i(TAG,"LikeSuccess " + response);
                        }

                        @Override
                        public void OnFailure(int status, Throwable error, JSONObject response) {
                            MyLog.i(TAG, "LikeFailure " + response);
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Does nothing when the adapter was built without a CoordinatorLayout.
     */
    public void showLikedSnackbar() {
        if(coordinatorLayout != null) {
            Snackbar.make(coordinatorLayout, "Liked!", Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * Offers the link as plain text through the system chooser.
     * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET drops the chosen activity if its task is later reset.
     */
    private void shareTextUrl(String share_link) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_TEXT, share_link);

        context.startActivity(Intent.createChooser(share, "Share With"));
    }

    public void shareIntent(final String type, final String url, final String text) {
        final String finalType = type.equals("image") ? image_type : video_type;

        new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                // 显示进度条
                dialog = new ProgressDialog(activity);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage(context.getResources().getString(R.string.PLEASE_WAIT));
                dialog.setIndeterminate(true);
                // Not cancelable, so the spinner stays until onPostExecute closes it.
                dialog.setCancelable(false);
                dialog.show();

            }

            @Override
            protected String doInBackground(String... params) {
                // A video post is saved as its video, an image post as its image.
                if (finalType.equals(video_type))
                    return Utility.saveRePostVideo(params[0]);
                // downloadBitmap returns null for a non-200 reply, an error or undecodable bytes.
                // SaveImage then never runs, and the null result shows the connection-error toast.
                Bitmap result = downloadBitmap(params[0]);
                return result == null ? null : SaveImage(result);
            }

            @Override
            protected void onPostExecute(String fileLocation) {
                // 关闭进度条
                if (dialog != null) {
                    dialog.cancel();
                }
                // fileLocation is null when the download failed; then nothing is shared.
                if (fileLocation == null) {
                    Toast.makeText(context, R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Puts the repost text on the clipboard without a toast, in addition to sending it
                // as EXTRA_TEXT.
                copyToClipboard(text, false);
                File f = new File(fileLocation);
                Uri uri = Uri.fromFile(f);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(finalType);

                // The application context cannot start an activity without a new task.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                // The share is limited to one package. If that app is not installed, the user is
                // told so.
                shareIntent.setPackage("com.instagram.android");
                try {
                    context.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.not_found_instagram_app, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(url);

    }

    /**
     * Downloads a bitmap
     * @param url
     */
    private Bitmap downloadBitmap(String url) {
        // Blocking HTTP GET, which is why it is only called from doInBackground. It returns null
        // for a status other than 200, a missing entity or any exception; a 200 reply whose bytes
        // are not an image also yields null from decodeStream. The finally block closes the stream
        // and consumes the entity even when decoding throws.
        final DefaultHttpClient client = new DefaultHttpClient();
        final HttpGet getRequest = new HttpGet(url);
        try {
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                MyLog.w("ImageDownloader", "Error " + statusCode
                        + " while retrieving bitmap from " + url);
                return null;
            }
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                try {
                    inputStream = entity.getContent();
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    entity.consumeContent();
                }
            }
        } catch (Exception e) {
            // Could provide a more explicit error message for IOException
            getRequest.abort();
            MyLog.e("ImageDownloader", "Something went wrong while"
                    + " retrieving bitmap from " + url + e.toString());

        }
        return null;
    }

    /**
     * Holds the spinner of the most recent shareIntent call so its onPostExecute can close it.
     */
    private ProgressDialog dialog;

    /**
     * Saves the image to external storage and returns its path
     * @param finalBitmap
     */
    private String SaveImage(Bitmap finalBitmap) {

        // Writes a JPEG at quality 90 into CAFE_FOLLOWER/RePost, named "Image-" plus
        // currentTimeMillis times 1000, and returns that path. The path is returned even when
        // writing failed, because the exception is only logged.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + CAFE_FOLLOWER);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        File rfile = new File(myDir.getPath() + "/" + "RePost");
        if (!rfile.exists()) {
            rfile.mkdirs();
        }

        String fname = "Image-" + System.currentTimeMillis() * 1000 + ".jpg";
        File fileToShare = new File(rfile, fname);
        // Names come from the clock, so an existing file with the same name only occurs within the
        // same millisecond; that file is removed before writing.
        if (fileToShare.exists())
            fileToShare.delete();// delete old file
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileToShare);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.w(TAG, "e1e2e3  " + e.getMessage());
        }
        return rfile.getPath() + "/" + fname;
    }

    /**
     * 下载
     * @param uRl
     * @param fileFormat
     * @param fileName
     */
    public void download(String uRl, String fileFormat, String fileName) {
        // 检查是否有SD卡读写权限，若无先申请读写权限
        if (haveStoragePermission()) {

        } else {
            // Without storage permission, haveStoragePermission has just asked for it and this
            // download is dropped. Nothing resumes it after the grant, so the user has to tap
            // again.
            return;// 没有权限
        }

        // Devices without a usable DownloadManager are handed to Utility.handleUnavailableDLM, and
        // nothing is enqueued.
        if (!Utility.hasDownloadManager(activity.getApplicationContext())) {
            // 无下载管理器
            Utility.handleUnavailableDLM(activity, activity.getApplicationContext());
            return;
        }

        // 给予用户提示
        Toast.makeText(context, context.getResources().getString(R.string.Download_START), Toast.LENGTH_SHORT).show();

        // PNG_FORMAN goes to the images subfolder, any other format to videos. ("u", "mp4",
        // "name_1000") becomes CAFE_FOLLOWER/videos/name_1000.mp4.
        String sFile_Category = fileFormat.equals(PNG_FORMAN)?"images":"videos";//视频mp4 存videos文件下
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE); // 下载管理器
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uRl));
        File rootFile = new File(Environment.getExternalStorageDirectory() + "/" + CAFE_FOLLOWER);
        File dirFile = new File(rootFile.getAbsolutePath() + "/" + sFile_Category); // 文件所放位置
        if(!rootFile.exists()) rootFile.mkdirs();
        if(!dirFile.exists()) dirFile.mkdirs();
        String sFile = fileName + "." + fileFormat;
        request.setDestinationInExternalPublicDir("/" + CAFE_FOLLOWER + "/" + sFile_Category + "/", sFile);
        // 设置下载通知其他信息
        request.setTitle(activity.getResources().getString(ir.obvito.tools.R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Queues the request with the system service, which runs it in the background; the
        // returned id identifies it in later queries.
        download_Id = downloadManager.enqueue(request);
        // Listens for completion broadcasts for the queued download.
        setBroadcastReceiver();
    }

    /**
     * Returns true only when write permission is already granted. Otherwise both branches request
     * it with request code 2 and return false; the answer goes to the activity's permission
     * callback, not back to this method.
     */
    private boolean haveStoragePermission() {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if( ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
                }else{
                    //申请权限，参数分别是Activity、权限字符串数组、本次申请的唯一标识码(是一个int数值)
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
                }
            } else {
                // 用户已经拥有SD卡读写权限
                return true;
            }

        return false;
    }

    /**
     * 下载监听器
     */
    public void setBroadcastReceiver() {
        // Reads the download id from the broadcast, with 0 as the fallback, and queries
        // DownloadManager for that one row. An empty cursor skips the status check.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long download_id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    //在广播中取出下载任务的id
                    query.setFilterById(download_id);
                    Cursor c = downloadManager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        // 下载失败也会返回这个广播，所以要判断下是否真的下载成功
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        }
                    }
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));// 下载监听器
    }

    protected void openFile(String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(fileName)), "MIME-TYPE");
        context.startActivity(intent);
    }

    /**
     * Drops the leading # and URL-encodes the rest as UTF-8, so "#café" becomes "caf%C3%A9". The
     * encoded text goes to SearchFragment with the have-search flag set to true. Every Java
     * platform must support UTF-8, so the catch only logs.
     */
    public void OnHashTagClciked(String clickedText){
        String HashTag = clickedText.substring(1,clickedText.length());

        try {
            HashTag = URLEncoder.encode(HashTag,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            MyLog.i(TAG,"UnsupportedEncodingException " + e.getMessage());
        }
        // start search fragment
        SearchFragment fragment = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG",fragment_layout);
        arguments.putBoolean("USER_PROFILE_DATA_BUNDLE__HAVE_SEARCH",true);
        arguments.putString("USER_PROFILE_DATA_BUNDLE__SEARCHED",HashTag);
        fragment.setArguments(arguments);
        userData.pushFragments(fragment_layout,fragmentManager,UserData.currentTab,fragment,true,true);
        return;
    }

    private void startLocationFragment(final InstagramLocation instagramLocation) {
    }

    /**
     * Each instance keeps its own last tap time, and every bind creates a new one, so timing
     * starts fresh for a rebound card. With taps at 0, 200 and 450 ms, the first is single (its
     * gap from the initial 0 is the whole clock value), and the second and third are both doubles
     * because each gap is under 300 ms.
     */
    public abstract class DoubleClickListener implements View.OnClickListener {

        /**
         * Two taps closer than this many milliseconds count as a double tap.
         */
        private static final long DOUBLE_CLICK_TIME_DELTA = 300;

        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            MyLog.i(TAG,"CLICKED");
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
            } else {
                onSingleClick(v);
            }
            // Updated after both branches, so each tap is measured against the one just before it.
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);
        public abstract void onDoubleClick(View v);
    }

    //-------for Download---------------
    String PNG_FORMAN = "png";
    /**
     * File extensions used as name suffixes. download() compares the format with PNG_FORMAN to
     * choose the images or videos folder.
     */
    String MP4_FORMAN = "mp4";
}

/*
 * Binds a list of media posts to RecyclerView rows in one of two layouts: square thumbnails that
 * open a detail fragment on tap, or full feed cards with caption links, likes, a tagged-user
 * overlay, inline video playback, and download and share actions. Fragment navigation goes through
 * userData.pushFragments with the adapter's fragment_layout container and current tab; mention
 * taps are the exception and replace the container directly. A like tap changes the model, icon
 * and counter at once, then sends a like or unlike request through the shared InstagramApi
 * instance. Downloads go through the system DownloadManager after a storage permission check,
 * while reposts fetch the media on an AsyncTask, save a copy and pass it to a share intent. The
 * layout mode must be settled before holders are created, because each PhotoViewHolder looks up
 * only the views for the mode in force when it is built.
 */
package adapter;

import activities.GetLikeMediaActivity;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.ClipboardManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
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
import com.squareup.picasso.Callback;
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
import fragment.MediaFragment;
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

import mmz.applex.followgram.R;

import org.json.JSONObject;

import ui.utils.Utils;
import ui.view.TextureVideoView;

import utility.MyLog;
import utility.Utility;

public class UserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Folder name used two ways: under the external storage root by SaveImage and download, and as
     * a path segment inside the public Downloads folder for DownloadManager destinations.
     */
    private static final String CAFE_FOLLOWER = "CafeFollower";
    /**
     * Only mode_list is ever tested in this adapter; mode_grid, mode_tag or any other value takes
     * the grid-cell path in onCreateViewHolder, bindPhoto and PhotoViewHolder.
     */
    public static final int mode_grid = 0;
    public static final int mode_list = 1;
    public static final int mode_tag = 4;
    /**
     * The caller's list, kept by reference. Every bind and click reads it at call time, so
     * positions captured in listeners index into whatever the list holds when the tap happens.
     */
    private final ArrayList<InstagramMedia> photos;
    /**
     * Side of a square grid cell in pixels: a third of the screen width with integer division, so
     * a 1080 px wide screen gives 360.
     */
    private final int cellSize;
    private final Context context;
    /**
     * Public and read on every view creation and bind. PhotoViewHolder picks its views from the
     * mode current at its construction, so holders built under one mode lack the other mode's
     * views.
     */
    public int mode;
    /**
     * Written by each image-load callback in bindPhoto, from showedPosition, right before it
     * decides whether animatePhoto runs.
     */
    private boolean lockedAnimations = false;
    private int lastAnimatedItem = -1;
    private String TAG = "UserProfileAdapter";
    private UserData userData;
    /**
     * The row whose video was started last. A tap on a different video row stops this one and
     * resets its spinner and play icon before the new row takes its place.
     */
    private PhotoViewHolder lastPlayVideo;
    /**
     * A single mute flag for the whole adapter, not one per row. Tapping any playing video flips
     * it and sets that player's volume to match. It starts true.
     */
    private boolean isMute;
    /**
     * The AnimatorSet most recently started on each holder, for both the heart-button and the
     * photo-overlay animations; a later animation on the same holder replaces the entry.
     */
    private final Map<RecyclerView.ViewHolder, AnimatorSet> likeAnimations = new HashMap<>();
    private InstagramApi api;
    /**
     * Rebuilt on every list-mode bind with the mention and hashtag links, then applied to that
     * row's caption.
     */
    private ArrayList<Link> links;
    private Activity activity;
    public FragmentManager fragmentManager;
    private int fragment_layout;
    /**
     * Spinner shown while shareIntent fetches media; kept in a field so onPostExecute can dismiss
     * it.
     */
    private ProgressDialog dialog;

    private String image_type = "image/*";
    private String video_type = "video/*";

    /**
     * File extensions passed to download. PNG_FORMAN also selects the images folder; any other
     * format selects the videos folder.
     */
    String PNG_FORMAN = "png";
    String MP4_FORMAN = "mp4";
    /**
     * Obtained in download and reused by the completion receiver to query the status of the
     * finished download.
     */
    private DownloadManager downloadManager;
    private long download_Id;

    /**
     * this.context is set from the activity argument; the separate context argument only measures
     * the screen width for cellSize. The shared UserData and InstagramApi singletons are fetched
     * once here, and playback starts muted with no current video row.
     */
    public UserProfileAdapter(Context context, Activity activity, ArrayList<InstagramMedia> photos, int mode, FragmentManager fragmentManager, int fragment_layout) {
        this.userData = UserData.getInstance();
        this.lastPlayVideo = null;
        isMute = true;
        this.api = InstagramApi.getInstance();
        this.context = activity;
        this.cellSize = Utils.getScreenWidth(context) / 3;
        this.photos = photos;
        this.mode = mode;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragment_layout = fragment_layout;
    }

    /**
     * Base delay in ms before a cell or card scales in; animatePhoto adds 30 ms per adapter
     * position.
     */
    private static final int PHOTO_ANIMATION_DELAY = 600;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Tension 4, twice the class default of 2, so the heart button swings noticeably past full
     * size before it settles.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);
    /**
     * Direction codes shared by myUpdateLikesCounter and changeLikeMediaApi: PLUS adds one like
     * and sends a like request, MINUS removes one and sends an unlike request.
     */
    public static final int PLUS = 2;
    public static final int MINUS = 1;

    /**
     * Inflates a feed card in list mode and a photo cell otherwise. viewType is not read; the
     * adapter does not override getItemViewType, so every row reports the default type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Feed cards span the parent's width and size their own height.
        if (mode == mode_list)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_feeds, parent, false);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);

        }
        else
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);

            // Because the parent is passed to inflate, the RecyclerView's layout manager builds
            // the view's layout params. They are StaggeredGridLayoutManager params only when that
            // manager is in use; the cell is then forced to a cellSize square occupying a single
            // span. With any other manager the cast throws and the catch below runs.
            try {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).height = cellSize;
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).width = cellSize;
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(false);
                view.setLayoutParams(layoutParams);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                MyLog.w(TAG, e.getMessage() );
                 try {
                     ViewGroup.LayoutParams layoutParams =  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).height = cellSize;
                            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).width = cellSize;
                            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(false);
                            view.setLayoutParams(layoutParams);
                }
                catch (Exception ee)
                {
                    ee.printStackTrace();
                }
            }



        }

        // Both modes use the same holder class, which decides from the adapter's mode which views
        // to look up.
        return new PhotoViewHolder(view);
    }


    /**
     * Fills the row through bindPhoto. In grid mode it then sets the photo's click listener so
     * that a tap opens MediaFragment for the post; in list mode the photo keeps the
     * single/double-tap listener that bindPhoto installed. The position is captured at bind time,
     * and the post is read from photos only when the tap happens.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        bindPhoto((PhotoViewHolder) holder, position);
        if (mode != mode_list) {
                    ((PhotoViewHolder) holder).ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyLog.i(TAG, "start mediaFragment"  );
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("MEDIA_DATA_BUNDLE_PHOTO_TAG", photos.get(position));
                            bundle.putInt("MEDIA_DATA_BUNDLE_PHOTO_LAYOUT_TAG", fragment_layout);

                            MediaFragment mediaFragment = new MediaFragment();
                            mediaFragment.setArguments(bundle);
                            MyLog.i(TAG, "start mediaFragment2 "  );
                            MyLog.i(TAG, "fragment_layout2 " +fragment_layout  );
                            // Pushed into the adapter's container on the current tab. Every
                            // fragment launch in this adapter that goes through pushFragments
                            // passes the same two true flags.
                            userData.pushFragments(fragment_layout, fragmentManager, userData.currentTab, mediaFragment, true, true);
                        }
                    });
         }

    }


    /**
     * In list mode, fills a whole feed card from the post at position and wires all of its
     * listeners; in any other mode, only loads a square thumbnail and sets the video badge. A null
     * post in list mode leaves the card's views as they were.
     */
    private void bindPhoto(final PhotoViewHolder holder, final int position) {
        if (mode == mode_list) {
            final InstagramMedia photo = photos.get(position);
            if (photo != null) {
                MyLog.i(TAG, ";sphoto  :  " +photo  );
                MyLog.i(TAG, ";spholder.tvUsername  :  " +holder.tvUsername  );
                MyLog.i(TAG, ";spholder.ivPhoto  :  " +holder.ivPhoto  );
                holder.tvUsername.setText(photo.getUsername());
                holder.tvCaption.setText(photo.getCaption());
                Picasso.with(context).load(photo.getStandard_resolution_imageUrl()).placeholder(R.drawable.white).into(holder.ivPhoto);

                // Cleared first so a recycled card does not keep the previous post's location
                // text.
                holder.tvLocationName.setText("");
                MyLog.i(TAG, ";l location " +photo.getLocation()  );

                if (photo != null && photo.getLocation() != null) {
                    MyLog.i(TAG, ";l location name " +photo.getLocation().getName()  );
                    holder.tvLocationName.setText(photo.getLocation().getName());
                    holder.tvLocationName.setVisibility(View.VISIBLE);
                    holder.tvLocationName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A location tap acts only while Utility.openLocation is set.
                            if (Utility.openLocation){
                                {
                                    startLocationFragment(photo.getLocation());
                                }
                            }
                        }
                    });
                }

                // Avatar crop: a white 3 dp border and a 30 dp corner radius, applied after fit()
                // sizes the image to the view.
                Transformation transformation = new RoundedTransformationBuilder()
                        .borderColor(Color.WHITE)
                        .borderWidthDp(3)
                        .cornerRadiusDp(30)
                        .oval(false)
                        .build();

                Picasso.with(context)
                        .load(photo.getProfileImageUrl())
                        .fit()
                        .placeholder(R.drawable.bg_comment_avatar)
                        .transform(transformation)
                        .into(holder.ivProfilePicture);

                links = new ArrayList<>();
                // Mention matches are painted cyan with a 40% highlight alpha and open the profile
                // of the tapped name. Hashtag matches take the accent colour of the user's chosen
                // style and open a search.
                Link mentions = new Link(NewInstagramMediaRecycleAdapter.MENTION_PATTERN_OLD);
                mentions.setTextColor(Color.parseColor("#00BCD4"));
                mentions.setHighlightAlpha(.4f);
                mentions.setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        startUserProfile(clickedText);
                    }
                });
                Link hashTag = new Link(NewInstagramMediaRecycleAdapter.HASHTAG_PATTERN_OLD);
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

                // LinkBuilder works on the text already in tvCaption, so the caption must be set
                // before this call. The links are rebuilt on each bind because the text changes
                // from post to post.
                LinkBuilder.on(holder.tvCaption).addLinks(links).build();
                // Grouped with the default locale's separator, so 12345 reads "12,345 likes" in an
                // English locale. A later like tap replaces this text with the plural resource
                // text from myUpdateLikesCounter.
                holder.tvLikesCount.setText(String.format("%,d", photo.getLikesCount()) + " likes");

                // The heart icon follows the model's liked flag; without this a recycled holder
                // would keep the previous post's icon.
                if (photo.isLiked()) {
                    photo.setIsLiked(true);
                    holder.like.setImageResource(R.drawable.ic_heart_red);
                } else {
                    photo.setIsLiked(false);
                    holder.like.setImageResource(R.drawable.ic_heart_outline_grey);
                }

                // The explanation line shows only when the post carries one; otherwise it is
                // removed from the layout.
                if (photo.getExplanation()!=null){
                    holder.tv_explanation.setVisibility(View.VISIBLE);
                    holder.tv_explanation.setText(photo.getExplanation());
                }else {
                    holder.tv_explanation.setVisibility(View.GONE);
                }

                holder.dl_btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onDLClickxx( v,  position, holder);
                    }
                });
                // A tap on an unliked post plays the heart-button animation before toggling, and a
                // tap on a liked post toggles straight away. In both cases myUpdateHeartButton
                // flips the model, the icon, the counter and the server state.
                holder.like.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!photos.get(position).isLiked())
                        {
                            myUpdateHeartButton(holder, true, position);
                        }
                        else
                        {
                            myUpdateHeartButton(holder, false, position);
                        }
                    }
                });
                // A recycled card may still hold the previous post's tag overlay and its buttons.
                holder.RL.removeAllViews();
                holder.RL.setVisibility(View.INVISIBLE);
                // A single tap toggles the tagged-users overlay. A tap within 300 ms of the
                // previous one counts as a double tap and likes an unliked post. The first tap of
                // a pair still runs onSingleClick, because the listener cannot know that another
                // tap is coming.
                holder.ivPhoto.setOnClickListener(new DoubleClickListener()
                {
                    @Override
                    public void onSingleClick(View v)
                    {
                        MyLog.i(TAG, "ivPhoto CLICKED"  );
                        MyLog.i(TAG, "photo.getUsersInPhotos()  "+photo.getUsersInPhotos()  );
                        if (photo.getUsersInPhotos()!=null)
                        {
                            MyLog.i(TAG, "photo.photo.getUsersInPhotos().size()  "+photo.getUsersInPhotos().size()  );
                            // If the overlay is already showing, its buttons are removed and the
                            // toggle below hides it; otherwise one button per tagged user is built
                            // and the toggle then shows it.
                            if (holder.RL.getVisibility()==View.VISIBLE)
                            {
                                holder.RL.removeAllViews();
                            }
                            else
                            {
                                for (final UsersInPhoto usersInPhoto_ : photo.getUsersInPhotos())
                                {
                                    Button button = new Button(context);
                                    button.setText(usersInPhoto_.getUsername());
                                    button.setBackgroundResource(R.drawable.dark_panel);
                                    button.setTextColor(Color.WHITE);
                                    button.setTextSize(8);
                                    button.setPadding(0, 0, 0, 0);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The tag coordinates are multiplied by the photo's measured
                                    // width and height and used as pixel margins from the
                                    // overlay's top-left corner: x 0.5 and y 0.25 on a 1080 by
                                    // 1080 photo give margins of 540 and 270. The size is read at
                                    // tap time, after layout.
                                    params.setMargins((int) (usersInPhoto_.getX_position()* (float)holder.ivPhoto.getWidth()), (int) (usersInPhoto_.getY_position()* (float)holder.ivPhoto.getHeight()), 0, 0);
                                    button.setLayoutParams(params);
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The profile screen is opened from a minimal post
                                            // object that carries only the tagged user's name,
                                            // full name, id and avatar.
                                            InstagramMedia media = new InstagramMedia();
                                            media.setUsername(usersInPhoto_.getUsername());
                                            media.setFullUsername(usersInPhoto_.getFull_name());
                                            media.setUserId(usersInPhoto_.getUser_id());
                                            media.setProfileImageUrl(usersInPhoto_.getProfile_picture());
                                            startUserProfileWithMedia(v, media);
                                        }
                                    });
                                    holder.RL.addView(button);

                                }
                            }

                        }
                        // Runs whether or not the post has tagged users: VISIBLE becomes GONE, and
                        // INVISIBLE or GONE becomes VISIBLE.
                        holder.RL.setVisibility(holder.RL.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onDoubleClick(View v) {
                        MyLog.i(TAG, "CLICKED"  );



                        // A double tap only likes and never unlikes. It plays the large heart over
                        // the photo, then calls myUpdateHeartButton without the button animation.
                        if (!photos.get(position).isLiked())
                        {
                            animatePhotoLike(holder);
                            myUpdateHeartButton(holder, false, position);
                        }
                    }
                });

                // Placeholder listener; for posts that are not images it is replaced below by the
                // playback handler.
                holder.videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.i(TAG, "CLICKED 2"  );
                    }
                });


                holder.ivProfilePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onProfileClickxx( v,  position);
                    }
                });

                // getCreatedTime is parsed as seconds, and a non-numeric value makes
                // Long.parseLong throw NumberFormatException. A span under one second, which
                // includes a creation time in the future clamped to zero, reads "0s" and hides the
                // time view.
                holder.tvCreatedTime.setText(getAbbrevidatedTimeSpan(Long.parseLong(photo.getCreatedTime())));
                holder.tvCreatedTime.setVisibility(View.VISIBLE);
                if (holder.tvCreatedTime.getText().equals("0s")){
                    holder.tvCreatedTime.setVisibility(View.GONE);
                }

                holder.tvUsername.setOnClickListener(new View.OnClickListener() {
                    @Override    public void onClick(View v) {
                        onProfileClickxx( v,  position);
                    }
                });

                // The more button opens the action dialog for this post.
                holder.more_btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onMoreClickxx(v, position);
                    }
                });

                holder.comments.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onCommentsClickxx(v, position);
                    }
                });

                // Any type other than "image" is handled as a video: the video layer is shown over
                // the photo, and the tap handler and state listener are installed.
                if (photo.getType().equals("image")){
                    holder.textureViewLayout.setVisibility(View.INVISIBLE);
                }else {
                    holder.textureViewLayout.setVisibility(View.VISIBLE);
                    holder.videoView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            MyLog.i(TAG, "TextureView T TV clicked!/0");
                            MyLog.i(TAG, "TextureView T TV clicked!/0 photo" + String.valueOf(photo));
                            MyLog.i(TAG, "TextureView T TV clicked!/0 photo.getVideoUrl().length() " + photo.getVideoUrl());

                            // An empty video URL only shows a toast; a null URL would throw from
                            // length().
                            if (photo.getVideoUrl().length() == 0) {
                                Toast.makeText(context, "???", Toast.LENGTH_LONG).show();
                            } else {
                                // Only one video row plays at a time. A tap on a different row
                                // stops the previous player and restores its play icon before this
                                // row becomes current; a tap on the current row leaves
                                // lastPlayVideo as it is.
                                if (lastPlayVideo == null) {
                                    lastPlayVideo = holder;
                                } else {
                                    if (!holder.equals(lastPlayVideo)) {
                                        lastPlayVideo.videoView.stop();
                                        lastPlayVideo.pbWaiting.setVisibility(View.GONE);
                                        lastPlayVideo.imvPlay.setVisibility(View.VISIBLE);
                                        lastPlayVideo = holder;
                                    }
                                }
                                TextureVideoView textureView = (TextureVideoView) v;
                                // The tap acts on the player's state. INIT or RELEASE starts
                                // loading the URL with the spinner shown, PAUSE resumes, PLAYING
                                // toggles the sound, and PREPARING cancels the load. Any other
                                // state does nothing.
                                if (textureView.getState() == TextureVideoView.MediaState.INIT || textureView.getState() == TextureVideoView.MediaState.RELEASE) {
                                    textureView.play(photo.getVideoUrl());
                                    holder.pbWaiting.setVisibility(View.VISIBLE);
                                    holder.imvPlay.setVisibility(View.GONE);
                                } else if (textureView.getState() == TextureVideoView.MediaState.PAUSE) {
                                    textureView.start();
                                    holder.pbWaiting.setVisibility(View.GONE);
                                    holder.imvPlay.setVisibility(View.GONE);
                                } else if (textureView.getState() == TextureVideoView.MediaState.PLAYING) {
                                    // Unmuting shows the loud icon for 800 ms and then hides it;
                                    // muting leaves the mute icon showing until the next unmute.
                                    if (isMute) {
                                        textureView.getMediaPlayer().setVolume(1f, 1f);
                                        holder.ivMute.setImageResource(R.drawable.high_volume);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.ivMute.setVisibility(View.GONE);
                                            }
                                        }, 800);
                                    } else {
                                        textureView.getMediaPlayer().setVolume(0f, 0f);
                                        holder.ivMute.setImageResource(R.drawable.mute);
                                        holder.ivMute.setVisibility(View.VISIBLE);
                                    }
                                    isMute = !isMute;
                                } else if (textureView.getState() == TextureVideoView.MediaState.PREPARING) {
                                    textureView.stop();
                                    holder.pbWaiting.setVisibility(View.GONE);
                                    holder.imvPlay.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                    // Keeps the card's overlay in step with the player: the spinner while
                    // buffering, the play icon when stopped or paused, the preview image whenever
                    // playback is not under way, and the progress bar following onSeek.
                    holder.videoView.setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {
                        @Override
                        public void onTextureViewAvaliable() {

                        }

                        @Override
                        public void playFinish() {
                            // Max 1 with progress 0 draws an empty bar until the next onSeek sets
                            // the real range.
                            holder.pbProgressBar.setMax(1);
                            holder.pbProgressBar.setProgress(0);
                            holder.imvPlay.setVisibility(View.GONE);
                            holder.imvPreview.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                            holder.videoView.stop();
                            holder.pbWaiting.setVisibility(View.GONE);
                            holder.imvPlay.setVisibility(View.VISIBLE);
                            holder.pbProgressBar.setMax(1);
                            holder.pbProgressBar.setProgress(0);
                            holder.imvPreview.setVisibility(View.VISIBLE);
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

                        @Override
                        public void onSeek(int max, int progress) {
                            // The first progress report also hides the preview, so the video frame
                            // shows through.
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
                            holder.imvPreview.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPause() {
                            holder.pbWaiting.setVisibility(View.GONE);
                            holder.imvPlay.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPrepare() {
                            // Every video starts silent when it is prepared, with the mute icon
                            // visible.
                            holder.videoView.getMediaPlayer().setVolume(0f, 0f);
                            holder.ivMute.setImageResource(R.drawable.mute);
                            holder.ivMute.setVisibility(View.VISIBLE);
                        }
                    });
                }

                // Both the count text and the small heart open the list of users who liked the
                // post.
                holder.tvLikesCount.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        startLikeFragment(v, context, photo, fragmentManager);
                    }
                });

                holder.img_heart_like_count.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        startLikeFragment(v, context, photo, fragmentManager);
                    }
                });

                Picasso.with(context).load(photos.get(position).getStandard_resolution_imageUrl()).placeholder(R.drawable.white).into(holder.ivPhoto, new Callback() {
                    @Override
                    public void onSuccess() {

                        lockedAnimations = false;
                        for (int i = 0; i < showedPosition.size(); i++) {
                            if (showedPosition.get(i) == position) {
                                lockedAnimations = true;
                                break;
                            }
                        }
                        if (lockedAnimations) {
                            showedPosition.add(position);
                            animatePhoto(holder, position);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

            }
        } else {
            // Hidden first so a recycled cell does not keep a badge from a video post; it is shown
            // again only for posts of type "video".
            holder.imv_video_play.setVisibility(View.INVISIBLE);
            if (photos.get(position).getType().equals("video")){
                holder.imv_video_play.setVisibility(View.VISIBLE);
            }
            // The thumbnail is decoded at cellSize square and center-cropped. On a 1080 px screen,
            // a 1080 by 1350 image is scaled to 360 by 450 and then trimmed at top and bottom to
            // 360 by 360.
            Picasso.with(context).load(photos.get(position).getImageUrl()).resize(cellSize, cellSize).centerCrop().placeholder(R.drawable.white).into(holder.ivPhoto, new Callback() {
                @Override
                public void onSuccess() {

                    lockedAnimations = false;
                    for (int i = 0; i < showedPosition.size(); i++) {
                        if (showedPosition.get(i) == position) {
                            lockedAnimations = true;
                            break;
                        }
                    }
                    if (lockedAnimations) {
                        showedPosition.add(position);
                        animatePhoto(holder, position);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Opens a profile from a tagged-user button. The reveal start point is the button's horizontal
     * centre and top edge on screen: a button at x 100 that is 80 px wide gives x 140.
     */
    private void startUserProfileWithMedia(View v, InstagramMedia media) {
        MyLog.i(TAG, "startUserProfileWithMedia");

        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        startingLocation[0] += v.getWidth() / 2;

        Bundle bundle = new Bundle();
        bundle.putParcelable("USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG", media);
        bundle.putIntArray("reveal_start_location", startingLocation);
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);

        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setArguments(bundle);
        userData.pushFragments(fragment_layout, fragmentManager, userData.currentTab, userProfileFragment, true, true);
    }

    private void startLocationFragment(InstagramLocation location) {
    }

    /**
     * Sets the row's root to zero scale and grows it to full size over 200 ms with deceleration.
     * The start delay grows with the holder's adapter position, 30 ms per row after the 600 ms
     * base, so position 10 waits 900 ms.
     */
    private void animatePhoto(PhotoViewHolder viewHolder, int positiion) {
        long animationDelay = PHOTO_ANIMATION_DELAY + viewHolder.getPosition() * 30;

        viewHolder.flRoot.setScaleY(0);
        viewHolder.flRoot.setScaleX(0);
        viewHolder.flRoot.animate()
                .scaleY(1)
                .scaleX(1)
                .setDuration(200)
                .setInterpolator(INTERPOLATOR)
                .setStartDelay(animationDelay)
                .start();
    }

    /**
     * The row count is the size of the caller's list at the moment of the call.
     */
    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Positions checked and appended by the image-load callbacks in bindPhoto.
     */
    private ArrayList<Integer> showedPosition = new ArrayList<>();

    /**
     * Only sets the flag; each image-load callback recomputes it before reading it.
     */
    public void setLockedAnimations(boolean lockedAnimations) {
        this.lockedAnimations = lockedAnimations;
    }

    /**
     * Opens the follow/like list in "like" mode for the given post, with isSelf false. The
     * fragmentManager argument shadows the field, and the container is always the adapter's
     * fragment_layout.
     */
    public void startLikeFragment(View v, Context context, InstagramMedia photo, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("FOLLOW_LIKE_DATA_BUNDLE_MEDIAS", photo);
        bundle.putString("mode", "like");
        bundle.putInt("FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
        bundle.putBoolean(FollowLikeFragment.isSelf_intent, false);

        MyLog.i(TAG, "startLikeFragment");
        FollowLikeFragment followLikeFragment = new FollowLikeFragment();
        followLikeFragment.setArguments(bundle);
        userData.pushFragments(fragment_layout, fragmentManager, userData.currentTab, followLikeFragment, true, true);
    }

    public void startUserProfile(String clickedText) {
        String username = clickedText.substring(1, clickedText.length());
        MyLog.i(TAG, "username "+username  );
        Bundle bundle = new Bundle();
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_MODE_TAG", 1);
        bundle.putString("USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG", username);
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);

        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setArguments(bundle);

        FragmentTransaction trans = fragmentManager
                .beginTransaction();

        trans.replace(fragment_layout, userProfileFragment);
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        trans.commit();
    }



    /**
     * Opens the author's profile by handing the whole post to UserProfileFragment; both the avatar
     * tap and the username tap come here.
     */
    public void onProfileClickxx(View v, int position) {
        MyLog.i(TAG, "onProfileClick22");
        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        startingLocation[0] += v.getWidth() / 2;
        Bundle bundle = new Bundle();
        bundle.putParcelable("USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG", photos.get(position));
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);

        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setArguments(bundle);
        userData.pushFragments(fragment_layout, fragmentManager, userData.currentTab, userProfileFragment, true, true);
    }

    /**
     * Opens the comments for the post, passing its id along with the caption text and the author's
     * name.
     */
    private void onCommentsClickxx(View v, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(CommentsFragment.media_id_intent_extra, photos.get(position).getPhotoId());
        bundle.putString("CAPTION_T", photos.get(position).getCaption());
        bundle.putString("CAPTION_UN", photos.get(position).getUsername());
        bundle.putString("CAPTION_PROFILE_PIC", photos.get(position).getPhotoId());

        CommentsFragment commentsFragment = new CommentsFragment();
        commentsFragment.setArguments(bundle);
        userData.pushFragments(fragment_layout, fragmentManager, userData.currentTab, commentsFragment, true, true);
    }

     /**
      * If animated is true and the post is not yet liked, the button spins a full turn in 300 ms,
      * then bounces on both axes from 20% to full size and turns red as the bounce begins.
      * Whatever the animation flag, the liked state is then toggled: the icon, the counter and the
      * model change at once, and the matching like or unlike request is sent.
      */
     private void myUpdateHeartButton(final PhotoViewHolder holder, boolean animated, int position) {
        if (animated)
        {
            if (!photos.get(position).isLiked())
            {

                AnimatorSet animatorSet = new AnimatorSet();

                // Stored before it starts, so a later animation on the same holder replaces this
                // entry.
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
                // The rotation plays first; the two scale animators start together once it ends.
                animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });

                animatorSet.start();

            }
        }


        // A liked post becomes unliked: grey icon, one like fewer, an unlike request and the flag
        // cleared. An unliked post gets the reverse.
        if (photos.get(holder.getPosition()).isLiked()){
            holder.like.setImageResource(R.drawable.ic_heart_outline_grey);
            myUpdateLikesCounter(holder, true, MINUS, position);
            changeLikeMediaApi(MINUS, position);
            photos.get(position).setIsLiked(false);

        }else {
            holder.like.setImageResource(R.drawable.ic_heart_red);
            photos.get(position).setIsLiked(true);
            myUpdateLikesCounter(holder, true, PLUS, position);
            changeLikeMediaApi(PLUS, position);

        }
    }

    /**
     * This mode parameter is PLUS or MINUS and hides the adapter's layout mode field. An
     * JalraNoException thrown when the call is made is only printed; the response arrives later
     * through the handler.
     */
    private void changeLikeMediaApi(int mode, int position) {
        switch (mode)
        {
            case MINUS:
                try {
                    api.Unlike(photos.get(position).getPhotoId(), new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response)
                        {
                            MyLog.i(TAG,"UnLikeSuccess "+response  );
                        }
                        @Override
                        public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse)
                        {
                            MyLog.i(TAG,"UnLikeFailure "+errorResponse);
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                }
                break;
            case PLUS:
                try {
                    api.Like(photos.get(position).getPhotoId(), new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response)
                        {
                            MyLog.i(TAG,"LikeSuccess "+response  );
                        }
                        @Override
                        public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse)
                        {
                            MyLog.i(TAG,"LikeFailure "+errorResponse);
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Computes the new count from the model, plus or minus one, and stores it back so the shown
     * number and the post agree: 41 likes with PLUS becomes 42. The text comes from the
     * likes_count plurals resource, with the count as both quantity and format argument. When
     * animated, TextSwitcher.setText moves to the next view with the switcher's animations;
     * otherwise setCurrentText changes it in place. Both callers here pass true.
     */
    private void myUpdateLikesCounter(PhotoViewHolder holder, boolean animated, int mode, int position) {
        int currentLikesCount;
        if (mode == PLUS)
        {
            currentLikesCount = photos.get(position).getLikesCount() + 1;
        }
        else
        {
            currentLikesCount = photos.get(position).getLikesCount() - 1;
        }

        String likesCountText = context.getResources().getQuantityString(
                R.plurals.likes_count, currentLikesCount, currentLikesCount
        );
        photos.get(position).setLikesCount(currentLikesCount);

        if (animated)
        {
            holder.tvLikesCount.setText(likesCountText);
        }
        else
        {
            holder.tvLikesCount.setCurrentText(likesCountText);
        }
    }


    /**
     * Plays the large heart over the photo. The background disc scales from 10% to full over 200
     * ms while fading out between 150 ms and 350 ms. The heart grows over 300 ms and then shrinks
     * to zero over the next 300 ms, so the effect lasts about 600 ms. Both views stay VISIBLE
     * afterwards but cannot be seen, the disc at alpha 0 and the heart at scale 0.
     */
    private void animatePhotoLike(final PhotoViewHolder holder) {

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
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animatorSet.start();

    }

    /**
     * Turns a creation time in seconds into a short age label, using the largest unit that fits
     * and truncating: 59 seconds gives "59s", 7200 gives "2h" and 700000 gives "1w". A creation
     * time in the future gives a negative difference, which falls into the seconds case.
     */
    private String createdTime(String createdTime) {
        long currentTS = System.currentTimeMillis()/1000;
        long imageTS = Long.parseLong(createdTime);
        long difTS = currentTS - imageTS;

        MyLog.i(TAG ,  "currentTS "+currentTS);
        MyLog.i(TAG ,  "difTS "+difTS);
        int minuteTS = 60;
        int hourTS = 3600;
        int dayTS = 86400;
        int weekTS = 604800;

        if (difTS < minuteTS) {
            return difTS + "s";

        }

        if (difTS < hourTS) {
            return ((int) ((float) difTS / minuteTS)) + "m";
        }

        if (difTS < dayTS) {
            return ((int) ((float) difTS / hourTS)) + "h";
        }

        if (difTS < weekTS) {
            return ((int) ((float) difTS / dayTS)) + "d";
        } else {
            return ((int) ((float) difTS / weekTS)) + "w";
        }
    }

    /**
     * Shows the post's actions from the more_btn_optoins array, matched by index. Index 0 opens
     * GetLikeMediaActivity, 1 copies the caption, 2 reposts, and 3 downloads the author's avatar.
     * Any further item in the array does nothing when chosen.
     */
    private void onMoreClickxx(View v, final int position) {
        String[] titles = context.getResources().getStringArray(R.array.more_btn_optoins);
        new MaterialDialog.Builder(activity)
                .backgroundColor(Color.WHITE)
                .dividerColor(Color.GRAY)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColor(Color.BLACK)
                .items(titles)
                .theme(Theme.DARK)
                .contentGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which)
                        {
                            case 0:
                                Intent intent = new Intent(context , GetLikeMediaActivity.class);
                                intent.putExtra("MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG", photos.get(position) );
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 1:
                                String caption = photos.get(position).getCaption();
                                if (caption != null && caption.length() > 0) {
                                    copyToClipboard(caption, true);
                                } else {
                                    Toast.makeText(context, R.string.no_caption, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 2:
                                // The repost text credits the author on its first line and carries
                                // the caption below it; a null caption is appended as the word
                                // "null".
                                shareIntent(photos.get(position).getType(), photos.get(position).getType().equals("image") ? photos.get(position).getStandard_resolution_imageUrl() : photos.get(position).getVideoUrl(), "RePost from @" + photos.get(position).getUsername() + "\n" + photos.get(position).getCaption());
                                break;
                            case 3:
                                // This item saves the author's profile picture, not the post. The
                                // name is the username plus the millisecond clock times 1000, for
                                // example "sam_1234000.png" once download adds the extension.
                                download(photos.get(position).getProfileImageUrl(), PNG_FORMAN, photos.get(position).getUsername() + "_" + System.currentTimeMillis() * 1000);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Before Honeycomb only the text clipboard class exists. From Honeycomb on, the text goes in
     * as a plain-text ClipData labelled "Copied Text". The toast is optional so that shareIntent
     * can copy without one.
     */
    @SuppressWarnings("deprecation")
    private void copyToClipboard(String text, boolean showToast) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }

        if (showToast) {
            Toast.makeText(context.getApplicationContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An image post downloads its standard-resolution image with a png extension; any other post
     * downloads its video URL as mp4. The file name is the author's username plus the millisecond
     * clock times 1000.
     */
    private void onDLClickxx(View v, final int position, final RecyclerView.ViewHolder holder) {
        if (photos.get(position).getType().equals("image")){
            download(photos.get(position).getStandard_resolution_imageUrl(), PNG_FORMAN, photos.get(position).getUsername() + "_" + System.currentTimeMillis() * 1000);
        }else {
            download(photos.get(position).getVideoUrl(), MP4_FORMAN, photos.get(position).getUsername() + "_" + System.currentTimeMillis() * 1000);
        }
    }

    /**
     * Offers plain text through the system chooser titled "Share With". CLEAR_WHEN_TASK_RESET
     * marks the chosen app's screen for removal from this task when the task is reset.
     */
    private void shareTextUrl(String share_link) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_TEXT, share_link);
        context.startActivity(Intent.createChooser(share, "Share With"));
    }

    /**
     * Fetches the post's media on an AsyncTask, saves it locally, and sends it with the repost
     * text to a single app's share target. The type decides both the MIME type and how the media
     * is fetched, and the URL is the task's only parameter. A non-cancelable spinner covers the
     * screen from before the fetch until the result arrives.
     */
    public void shareIntent(String type, String url, final String text) {
        final String finalType = type.equals("image") ? image_type : video_type;
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                // A video post is saved as its video, an image post as its image saved as JPEG.
                if (finalType.equals(video_type))
                    return Utility.saveRePostVideo(params[0]);
                // The image is fetched and decoded first, and a failed fetch skips saving and
                // yields null.
                Bitmap bitmap = downloadBitmap(params[0]);
                return bitmap == null ? null : SaveImage(bitmap);
            }

            @Override
            protected void onPreExecute() {
                dialog = new ProgressDialog(activity);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage(context.getResources().getString(R.string.PLEASE_WAIT));
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            protected void onPostExecute(String mediaPath) {
                // Dismissed before the result is checked, so the spinner goes away on failure too.
                if (dialog != null) {
                    dialog.cancel();
                }
                // A failed download leaves nothing to share.
                if (mediaPath == null) {
                    Toast.makeText(context, R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Besides going into EXTRA_TEXT, the text is also copied to the clipboard, without
                // a toast.
                copyToClipboard(text, false);
                File media = new File(mediaPath);
                Uri uri = Uri.fromFile(media);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(finalType);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                // setPackage limits the share intent to that single app instead of showing a
                // chooser; without that app the user is told so.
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
     * Fetches a URL with a blocking GET and decodes the body as a bitmap, so it must run off the
     * main thread; shareIntent calls it from doInBackground. Any status other than 200, a missing
     * body or any exception gives null, and BitmapFactory also returns null for bytes it cannot
     * decode.
     */
    private Bitmap downloadBitmap(String url) {
        final DefaultHttpClient client = new DefaultHttpClient();
        final HttpGet getRequest = new HttpGet(url);
        try {
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();

            if (statusCode != HttpStatus.SC_OK) {
                MyLog.w("ImageDownloader", "Error " + statusCode + " while retrieving bitmap from " + url);
                return null;
            }
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                // The stream is closed and the entity consumed even if decoding throws, so the
                // connection is released.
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
            // Aborting releases the request's connection before null is returned.
            getRequest.abort();
            MyLog.e("ImageDownloader", "Something went wrong while" + " retrieving bitmap from " + url + e.toString());
        }
        return null;
    }

    /**
     * Writes the bitmap as a quality-90 JPEG into CafeFollower/RePost under the external storage
     * root, creating both folders if needed, and returns the file's path. The name comes from the
     * millisecond clock times 1000, so two saves in the same millisecond pick the same name, and
     * the older file is deleted first.
     */
    private String SaveImage(Bitmap finalBitmap) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + CAFE_FOLLOWER);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        File myDir2 = new File(myDir.getPath() + "/" + "RePost");
        if (!myDir2.exists()) {
            myDir2.mkdirs();
        }
        String fname = "Image-"+ System.currentTimeMillis() * 1000 +".jpg";
        File file = new File(myDir2, fname);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        }catch (Exception e){
            e.printStackTrace();
            MyLog.w(TAG,"e1e2e3  " + e.getMessage());
        }
        return myDir2.getPath() + "/" + fname;
    }



    /**
     * Queues a download with the system DownloadManager into the public Downloads folder, under
     * CafeFollower/images or CafeFollower/videos. Without storage permission it only raises the
     * permission request and returns, so the user must start the download again once permission is
     * granted. A device without a usable DownloadManager is passed to Utility.handleUnavailableDLM
     * instead.
     */
    public void download(String url, String format, String fileName){
        if(!haveStoragePermission()){
        }else {
            if (!Utility.hasDownloadManager(context)){
                Utility.handleUnavailableDLM(activity, context);
            }else {
                Toast.makeText(context, context.getResources().getString(R.string.Download_START), Toast.LENGTH_SHORT).show();
                String sFile_Category = format.equals(PNG_FORMAN) ? "images" : "videos";
                downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                final File direct = new File(Environment.getExternalStorageDirectory() +"/"+ CAFE_FOLLOWER);
                final File direct2 = new File(direct.getAbsolutePath() + "/" + sFile_Category);
                if (!direct.exists()) {
                    direct.mkdirs();
                }
                if (!direct2.exists()) {
                    direct2.mkdirs();
                }
                String sFile = fileName + "." + format;
                // The relative path is resolved against the public Downloads folder by
                // DownloadManager, which takes only standard folders.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + CAFE_FOLLOWER + "/" + sFile_Category + "/" + sFile);

                request.setTitle(activity.getString(ir.obvito.tools.R.string.app_name));
                // The system notification stays visible while the file downloads and after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                Toast.makeText(this.context, this.context.getString(R.string.downloading), Toast.LENGTH_SHORT).show();
                // The id from enqueue is kept in download_Id, and a completion receiver is
                // registered for each download started.
                download_Id = downloadManager.enqueue(request);
                setBroadcastReceiver();
            }
        }
    }

    /**
     * Both branches ask for WRITE_EXTERNAL_STORAGE with request code 2, and the answer goes to the
     * activity. The method returns false whenever a request was made.
     */
    private boolean haveStoragePermission() {
        boolean hasPermission = false;
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * Registers a new receiver on the activity context for download-complete broadcasts, adding
     * another one on each call. The receiver finds the finished download by the id in the
     * broadcast, defaulting to 0, and reads its status column.
     */
    public void setBroadcastReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = downloadManager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        }
                    }
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Asks the system to show a local file through an ACTION_VIEW intent with a file Uri.
     */
    protected void openFile(final String fileName) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(new File(fileName)), "MIME-TYPE");
        context.startActivity(install);
    }

    /**
     * Drops the first character of the tapped tag and URL-encodes the rest, so "#café" is searched
     * as "caf%C3%A9" and a space would become "+". Every Java runtime supports UTF-8, so the catch
     * is not expected to run; if it did, the unencoded tag would be used.
     */
    public void OnHashTagClciked(final String searched){
        String hashTag = searched.substring(1, searched.length());
        try {
             hashTag = URLEncoder.encode(hashTag, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            MyLog.i(TAG, "UnsupportedEncodingException "+e.getMessage()  );
        }

        final SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG", fragment_layout);
        bundle.putBoolean("USER_PROFILE_DATA_BUNDLE__HAVE_SEARCH", true);
        bundle.putString("USER_PROFILE_DATA_BUNDLE__SEARCHED", hashTag);

        searchFragment.setArguments(bundle);
        userData.pushFragments(fragment_layout, fragmentManager, userData.currentTab, searchFragment, true, true);
    }

    /**
     * The argument is in seconds: it is multiplied by 1000 before being compared
     * with the millisecond clock. The span is clamped at 0, so a timestamp in the future shows as
     * "0s". Units are tried from largest to smallest and integer division truncates, so 90 minutes
     * gives "1h" and 13 days gives "1w".
     */
    public String getAbbrevidatedTimeSpan(long timeSeconds){
            long span = Math.max(System.currentTimeMillis() - (timeSeconds * 1000), 0);
        MyLog.i("TIME" , "     " );
        MyLog.i("TIME" , ";;timeMillis " + timeSeconds );
        MyLog.i("TIME" , ";;systemMillis " + System.currentTimeMillis() );
        MyLog.i("TIME" , ";;span " + span );
        MyLog.i("TIME" , "     " );

                return  (span >= DateUtils.WEEK_IN_MILLIS) ? span / DateUtils.WEEK_IN_MILLIS + ABBR_WEEK
                    : (span >= DateUtils.DAY_IN_MILLIS) ? span / DateUtils.DAY_IN_MILLIS + ABBR_DAY
                    : (span >= DateUtils.HOUR_IN_MILLIS) ? span / DateUtils.HOUR_IN_MILLIS + ABBR_HOUR
                    : (span >= DateUtils.MINUTE_IN_MILLIS) ? span / DateUtils.MINUTE_IN_MILLIS + ABBR_MINUTE
                    : span / DateUtils.SECOND_IN_MILLIS + ABBR_SECOND;
    }
    /**
     * Suffixes appended to the number in getAbbrevidatedTimeSpan.
     */
    private final String ABBR_YEAR = "y";
    private final String ABBR_WEEK = "w";
    private final String ABBR_DAY = "d";
    private final String ABBR_HOUR = "h";
    private final String ABBR_MINUTE = "m";
    private final String ABBR_SECOND = "s";

    /**
     * Splits taps on one view into single and double taps by the time since the previous tap.
     * Every tap updates lastClickTime, so taps at 0, 200 and 400 ms give a single tap and then two
     * double taps, while taps at 0 and 400 ms give two singles.
     */
    public abstract class DoubleClickListener implements View.OnClickListener
    {
        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        /**
         * Starts at 0, so against the real clock the first tap on a listener is always a single
         * tap.
         */
        long lastClickTime = 0;

        @Override
        public void onClick(View v)
        {
            MyLog.i(TAG, "CLICKED"  );
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA)
            {
                onDoubleClick(v);
            }
            else {
                onSingleClick(v);
            }
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);
    }

    /**
     * Holds the views for one row, chosen by the adapter's mode at construction. List mode looks
     * up every feed-card view by id. Other modes bind flRoot through ButterKnife and look up only
     * the photo and the video badge. Fields belonging to the other mode stay null.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flRoot)
        FrameLayout flRoot;

        public TextView tvCaption;
        public ImageView ivPhoto;
        public TextView tvLocationName;
        public ImageView ivProfilePicture;
        public TextView tvUsername;

        /**
         * The feed card's video controls: the texture view that plays, its container, the preview
         * image, the play icon, the buffering spinner, the mute icon and the progress bar.
         */
        TextureVideoView videoView;

        RelativeLayout textureViewLayout;
        ImageView imvPreview;
        ImageView imvPlay;
        ProgressBar pbWaiting;
        ImageView ivMute;
        ProgressBar pbProgressBar;

        /**
         * A TextSwitcher, so that setText changes the count with an animation.
         */
        public TextSwitcher tvLikesCount;
        public ImageButton more_btn;
        public ImageButton like;
        public ImageButton comments;
        public ImageButton dl_btn;
        public ImageView img_heart_like_count;
        public ImageView ivLike;
        public View vBgLike;
        public TextView tv_explanation;
        public TextView tvCreatedTime;
        /**
         * Overlay that receives the tagged-user buttons; bindPhoto empties and hides it on each
         * bind.
         */
        public RelativeLayout RL;

        public View content;
        public ImageView imv_video_play;


        public PhotoViewHolder(View itemView) {
            super(itemView);
            if (mode == mode_list)
            {

                tvCaption = (TextView) itemView.findViewById(R.id.feed_items_layout_caption);
                ivPhoto = (ImageView) itemView.findViewById(R.id.ivFeedCenter);
                ivMute = (ImageView) itemView.findViewById(R.id.iv_mute_video);
                tvLocationName = (TextView) itemView.findViewById(R.id.tvLocationName);
                tvUsername = (TextView) itemView.findViewById(R.id.tvUserProfile);
                ivProfilePicture = (ImageView) itemView.findViewById(R.id.ivUserProfile);
                like = (ImageButton) itemView.findViewById(R.id.btnLike);
                comments = (ImageButton) itemView.findViewById(R.id.btnComments);
                more_btn = (ImageButton) itemView.findViewById(R.id.btnMore);
                tvCreatedTime = (TextView) itemView.findViewById(R.id.tvCreatedTime);
                tv_explanation = (TextView) itemView.findViewById(R.id.feed_items_layout_explanation);
                tvLikesCount = (TextSwitcher) itemView.findViewById(R.id.tsLikesCounter);
                ivLike = (ImageView) itemView.findViewById(R.id.ivLike);
                vBgLike = itemView.findViewById(R.id.vBgLike);
                dl_btn = (ImageButton) itemView.findViewById(R.id.dl_button);
                img_heart_like_count = (ImageView) itemView.findViewById(R.id.img_heart_like_count);
                videoView = (TextureVideoView) itemView.findViewById(R.id.textureview);
                RL = (RelativeLayout) itemView.findViewById(R.id.RL);

                content = itemView.findViewById(R.id.card_view);
                textureViewLayout = (RelativeLayout) itemView.findViewById(R.id.textureViewLayout);
                videoView = (TextureVideoView) itemView.findViewById(R.id.textureview);
                imvPreview = (ImageView) itemView.findViewById(R.id.imv_preview);
                imvPlay = (ImageView) itemView.findViewById(R.id.imv_video_play);
                pbWaiting = (ProgressBar) itemView.findViewById(R.id.pb_waiting);
                pbProgressBar = (ProgressBar)itemView.findViewById(R.id.progress_progressbar);
            }
            else {
            // ButterKnife fills the @BindView field flRoot; the remaining views are looked up by
            // hand.
            ButterKnife.bind(this, itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);
            imv_video_play = (ImageView) itemView.findViewById(R.id.imv_video_play);
            }
        }

    }

}

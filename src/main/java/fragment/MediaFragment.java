/*
 * Shows one media post, an image or a video, with its author, caption, location, age and like
 * count. From the post the user can like it, open comments, likers, tagged users, mentioned
 * profiles and hashtag searches, and can copy, share or download the media. onCreateView binds the
 * views, reads the post from the fragment arguments into the shared photo field, builds the
 * caption link rules and calls updateUI, which fills every view from photo; pull to refresh
 * replaces photo with fetched data and calls updateUI again. A like changes photo's flag and count
 * locally before the like or unlike request is sent. Every screen change goes through
 * userData.pushFragments with the container id held in fragment_layout.
 */
package fragment;

import activities.GetLikeMediaActivity;

import adapter.NewInstagramMediaRecycleAdapter;

import android.Manifest.permission;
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import data.InstagramLocation;
import data.InstagramMedia;
import data.UserData;
import data.UsersInPhoto;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import mmz.applex.followgram.R;

import org.json.JSONObject;

import parser.MediasParser;

import ui.utils.Utils;
import ui.view.TextureVideoView;

import utility.MyLog;
import utility.Utility;

/**
 * Implements View.OnClickListener so that updateUI can register this fragment for the header,
 * like, comment, more, download and like-count views, and onClick can then dispatch on the view
 * id.
 */
public class MediaFragment
        extends Fragment
        implements View.OnClickListener {

    public static final String user_has_liked_intent = "user_has_liked";

    /**
     * The post being shown. It is package-visible and read by every handler at click time, so a
     * refresh that replaces it changes what later clicks act on.
     */
    InstagramMedia photo;

    /**
     * Shared interpolators for the like animations. The overshoot tension of 4 lets a 0.2 to 1
     * scale go past 1 before it settles, which gives the bounce.
     */
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    // The following constants tell us whether we are adding
    // or subtracting a like to our current count.
    public static final int MINUS = 1;
    /**
     * MINUS and PLUS are the mode values taken by updateLikesCounter and changeLikeMediaApi.
     * updateLikesCounter subtracts for any value other than PLUS, while changeLikeMediaApi sends
     * nothing for a value that is neither.
     */
    public static final int PLUS = 2;

    /**
     * Holds the latest heart-button AnimatorSet for each Context. myUpdateHeartButton stores a new
     * set under the activity on each animated like, which replaces the previous entry for that
     * activity.
     */
    private final Map<Context, AnimatorSet> likeAnimations = new HashMap<>();
    /**
     * A snapshot of photo's liked flag taken when the view is created. It is not updated when the
     * like is toggled, so handlers check photo.isLiked() instead.
     */
    private boolean user_has_liked;
    /**
     * The mention and hashtag link rules are built once in onCreateView and applied again in every
     * updateUI. They must exist before the first updateUI call.
     */
    private ArrayList<Link> links;

    /**
     * activity and context are set at the start of onCreateView. context is the application
     * context, which outlives this fragment, and the download receiver is registered on it.
     */
    private Activity activity;
    public View content;
    private Context context;

    public ImageView ivLike;
    public ImageView ivPhoto;
    public View vBgLike;

    /**
     * Set in download and read later by the completion receiver to query the download's status, so
     * it must be assigned before that receiver runs.
     */
    private DownloadManager downloadManager;
    private long download_Id;
    private long enqueue;
    /**
     * The container id that this fragment lives in, taken from the arguments. Every pushed
     * fragment (profile, comments, likers, search) receives it, so it opens in the same container.
     */
    private int fragment_layout;
    private String media_id;
    public TextSwitcher tvLikesCount;
    private static String TAG = "MediaFragment";
    private static final int VIEW_TYPE_DEFAULT = 1;
    private static final int VIEW_TYPE_LOADER = 2;
    /**
     * Folder name used by both SaveImage and download. SaveImage puts it under the external
     * storage root; download puts it under the public Downloads folder.
     */
    private static final String CAFE_FOLLOWER = "CafeFollower";

    SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout RL;

    /**
     * The spinner dialog that shareIntent shows while the media is being fetched and saved.
     */
    private ProgressDialog dialog;
    /**
     * Argument keys. onCreateView reads the layout id using a literal string equal to
     * MEDIA_DATA_BUNDLE_PHOTO_LAYOUT_TAG, so both must stay identical.
     */
    public static final String MEDIA_DATA_BUNDLE_PHOTO_TAG = "MEDIA_DATA_BUNDLE_PHOTO_TAG";
    public static final String MEDIA_DATA_BUNDLE_PHOTO_LAYOUT_TAG = "MEDIA_DATA_BUNDLE_PHOTO_LAYOUT_TAG";

    public ImageButton like, comments, more_btn, dl_btn;
    public TextView tvLocationName, tvUsername, tvCreatedTime, caption;
    public ImageView ivProfilePicture;
    public ImageView img_heart_like_count;
    private TextView tv_explanation;

    private boolean showLoadingView = false;
    private int loadingViewSize = Utils.dpToPx(200);
    /**
     * Shared singletons. userData holds the fragment stack and the current tab used for
     * navigation; api sends the media-info, like and unlike requests.
     */
    private UserData userData = UserData.getInstance();
    private InstagramApi api = InstagramApi.getInstance();

    /**
     * Unit suffixes that getAbbrevidatedTimeSpan appends to a truncated count, such as 3 plus
     * ABBR_DAY giving "3d".
     */
    private final String ABBR_YEAR = "y";
    private final String ABBR_WEEK = "w";
    private final String ABBR_DAY = "d";
    private final String ABBR_HOUR = "h";
    private final String ABBR_MINUTE = "m";
    private final String ABBR_SECOND = "s";

    /**
     * Matches a '#' followed by one or more ASCII letters, digits, underscores or hyphens. Group 1
     * is the tag without the '#', so "#cat_2 here" yields "cat_2".
     */
    public static Pattern hashtagPattern = Pattern.compile("#([A-Za-z0-9_-]+)");

    /**
     * The order of steps matters. Views are bound first, then the refresh and photo tap listeners
     * are set, the arguments are read, the caption links are built and updateUI fills the views.
     * updateUI needs photo, links and every bound view to be ready.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.media_layout_new, container, false);

        activity = getActivity();
        context = activity.getApplicationContext();

        ivPhoto = (ImageView) rootView.findViewById(R.id.ivFeedCenter);
        RL = (RelativeLayout) rootView.findViewById(R.id.RL);
        tvLocationName = (TextView) rootView.findViewById(R.id.tvLocationName);
        tvUsername = (TextView) rootView.findViewById(R.id.tvUserProfile);
        ivProfilePicture = (ImageView) rootView.findViewById(R.id.ivUserProfile);
        like = (ImageButton) rootView.findViewById(R.id.btnLike);
        comments = (ImageButton) rootView.findViewById(R.id.btnComments);
        more_btn = (ImageButton) rootView.findViewById(R.id.btnMore);
        tvCreatedTime = (TextView) rootView.findViewById(R.id.tvCreatedTime);
        tv_explanation = (TextView) rootView.findViewById(R.id.feed_items_layout_explanation);
        tvLikesCount = (TextSwitcher) rootView.findViewById(R.id.tsLikesCounter);
        ivLike = (ImageView) rootView.findViewById(R.id.ivLike);
        vBgLike = rootView.findViewById(R.id.vBgLike);
        dl_btn = (ImageButton) rootView.findViewById(R.id.dl_button);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        img_heart_like_count = (ImageView) rootView.findViewById(R.id.img_heart_like_count);

        caption = (TextView) rootView.findViewById(R.id.media_layout_caption);

        // textureViewLayout, videoView and the other video widgets are fields declared at the end
        // of the class. They must be bound here, before updateUI sets their listeners.
        content = rootView.findViewById(R.id.card_view);
        textureViewLayout = (RelativeLayout) rootView.findViewById(R.id.textureViewLayout);
        videoView = (TextureVideoView) rootView.findViewById(R.id.textureview);

        imvPreview = (ImageView) rootView.findViewById(R.id.imv_preview);
        imvPlay = (ImageView) rootView.findViewById(R.id.imv_video_play);
        ivMute = (ImageView) rootView.findViewById(R.id.iv_mute_video);

        pbWaiting = (ProgressBar) rootView.findViewById(R.id.pb_waiting);
        pbProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_progressbar);

        // A refresh is ended by updateUI on success or by OnFailure on failure. Both callbacks
        // stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        try {
                            // Pull to refresh re-fetches the media by id. If JalraNoException is
                            // thrown before a request is sent, neither callback runs.
                            api.GetMediaInfo(photo.getPhotoId(), new InstagramApi.ResponseHandler() {
                                // parseMedias is run twice, once to check that the list is
                                // non-empty and once to take the first item. With an empty result
                                // photo is kept, but updateUI still runs, which stops the spinner.
                                @Override
                                public void OnSuccess(JSONObject response) {

                                    MediasParser mediasParser = new MediasParser();
                                    if (mediasParser.parseMedias(response).size() > 0)
                                        photo = mediasParser.parseMedias(response).get(0);
                                    updateUI();
                                }

                                @Override
                                public void OnFailure(int statusCode, Throwable error, JSONObject response) {
                                    // On failure photo and the views stay as they were; only the
                                    // refresh indicator is stopped.
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        } catch (JalraNoException e) {
                            e.printStackTrace();
                        }

                    }
                });
        // Setting the color schemes
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_bright
                , android.R.color.holo_red_light);

        // Each tap calls onSingleClick unless it comes within 300 ms of the previous tap, in which
        // case it calls onDoubleClick. A double tap therefore first toggles the tag overlay and
        // then likes.
        ivPhoto.setOnClickListener(new MediaFragment.DoubleClickListener() {

            @Override
            public void onSingleClick(View v) {
                MyLog.i(TAG, "ivPhoto CLICKED");
                // With no tagged users nothing is added, but the visibility toggle below still
                // runs and flips an empty overlay.
                if (photo.getUsersInPhotos() == null)
                ;
                else {
                    // A visible overlay is emptied here and hidden by the toggle below. A hidden
                    // one is rebuilt from scratch, so each showing makes new buttons.
                    if (RL.getVisibility() == View.VISIBLE)
                        RL.removeAllViews();
                    else {
                        // one tag button per user tagged in the photo, placed at the tag position
                        for (final UsersInPhoto usersInPhoto_ : photo.getUsersInPhotos()) {
                            Button button = new Button(context);

                            button.setText(usersInPhoto_.getUsername());
                            button.setBackgroundResource(R.drawable.dark_panel);
                            button.setTextColor(Color.WHITE);
                            button.setTextSize(8);
                            button.setPadding(0, 0, 0, 0);

                            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams
                                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Tag positions are fractions of the image size. For example, x 0.25
                            // on an ImageView 1080 px wide gives a left margin of 270 px. The
                            // sizes are read at tap time, so the view must already be laid out.
                            int leftMargin = (int) (usersInPhoto_.getX_position() * ivPhoto.getWidth());
                            int topMargin = (int) (usersInPhoto_.getY_position() * ivPhoto.getHeight());
                            lparams.setMargins(leftMargin, topMargin, 0, 0);

                            button.setLayoutParams(lparams);

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Builds a minimal post holding only the tagged user's fields.
                                    // That is enough for the profile screen to show that user.
                                    InstagramMedia media = new InstagramMedia();
                                    media.setUsername(usersInPhoto_.getUsername());
                                    media.setFullUsername(usersInPhoto_.getFull_name());
                                    media.setUserId(usersInPhoto_.getUser_id());
                                    media.setProfileImageUrl(usersInPhoto_.getProfile_picture());


                                    startUserProfileWithMedia(v, media);

                                }
                            });
                            RL.addView(button);
                        }
                    }
                }
                // Flips the overlay between VISIBLE and GONE after its buttons were added or
                // removed above.
                RL.setVisibility(RL.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onDoubleClick(View v) {
                MyLog.i(TAG, "CLICKED");
                // A double tap only likes and never unlikes. With an unliked post,
                // myUpdateHeartButton(false) skips the button animation, sets the flag, adds one
                // to the count and sends the like request.
                if(!photo.isLiked()) {
                    animatePhotoLike();
                    myUpdateHeartButton(false);
                }
                // Hides the overlay that the first tap of the double tap opened.
                RL.setVisibility(View.INVISIBLE);
            }

        });

        // With no arguments, getArguments returns null and the call on it throws. The exception is
        // caught, fragment_layout keeps its previous value (0 on first creation) and photo keeps
        // its current value.
        try {
            Bundle bundle = getArguments();
            fragment_layout = bundle.getInt("MEDIA_DATA_BUNDLE_PHOTO_LAYOUT_TAG", R.id.my_root_frame);
            photo = bundle.getParcelable(MEDIA_DATA_BUNDLE_PHOTO_TAG);
            MyLog.i(TAG, "photo  " + photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty post stands in so that the calls on photo below and in updateUI do not fail on
        // null.
        if (photo == null)
            photo = new InstagramMedia();

        user_has_liked = photo.isLiked();
        media_id = photo.getPhotoId();
        tvUsername.setText(photo.getUsername());

        if (user_has_liked) {
            photo.setIsLiked(true);
        }

        MyLog.i(TAG, "user_has_liked : " + user_has_liked);
        // A placeholder avatar with a black rounded border. updateUI then loads the author's
        // picture into the same view with a white border.
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.BLACK)
                .borderWidthDp(3)
                .cornerRadiusDp(30)
                .oval(false)
                .build();
        Picasso.with(activity)
                .load(R.drawable.bg_comment_avatar)
                .transform(transformation)
                .into(ivProfilePicture);

        // Both links come from the adapter's patterns. A tap passes the matched text, with its
        // leading '@' or '#', to startUserProfile or OnHashTagClciked, and each of those strips
        // the first character.
        links = new ArrayList<>();
        Link mentions = new Link(NewInstagramMediaRecycleAdapter.MENTION_PATTERN_OLD);
        mentions.setTextColor(Color.parseColor("#00BCD4"));
        mentions.setHighlightAlpha(0.4f);
        mentions.setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                startUserProfile(clickedText);
            }
        });

        Link hashTag = new Link(NewInstagramMediaRecycleAdapter.HASHTAG_PATTERN_OLD);
        hashTag.setTextColor(Color.parseColor("#00BCD4"));
        hashTag.setHighlightAlpha(0.4f);
        hashTag.setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                OnHashTagClciked(clickedText);
            }
        });

        links.add(mentions);
        links.add(hashTag);
        // LinkBuilder styles the caption's current text. updateUI runs it again after it sets new
        // caption text.
        LinkBuilder.on(caption)
                .addLinks(links)

                .build();


        // The first fill of the views; the same method runs again after each pull to refresh.
        updateUI();

        // Runs the click listener that updateUI set on the video view for a non-image post, as if
        // the user had tapped it; the state checks in that listener decide what the tap does.
        // updateUI sets no such listener for an image post.
        videoView.callOnClick();


        RelativeLayout cardView = (RelativeLayout) rootView.findViewById(R.id.card_view);
        Utility.overrideFont(getActivity(), cardView);

        return rootView;

    }

    /**
     * Opens a tagged user's profile. The reveal start point is the horizontal centre of the tapped
     * button and its top edge on screen. For example, a button at screen x 100 that is 80 px wide
     * gives x 140.
     */
    private void startUserProfileWithMedia(View v, InstagramMedia media) {

        int cx = v.getWidth() / 2;

        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        startingLocation[0] += cx;
        Bundle bundle = new Bundle();
        bundle.putParcelable("USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG", media);
        bundle.putIntArray("reveal_start_location", startingLocation);
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);


        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setArguments(bundle);

        userData.pushFragments(fragment_layout, getFragmentManager(), userData.currentTab, userProfileFragment, true, true);

    }

    /**
     * Works from the drawing cache, so the ImageView must be laid out and drawn, or the cache
     * bitmap is null. The copy is ARGB_8888 and mutable, which lets the Canvas draw on it.
     */
    private Bitmap drawFaceRectanglesOnBitmap() {

        // this method draws a fixed rectangle on a copy of the photo

        // we'll start by making a bitmap of the original
        ivPhoto.buildDrawingCache();
        Bitmap originalBitmap = ivPhoto.getDrawingCache();

        // we don't want to draw on the original bitmap...
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // ...so lets create a new one that we can draw on
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        int stokeWidth = 2;
        paint.setStrokeWidth(stokeWidth);
        // A 10 by 10 px outline from (5, 6) to (15, 16) in bitmap pixels, drawn with a 2 px red
        // stroke.
        canvas.drawRect(5, 6, 15, 16, paint);

        // we've got the rectangle in place so let's set the image's bitmap
        ivPhoto.setImageBitmap(bitmap);


        return bitmap;
    }
    /**
     * These strings serve both as the file extension and as the switch between the images and
     * videos subfolders in download.
     */
    String PNG_FORMAN= "png";
    String MP4_FORMAN= "mp4";

    /**
     * Only views registered in updateUI reach this method, and the switch dispatches on their
     * resource ids.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ivUserProfile:
                onProfileClickxx(v);
                break;
            case R.id.tvUserProfile:
                onProfileClickxx(v);
                break;

            // An unlike is done without animation. A like passes true, so myUpdateHeartButton
            // spins and bounces the button before it flips the state.
            case R.id.btnLike:
                if (photo.isLiked()) {
                    myUpdateHeartButton(false);
                } else {
                    myUpdateHeartButton(true);
                }
                break;

            case R.id.btnComments:

                // CommentsFragment receives the post id plus the caption, author name and author
                // picture, which it can show as a header, along with the container id.
                bundle = new Bundle();
                bundle.putString(CommentsFragment.media_id_intent_extra, photo.getPhotoId());
                bundle.putString("CAPTION_T", photo.getCaption());
                bundle.putString("CAPTION_UN", photo.getUsername());
                bundle.putString("CAPTION_PROFILE_PIC", photo.getProfileImageUrl());
                bundle.putInt("DATA_BUNDLE_COMMENTS_LAYOUT", fragment_layout);
                CommentsFragment commentsFragment = new CommentsFragment();
                commentsFragment.setArguments(bundle);

                userData.pushFragments(fragment_layout, getFragmentManager(), userData.currentTab, commentsFragment, true, true);
                break;
            // Downloads the post's own media; the More menu's download item saves the author
            // picture instead.
            case R.id.dl_button:
                onDLClickxx();
                break;
            case R.id.btnMore:
                onMoreClickxx(v);
                break;
            case R.id.tsLikesCounter:
                startLikeFragment();

                break;
            case R.id.img_heart_like_count:
                startLikeFragment();

                break;

        }
    }

    /**
     * Opens the likers list for this post in "like" mode. isSelf is false because the post may
     * belong to someone else.
     */
    public void startLikeFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("FOLLOW_LIKE_DATA_BUNDLE_MEDIAS", photo);
        bundle.putString("mode", "like");
        bundle.putInt("FOLLOW_LIKE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);
        bundle.putBoolean(FollowLikeFragment.isSelf_intent, false);

        MyLog.i(TAG, "startLikeFragment");
        FollowLikeFragment fragment = new FollowLikeFragment();
        fragment.setArguments(bundle);
        userData.pushFragments(fragment_layout, getFragmentManager(), userData.currentTab, fragment, true, true);

    }


    /**
     * The new count is derived from photo's stored count, not from the text on screen. For
     * example, 10 with PLUS gives 11 and the text from the likes_count plural for 11. Each toggle
     * must call this once only, since the result is stored back into photo.
     */
    private void updateLikesCounter(boolean animated, int mode) {

        int currentLikesCount = 0;
        // Only PLUS adds; MINUS and any other value subtract one.
        if(mode == PLUS) {
            currentLikesCount = (photo.getLikesCount() + 1);
        }else{
            currentLikesCount = (photo.getLikesCount() - 1);
        }
        String likesCountText = activity.getApplicationContext().getResources()
                .getQuantityString(R.plurals.likes_count, currentLikesCount, currentLikesCount);

        // The new count is stored back into photo, so a later updateUI or another toggle starts
        // from it.
        photo.setLikesCount(currentLikesCount);

        // if animated is true, the new count is switched in with the
        // TextSwitcher's animation
        if (animated)
            tvLikesCount.setText(likesCountText);

            // if animated is false, then just set the new likes count
            // without the animation
        else
            tvLikesCount.setCurrentText(likesCountText);



    }

    /**
     * The animation check reads isLiked before the toggle below flips it, so the spin and bounce
     * play only when going from unliked to liked. The toggle then always runs, whether animated is
     * true or false.
     */
    private void myUpdateHeartButton(boolean animated) {

        // Rotation takes 300 ms. Then scaleX and scaleY grow from 0.2 to 1 together over 300 ms
        // with overshoot, and the red heart is set when that bounce starts.
        if (animated) {
            if (!photo.isLiked()) {
                AnimatorSet animatorSet = new AnimatorSet();
                likeAnimations.put(activity, animatorSet);

                // Rotate the button first, then play scaleX and scaleY
                // together after the rotation

                ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(like, "rotation", 0f, 360f);
                rotationAnim.setDuration(300);
                rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

                ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(like, "scaleX", 0.2f, 1f);
                bounceAnimX.setDuration(300);
                bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

                ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(like, "scaleY", 0.2f, 1f);
                bounceAnimY.setDuration(300);
                bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
                bounceAnimY.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        like.setImageResource(R.drawable.ic_heart_red);


                    }
                });

                // play() registers the rotation on its own so the set knows about it; the next
                // line chains the bounce pair after it.
                animatorSet.play(rotationAnim);
                animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }
                });

                animatorSet.start();
            }

        }



        // Toggle the like state, update the likes count and the server



        if (photo.isLiked()) {
            // The button image changes at once. On the animated like path the red heart is set
            // here and again when the bounce starts.
            photo.setIsLiked(false);
            updateLikesCounter(true, MINUS);
            changeLikeMediaApi(MINUS);
            like.setImageResource(R.drawable.ic_heart_outline_grey);

        } else {
            photo.setIsLiked(true);
            updateLikesCounter(true, PLUS);
            changeLikeMediaApi(PLUS);
            like.setImageResource(R.drawable.ic_heart_red);
        }

    }

    /**
     * Plays the large heart over the photo on a double tap. The background grows 0.1 to 1 over 200
     * ms while it fades out from 150 ms to 350 ms. The heart grows over 300 ms, then shrinks to 0
     * over the next 300 ms, about 600 ms in all.
     */
    private void animatePhotoLike() {

        // first, set the visibility of the two like image views to visible

        vBgLike.setVisibility(View.VISIBLE);
        ivLike.setVisibility(View.VISIBLE);

        // Initialize the scaleX, scaleY and alpha as below
        vBgLike.setScaleY(0.1f);
        vBgLike.setScaleX(0.1f);
        vBgLike.setAlpha(1f);
        ivLike.setScaleY(0.1f);
        ivLike.setScaleX(0.1f);

        // Visibility is never reset afterwards, so both views end VISIBLE but at scale 0 or alpha
        // 0. The next run resets the scale and alpha before it starts.
        AnimatorSet animatorSet = new AnimatorSet();

        // first, the image should scale up in both x and y ...
        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(vBgLike, "scaleY", 0.1f, 1f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(vBgLike, "scaleX", 0.1f, 1f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        // Fading is held back by 150 ms so the circle is seen at full opacity while it grows.
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(vBgLike, "alpha", 1f, 0f);
        bgAlphaAnim.setDuration(200);
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        // ... then scale back down again
        ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(ivLike, "scaleY", 0.1f, 1f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(ivLike, "scaleX", 0.1f, 1f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(ivLike, "scaleY", 1f, 0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
        ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(ivLike, "scaleX", 1f, 0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        // play them all together. the after() method tells the animator that the
        // down scale will happen only after the images have fully expanded

        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
        // The shrink pair starts when the vertical grow ends, at 300 ms, because after() ties it
        // to that animator.
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);

        MyLog.i(TAG, "photo.isLiked()4 " + photo.isLiked());

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
            }
        });


        animatorSet.start();

    }




    /**
     * Sends the request without waiting for it. The local flag and count were already changed, and
     * the callbacks only log, so a failed request does not restore them.
     */
    private void changeLikeMediaApi(int mode) {
        switch (mode){
            case MINUS:
                try {
                    api.Unlike(photo.getPhotoId(), new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {

                            MyLog.i(TAG, "UnLikeSuccess " + response);
                        }

                        @Override
                        public void OnFailure(int statusCode, Throwable error, JSONObject response) {
                            MyLog.i(TAG, "UnLikeFailure " + response);

                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                }
                break;
            case PLUS:
                try {
                    api.Like(photo.getPhotoId(), new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MyLog.i(TAG, "LikeSuccess " + response);
                        }

                        @Override
                        public void OnFailure(int statusCode, Throwable error, JSONObject response) {
                            MyLog.i(TAG, "LikeFailure " + response);
                        }
                    });
                } catch (JalraNoException e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    /**
     * Reads everything from photo and can run many times. The first call is in onCreateView and
     * later ones follow a refresh. It ends any running refresh spinner before it fills the views.
     */
    public void updateUI() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        // Cleared so that a refreshed post without a location shows no old text. The view's
        // visibility is left as it was.
        tvLocationName.setText("");
        if (photo.getLocation() != null) {
            tvLocationName.setVisibility(View.VISIBLE);

            tvLocationName.setVisibility(View.VISIBLE);
            tvLocationName.setText(photo.getLocation().getName());
            tvLocationName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utility.openLocation) {
                        startLocationFragment(photo.getLocation());
                    }
                }
            });
        }
        // The explanation view is shown only when text exists; a null leaves it as it was.
        if (photo.getExplanation() != null) {
            tv_explanation.setVisibility(View.VISIBLE);
            tv_explanation.setText(photo.getExplanation());
        }
        ivProfilePicture.setOnClickListener(this);
        tvUsername.setOnClickListener(this);
        like.setOnClickListener(this);
        comments.setOnClickListener(this);
        more_btn.setOnClickListener(this);
        tvLikesCount.setOnClickListener(this);
        dl_btn.setOnClickListener(this);
        img_heart_like_count.setOnClickListener(this);
        ivProfilePicture.setOnClickListener(this);
        tvUsername.setText(photo.getUsername());
        caption.setText(photo.getCaption());

        // The created time is a string of seconds since the epoch. A value that is not a number
        // makes Long.parseLong throw NumberFormatException, which is not caught here.
        if (photo.getCreatedTime() != null)
            tvCreatedTime.setText(getAbbrevidatedTimeSpan(Long.parseLong(photo.getCreatedTime())));
        // "0s" appears for a time less than a second ago or in the future, and the row is hidden
        // then. Nothing here makes it visible again.
        if (tvCreatedTime.getText().equals("0s"))
            tvCreatedTime.setVisibility(View.GONE);
        like.setOnClickListener(this);
        comments.setOnClickListener(this);

        // The count comes straight from photo. After a like toggle the stored count has already
        // changed, so a refresh shows the server's count.
        int currentLikesCount = photo.getLikesCount();
        String likesCountText = activity.getApplicationContext().getResources()
                .getQuantityString(R.plurals.likes_count, currentLikesCount, currentLikesCount);
        tvLikesCount.setText(likesCountText);

        // Applied again because setText above replaced the text that the earlier build had styled.
        LinkBuilder.on(caption)
                .addLinks(links)

                .build();

        // Only the liked case sets a drawable. For an unliked post the button keeps whatever image
        // it last had.
        if (photo.isLiked())
            like.setImageResource(R.drawable.ic_heart_red);

        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.WHITE)
                .borderWidthDp(3)
                .cornerRadiusDp(30)
                .oval(false)
                .build();
        Picasso.with(activity)
                .load(photo.getProfileImageUrl())
                .fit()
                .transform(transformation)
                .into(ivProfilePicture);
        // With a null type neither the image nor the video setup runs. Any non-null type other
        // than "image" is handled as a video.
        if (photo.getType() != null) {

            // For an image the video area is hidden and the ImageView fills the width with
            // wrap-content height.
            if (photo.getType().equals("image")) {
                textureViewLayout.setVisibility(View.INVISIBLE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ivPhoto.setLayoutParams(params);
                // The image height is given in pixels and used as the minimum view height, so the
                // card keeps its size while Picasso loads.
                if (photo.getImageHeight() > 0)
                    ivPhoto.setMinimumHeight(photo.getImageHeight());
                Picasso.with(activity)
                        .load(photo.getStandard_resolution_imageUrl())
                        .placeholder(R.drawable.white_white)
                        .into(ivPhoto);
                MyLog.i(TAG, ";;Width " + photo.getImageWidth());
                MyLog.i(TAG, ";;ImageHeight " + photo.getImageHeight());
                MyLog.i(TAG, ";;Width Standard_image " + photo.getStandard_resolution_imageUrl());
                MyLog.i(TAG, ";;Width " + photo.getImageWidth());
                MyLog.i(TAG, ";;Width getScreen " + Utils.getScreenWidth(context));
                // Scale type is chosen only when the width is known. An image narrower than the
                // screen is fit centred. A square image is then stretched with FIT_XY: a 640 by
                // 640 image on a 1080 px screen ends as FIT_XY.
                if (photo.getImageWidth() > 0) {
                    if (photo.getImageWidth() < Utils.getScreenWidth(context)) {
                        FrameLayout.LayoutParams params_ = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, photo.getImageHeight());
                        ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    if (photo.getImageWidth() == photo.getImageHeight()) {
                        ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                }
            } else
            {

                // For a video the still image is loaded into the preview, which covers the player
                // until playback progress is reported.
                textureViewLayout.setVisibility(View.VISIBLE);
                Picasso.with(activity)
                        .load(photo.getStandard_resolution_imageUrl())
                        .placeholder(R.drawable.white_white)
                        .into(imvPreview);

                // Each tap acts on the player's state. INIT or RELEASE starts loading the URL,
                // PAUSE resumes, PLAYING toggles the sound and PREPARING cancels the load.
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.i(TAG, "TextureView T TV clicked!/0");
                        // An empty URL shows a toast and never reaches the player.
                        if (photo.getVideoUrl().length() == 0)
                            Toast.makeText(context, "???", Toast.LENGTH_LONG).show();
                        else {
                            MyLog.i(TAG, "lastPlayVideo T TV clicked!/0" + lastPlayVideo);
                            if (lastPlayVideo != null && !equals(lastPlayVideo)) {
                                lastPlayVideo.videoView.stop();
                                lastPlayVideo.pbWaiting.setVisibility(View.GONE);
                                lastPlayVideo.imvPlay.setVisibility(View.VISIBLE);
                            }
                            // Stops another fragment's player, if one is set, so that only one
                            // video plays at a time.
                            TextureVideoView clickedView = (TextureVideoView) v;
                            // INIT or RELEASE means nothing is loaded, so play() opens the URL and
                            // the spinner shows until onPlaying hides it.
                            if (clickedView.getState().equals(TextureVideoView.MediaState.INIT) || clickedView.getState().equals(TextureVideoView.MediaState.RELEASE)) {
                                clickedView.play(photo.getVideoUrl());
                                pbWaiting.setVisibility(View.VISIBLE);
                                imvPlay.setVisibility(View.GONE);
                            } else if (clickedView.getState().equals(TextureVideoView.MediaState.PAUSE)) {

                                clickedView.start();
                                pbWaiting.setVisibility(View.GONE);
                                imvPlay.setVisibility(View.GONE);
                            } else if (clickedView.getState().equals(TextureVideoView.MediaState.PLAYING)) {
                                // a tap while playing toggles the sound
                                if (isMute) {
                                    // Unmuting shows the volume icon for 800 ms and then hides it.
                                    // Muting leaves the mute icon on screen.
                                    clickedView.getMediaPlayer().setVolume(1, 1);
                                    ivMute.setImageResource(R.drawable.high_volume);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivMute.setVisibility(View.GONE);
                                        }
                                    }, 800);
                                } else {
                                    clickedView.getMediaPlayer().setVolume(0, 0);
                                    ivMute.setImageResource(R.drawable.mute);
                                    ivMute.setVisibility(View.VISIBLE);
                                }
                                // isMute starts true to match onPrepare, which silences every new
                                // playback, so the first tap during play turns the sound on.
                                isMute = !isMute;
                            } else if (clickedView.getState().equals(TextureVideoView.MediaState.PREPARING)) {
                                clickedView.stop();
                                pbWaiting.setVisibility(View.GONE);
                                imvPlay.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Keeps the spinner, the play icon, the progress bar and the preview in step with
                // the player state it reports.
                videoView.setOnStateChangeListener(new TextureVideoView.OnStateChangeListener() {
                    @Override
                    public void onTextureViewAvaliable() {

                    }

                    @Override
                    public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        // The surface is gone, for example when the view leaves the screen, so
                        // playback is stopped and the controls are reset to the idle look.
                        videoView.stop();
                        pbWaiting.setVisibility(View.GONE);
                        imvPlay.setVisibility(View.VISIBLE);
                        pbProgressBar.setMax(1);
                        pbProgressBar.setProgress(0);
                        imvPreview.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlaying() {
                        pbWaiting.setVisibility(View.GONE);
                        imvPlay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBuffering() {
                        pbWaiting.setVisibility(View.VISIBLE);
                        imvPlay.setVisibility(View.GONE);
                    }

                    // Progress is reported in the same units as the duration, so the bar fills
                    // proportionally. The first report hides the preview still.
                    @Override
                    public void onSeek(int duration, int progress) {
                        imvPreview.setVisibility(View.GONE);
                        pbProgressBar.setMax(duration);
                        pbProgressBar.setProgress(progress);
                    }

                    @Override
                    public void onStop() {
                        // A max of 1 with progress 0 shows an empty bar; the same reset is used
                        // after a finish or a surface loss.
                        pbProgressBar.setMax(1);
                        pbProgressBar.setProgress(0);
                        pbWaiting.setVisibility(View.GONE);
                        imvPlay.setVisibility(View.VISIBLE);
                        imvPreview.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onPause() {
                        pbWaiting.setVisibility(View.GONE);
                        imvPlay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPrepare() {
                        // Every prepared video starts silent, with the mute icon shown.
                        videoView.getMediaPlayer().setVolume(0, 0);
                        ivMute.setImageResource(R.drawable.mute);
                        ivMute.setVisibility(View.VISIBLE);
                    }

                    // After a finish the preview returns and the play icon stays hidden.
                    @Override
                    public void playFinish() {
                        pbProgressBar.setMax(1);
                        pbProgressBar.setProgress(0);
                        imvPlay.setVisibility(View.GONE);
                        imvPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }


    /**
     * Opens the post author's profile in known-user mode and passes the whole post, so no lookup
     * by name is needed. The reveal point is the tapped view's horizontal centre.
     */
    public void onProfileClickxx(View v) {
        MyLog.i(TAG, "onProfileClick");
        int cx = v.getWidth() / 2;

        int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        startingLocation[0] += cx;
        Bundle bundle = new Bundle();
        bundle.putParcelable("USER_PROFILE_DATA_BUNDLE_MEDIAS_TAG", photo);
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_MODE_TAG", UserProfileFragment.mode_known_user);
        bundle.putIntArray("reveal_start_location", startingLocation);

        bundle.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);


        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setArguments(bundle);

        userData.pushFragments(fragment_layout, getFragmentManager(), userData.currentTab, userProfileFragment, true, true);

    }
    /**
     * Opens a profile by username only, in unknown-user mode, for a tapped mention in the caption.
     */
    public void startUserProfile(String clickedText) {
        // Drops the first character, the '@' of the match, so "@some_user" becomes "some_user".
        String username=clickedText.substring(1,clickedText.length());
        MyLog.i(TAG, "username " + username);
        Bundle bundle = new Bundle();
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_MODE_TAG", UserProfileFragment.mode_unkown_user);
        bundle.putString("USER_PROFILE_DATA_BUNDLE_UNKNOWN_USER_TAG", username);
        bundle.putInt("USER_PROFILE_DATA_BUNDLE_LAYOUT_TAG", fragment_layout);


        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setArguments(bundle);

        userData.pushFragments(fragment_layout, getFragmentManager(), userData.currentTab, userProfileFragment, true, true);
    }
    /**
     * The dialog items come from a string array, and their positions 0 to 3 select the cases
     * below. Reordering the array changes what each item does.
     */
    private void onMoreClickxx(View v) {
        final String[] strings = context.getResources().getStringArray(R.array.more_btn_optoins);
        new MaterialDialog.Builder(activity)
                .backgroundColor(Color.WHITE)
                .dividerColor(Color.GRAY)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColor(Color.BLACK)
                .items(strings)
                .theme(Theme.DARK)
                .contentGravity(GravityEnum.CENTER)

                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // 0 opens the get-likes screen for this post, 1 copies the caption, 2
                        // reposts the media with the caption, and 3 downloads the author's profile
                        // picture.
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(context, GetLikeMediaActivity.class);
                                intent.putExtra("MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG", photo);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the application context rather than from an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case 1: {
                                String text_txt = photo.getCaption();
                                if (text_txt != null && text_txt.length() > 0) {
                                    copyToClipboard(text_txt, true);
                                } else
                                    Toast.makeText(context, R.string.no_caption, Toast.LENGTH_SHORT).show();
                            }
                            break;
                            case 2:
                                // Image posts share the standard-resolution image URL and other
                                // types share the video URL. The text is "RePost from @" plus the
                                // username, a newline and the caption.
                                shareIntent(photo.getType(), photo.getType().equals("image") ? photo.getStandard_resolution_imageUrl() : photo.getVideoUrl(), "RePost from @" + photo.getUsername() + '\n' + photo.getCaption());
                                break;
                            case 3:
                                // The file name is the username, an underscore and the current
                                // time in milliseconds multiplied by 1000. For example, 1500 ms
                                // gives "name_1500000".
                                download(photo.getProfileImageUrl(), PNG_FORMAN, photo.getUsername() + "_" + System.currentTimeMillis() * 1000);
                                break;

                        }
                    }
                })

                .show();
    }

    /**
     * After detach, the support Fragment's private child fragment manager field is set to null by
     * reflection. If the field was not found when the class loaded, this step is skipped.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (sChildFragmentManagerField != null) {
            try {
                // Any reflection failure is logged and ignored, so detach itself always completes.
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

    /**
     * Looked up once per class load. It stays null when the field does not exist, and onDetach
     * checks for that.
     */
    private static final Field sChildFragmentManagerField;

    static {
        Field f = null;
        try {
            // setAccessible is needed because the field is private in Fragment.
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    /**
     * Shows the connection error text from resources; the overload below shows any given text.
     */
    public void showToast() {
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG).show();
    }

    public void showToast(String text) {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    // copy text to the clipboard
    private void copyToClipboard(String text, boolean Show_toast) {
        String label = "Copied Text";
        // Before Honeycomb only the text clipboard service exists; later versions store a labelled
        // ClipData.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard =
                    (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
        }


        // The share path passes false so this toast does not overlap the share flow.
        if (Show_toast)
            Toast.makeText(context.getApplicationContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads the post's own media: the standard-resolution image as png for an image, otherwise
     * the video as mp4, named like the More-menu download.
     */
    private void onDLClickxx() {
        if (photo.getType().equals("image")) {
            download(photo.getStandard_resolution_imageUrl(), PNG_FORMAN, photo.getUsername() + "_" + System.currentTimeMillis() * 1000);
        } else {
            download(photo.getVideoUrl(), MP4_FORMAN, photo.getUsername() + "_" + System.currentTimeMillis() * 1000);
        }
    }

    /**
     * Offers plain text through the system chooser. CLEAR_WHEN_TASK_RESET means the chosen
     * activity is cleared from this task when the task is reset.
     */
    private void shareTextUrl(String share_link) {

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        share.putExtra(Intent.EXTRA_TEXT, share_link);

        getActivity().startActivity(Intent.createChooser(share, "Share With"));
    }

    /**
     * MIME types for the repost intent, chosen by post type in shareIntent.
     */
    private String image_type = "image/*";
    private String video_type = "video/*";

    /**
     * Downloads the media, saves it to a file and hands the file to the Instagram app.
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs on a worker
     * thread, so the network and disk work stays off the main thread.
     */
    public void shareIntent(String mediaType, final String mediaUrl, final String shareText) {
        final String mimeType = mediaType.equals("image") ? image_type : video_type;
        new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {

                // The dialog cannot be cancelled, so the user waits until onPostExecute closes it.
                dialog = new ProgressDialog(activity);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage(context.getResources().getString(R.string.PLEASE_WAIT));
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            protected String doInBackground(String... url) {
                // A video post is saved as its video, an image post as its image.
                if (mimeType.equals(video_type))
                    return Utility.saveRePostVideo(url[0]);
                // A failed download returns null. SaveImage then fails when it tries to compress,
                // catches that and returns null, which onPostExecute reports with a toast.
                Bitmap bitmap = downloadBitmap(url[0]);
                return SaveImage(bitmap);
            }

            @Override
            protected void onPostExecute(String fileLoc) {

                // The dialog is closed before the result is checked, so it goes away on failure
                // too.
                if (dialog != null) {
                    dialog.cancel();

                }

                // copy the caption and hand it with the saved file to Instagram
                if (fileLoc == null) {
                    Toast.makeText(context, R.string.fail, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The caption is put on the clipboard without a toast so it can be pasted in the
                // target app.
                copyToClipboard(shareText, false);

                File temp = new File(fileLoc);
                Uri uri = Uri.fromFile(temp);

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType(mimeType);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, shareText);

                // setPackage limits the share to that one app. If it is not installed,
                // startActivity throws ActivityNotFoundException and the user is told.
                share.setPackage("com.instagram.android");


                try {
                    context.startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.not_found_instagram_app, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(mediaUrl);

    }

    /**
     * A blocking HTTP GET, so it must run off the main thread; here it is called from
     * doInBackground. It returns null for a status other than 200, a missing body, a body that
     * cannot be decoded or any exception.
     */
    private Bitmap downloadBitmap(String url) {

        final DefaultHttpClient client = new DefaultHttpClient();
        final HttpGet getRequest = new HttpGet(url);
        try {
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Only an exact 200 is accepted; redirects and errors alike give null.
            if (statusCode != 200) {
                MyLog.w("ImageDownloader", "Error " + statusCode +
                        " while retrieving bitmap from " + url);
                return null;
            }

            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                try {

                    // BitmapFactory returns null when the bytes are not an image, and that null is
                    // passed to the caller.
                    inputStream = entity.getContent();

                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    // The finally block runs even after the return above, so the stream is closed
                    // and the entity consumed before the bitmap is returned.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    entity.consumeContent();
                }
            }
        } catch (Exception e) {

            // Aborting releases the connection of the failed request before null is returned.
            getRequest.abort();
            MyLog.e("ImageDownloader", "Something went wrong while" +
                    " retrieving bitmap from " + url + e.toString());
        }

        return null;
    }

    /**
     * Writes a JPEG at quality 90 to <external storage>/CafeFollower/RePost and returns its path,
     * or null when the write fails (no bitmap, or no storage access).
     */
    private String SaveImage(Bitmap finalBitmap) {

        // Builds the CafeFollower/RePost folder chain under the external storage root, creating
        // each level that is missing.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + CAFE_FOLLOWER);
        if (!myDir.exists())
            myDir.mkdirs();
        File rePostDir = new File(myDir.getPath() + "/RePost");
        if (!rePostDir.exists())
            rePostDir.mkdirs();

        // The time in milliseconds times 1000 makes the name. For example, 1700 ms gives
        // "Image-1700000.jpg".
        String fname = "Image-" + System.currentTimeMillis() * 1000 + ".jpg";
        File file = new File(rePostDir, fname);
        // Removes any file with the same name so the new JPEG replaces it instead of mixing with
        // it.
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.w(TAG, "e1e2e3  " + e.getMessage());
            return null;
        }
        return rePostDir.getPath() + "/" + fname;
    }

    /**
     * Returns early in two cases: when storage permission is missing (and is being requested) or
     * when the download manager cannot be used. Otherwise it queues the file and registers a
     * completion receiver.
     */
    public void download(String downloadUrl, String format, String fileBaseName) {
        // Without permission, this call returns after asking for it. The user has to tap again
        // once permission is granted, because the download is not retried.
        if (!haveStoragePermission())
            return;
        if (!Utility.hasDownloadManager(context)) {
            Utility.handleUnavailableDLM(activity, context);
            return;
        }

        Toast.makeText(context, context.getResources().getString(R.string.Download_START), Toast.LENGTH_SHORT).show();
        Toast.makeText(context, context.getResources().getString(R.string.Download_START), Toast.LENGTH_SHORT).show();

        String sub_dir="";

        // PNG_FORMAN selects the images folder; any other format, such as mp4, goes to videos.
        if(format.equals(PNG_FORMAN))
        {
            sub_dir="images";

        }

        else
        {
            sub_dir="videos";

        }

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // These folders are created under the external storage root, while the download itself is
        // written under the public Downloads folder set below.
        File direct = new File(Environment.getExternalStorageDirectory() + "/" + CAFE_FOLLOWER);
        final File direct_ = new File(direct.getAbsolutePath() + "/" + sub_dir);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        if (!direct_.exists()) {
            direct_.mkdirs();
        }
        String file_name = fileBaseName + "." +format;
        // The path is under the public Downloads folder (the system takes only standard folders).
        // For example, fileBaseName "name_1234000" with "mp4" becomes CafeFollower/videos/name_1234000.mp4.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + CAFE_FOLLOWER + "/" +sub_dir+ "/" + file_name);

        // The notification title is the app name from the string resources.
        request.setTitle(activity.getString(ir.obvito.tools.R.string.app_name));

        // The notification stays shown while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The id is kept in download_Id, and a new call replaces it with the latest download.
        download_Id = downloadManager.enqueue(request);
        Toast.makeText(context,R.string.downloading,Toast.LENGTH_SHORT).show();

        // A new receiver is registered on the application context for every download; it
        // unregisters itself on the first completion it receives.
        setBroadcastReceiver();
    }


    /**
     * Returns true only when write permission is already granted. Otherwise it asks for it with
     * request code 2 and returns false, without waiting for the answer.
     */
    private boolean haveStoragePermission() {
        if (ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permission.WRITE_EXTERNAL_STORAGE)) {
                // Both branches send the same request, so whether a rationale would be shown makes
                // no difference here.
                ActivityCompat.requestPermissions(activity,
                        new String[]{permission.WRITE_EXTERNAL_STORAGE},
                        2);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
            return false;

        } else {
            return true;
        }
    }

    /**
     * The intent filter matches the completion action for any download, so the first completion
     * broadcast of any download triggers this receiver.
     */
    public void setBroadcastReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Other actions are ignored and the receiver stays registered.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // The default of 0 is used when the intent carries no id extra.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = downloadManager.query(query);
                    // The status is read from the first matching row; a cursor with no rows skips
                    // the check.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        }
                    }
                    // Unregisters from the same application context it was registered on. Calling
                    // unregisterReceiver on a different context would throw.
                    MediaFragment.this.context.unregisterReceiver(this);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Starts a VIEW intent for a local file through the application context.
     */
    protected void openFile(String path) {

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(new File(path)), "MIME-TYPE");
        context.startActivity(install);
    }

    /**
     * Opens the search screen for a tapped hashtag, with the search flag set and the tag passed as
     * the search text.
     */
    public void OnHashTagClciked(String searched) {
        // Drops the leading '#', so "#sunset" becomes "sunset".
        String serarced =searched.substring(1,searched.length());

        try {
                // Encodes in UTF-8, so "#café" is sent as "caf%C3%A9". Every Java platform
                // supports UTF-8, so the catch branch does not run in practice.
                serarced = URLEncoder.encode(serarced, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                MyLog.i(TAG, "UnsupportedEncodingException " + e.getMessage());
            }

            // The search screen goes into the same container as this fragment, through userData's
            // stack for the current tab.
            SearchFragment searchFragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG", fragment_layout);
            bundle.putBoolean("USER_PROFILE_DATA_BUNDLE__HAVE_SEARCH", true);
            bundle.putString("USER_PROFILE_DATA_BUNDLE__SEARCHED", serarced);
            searchFragment.setArguments(bundle);
            userData.pushFragments(fragment_layout, getFragmentManager(), userData.currentTab, searchFragment, true, true);

    }

    /**
     * The argument is in seconds. The result uses the largest unit
     * that fits, with integer truncation. For example, 90 minutes gives "1h", 6 days 23 hours
     * gives "6d", and 10 days gives "1w". A future time clamps to 0 and gives "0s".
     */
    public String getAbbrevidatedTimeSpan(long timeSeconds) {
        // The argument is converted to milliseconds so it can be compared with currentTimeMillis.
        // The max with 0 turns a future time into a zero span.
        long span = Math.max(System.currentTimeMillis() - (timeSeconds * 1000), 0);
        MyLog.i("TIME", "     ");
        MyLog.i("TIME", ";;timeMillis " + timeSeconds);
        MyLog.i("TIME", ";;systemMillis " + System.currentTimeMillis());
        MyLog.i("TIME", ";;span " + span);
        MyLog.i("TIME", "     ");
        // The checks go from the largest unit down, so the first unit that fits wins.
        if (span >= DateUtils.WEEK_IN_MILLIS) {
            return span / DateUtils.WEEK_IN_MILLIS + ABBR_WEEK;
        } else if (span >= DateUtils.DAY_IN_MILLIS) {
            return span / DateUtils.DAY_IN_MILLIS + ABBR_DAY;
        } else if (span >= DateUtils.HOUR_IN_MILLIS) {
            return span / DateUtils.HOUR_IN_MILLIS + ABBR_HOUR;
        } else if (span >= DateUtils.MINUTE_IN_MILLIS) {
            return span / DateUtils.MINUTE_IN_MILLIS + ABBR_MINUTE;
        } else
            return span / DateUtils.SECOND_IN_MILLIS + ABBR_SECOND;

    }

    private void startLocationFragment(InstagramLocation location) {

    }
    /**
     * Video widgets bound in onCreateView and driven by the listeners set in updateUI.
     */
    TextureVideoView videoView;
    /**
     * Starts true because onPrepare silences each new playback.
     */
    private boolean isMute=true;
    ProgressBar pbProgressBar;
    /**
     * Another fragment whose video is stopped when this one starts; while it is null that step is
     * skipped.
     */
    private MediaFragment lastPlayVideo=null;
    private ImageView imvPreview;
    ImageView imvPlay;
    ProgressBar pbWaiting;
    RelativeLayout textureViewLayout;
    ImageView ivMute;
    /**
     * A non-static inner class, so each instance keeps its own lastClickTime and a reference to
     * this fragment.
     */
    public  abstract   class DoubleClickListener implements View.OnClickListener {

        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        /**
         * Starting at 0 makes the first tap a single click, because the current time is far more
         * than 300 ms past 0.
         */
        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            // The gap is measured from the previous tap of either kind. Taps at 0, 200 and 350 ms
            // give single, double, double, because 200 and 150 are both under 300.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
                onDoubleClick(v);
            }else{
                onSingleClick(v);
            }
            // Updated after every tap, so a run of quick taps keeps reporting double clicks.
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);
        public abstract void onDoubleClick(View v);
    }

}

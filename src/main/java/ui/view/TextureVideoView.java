/*
 * Each play call discards any previous player, creates a new MediaPlayer, attaches the current
 * surface if there is one and prepares the URL asynchronously; when preparation finishes, playback
 * starts. The surface may arrive before or after the player, so both play and
 * onSurfaceTextureAvailable attach whichever side is missing. While the state is PLAYING, a
 * handler runnable reports duration and position every 200 ms. Completion, errors and stop all
 * release the player.
 */
package ui.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import utility.MyLog;

/**
 * Video view for posts: plays a video URL with MediaPlayer on this
 * TextureView and reports its state and progress to one listener.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {

    public enum MediaState {
        INIT, PREPARING, PLAYING, PAUSE, RELEASE
    }

    public interface OnStateChangeListener {
        void onSurfaceTextureDestroyed(SurfaceTexture surface);

        void onTextureViewAvaliable();

        void onPlaying();

        void onBuffering();

        void onSeek(int duration, int progress);

        void onStop();

        void playFinish();

        void onPrepare();

        void onPause();
    }

    private static final String TAG = "TextureVideoView";
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * INIT lasts only until the first release; after that a released view reports RELEASE, never
     * INIT again.
     */
    private MediaState state = MediaState.INIT;
    private OnStateChangeListener listener;
    /**
     * Created with the constructing thread's looper, so the progress reports run on that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state == MediaState.PLAYING && mediaPlayer != null) {
                if (listener != null)
                    listener.onSeek(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
                // Rescheduling only while PLAYING lets the loop end by itself once the state
                // changes; release also removes any pending run.
                handler.postDelayed(this, 200);
            }
        }
    };

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public MediaState getState() {
        return state;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void play(String url) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        if (surface != null)
            mediaPlayer.setSurface(surface);
        // State and onPrepare are set before setDataSource, so a failure there still goes through
        // stop to RELEASE and onStop.
        state = MediaState.PREPARING;
        if (listener != null)
            listener.onPrepare();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            MyLog.e(TAG, "cannot play " + url + ": " + e);
            stop();
        }
    }

    public void start() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.start();
        state = MediaState.PLAYING;
        // post queues the first progress report for a later loop pass instead of running it inside
        // start.
        handler.post(progress);
        if (listener != null)
            listener.onPlaying();
    }

    public void stop() {
        release();
        if (listener != null)
            listener.onStop();
    }

    private void release() {
        // Pending progress runs are removed before the player goes away, so none of them queries a
        // released player.
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (state != MediaState.INIT)
            state = MediaState.RELEASE;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is released on completion, so playing again needs another play call; start
        // alone returns early because mediaPlayer is null.
        release();
        if (listener != null)
            listener.playFinish();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        MyLog.e(TAG, "MediaPlayer error " + what + "/" + extra);
        stop();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
            listener.onBuffering();
        else if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
            listener.onPlaying();
        // Returning false leaves all info events unhandled here; the end of buffering is reported
        // to the listener as onPlaying again.
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null)
            mediaPlayer.setSurface(surface);
        if (listener != null)
            listener.onTextureViewAvaliable();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // With a listener set, only the listener is told and the player is not released here;
        // without one, the view releases the player itself.
        if (listener != null)
            listener.onSurfaceTextureDestroyed(surfaceTexture);
        else
            release();
        surface.release();
        surface = null;
        // Returning true tells TextureView it may release the SurfaceTexture now that the wrapping
        // Surface has been released.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}

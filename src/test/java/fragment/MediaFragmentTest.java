/*
 * Tests the post screen against the stub Instagram server. Each test signs in as demo, adds a post
 * through servers.instagram, and opens it with openPost, which pushes it on fragment stack 9. Then
 * it taps controls and waits for the server state or the top of stack 9 to change. back and
 * tapLink move from the post to a profile or search page and back again. sharedFile reads the file
 * attached to a share intent.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import ui.view.TextureVideoView;

public class MediaFragmentTest extends ScreenTestCase {

    @Test
    public void likeUnlikeAndLikersList() throws Exception {
        signInDemo();
        // The last argument is false here and true for the video test's post, whose screen then
        // plays a video.
        String post = servers.instagram.addMedia("1002", "sea", false);
        // User 1004 likes the post beforehand, so after the demo user likes and unlikes it the
        // likers list holds exactly one row.
        servers.instagram.like("1004", post);
        View screen = openPost(post).getView();
        click(screen.findViewById(R.id.btnLike));
        // The demo user is 1001; the first tap likes and the second unlikes, and each is checked
        // on the server rather than in the UI.
        await(() -> servers.instagram.hasLiked("1001", post));
        click(screen.findViewById(R.id.btnLike));
        await(() -> !servers.instagram.hasLiked("1001", post));

        click(screen.findViewById(R.id.img_heart_like_count));
        RecyclerView likers = (RecyclerView) top(9, FollowLikeFragment.class).getView().findViewById(R.id.rvFollow);
        await(() -> likers.getAdapter() != null && likers.getAdapter().getItemCount() == 1);
        assertEquals("nika", text(row(likers, 0).itemView, R.id.tvUsername));
    }

    @Test
    public void commentsOfThePost() throws Exception {
        signInDemo();
        String post = servers.instagram.addMedia("1002", "sea", false);
        servers.instagram.comment("1004", post, "lovely");
        click(openPost(post).getView().findViewById(R.id.btnComments));
        ListView list = (ListView) top(9, CommentsFragment.class).getView().findViewById(R.id.lv_comments);
        // Two rows are expected, and the added comment is read from position 1.
        await(() -> list.getAdapter().getCount() == 2);
        View comment = list.getAdapter().getView(1, null, list);
        assertEquals("nika", text(comment, R.id.tv_comment_username));
        assertEquals("lovely", text(comment, R.id.tv_comment_text));
    }

    @Test
    public void userTagMentionAndHashtagOpenTheirScreens() throws Exception {
        signInDemo();
        String post = servers.instagram.addMedia("1002", "with @nika at #sunset", false);
        servers.instagram.tag(post, "1004");
        MediaFragment media = openPost(post);
        click(media.getView().findViewById(R.id.ivFeedCenter));
        RelativeLayout tags = (RelativeLayout) media.getView().findViewById(R.id.RL);
        // Tapping the center image shows one view per tagged user, so a single tag gives exactly
        // one child.
        assertEquals(1, tags.getChildCount());
        click(tags.getChildAt(0));
        awaitText(top(9, UserProfileFragment.class).getView(), R.id.tv_user_profile_full_name, "Nika");

        // The profile must be popped and the post's view recreated before its caption spans can be
        // tapped again.
        back(media);
        tapLink(media, "@nika");
        UserProfileFragment mentioned = top(9, UserProfileFragment.class);
        awaitText(mentioned.getView(), R.id.tv_user_profile_full_name, "Nika");

        back(media);
        tapLink(media, "#sunset");
        RecyclerView grid = (RecyclerView) top(9, SearchFragment.class).getView().findViewById(R.id.rv_search_popular_medias);
        // The hashtag opens a search grid on stack 9 that holds the one post carrying that tag.
        await(() -> grid.getAdapter().getItemCount() == 1);
    }

    private static void back(MediaFragment media) {
        top(9, UserProfileFragment.class).getActivity().onBackPressed();
        // Pressing back recreates the post's view asynchronously, so this waits until it exists.
        await(() -> media.getView() != null);
    }

    private static void tapLink(MediaFragment media, String link) {
        TextView caption = (TextView) media.getView().findViewById(R.id.media_layout_caption);
        Spanned text = (Spanned) caption.getText();
        // Clicks every span whose covered text equals link exactly, so "@nika" never matches
        // "#sunset"; a link that matches nothing is silently not tapped.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class))
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link))
                span.onClick(caption);
        // Runs the main looper so the fragment the span pushed is created before the caller looks
        // at the stack.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void videoPlaysAndMenuCopiesRepostsAndDownloads() throws Exception {
        signInDemo();
        deviceCanDownload();
        String post = servers.instagram.addMedia("1002", "clip", true);
        // The address must match the one the app plays; MediaInfo gives a 1000 ms duration and no
        // preparation delay, so the shadow player can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/media-files/" + post + ".mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View screen = openPost(post).getView();
        TextureVideoView video = (TextureVideoView) screen.findViewById(R.id.textureview);
        // Playback starts asynchronously, so this waits for the PLAYING state before the menu is
        // used.
        await(() -> video.getState() == TextureVideoView.MediaState.PLAYING);

        click(screen.findViewById(R.id.btnMore));
        // Menu item 1 copies the caption to the clipboard; item 2 reposts.
        pickItem(1);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("clip", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(screen.findViewById(R.id.btnMore));
        pickItem(2);
        Intent[] share = {null};
        // The share activity starts asynchronously, so the intent is polled and kept in a one-slot
        // array for the assertions below.
        await(() -> (share[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.instagram.android", share[0].getPackage());
        assertEquals("RePost from @sara\nclip", share[0].getStringExtra(Intent.EXTRA_TEXT));
        // What is shared is the saved video.
        assertEquals("video/*", share[0].getType());
        // The stub serves the text "video of post <id>" as the video, so reading the streamed file
        // proves the downloaded video was attached.
        assertEquals("video of post " + post, sharedFile(share[0]));

        click(screen.findViewById(R.id.dl_button));
        // deviceCanDownload lets the download reach the DownloadManager, and downloaded asserts it
        // made exactly one request.
        assertTrue(downloaded().endsWith(post + ".mp4"));
        // Once its download is done, the screen no longer listens for downloads.
        Application app = RuntimeEnvironment.getApplication();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        app.sendBroadcast(done);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getReceiversForIntent(done).isEmpty());
    }

    static String sharedFile(Intent share) throws Exception {
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reads the URI's path straight from disk as UTF-8, so this works only for file URIs that
        // point to a local file.
        return new String(Files.readAllBytes(Paths.get(uri.getPath())), StandardCharsets.UTF_8);
    }

    @Test
    public void repostWithoutInstagramOrWithoutTheImageTellsTheUser() throws Exception {
        signInDemo();
        Application app = RuntimeEnvironment.getApplication();
        View screen = openPost(servers.instagram.addMedia("1002", "sea", false)).getView();
        // With activity checking on and no Instagram app installed, the repost cannot start and
        // must show the not-found toast.
        shadowOf(app).checkActivities(true);
        click(screen.findViewById(R.id.btnMore));
        pickItem(2);
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(string(R.string.not_found_instagram_app), ShadowToast.getTextOfLatestToast());

        // Checking is then off, so a start would be recorded, and the servers are stopped so the
        // image cannot load: the fail toast is expected and nothing may be started.
        shadowOf(app).checkActivities(false);
        servers.stop();
        click(screen.findViewById(R.id.btnMore));
        pickItem(2);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(string(R.string.fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

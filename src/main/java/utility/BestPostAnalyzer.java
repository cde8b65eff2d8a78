/*
 * AnalyzeBestPosts shows a progress dialog that cannot be cancelled, then fetchUserPhotos pages
 * through the feed into photos. On the last page, sortAndStore rewrites the stored posts, sorts
 * them and reports. Every ending path cancels the dialog before calling the handler. photos is
 * never cleared, so a second run on one instance would add to the first run's posts.
 */
package utility;

import android.app.Activity;
import android.app.ProgressDialog;

import data.InstagramMedia;

import db.DataBaseAdapter;

import jalraNo.InstagramApi;
import jalraNo.JalraNoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import mmz.applex.followgram.R;

import org.json.JSONObject;

import parser.MediasParser;

/**
 * Fetches all of the self user's posts for PostActivity, stores them as
 * PostInfoAnalyzer does, and hands them on ranked by likes (mode 1) or by comments (any other mode).
 */
public class BestPostAnalyzer {
    InstagramApi api = InstagramApi.getInstance();
    ArrayList<InstagramMedia> photos = new ArrayList<InstagramMedia>();
    /**
     * Created anew in each AnalyzeBestPosts call and cancelled on every outcome.
     */
    ProgressDialog progressDialog;
    Activity activity;

    public void AnalyzeBestPosts(Activity activity, int mode, AnalyzeResponseHandler handler) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.fetch_posts_insta));
        progressDialog.setCancelable(false);
        progressDialog.show();
        fetchUserPhotos(null, mode, handler);
    }

    private void fetchUserPhotos(String maxId, final int mode, final AnalyzeResponseHandler handler) {
        try {
            api.GetSelfFeed(maxId, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    photos.addAll(new MediasParser().parseMedias(response));
                    // next stays null when more_available is false or the id is missing, and a
                    // null next ends paging.
                    String next = response.optBoolean("more_available") ? response.optString("next_max_id", null) : null;
                    if (next != null)
                        fetchUserPhotos(next, mode, handler);
                    else
                        sortAndStore(mode, handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    progressDialog.cancel();
                    handler.OnFail();
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
            progressDialog.cancel();
            handler.OnFail();
        }
    }

    private void sortAndStore(final int mode, AnalyzeResponseHandler handler) {
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(activity.getApplicationContext());
        dataBaseAdapter.open();
        // Stored posts are replaced, not merged, so the table holds only this run's feed.
        dataBaseAdapter.clearPosts();
        // Rows are written before sorting, so they go in in feed order whatever the mode.
        for (InstagramMedia media : photos)
            dataBaseAdapter.addPost(media.getPhotoId(), media.getLikesCount(), media.getCommentsCount(), media.getStandard_resolution_imageUrl());
        dataBaseAdapter.close();
        Collections.sort(photos, new Comparator<InstagramMedia>() {
            @Override
            public int compare(InstagramMedia a, InstagramMedia b) {
                // Descending in both modes. With mode 1, a with 30 likes and b with 50 gives 50 -
                // 30 = 20 > 0, so the 50-like post comes first.
                return mode == 1 ? b.getLikesCount() - a.getLikesCount() : b.getCommentsCount() - a.getCommentsCount();
            }
        });
        progressDialog.cancel();
        handler.OnSuccess(photos);
    }

    public interface AnalyzeResponseHandler {
        void OnSuccess(ArrayList<InstagramMedia> posts);

        void OnFail();
    }
}

/*
 * Downloads every page of the signed-in user's own media feed, totals likes and comments across
 * it, replaces the stored posts table with the fetched media, and reports the three counts to a
 * caller. AnalyzepostInfo resets the shared state and shows a progress dialog, and fetchUserPhotos
 * loads the first page. fetchNextUserPhotos then follows the next_max_id cursor recursively until
 * no pages remain. StoreInDB does the database work on a background thread and hands the totals
 * back on the UI thread. The photos stack, paging flags and dialog are instance fields shared by
 * all these steps, so starting a second analysis on the same instance resets the stack the first
 * one is filling.
 */
package utility;

import activities.PostsInfoActivity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import data.InstagramMedia;
import data.InstagramUser;
import data.UserData;

import db.DataBaseAdapter;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.LikeParser;
import parser.MediasParser;

public class PostInfoAnalyzer {
    InstagramApi api = InstagramApi.getInstance();
    /**
     * Media collected from every fetched page, pushed in arrival order; its size drives the
     * progress bar.
     */
    Stack<InstagramMedia> photos;
    HashMap<String, InstagramUser> usersInfo;
    /**
     * Paging state written by each page response and read by fetchNextUserPhotos to decide whether
     * another request is needed.
     */
    boolean more_available = false;
    private String next_max_id_photo = null;
    /**
     * Expected media count used as the progress denominator; it starts at 1 and is replaced from
     * the user's media count before fetching.
     */
    int total_posts = 1;
    int current_posts = 0;

    private PostsInfoActivity postsInfoActivity;
    ProgressDialog progressDialog;

    /**
     * Entry point. It clears the collected media and per-user map from any earlier run and reads
     * the total from the cached self user. It reports success only after both paging and storing
     * finish; any network failure reaches handler.OnFail with the dialog hidden.
     */
    public void AnalyzepostInfo(PostsInfoActivity postsInfoActivity, final AnalyzeResponseHandler handler) {
        this.postsInfoActivity = postsInfoActivity;
        usersInfo = new HashMap<>();
        photos = new Stack<InstagramMedia>();
        total_posts = Integer.valueOf(UserData.getInstance().getSelf_user().getMediaCount());
        diplayPD();
        MyLog.i(getClass().getName(), ";calculateBestLikers fetchUserPhotos start connection ");
        fetchUserPhotos(new FetchPhotosHandler() {
            @Override
            public void OnSuccess() {
                calculateValues(handler);
            }

            @Override
            public void OnFail() {
                hidePD();
                handler.OnFail();
            }
        });
    }

    private void calculateValues(final AnalyzeResponseHandler handler){
        StoreInDB storeInDB = new StoreInDB();
        storeInDB.execute(handler);
    }

    /**
     * Carries the caller's handler and the three totals from the background step to onPostExecute.
     * The constructor takes the comment count before the like count, unlike OnSuccess.
     */
    public class PostAndHandler {
        AnalyzeResponseHandler handler;
        Integer like_count;
        Integer comment_count;
        Integer post_count;

        public PostAndHandler(AnalyzeResponseHandler handler, Integer comment_count, Integer like_count, Integer post_count) {
            this.handler = handler;
            this.comment_count = comment_count;
            this.like_count = like_count;
            this.post_count = post_count;
        }
    }

    public class StoreInDB extends AsyncTask<AnalyzeResponseHandler, String, PostAndHandler> {

        @Override
        protected PostAndHandler doInBackground(AnalyzeResponseHandler... params) {
            ArrayList<InstagramMedia> posts = new ArrayList<InstagramMedia>();
            publishProgress("در حال ذخیره سازی اطلاعات");
            int total_post_count = 0;
            int total_like_count = 0;
            int total_comment_count = 0;
            // A null stack yields all-zero totals and an emptied table.
            if (photos != null) {
                total_post_count = photos.size();
                for (InstagramMedia media : photos) {
                    posts.add(media);
                    total_like_count += media.getLikesCount();
                    total_comment_count += media.getCommentsCount();
                }
            }
            DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(postsInfoActivity.getApplicationContext());
            dataBaseAdapter.open();
            dataBaseAdapter.clearPosts();
            MyLog.d(";infoInfo", "posts.size()  : " + posts.size());
            for (InstagramMedia media : posts) {
                dataBaseAdapter.addPost(media.getPhotoId(), media.getLikesCount(), media.getCommentsCount(), media.getStandard_resolution_imageUrl());
            }
            dataBaseAdapter.close();
            // Arguments are given as comment, like, post to match the PostAndHandler constructor.
            return new PostAndHandler(params[0], total_comment_count, total_like_count, total_post_count);
        }

        @Override
        protected void onPostExecute(PostAndHandler postAndHandler) {
            hidePD();
            postAndHandler.handler.OnSuccess(postAndHandler.post_count, postAndHandler.like_count, postAndHandler.comment_count);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // progressDialog is null when no activity was available, so the catch also covers that
            // case.
            try {
                progressDialog.setMessage(values[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the first page of the self feed; on success its media are pushed, the paging cursor
     * is updated and fetchNextUserPhotos takes over. Both a failure callback and an exception
     * thrown by the request hide the dialog and report failure.
     */
    private void fetchUserPhotos(final FetchPhotosHandler handler) {
        try {
            api.GetSelfFeed(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    MediasParser parser = new MediasParser();
                    ArrayList<InstagramMedia> temp = parser.parseMedias(response);
                    if (photos == null) {
                        photos = new Stack<InstagramMedia>();
                    }
                    for (InstagramMedia photo : temp) {
                        photos.push(photo);
                    }

                    more_available = false;
                    try {
                        more_available = response.getBoolean("more_available");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        more_available = false;
                    }

                    // If more pages are flagged but next_max_id is missing, the id of the last
                    // pushed media is used as the cursor instead.
                    next_max_id_photo = null;
                    if (more_available) {
                        try {
                            next_max_id_photo = response.getString("next_max_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            next_max_id_photo = photos.get(photos.size() - 1).getPhotoId();
                        }
                    }
                    fetchNextUserPhotos(handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    MyLog.d(";OnFailure;", "userCount" + errorResponse);
                    hidePD();
                    handler.OnFail();
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
            hidePD();
            handler.OnFail();
        }
    }

    /**
     * Each successful page calls this method again, so pages are fetched one after another until a
     * response has more_available false or no cursor; only then does OnSuccess run. Progress is
     * refreshed before every check.
     */
    private void fetchNextUserPhotos(final FetchPhotosHandler handler) {
        updateProgress();
        if (more_available && next_max_id_photo != null) {
            try {
                api.GetSelfFeed(next_max_id_photo, new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        MediasParser parser = new MediasParser();
                        ArrayList<InstagramMedia> temp = parser.parseMedias(response);
                        // photos is used without a null check here because fetchUserPhotos has
                        // already created it before this method runs.
                        for (InstagramMedia photo : temp) {
                            photos.push(photo);
                        }
                        more_available = false;
                        try {
                            more_available = response.getBoolean("more_available");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            more_available = false;
                        }

                        next_max_id_photo = null;
                        if (more_available) {
                            try {
                                next_max_id_photo = response.getString("next_max_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                next_max_id_photo = photos.get(photos.size() - 1).getPhotoId();
                            }
                        }
                        fetchNextUserPhotos(handler);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        MyLog.d(";OnFailure2;", "userCount" + errorResponse);
                        hidePD();
                        handler.OnFail();
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
                hidePD();
                handler.OnFail();
            }
        } else {
            handler.OnSuccess();
        }
    }

    private void fetchPhotosLikers(final FetchLikersHandler handler) {
        MyLog.d(";fetchPhotosLikers;22", "photos.size()" + photos.size());
        MyLog.i(getClass().getName(), ";calculateBestLikers fetchPhotosLikers finish connection ");
        if (photos.size() == 0) {
            hidePD();
            handler.OnSuccess();
        } else {
            try {
                api.GetMediaLikers(photos.pop().getPhotoId(), new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        LikeParser parser = new LikeParser();
                        ArrayList<InstagramUser> users = parser.parsLike(response);
                        MyLog.d(";fetchPhotosLikers;22", "users.size()" + users.size());

                        Integer count;
                        for (InstagramUser user : users) {
                            if (usersInfo.get(user.getUserId()) == null)
                                count = 0;
                            else
                                count = usersInfo.get(user.getUserId()).getLike_count();

                            count = count + 1;
                            MyLog.d(";fetchPhotosLikers;22", "count" + count);
                            user.setLike_count(count);
                            usersInfo.put(user.getUserId(), user);
                        }
                        fetchPhotosLikers(handler);
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        MyLog.d(";OnFailure3;", "userCount" + errorResponse);
                        hidePD();
                        handler.OnFail();
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
                hidePD();
                handler.OnFail();
            }
        }
    }


    /**
     * Shows a non-cancelable horizontal bar. Without an activity no dialog is created, and the
     * later dialog calls fall into their catch blocks.
     */
    public void diplayPD() {
        if (postsInfoActivity != null) {
            progressDialog = new ProgressDialog(postsInfoActivity);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage(postsInfoActivity.getString(R.string.fetch_posts_insta));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Percentage of expected media fetched; for example, 45 of 90 gives 45*100/90 = 50.
     * Multiplying first keeps integer division from truncating to 0. A zero total makes the
     * division throw, which the catch absorbs.
     */
    private void updateProgress() {
        if (photos != null)
            current_posts = photos.size();
        try {
            progressDialog.setProgress(current_posts * 100 / total_posts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapped in try because the dialog may never have been created; it is called from every
     * failure path and after storing.
     */
    private void hidePD() {
        try {
            progressDialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface FetchPhotosHandler {
        void OnSuccess();
        void OnFail();
    }
    public interface FetchLikersHandler {
        void OnSuccess();
        void OnFail();
    }
    public interface SortHandler {
        void OnSuccess(ArrayList<InstagramMedia> usersList);
        void OnFail();
    }
    /**
     * Callback for AnalyzepostInfo; success delivers the post, like and comment totals in that
     * order.
     */
    public interface AnalyzeResponseHandler {
        void OnSuccess(Integer post_count, Integer like_count, Integer comment_count);
        void OnFail();
    }
}

/*
 * fetchPosts pages through the feed with next_max_id and appends each page to medias. When paging
 * ends, fetchLikers walks medias by index, one request per post, and tallies every liker into
 * likers. Past the last post, sortByLikes builds the result. Neither field is ever cleared, so a
 * second AnalyzeBestLikers call on the same instance would add to the earlier posts and counts.
 */
package utility;

import data.InstagramMedia;
import data.InstagramUser;

import jalraNo.InstagramApi;
import jalraNo.JalraNoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.MediasParser;
import parser.UserParser;

/**
 * Reads every post of the signed-in account (all feed pages), then
 * the likers of each post, and reports each liker once with the number of posts they liked, most
 * likes first. Any failed request ends the run with OnFail.
 */
public class BestLikersAnalyzer {

    public interface AnalyzeResponseHandler {
        void OnSuccess(ArrayList<InstagramUser> users);

        void OnFail();
    }

    private InstagramApi api = InstagramApi.getInstance();
    private ArrayList<InstagramMedia> medias = new ArrayList<>();
    /**
     * Keyed by user id, so a liker seen on several posts is held once with a growing count.
     * Insertion order is kept, and the stable Collections.sort leaves equal counts in first-seen
     * order.
     */
    private LinkedHashMap<String, InstagramUser> likers = new LinkedHashMap<>();

    public void AnalyzeBestLikers(AnalyzeResponseHandler handler) {
        // A null maxId asks for the first feed page.
        fetchPosts(null, handler);
    }

    private void fetchPosts(String maxId, final AnalyzeResponseHandler handler) {
        try {
            api.GetSelfFeed(maxId, new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    medias.addAll(new MediasParser().parseMedias(response));
                    String nextMaxId = response.optString("next_max_id", null);
                    // Both checks are needed: with a page flagged as having more but no id, the
                    // null maxId would fetch the first page again.
                    if (response.optBoolean("more_available") && nextMaxId != null)
                        fetchPosts(nextMaxId, handler);
                    else
                        fetchLikers(0, handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    handler.OnFail();
                }
            });
        } catch (JalraNoException e) {
            handler.OnFail();
        }
    }

    private void fetchLikers(final int index, final AnalyzeResponseHandler handler) {
        // With no posts this is reached at once and reports an empty list.
        if (index >= medias.size()) {
            handler.OnSuccess(sortByLikes());
            return;
        }
        try {
            api.GetMediaLikers(medias.get(index).getPhotoId(), new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    JSONArray users = response.optJSONArray("users");
                    UserParser parser = new UserParser();
                    // A reply with no users array adds nothing, and the walk moves on to the next
                    // post.
                    for (int i = 0; users != null && i < users.length(); i++) {
                        InstagramUser user = parser.parsUser(users.optJSONObject(i), true);
                        InstagramUser known = likers.get(user.getUserId());
                        if (known == null) {
                            // Example: a user who liked posts 1 and 3 is stored with 1 on post 1
                            // and raised to 2 on post 3.
                            user.setLike_count(1);
                            likers.put(user.getUserId(), user);
                        } else {
                            known.setLike_count(known.getLike_count() + 1);
                        }
                    }
                    fetchLikers(index + 1, handler);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    handler.OnFail();
                }
            });
        } catch (JalraNoException e) {
            handler.OnFail();
        }
    }

    private ArrayList<InstagramUser> sortByLikes() {
        ArrayList<InstagramUser> users = new ArrayList<>(likers.values());
        Collections.sort(users, new Comparator<InstagramUser>() {
            @Override
            public int compare(InstagramUser a, InstagramUser b) {
                // Descending by count: a with 5 likes and b with 2 gives 2 - 5 = -3, so a sorts
                // first.
                return b.getLike_count() - a.getLike_count();
            }
        });
        return users;
    }
}

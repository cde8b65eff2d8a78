/*
 * Maps each media item of a reply to an InstagramMedia, reading every field with opt getters so
 * that missing keys give defaults rather than exceptions. parseMedias walks the array and hands
 * each object to parseMedia. parseMedia sets the scalar fields first, then picks image and video
 * URLs, owner details, the location and tagged users from nested objects.
 */
package parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import data.InstagramLocation;
import data.InstagramMedia;
import data.UsersInPhoto;

/**
 * Reads the "items" of a feed, tag feed, user-tags feed or media info reply into InstagramMedia
 * objects. Never throws: a reply without items gives an empty list, and items that are not
 * objects are skipped.
 */
public class MediasParser {

    /**
     * The media_type code treated as video; every other code, including a missing one read as 0,
     * becomes "image".
     */
    private static final int MEDIA_TYPE_VIDEO = 2;

    public ArrayList<InstagramMedia> parseMedias(JSONObject response) {
        ArrayList<InstagramMedia> medias = new ArrayList<>();
        JSONArray items = response.optJSONArray("items");
        if (items == null)
            return medias;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null)
                medias.add(parseMedia(item));
        }
        return medias;
    }

    private InstagramMedia parseMedia(JSONObject item) {
        InstagramMedia media = new InstagramMedia();
        media.setPhotoId(item.optString("id", null));
        media.setType(item.optInt("media_type") == MEDIA_TYPE_VIDEO ? "video" : "image");
        // taken_at is copied only when present, as the decimal text of the number; without it this
        // method leaves the created time untouched.
        if (item.has("taken_at"))
            media.setCreatedTime(String.valueOf(item.optLong("taken_at")));
        JSONObject caption = item.optJSONObject("caption");
        // A missing caption object or missing text both give an empty caption, never null.
        media.setCaption(caption == null ? "" : caption.optString("text", ""));
        JSONObject explore = item.optJSONObject("explore");
        if (explore != null)
            media.setExplanation(explore.optString("explanation", null));
        // Missing counts read as 0, and a missing has_liked reads as false.
        media.setLikesCount(item.optInt("like_count"));
        media.setCommentsCount(item.optInt("comment_count"));
        media.setIsLiked(item.optBoolean("has_liked"));

        // Candidates come largest first: the first is the standard image, the second the low
        // resolution one and the last the thumbnail.
        JSONObject versions = item.optJSONObject("image_versions2");
        JSONArray candidates = versions == null ? null : versions.optJSONArray("candidates");
        if (candidates != null && candidates.length() > 0) {
            JSONObject standard = candidates.optJSONObject(0);
            media.setStandard_resolution_imageUrl(standard.optString("url", null));
            media.setImageWidth(standard.optInt("width"));
            media.setImageHeight(standard.optInt("height"));
            // Math.min gives index 1 when there are at least two candidates and index 0 otherwise.
            // For example, with one candidate all three URLs are the same; with three they come
            // from indexes 0, 1 and 2.
            media.setLow_resolution_imageUrl(candidates.optJSONObject(Math.min(1, candidates.length() - 1)).optString("url", null));
            media.setImageUrl(candidates.optJSONObject(candidates.length() - 1).optString("url", null));
        }
        JSONArray videos = item.optJSONArray("video_versions");
        // Only the first video version is used; a post without video_versions gets an empty URL
        // rather than null.
        JSONObject video = videos == null ? null : videos.optJSONObject(0);
        media.setVideoUrl(video == null ? "" : video.optString("url", ""));

        JSONObject user = item.optJSONObject("user");
        if (user != null) {
            media.setUserId(user.optString("pk", null));
            media.setUsername(user.optString("username", null));
            media.setFullUsername(user.optString("full_name", null));
            media.setProfileImageUrl(user.optString("profile_pic_url", null));
        }
        JSONObject location = item.optJSONObject("location");
        if (location != null)
            media.setLocation(new InstagramLocation(location.optString("name", "")));

        JSONObject usertags = item.optJSONObject("usertags");
        JSONArray tags = usertags == null ? null : usertags.optJSONArray("in");
        // Without a usertags "in" array the tagged-user list is never set; with one, even an empty
        // list is set.
        if (tags != null) {
            ArrayList<UsersInPhoto> usersInPhotos = new ArrayList<>();
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.optJSONObject(i);
                JSONObject tagged = tag == null ? null : tag.optJSONObject("user");
                JSONArray position = tag == null ? null : tag.optJSONArray("position");
                // A tag lacking either its user or its position array is skipped, and each of the
                // two position numbers defaults to 0 when absent.
                if (tagged == null || position == null)
                    continue;
                usersInPhotos.add(new UsersInPhoto(tagged.optString("pk", null), tagged.optString("username", null),
                        tagged.optString("full_name", null), tagged.optString("profile_pic_url", null),
                        position.optDouble(0, 0), position.optDouble(1, 0)));
            }
            media.setUsersInPhotos(usersInPhotos);
        }
        return media;
    }
}

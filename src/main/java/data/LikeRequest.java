/*
 * Holds one like request as seven strings: the requester's details plus the id of the photo being
 * liked. It can be passed between Android components as a Parcel. CREATOR calls the Parcel
 * constructor, which reads the fields in the exact order writeToParcel writes them. That order
 * differs from FollowRequest's, so a parcel written by one class cannot be read back as the other.
 */
package data;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeRequest implements Parcelable {
    private String username;
    private String male;
    private String caption;
    private String req_id;
    private String userId;
    private String photoId;
    private String profile_pic;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReq_id() {
        return req_id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    /**
     * Android calls createFromParcel to rebuild a LikeRequest; newArray returns an array of the
     * given size with every slot null.
     */
    public static final Parcelable.Creator<LikeRequest> CREATOR = new Parcelable.Creator<LikeRequest>() {
        @Override
        public LikeRequest createFromParcel(Parcel in) {
            return new LikeRequest(in);
        }

        @Override
        public LikeRequest[] newArray(int size) {
            return new LikeRequest[size];
        }
    };

    /**
     * Reads username, male, caption, req_id, userId, photoId, then profile_pic; moving any one of
     * these reads shifts every later field into the wrong member.
     */
    protected LikeRequest(Parcel in) {
        username = in.readString();
        male = in.readString();
        caption = in.readString();
        req_id = in.readString();
        userId = in.readString();
        photoId = in.readString();
        profile_pic = in.readString();
    }

    /**
     * Starts with all seven fields null, for callers that fill them through setters.
     */
    public LikeRequest(){

    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings, with no file descriptors.
        return 0;
    }

    // Write order must match the read order in LikeRequest(Parcel)
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(username);
        parcel.writeString(male);
        parcel.writeString(caption);
        parcel.writeString(req_id);
        parcel.writeString(userId);
        parcel.writeString(photoId);
        parcel.writeString(profile_pic);
    }
}

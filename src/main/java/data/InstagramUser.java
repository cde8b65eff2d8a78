package data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An Instagram account as read by parser.UserParser, plus the signed-in user's relation to it as
 * the screens learn it. The counts are kept as text and are null when the reply had none (list
 * replies carry no counts). A pending follow request is the outgoing request, whichever setter
 * records it.
 */
public class InstagramUser implements Parcelable {

    private String userId;
    private String userName;
    private String userFullName;
    private String profilePicture;
    private String followsCount;
    private String followByCount;
    private String mediaCount;
    private String bio;
    private String website;
    private boolean isPrivate;
    private boolean isFollowing;
    private boolean outgoing_request;
    private boolean incoming_request;
    private boolean isCheckedRelationBefore;
    // Follower analysis: whether the user is new since the last refresh; like rankings: likes counted.
    private boolean isNew;
    private int like_count;

    public InstagramUser() {
    }

    protected InstagramUser(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userFullName = in.readString();
        profilePicture = in.readString();
        followsCount = in.readString();
        followByCount = in.readString();
        mediaCount = in.readString();
        bio = in.readString();
        website = in.readString();
        boolean[] flags = new boolean[5];
        in.readBooleanArray(flags);
        isPrivate = flags[0];
        isFollowing = flags[1];
        outgoing_request = flags[2];
        incoming_request = flags[3];
        isCheckedRelationBefore = flags[4];
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    /** How many accounts this user follows. */
    public String getFollowsCount() {
        return followsCount;
    }

    public void setFollowsCount(String followsCount) {
        this.followsCount = followsCount;
    }

    /** How many accounts follow this user. */
    public String getFollowByCount() {
        return followByCount;
    }

    public void setFollowByCount(String followByCount) {
        this.followByCount = followByCount;
    }

    public String getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(String mediaCount) {
        this.mediaCount = mediaCount;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsRequested(boolean isRequested) {
        this.outgoing_request = isRequested;
    }

    public boolean isOutgoing_request() {
        return outgoing_request;
    }

    public void setOutgoing_request(boolean outgoing_request) {
        this.outgoing_request = outgoing_request;
    }

    public boolean isIncoming_request() {
        return incoming_request;
    }

    public void setIncoming_request(boolean incoming_request) {
        this.incoming_request = incoming_request;
    }

    /** True once a list row has asked the server for the relation and cached it here. */
    public boolean isCheckedRelationBefore() {
        return isCheckedRelationBefore;
    }

    public void setIsCheckedRelationBefore(boolean isCheckedRelationBefore) {
        this.isCheckedRelationBefore = isCheckedRelationBefore;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userFullName);
        dest.writeString(profilePicture);
        dest.writeString(followsCount);
        dest.writeString(followByCount);
        dest.writeString(mediaCount);
        dest.writeString(bio);
        dest.writeString(website);
        dest.writeBooleanArray(new boolean[]{isPrivate, isFollowing, outgoing_request, incoming_request, isCheckedRelationBefore});
    }

    public static final Creator<InstagramUser> CREATOR = new Creator<InstagramUser>() {
        @Override
        public InstagramUser createFromParcel(Parcel in) {
            return new InstagramUser(in);
        }

        @Override
        public InstagramUser[] newArray(int size) {
            return new InstagramUser[size];
        }
    };
}

package data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One post, as read by parser.MediasParser from a media JSON. type is "image" or "video";
 * createdTime is the posting time in epoch seconds, as text. caption and videoUrl are "" when the
 * post has none; usersInPhotos is null when nobody is tagged.
 */
public class InstagramMedia implements Parcelable {

    private String photoId;
    private String type;
    private String createdTime;
    private String caption;
    private String explanation;
    private int likesCount;
    private int commentsCount;
    private boolean isLiked;
    private String imageUrl;
    private String low_resolution_imageUrl;
    private String standard_resolution_imageUrl;
    private int imageWidth;
    private int imageHeight;
    private String videoUrl;
    private String userId;
    private String username;
    private String fullUsername;
    private String profileImageUrl;
    private InstagramLocation location;
    private ArrayList<UsersInPhoto> usersInPhotos;

    public InstagramMedia() {
    }

    protected InstagramMedia(Parcel in) {
        photoId = in.readString();
        type = in.readString();
        createdTime = in.readString();
        caption = in.readString();
        explanation = in.readString();
        likesCount = in.readInt();
        commentsCount = in.readInt();
        isLiked = in.readByte() != 0;
        imageUrl = in.readString();
        low_resolution_imageUrl = in.readString();
        standard_resolution_imageUrl = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        videoUrl = in.readString();
        userId = in.readString();
        username = in.readString();
        fullUsername = in.readString();
        profileImageUrl = in.readString();
        location = in.readParcelable(InstagramLocation.class.getClassLoader());
        usersInPhotos = in.createTypedArrayList(UsersInPhoto.CREATOR);
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLow_resolution_imageUrl() {
        return low_resolution_imageUrl;
    }

    public void setLow_resolution_imageUrl(String low_resolution_imageUrl) {
        this.low_resolution_imageUrl = low_resolution_imageUrl;
    }

    public String getStandard_resolution_imageUrl() {
        return standard_resolution_imageUrl;
    }

    public void setStandard_resolution_imageUrl(String standard_resolution_imageUrl) {
        this.standard_resolution_imageUrl = standard_resolution_imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullUsername() {
        return fullUsername;
    }

    public void setFullUsername(String fullUsername) {
        this.fullUsername = fullUsername;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public InstagramLocation getLocation() {
        return location;
    }

    public void setLocation(InstagramLocation location) {
        this.location = location;
    }

    public ArrayList<UsersInPhoto> getUsersInPhotos() {
        return usersInPhotos;
    }

    public void setUsersInPhotos(ArrayList<UsersInPhoto> usersInPhotos) {
        this.usersInPhotos = usersInPhotos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoId);
        dest.writeString(type);
        dest.writeString(createdTime);
        dest.writeString(caption);
        dest.writeString(explanation);
        dest.writeInt(likesCount);
        dest.writeInt(commentsCount);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeString(low_resolution_imageUrl);
        dest.writeString(standard_resolution_imageUrl);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeString(videoUrl);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(fullUsername);
        dest.writeString(profileImageUrl);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(usersInPhotos);
    }

    public static final Creator<InstagramMedia> CREATOR = new Creator<InstagramMedia>() {
        @Override
        public InstagramMedia createFromParcel(Parcel in) {
            return new InstagramMedia(in);
        }

        @Override
        public InstagramMedia[] newArray(int size) {
            return new InstagramMedia[size];
        }
    };
}

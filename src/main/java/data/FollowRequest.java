/*
 * Holds one follow request's requester details as six strings and lets Android pass it between
 * components as a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so adding or
 * reordering a field means changing both together.
 */
package data;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowRequest implements Parcelable{
    private String username;
    private String profile_pic;
    private String userId;
    private String req_id;
    private String caption;
    private String male;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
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

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray only allocates an
     * array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<FollowRequest> CREATOR = new Parcelable.Creator<FollowRequest>() {
        @Override
        public FollowRequest createFromParcel(Parcel in) {
            return new FollowRequest(in);
        }

        @Override
        public FollowRequest[] newArray(int size) {
            return new FollowRequest[size];
        }
    };

    /**
     * Each readString must line up with the matching writeString in writeToParcel; a null field
     * written there reads back as null here.
     */
    protected FollowRequest(Parcel in) {
        username = in.readString();
        profile_pic = in.readString();
        userId = in.readString();
        req_id = in.readString();
        caption = in.readString();
        male = in.readString();
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public FollowRequest(){

    }



    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(username);
        parcel.writeString(profile_pic);
        parcel.writeString(userId);
        parcel.writeString(req_id);
        parcel.writeString(caption);
        parcel.writeString(male);
    }
}

package data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user tagged in a post ("usertags.in[]" of a media JSON). The position is a fraction of the
 * image's width and height, 0 to 1 from the top left.
 */
public class UsersInPhoto implements Parcelable {

    private String user_id;
    private String username;
    private String full_name;
    private String profile_picture;
    private double x_position;
    private double y_position;

    public UsersInPhoto(String user_id, String username, String full_name, String profile_picture, double x_position, double y_position) {
        this.user_id = user_id;
        this.username = username;
        this.full_name = full_name;
        this.profile_picture = profile_picture;
        this.x_position = x_position;
        this.y_position = y_position;
    }

    protected UsersInPhoto(Parcel in) {
        user_id = in.readString();
        username = in.readString();
        full_name = in.readString();
        profile_picture = in.readString();
        x_position = in.readDouble();
        y_position = in.readDouble();
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public double getX_position() {
        return x_position;
    }

    public double getY_position() {
        return y_position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(username);
        dest.writeString(full_name);
        dest.writeString(profile_picture);
        dest.writeDouble(x_position);
        dest.writeDouble(y_position);
    }

    public static final Creator<UsersInPhoto> CREATOR = new Creator<UsersInPhoto>() {
        @Override
        public UsersInPhoto createFromParcel(Parcel in) {
            return new UsersInPhoto(in);
        }

        @Override
        public UsersInPhoto[] newArray(int size) {
            return new UsersInPhoto[size];
        }
    };
}

package data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The place a post was tagged with ("location" in a media JSON); only its name is kept.
 */
public class InstagramLocation implements Parcelable {

    private String name;

    public InstagramLocation(String name) {
        this.name = name;
    }

    protected InstagramLocation(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<InstagramLocation> CREATOR = new Creator<InstagramLocation>() {
        @Override
        public InstagramLocation createFromParcel(Parcel in) {
            return new InstagramLocation(in);
        }

        @Override
        public InstagramLocation[] newArray(int size) {
            return new InstagramLocation[size];
        }
    };
}

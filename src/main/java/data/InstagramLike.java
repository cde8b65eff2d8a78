package data;

/**
 * A user who liked a post, as a leaderboard row shows it, with the getters the rows read.
 */
public class InstagramLike {

    private String user_id;
    private String username;
    private String full_name;
    private String profile_picture;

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
}

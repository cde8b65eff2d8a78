package data;

/**
 * An Instagram account as read by parser.UserParser. Only the id and username are
 * kept so far.
 */
public class InstagramUser {

    private String userId;
    private String userName;

    public InstagramUser() {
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
}

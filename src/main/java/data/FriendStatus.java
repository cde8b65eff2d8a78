package data;

/**
 * The signed-in user's relation to one other account, as read from a friendship status reply.
 * blocking is true when the signed-in user blocks that account.
 */
public class FriendStatus {

    private boolean following;
    private boolean outgoing_request;
    private boolean is_private;
    private boolean blocking;

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isOutgoing_request() {
        return outgoing_request;
    }

    public void setOutgoing_request(boolean outgoing_request) {
        this.outgoing_request = outgoing_request;
    }

    public boolean is_private() {
        return is_private;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }
}

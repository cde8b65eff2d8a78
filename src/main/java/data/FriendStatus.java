package data;

/**
 * The signed-in user's relation to one other account, as read from a friendship status reply.
 */
public class FriendStatus {

    private boolean following;
    private boolean outgoing_request;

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
}

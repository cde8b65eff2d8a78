package data;

import java.util.ArrayList;

/**
 * The lists of the last follower analysis, shared between the
 * analysis screen that builds them and the list screens that show them. getInstance is null
 * until BuildInstance runs.
 */
public class RelationShipData {
    private static RelationShipData instance;

    private ArrayList<InstagramUser> gained_follower, gained_following, lost_follower, fans, non_followers, mutual;

    private RelationShipData(ArrayList<InstagramUser> gained_follower, ArrayList<InstagramUser> gained_following, ArrayList<InstagramUser> lost_follower,
                             ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_followers, ArrayList<InstagramUser> mutual) {
        this.gained_follower = gained_follower;
        this.gained_following = gained_following;
        this.lost_follower = lost_follower;
        this.fans = fans;
        this.non_followers = non_followers;
        this.mutual = mutual;
    }

    public static void BuildInstance(ArrayList<InstagramUser> gained_follower, ArrayList<InstagramUser> gained_following, ArrayList<InstagramUser> lost_follower,
                                     ArrayList<InstagramUser> fans, ArrayList<InstagramUser> non_followers, ArrayList<InstagramUser> mutual) {
        instance = new RelationShipData(gained_follower, gained_following, lost_follower, fans, non_followers, mutual);
    }

    public static RelationShipData getInstance() {
        return instance;
    }

    public static boolean isNull() {
        return instance == null;
    }

    public static void setInstanceNull() {
        instance = null;
    }

    public ArrayList<InstagramUser> getFans() {
        return fans;
    }

    public ArrayList<InstagramUser> getNon_followers() {
        return non_followers;
    }

    public ArrayList<InstagramUser> getMutual() {
        return mutual;
    }

    public ArrayList<InstagramUser> getGained_follower() {
        return gained_follower;
    }

    public ArrayList<InstagramUser> getGained_following() {
        return gained_following;
    }

    public ArrayList<InstagramUser> getLost_follower() {
        return lost_follower;
    }
}

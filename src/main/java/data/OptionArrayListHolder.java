package data;

import java.util.ArrayList;

import utility.FollowAnalyzer;

/**
 * The result of one follower analysis, carried from the background
 * task to the main thread together with the handler that gets it. On a first run only the three
 * relation lists are set.
 */
public class OptionArrayListHolder {
    private ArrayList<InstagramUser> fans, nonFollowers, mutual;
    private ArrayList<InstagramUser> gainedFollowers, newGainedFollowers;
    private ArrayList<InstagramUser> gainedFollowing, newGainedFollowing;
    private ArrayList<InstagramUser> lostFollower, newLostFollower;
    private boolean isFirstTime;
    private FollowAnalyzer.FollowHandler handler;

    public OptionArrayListHolder(ArrayList<InstagramUser> fans, ArrayList<InstagramUser> nonFollowers, ArrayList<InstagramUser> mutual,
                                 ArrayList<InstagramUser> gainedFollowers, ArrayList<InstagramUser> newGainedFollowers,
                                 ArrayList<InstagramUser> gainedFollowing, ArrayList<InstagramUser> newGainedFollowing,
                                 ArrayList<InstagramUser> lostFollower, ArrayList<InstagramUser> newLostFollower,
                                 boolean isFirstTime, FollowAnalyzer.FollowHandler handler) {
        this.fans = fans;
        this.nonFollowers = nonFollowers;
        this.mutual = mutual;
        this.gainedFollowers = gainedFollowers;
        this.newGainedFollowers = newGainedFollowers;
        this.gainedFollowing = gainedFollowing;
        this.newGainedFollowing = newGainedFollowing;
        this.lostFollower = lostFollower;
        this.newLostFollower = newLostFollower;
        this.isFirstTime = isFirstTime;
        this.handler = handler;
    }

    public boolean isFirsTime() {
        return isFirstTime;
    }

    public ArrayList<InstagramUser> getFans() {
        return fans;
    }

    public ArrayList<InstagramUser> getNonFollowers() {
        return nonFollowers;
    }

    public ArrayList<InstagramUser> getMutual() {
        return mutual;
    }

    public ArrayList<InstagramUser> getGainedFollowers() {
        return gainedFollowers;
    }

    public ArrayList<InstagramUser> getNewGainedFollowers() {
        return newGainedFollowers;
    }

    public ArrayList<InstagramUser> getGainedFollowing() {
        return gainedFollowing;
    }

    public ArrayList<InstagramUser> getNewGainedFollowing() {
        return newGainedFollowing;
    }

    public ArrayList<InstagramUser> getLostFollower() {
        return lostFollower;
    }

    public ArrayList<InstagramUser> getNewLostFollower() {
        return newLostFollower;
    }

    public FollowAnalyzer.FollowHandler getHandler() {
        return handler;
    }
}

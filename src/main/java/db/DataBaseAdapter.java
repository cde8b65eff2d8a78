package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite store. It keeps cached Instagram users (with
 * the likes counted by the like analysis) and the follower analysis's followers and followings; a
 * caller opens it, queries, and closes it again. New tables go into onCreate with a higher
 * DB_VERSION.
 */
public class DataBaseAdapter {

    private static final String DB_NAME = "cafe_follower.db";
    private static final int DB_VERSION = 1;

    public static final String TABLE_USERS = "users";
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "username";
    public static final String FULL_NAME = "full_name";
    public static final String PROFILE_PICTURE = "profile_picture";
    public static final String LIKE_COUNT = "like_count";
    // Follower analysis: one row per follower / followed user, with the refresh run that last
    // stamped it and its status (1 present, 0 lost).
    public static final String TABLE_FOLLOWERS = "followers";
    public static final String TABLE_FOLLOWINGS = "followings";
    public static final String REFRESH_TIME = "refresh_time";
    public static final String STATUS = "status";
    private static final String[] USER_COLUMNS = {USER_ID, USERNAME, FULL_NAME, PROFILE_PICTURE, LIKE_COUNT};
    private static final String[] RELATION_COLUMNS = {USER_ID, REFRESH_TIME, STATUS};
    private static final int PAGE_SIZE = 10;

    private final DataBaseHelper helper;
    private SQLiteDatabase db;

    public DataBaseAdapter(Context context) {
        helper = new DataBaseHelper(context.getApplicationContext());
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        if (db != null)
            helper.close();
        db = null;
    }

    public boolean userExists(String userId) {
        Cursor cursor = getUser(userId);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /** Columns: 0 user id, 1 username, 2 full name, 3 profile picture URL. */
    public Cursor getUser(String userId) {
        return db.query(TABLE_USERS, new String[]{USER_ID, USERNAME, FULL_NAME, PROFILE_PICTURE},
                USER_ID + " = ?", new String[]{String.valueOf(userId)}, null, null, null);
    }

    public void addUser(String userId, String username, String fullName, String profilePicture) {
        ContentValues values = userValues(username, fullName, profilePicture);
        values.put(USER_ID, userId);
        values.put(LIKE_COUNT, 0);
        db.insert(TABLE_USERS, null, values);
    }

    public void updateUser(String userId, String username, String fullName, String profilePicture) {
        db.update(TABLE_USERS, userValues(username, fullName, profilePicture), USER_ID + " = ?", new String[]{userId});
    }

    public void updateUser(String userId, String username, String fullName, String profilePicture, int likeCount) {
        ContentValues values = userValues(username, fullName, profilePicture);
        values.put(LIKE_COUNT, likeCount);
        db.update(TABLE_USERS, values, USER_ID + " = ?", new String[]{userId});
    }

    private ContentValues userValues(String username, String fullName, String profilePicture) {
        ContentValues values = new ContentValues();
        values.put(USERNAME, username);
        values.put(FULL_NAME, fullName);
        values.put(PROFILE_PICTURE, profilePicture);
        return values;
    }

    /** Columns of the user lists: 0 id, 1 username, 2 full name, 3 picture URL, 4 like count. */
    public Cursor getAllUsers() {
        return db.query(TABLE_USERS, USER_COLUMNS, null, null, null, null, null);
    }

    /** Ten users from offset, most likes first. */
    public Cursor getMaxLiker(int offset) {
        return db.query(TABLE_USERS, USER_COLUMNS, null, null, null, null, LIKE_COUNT + " DESC", offset + "," + PAGE_SIZE);
    }

    /** Ten likers (at least one like) from offset, fewest likes first. */
    public Cursor getMinLiker(int offset) {
        return db.query(TABLE_USERS, USER_COLUMNS, LIKE_COUNT + " > 0", null, null, null, LIKE_COUNT + " ASC", offset + "," + PAGE_SIZE);
    }

    /** Ten present followers from offset, fewest likes first. */
    public Cursor getMinLikerGhost(int offset) {
        return db.rawQuery("SELECT u." + USER_ID + ", u." + USERNAME + ", u." + FULL_NAME + ", u." + PROFILE_PICTURE + ", u." + LIKE_COUNT
                + " FROM " + TABLE_USERS + " u JOIN " + TABLE_FOLLOWERS + " f ON u." + USER_ID + " = f." + USER_ID
                + " WHERE f." + STATUS + " = 1 ORDER BY u." + LIKE_COUNT + " ASC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(PAGE_SIZE), String.valueOf(offset)});
    }

    /** True while the user is a present follower (status 1). */
    public boolean followerExists(String userId) {
        Cursor cursor = db.query(TABLE_FOLLOWERS, RELATION_COLUMNS, USER_ID + " = ? AND " + STATUS + " = 1",
                new String[]{userId}, null, null, null);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    public void addFollower(String userId, int refreshTime) {
        addRelation(TABLE_FOLLOWERS, userId, refreshTime);
    }

    public void addFollowing(String userId, int refreshTime) {
        addRelation(TABLE_FOLLOWINGS, userId, refreshTime);
    }

    public void updateFollower(String userId, int refreshTime, int status) {
        updateRelation(TABLE_FOLLOWERS, userId, refreshTime, status);
    }

    public void updateFollowing(String userId, int refreshTime, int status) {
        updateRelation(TABLE_FOLLOWINGS, userId, refreshTime, status);
    }

    public void deleteFollower(String userId) {
        db.delete(TABLE_FOLLOWERS, USER_ID + " = ?", new String[]{userId});
    }

    /** Columns of the relation rows: 0 id, 1 refresh time, 2 status. */
    public Cursor getFollower(String userId) {
        return db.query(TABLE_FOLLOWERS, RELATION_COLUMNS, USER_ID + " = ?", new String[]{userId}, null, null, null);
    }

    public Cursor getFollowing(String userId) {
        return db.query(TABLE_FOLLOWINGS, RELATION_COLUMNS, USER_ID + " = ?", new String[]{userId}, null, null, null);
    }

    public Cursor getAllFollowers() {
        return db.query(TABLE_FOLLOWERS, RELATION_COLUMNS, null, null, null, null, null);
    }

    public Cursor getAllFollowings() {
        return db.query(TABLE_FOLLOWINGS, RELATION_COLUMNS, null, null, null, null, null);
    }

    /** The highest refresh time stored, 0 when the table is empty. */
    public int getFollowersMaxRefreshTime() {
        return maxRefreshTime(TABLE_FOLLOWERS);
    }

    public int getFollowingMaxRefreshTime() {
        return maxRefreshTime(TABLE_FOLLOWINGS);
    }

    private void addRelation(String table, String userId, int refreshTime) {
        ContentValues values = new ContentValues();
        values.put(USER_ID, userId);
        values.put(REFRESH_TIME, refreshTime);
        values.put(STATUS, 1);
        db.insert(table, null, values);
    }

    private void updateRelation(String table, String userId, int refreshTime, int status) {
        ContentValues values = new ContentValues();
        values.put(REFRESH_TIME, refreshTime);
        values.put(STATUS, status);
        db.update(table, values, USER_ID + " = ?", new String[]{userId});
    }

    private int maxRefreshTime(String table) {
        Cursor cursor = db.rawQuery("SELECT MAX(" + REFRESH_TIME + ") FROM " + table, null);
        int max = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return max;
    }

    // Post analysis: the self user's posts as last fetched. Columns: 0 id, 1 likes, 2 comments, 3 image URL.
    public static final String TABLE_POSTS = "posts";
    private static final String[] POST_COLUMNS = {"post_id", "likes", "comments", "image_url"};

    public void addPost(String postId, int likes, int comments, String imageUrl) {
        ContentValues values = new ContentValues();
        values.put(POST_COLUMNS[0], postId);
        values.put(POST_COLUMNS[1], likes);
        values.put(POST_COLUMNS[2], comments);
        values.put(POST_COLUMNS[3], imageUrl);
        db.insert(TABLE_POSTS, null, values);
    }

    public void clearPosts() {
        db.delete(TABLE_POSTS, null, null);
    }

    public Cursor getAllPosts() {
        return db.query(TABLE_POSTS, POST_COLUMNS, null, null, null, null, null);
    }

    public Cursor getPostsOrderByLikes() {
        return db.query(TABLE_POSTS, POST_COLUMNS, null, null, null, null, "likes DESC");
    }

    public Cursor getPostsOrderByComments() {
        return db.query(TABLE_POSTS, POST_COLUMNS, null, null, null, null, "comments DESC");
    }

    private static class DataBaseHelper extends SQLiteOpenHelper {

        DataBaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_USERS + " (" + USER_ID + " TEXT PRIMARY KEY, "
                    + USERNAME + " TEXT, " + FULL_NAME + " TEXT, " + PROFILE_PICTURE + " TEXT, " + LIKE_COUNT + " INTEGER DEFAULT 0)");
            for (String table : new String[]{TABLE_FOLLOWERS, TABLE_FOLLOWINGS})
                db.execSQL("CREATE TABLE " + table + " (" + USER_ID + " TEXT PRIMARY KEY, " + REFRESH_TIME + " INTEGER, " + STATUS + " INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_POSTS + " (post_id TEXT PRIMARY KEY, likes INTEGER, comments INTEGER, image_url TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite store (written from its callers). It keeps cached Instagram users; a
 * caller opens it, queries, and closes it again. New tables go into onCreate with a higher
 * DB_VERSION.
 */
public class DataBaseAdapter {

    private static final String DB_NAME = "cafe_follower.db";
    private static final int DB_VERSION = 1;

    // Columns in the order getUser returns them.
    public static final String TABLE_USERS = "users";
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "username";
    public static final String FULL_NAME = "full_name";
    public static final String PROFILE_PICTURE = "profile_picture";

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

    private static class DataBaseHelper extends SQLiteOpenHelper {

        DataBaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_USERS + " (" + USER_ID + " TEXT PRIMARY KEY, "
                    + USERNAME + " TEXT, " + FULL_NAME + " TEXT, " + PROFILE_PICTURE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

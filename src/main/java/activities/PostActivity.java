/*
 * Lists the user's stored posts, ranked by likes or by comments according to the "mode" intent
 * extra, which defaults to 1. onCreate first probes the database with getAllPosts. If a row exists
 * it calls restoreFromDB, which reads the ordered cursor into InstagramMedia objects and passes
 * them to setupRV; otherwise it shows the empty-state text. The refresh button runs
 * BestPostAnalyzer with the same mode; on success it saves the update time and rebuilds the list
 * through setupRV, and on failure it shows a connection-error toast. Every path that loads data
 * ends in setupRV.
 */
package activities;

import adapter.PostAdapter;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import data.InstagramMedia;
import data.UserData;

import db.DataBaseAdapter;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.BestPostAnalyzer;
import utility.DividerItemDecoration;

public class PostActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key for the ranking: 1 sorts by likes, and any other value sorts by comments;
     * an absent extra is read as 1.
     */
    public static final String MODE_KEY = "mode";

    RecyclerView recyclerView;
    PostAdapter adapter;

    DividerItemDecoration dividerItemDecoration;
    ImageView iv_back;


    ImageView iv_info, iv_clear, iv_refresh, iv_unFollow;

    SwitchCompat switchCompat;
    TextView tv_no_new_user, tv_new_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the user lists, so the controls that do not apply here are
        // hidden below.
        setContentView(R.layout.users_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        iv_info = (ImageView) findViewById(R.id.iv_info);
        iv_clear = (ImageView) findViewById(R.id.iv_clear_cash);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);

        iv_unFollow = (ImageView) findViewById(R.id.iv_auto_un_follow);

        switchCompat = (SwitchCompat) findViewById(R.id.switchCompat);
        tv_no_new_user = (TextView) findViewById(R.id.tv_no_new_user);
        tv_new_user = (TextView) findViewById(R.id.tv_new_users);
        tv_no_new_user.setText(R.string.no_post);

        switchCompat.setVisibility(View.GONE);
        iv_clear.setVisibility(View.GONE);
        iv_unFollow.setVisibility(View.GONE);
        tv_new_user.setVisibility(View.GONE);

        iv_refresh.setVisibility(View.VISIBLE);

        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(PostActivity.this);

                // mode 1 ranks posts by likes, anything else by comments
                if (getIntent().getIntExtra(MODE_KEY, 1) == 1)
                    dialog.setMessage(R.string.most_liked_post_info);
                else dialog.setMessage(R.string.most_commented_post_info);

                // The listener is empty; the dialog's positive button simply closes the dialog.
                dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
            }
        });

        iv_refresh.setOnClickListener(this);


        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        dataBaseAdapter.open();
        Cursor cursor = dataBaseAdapter.getAllPosts();

        // moveToFirst returns false only for an empty result. Both branches close the cursor and
        // adapter, and restoreFromDB then opens its own connection.
        if (cursor.moveToFirst()) {
            cursor.close();
            dataBaseAdapter.close();
            restoreFromDB();
        } else {
            tv_no_new_user.setVisibility(View.VISIBLE);
            cursor.close();
            dataBaseAdapter.close();
        }

    }

    private void restoreFromDB() {

        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        dataBaseAdapter.open();
        Cursor cursor;

        int mode = getIntent().getIntExtra(MODE_KEY, 1);

        ArrayList<InstagramMedia> posts = new ArrayList<>();

        if (mode == 1) {
            cursor = dataBaseAdapter.getPostsOrderByLikes();
        } else {
            cursor = dataBaseAdapter.getPostsOrderByComments();
        }
        // A new cursor sits before the first row, so moveToNext visits every row once and stops
        // after the last.
        while (cursor.moveToNext()) {
            InstagramMedia media = new InstagramMedia();

            // Column order is 0 id, 1 likes, 2 comments, 3 image URL; that one URL fills all three
            // image fields.
            media.setPhotoId(cursor.getString(0));
            media.setLikesCount(cursor.getInt(1));
            media.setCommentsCount(cursor.getInt(2));
            media.setStandard_resolution_imageUrl(cursor.getString(3));
            media.setImageUrl(cursor.getString(3));
            media.setLow_resolution_imageUrl(cursor.getString(3));
            posts.add(media);

        }
        cursor.close();
        dataBaseAdapter.close();
        setupRV(posts, mode);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh:

                final int mode = getIntent().getIntExtra(MODE_KEY, 1);

                BestPostAnalyzer analyzer = new BestPostAnalyzer();
                analyzer.AnalyzeBestPosts(this, mode, new BestPostAnalyzer.AnalyzeResponseHandler() {
                    @Override
                    public void OnSuccess(ArrayList<InstagramMedia> posts) {
                        // The update time is stored in the "setting" preferences only after a
                        // successful analysis.
                        UserData.getInstance().setLastUpdatePost(System.currentTimeMillis(),
                                getSharedPreferences("setting", MODE_PRIVATE));

                        setupRV(posts, mode);
                    }

                    @Override
                    public void OnFail() {
                        Toast.makeText(PostActivity.this, R.string.CONNECTION_ERROR, Toast.LENGTH_LONG).show();
                    }
                });

                break;
        }
    }


    private void setupRV(ArrayList<InstagramMedia> posts, int mode) {
        // The empty-state text is hidden whenever a list is shown, even if the list has no items.
        tv_no_new_user.setVisibility(View.GONE);
        // A new adapter replaces the old one on every call, so refreshed results fully replace
        // what was shown.
        adapter = new PostAdapter(this, getApplicationContext(), posts, mode);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The divider is created once. On later calls it is removed before being added again, so
        // the dividers never stack up.
        if (dividerItemDecoration == null)
            dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 20);

        else recyclerView.removeItemDecoration(dividerItemDecoration);

        recyclerView.addItemDecoration(dividerItemDecoration);
    }
}

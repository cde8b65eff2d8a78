/*
 * Shows summary statistics for the user's posts as Option rows: post count, likes plus comments,
 * likes, comments, and the per-post averages of likes and comments. Every number goes through
 * Utility.toPersianNumber. On create, the figures are summed from the local database rows if any
 * exist; otherwise a no-post message is shown. The refresh button asks PostInfoAnalyzer for totals
 * and, on success, saves the update time and rebuilds the list in the same order. Both paths share
 * one DividerItemDecoration field.
 */
package activities;

import adapter.PostInfoAdapter;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.Option;
import data.UserData;

import db.DataBaseAdapter;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.DividerItemDecoration;
import utility.MyLog;
import utility.PostInfoAnalyzer;
import utility.Utility;

public class PostsInfoActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    PostInfoAdapter adapter;
    TextView tv_no_post;

    ImageView iv_back;
    ImageView iv_refresh;

    DividerItemDecoration dividerItemDecoration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_info);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        tv_no_post = (TextView) findViewById(R.id.tv_no_post);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // Hidden at first and shown only when the posts table turns out to be empty.
        tv_no_post.setVisibility(View.GONE);


        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        dataBaseAdapter.open();
        Cursor cursor = dataBaseAdapter.getAllPosts();

        MyLog.d(";infoInfo", "count  : " + cursor.getCount());

        // Both branches close the cursor and the database before any further query, and
        // restoreFromDB reopens its own connection.
        if (cursor.moveToFirst()) {
            cursor.close();
            dataBaseAdapter.close();

            restoreFromDB();

        } else {
            tv_no_post.setVisibility(View.VISIBLE);
            cursor.close();
            dataBaseAdapter.close();
        }


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        iv_refresh.setOnClickListener(this);

        // The info button is wired only when the layout contains it; otherwise the lookup returns
        // null and nothing is set.
        ImageView iv_info = (ImageView) findViewById(R.id.iv_info);

        if (iv_info != null) {
            iv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(PostsInfoActivity.this);
                    dialog.setMessage(R.string.most_post_info_info);
                    dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    private void restoreFromDB() {

        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        dataBaseAdapter.open();
        Cursor cursor = dataBaseAdapter.getAllPosts();

        // Counters start at zero, and each row adds one post plus its like and comment counts.
        int like_count = 0;
        int comment_count = 0;
        int post_count = 0;

        // column 1 holds the like count, column 2 the comment count
        while (cursor.moveToNext()) {
            post_count++;
            like_count += cursor.getInt(1);
            comment_count += cursor.getInt(2);
        }
        cursor.close();
        dataBaseAdapter.close();

        Option total_post_option = new Option(getString(R.string.total_post), Utility.toPersianNumber(String.valueOf(post_count)), true);
        Option total_like_info = new Option(getString(R.string.total_like), Utility.toPersianNumber(String.valueOf(like_count)), true);
        Option total_comment_info = new Option(getString(R.string.total_commnet), Utility.toPersianNumber(String.valueOf(comment_count)), true);
        // Averages use one decimal place plus a trailing space; for example, 10 comments over 4
        // posts gives "2.5 ". This method runs only after onCreate found at least one row, so
        // post_count is normally at least 1.
        Option comment_per_post = new Option(getString(R.string.comment_per_post),
                Utility.toPersianNumber(String.format("%.1f ", comment_count / (float) post_count)), true);
        Option like_per_post = new Option(getString(R.string.like_per_post),
                Utility.toPersianNumber(String.format("%.1f ", like_count / (float) post_count)), true);
        // The combined figure is the plain sum of all comments and all likes.
        Option total_comment_plus_like_info = new Option(getString(R.string.total_commnet_plus_like),
                Utility.toPersianNumber(String.valueOf(comment_count + like_count)), true);


        ArrayList<Option> options = new ArrayList<>();

        // The order in which the options are added below sets the display order. That order is
        // posts, likes plus comments, likes, comments, the like average and then the comment
        // average.
        adapter = new PostInfoAdapter(this, options);

        options.add(total_post_option);
        options.add(total_comment_plus_like_info);
        options.add(total_like_info);
        options.add(total_comment_info);
        options.add(like_per_post);
        options.add(comment_per_post);


        // The single divider field is reused and removed before it is re-added, so repeated loads
        // never draw duplicate dividers.
        if (dividerItemDecoration == null)
            dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);

        else recyclerView.removeItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(dividerItemDecoration);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_refresh:
                fetchInfo();
                break;
        }
    }

    /**
     * Recomputes the statistics from PostInfoAnalyzer's totals instead of the local rows.
     */
    private void fetchInfo() {

        PostInfoAnalyzer postInfoAnalyzer = new PostInfoAnalyzer();
        postInfoAnalyzer.AnalyzepostInfo(this, new PostInfoAnalyzer.AnalyzeResponseHandler() {
            @Override
            public void OnSuccess(final Integer total_post_count, Integer total_like_count, Integer total_comment_count) {
                // The empty-state text is cleared because fresh totals have arrived.
                PostsInfoActivity.this.tv_no_post.setVisibility(View.GONE);

                // The refresh time is saved in the "setting" preferences only on success.
                UserData.getInstance().setLastUpdatePost(System.currentTimeMillis(),
                        getSharedPreferences("setting", MODE_PRIVATE));
                Option total_post_option = new Option(getString(R.string.total_post), Utility.toPersianNumber(String.valueOf(total_post_count)), true);
                Option total_like_info = new Option(getString(R.string.total_like), Utility.toPersianNumber(String.valueOf(total_like_count)), true);
                Option total_comment_info = new Option(getString(R.string.total_commnet), Utility.toPersianNumber(String.valueOf(total_comment_count)), true);
                // For example, 10 comments over 4 posts formats as "2.50 ". With no posts the
                // averages show 0.
                Option comment_per_post = new Option(getString(R.string.comment_per_post),
                        Utility.toPersianNumber(String.format("%.2f ", total_comment_count / (float) Math.max(total_post_count, 1))), true);
                // Same guard and two-decimal format as the comment average; for example, 9 likes
                // over 0 posts divides by 1 and shows "9.00 ".
                Option like_per_post = new Option(getString(R.string.like_per_post),
                        Utility.toPersianNumber(String.format("%.2f ", total_like_count / (float) Math.max(total_post_count, 1))), true);
                Option total_comment_plus_like_info = new Option(getString(R.string.total_commnet_plus_like),
                        Utility.toPersianNumber(String.valueOf(total_comment_count + total_like_count)), true);


                // The rows are built in the same order as restoreFromDB, so a refresh keeps the
                // layout the user already saw.
                ArrayList<Option> options = new ArrayList<>();

                adapter = new PostInfoAdapter(PostsInfoActivity.this, options);

                options.add(total_post_option);
                options.add(total_comment_plus_like_info);
                options.add(total_like_info);
                options.add(total_comment_info);
                options.add(like_per_post);
                options.add(comment_per_post);

                if (dividerItemDecoration == null)
                    dividerItemDecoration = new DividerItemDecoration(PostsInfoActivity.this, LinearLayoutManager.VERTICAL);

                else recyclerView.removeItemDecoration(dividerItemDecoration);

                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(PostsInfoActivity.this));
                recyclerView.addItemDecoration(dividerItemDecoration);

            }

            // A failed refresh does nothing, so the current figures stay on screen and no message
            // is shown.
            @Override
            public void OnFail() {
            }
        });

    }


}

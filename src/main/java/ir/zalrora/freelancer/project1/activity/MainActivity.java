/*
 * Shows a screen with an auto-scrolling image banner that is filled from downloaded JSON data.
 * onCreate finds the views, hides the content layout and inserts the banner pager. It then
 * downloads at once if a connection exists; otherwise a background thread waits for one first.
 * When the download finishes, ProcessData builds an ImagePagerAdapter from the slide images, swaps
 * the progress bar for the content and starts scrolling. The lifecycle methods pause and resume
 * scrolling, and the destroyed flag stops the waiting thread.
 */
package ir.zalrora.freelancer.project1.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import ir.zalrora.freelancer.project1.adapter.ImagePagerAdapter;
import ir.zalrora.freelancer.project1.helper.Helper;
import ir.zalrora.freelancer.project1.manage_data.GetMainAppJsonData;

import mmz.applex.followgram.R;

public class MainActivity extends AppCompatActivity {

    private static final String LOG_TAG = MainActivity.class.getSimpleName();

    private ImagePagerAdapter mPagerAdapter;
    private TextView txtAll;
    private ProgressBar mProgressBar;
    private LinearLayout mLayout;
    private AutoScrollViewPager mViewPager;
    private AlertDialog netDialog;
    private AlertDialog dataDialog;
    int[] imageArray;
    /**
     * Written on the UI thread in onDestroy and read by the polling thread; volatile makes that
     * write visible to it.
     */
    private volatile boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maincafe);

        initViews();
        // Kept hidden until onPostExecute has data to show, so an empty banner never appears.
        mLayout.setVisibility(View.INVISIBLE);
        // Must run after initViews, because initViews creates mViewPager and finds mLayout.
        addViewPager();
        if (!Helper.isConnected(getApplicationContext())) {
            setUpHandler();
        } else {
            ProcessApps processApps = new ProcessApps();
            processApps.execute();

        }
    }

    // Polls until a connection is available, then loads the data; a destroyed screen ends the poll
    private void setUpHandler() {
        // Created here on the main thread, so the Runnable posted through it touches the views on
        // the UI thread.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Waits 500 ms before the first check, then checks again every 500 ms
                        // until a connection appears.
                        Thread.sleep(500);

                        while (!Helper.isConnected(MainActivity.this)) {
                            // The flag is only checked while offline, so a closed screen ends the
                            // thread without starting a download.
                            if (destroyed) return;
                            Thread.sleep(500);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgressBar.setVisibility(View.VISIBLE);
                                mLayout.setVisibility(View.INVISIBLE);
                            }
                        });
                        if (netDialog != null) {
                            netDialog.dismiss();
                        }
                        ProcessApps processApps = new ProcessApps();
                        processApps.execute();
                        // Ends the thread after one download has started; the outer loop only
                        // repeats after an interrupt.
                        return;
                    } catch (InterruptedException e) {
                        // An interrupt is logged and the outer loop starts the wait over again.
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    private void setUpDataDialog() {

        // Hides the spinner so the dialog does not appear over a still-spinning progress bar.
        mProgressBar.setVisibility(View.INVISIBLE);

        dataDialog = new AlertDialog.Builder(MainActivity.this)
                .setTitle("اطلاعات دریافت نشد")
                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton("باشه", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dataDialog.show();
    }

    private void addViewPager() {

        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        // Height is half the screen width, so a 1080 px wide screen gives a 540 px tall banner
        // with a 2:1 shape.
        params.height = (int) ((screenWidthPixels() / 2f));
        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        mViewPager.setLayoutParams(params);
        mViewPager.setInterval(2000);
        mViewPager.setCycle(true);
        // Index 0 places the banner above any children that the layout already holds.
        mLayout.addView(mViewPager,0);
    }

    private float screenWidthPixels() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    private void initViews() {
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);
        // The pager is built in code rather than taken from the layout, and addViewPager adds it
        // to mLayout.
        mViewPager = new AutoScrollViewPager(this);

    }

    /**
     * Inner class, so its download callbacks can reach the activity's views and dialogs directly.
     */
    public class ProcessApps extends GetMainAppJsonData {

        @Override
        public void execute() {
            ProcessApps.ProcessData processData = new ProcessData();
            processData.execute();
        }

        public class ProcessData extends GetMainAppJsonData.DownloadJsonData {
            

            public ProcessData() {
                super();
            }

            @Override
            protected String doInBackground(String... params) {
                // Delegates the download unchanged to the base class.
                return super.doInBackground(params);
            }

            @Override
            protected void onPostExecute(String webData) {
                // Base handling runs first, before getApps and getSlideImages are read below.
                super.onPostExecute(webData);
                Log.i(LOG_TAG, getApps().size() + "");
                // A null result means nothing was received; the dialog is shown, yet the banner is
                // still built from whatever getSlideImages returns.
                if (webData == null) {
                    setUpDataDialog();

                }
                mPagerAdapter = new ImagePagerAdapter(getSlideImages(), MainActivity.this);
                mViewPager.setAdapter(mPagerAdapter);
                mProgressBar.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
                mViewPager.startAutoScroll();


            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the slide timer while the screen is not in front; onResume starts it again.
        mViewPager.stopAutoScroll();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewPager.startAutoScroll();
    }

    @Override
    protected void onDestroy() {
        // Set before super so the polling thread exits at its next check.
        destroyed = true;
        super.onDestroy();
    }
}

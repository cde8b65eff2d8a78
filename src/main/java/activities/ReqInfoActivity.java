/*
 * Shows the current user's own like requests or follow requests in a list, chosen by an int intent
 * extra that onCreate reads. Each fetch asks the shared ServerApi for the user's requests and
 * parses the JSON reply with RquestInfoParser into infoArrayList. On success it hands that list to
 * a list adapter; an empty reply instead opens a dialog whose button closes the activity. The
 * ProgressDialog in pd is created only on the follow path, so each dismiss of it is null-checked
 * or wrapped in a try block. FailHandle ends with a connection-error toast.
 */
package activities;

import ServerAPI.ServerApi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import data.ReqInfo;
import data.UserData;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;
import utility.Utility;

public class ReqInfoActivity extends AppCompatActivity {


    ListView listView;

    private UserData userData = UserData.getInstance();
    private ServerApi serverApi = ServerApi.getInstance();
    ArrayList<ReqInfo> infoArrayList = new ArrayList<ReqInfo>();
    Activity activity;
    private ProgressDialog pd;
    /**
     * Intent extra key and its two values. onCreate treats only MODE_LIKE as the like case, so any
     * other int, say 5, loads follow requests.
     */
    public static String MODE_KEY = "REQ_MODE";
    public static int MODE_LIKE = 0;
    public static int MODE_FOLLOWER = 1;
    ImageView iv_back;


    int mode = MODE_LIKE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView because a theme set after inflation does not
        // restyle views that already exist.
        setTheme(userData.getStyle());
        Utility.changeNotificationColor(this);
        setContentView(R.layout.req_info_layout);
        activity = this;


        listView = (ListView) findViewById(R.id.lv);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing extra falls back to MODE_LIKE, so a launch without the extra shows like
        // requests.
        mode = getIntent().getIntExtra(MODE_KEY, MODE_LIKE);
        if (mode == MODE_LIKE)
            fetchLR();
        else
            fetchFR();

    }

    /**
     * Loads follow requests behind a blocking spinner. A reply ends in one of three visible
     * results: the filled list, the order-offer dialog, or the error toast.
     */
    private void fetchFR() {
        displayProgressDialog();
        try {
            serverApi.GetUserCreatedFR(userData.getSelf_user().getUserId(), null, new ServerApi.JsonHandler() {
                @Override
                public void SuccessHandle(JSONObject response) {
                    try {
                        // The parsed list replaces infoArrayList rather than extending it, so the
                        // adapter sees only this reply's entries. A null or empty result takes the
                        // else branch.
                        infoArrayList = RquestInfoParser.getFollowReqInfo(response);
                        if (infoArrayList != null && infoArrayList.size() != 0) {
                            setupRV();

                        } else {
                            try {
                                // pd was created at the top of fetchFR, so it is closed before the
                                // order-offer dialog opens over it.
                                pd.dismiss();
                                showOrderOffer();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unreadable list is handled as a failed request.
                        FailHandle(response);
                    }

                }

                @Override
                public void FailHandle(JSONObject response) {
                    Toast.makeText(getApplicationContext(), R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();

                    // Guarded so that a spinner which failed to show, or which is already closed,
                    // is not dismissed again.
                    if (pd != null && pd.isShowing()) {
                        try {
                            pd.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds infoArrayList to a new list adapter and closes the spinner. Both fetch paths call it
     * only with a non-empty list.
     */
    private void setupRV() {
        adapter.ReqInfoArrayAdapter reqInfoAdapter = new adapter.ReqInfoArrayAdapter(activity, getApplicationContext(), R.layout.req_info_layout, infoArrayList);
        listView.setAdapter(reqInfoAdapter);
        if (pd != null && pd.isShowing()) {
            try {
                pd.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new non-cancelable indeterminate spinner on each call and stores it in pd. show is
     * wrapped because it can throw when the activity's window is no longer usable.
     */
    private void displayProgressDialog() {
        pd = new ProgressDialog(activity);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(getString(R.string.Loading));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        try {
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads like requests. Unlike fetchFR it opens no spinner, so pd is normally null here and the
     * guarded dismiss in FailHandle does nothing.
     */
    public void fetchLR() {
        if (infoArrayList != null && infoArrayList.size() > 0) {
            infoArrayList.clear();
            infoArrayList = new ArrayList<>();
        }

        try {
            serverApi.GetUserCreatedLR(userData.getSelf_user().getUserId(), null, new ServerApi.JsonHandler() {
                @Override
                public void SuccessHandle(JSONObject response) {
                    try {
                        // Same replace-then-check flow as fetchFR: a null or empty parse result
                        // shows the order offer instead of the list.
                        infoArrayList = RquestInfoParser.getLikeReqInfo(response);
                        if (infoArrayList != null && infoArrayList.size() != 0) {
                            setupRV();

                        } else {
                            try {
                                showOrderOffer();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    } catch (JSONException e) {
                        // A parse error on this path is only printed and logged, with no toast,
                        // unlike the follow path.
                        e.printStackTrace();
                        MyLog.d(";;dd", e.getMessage());
                    }

                }

                @Override
                public void FailHandle(JSONObject response) {
                    Toast.makeText(getApplicationContext(), R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        try {
                            pd.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows a fixed-message dialog whose single button finishes this activity, so an empty result
     * closes the screen.
     */
    public void showOrderOffer() {
        new AlertDialog.Builder(this).setMessage("هنوز سفارشی ثبت نکردید").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReqInfoActivity.this.finish();
            }
        }).show();


    }

}

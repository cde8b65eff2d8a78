/*
 * Shows the current user's like and follow requests together in one list, with back, refresh and
 * info buttons above it. fetchLR asks ServerApi for like requests and stores the parsed list in
 * infoArrayList. Only after that succeeds does it call fetchFR, which appends the parsed follow
 * requests to the same list and binds a ReqInfoArrayAdapter to it, so like requests come first.
 * ReqInfoArrayAdapter calls fetchLR on this class after activating a request, so that reload
 * follows the same two-step order.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import data.ReqInfo;
import data.UserData;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;
import utility.Utility;

public class ReqInfoActivityy extends AppCompatActivity {

    ListView listView;
    private static final String ARG_SECTION = "section";
    private UserData userData = UserData.getInstance();
    private ServerApi serverApi = ServerApi.getInstance();
    ArrayList<ReqInfo> infoArrayList = new ArrayList<ReqInfo>();
    Activity activity;
    private ProgressDialog pd;
    ImageView iv_back ;
    ImageView iv_refresh ;
    ImageView iv_info ;


    ProgressBar imageProgressBar;
    ImageView iv_profile2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView inflates the layout, or the views keep the
        // default theme.
        setTheme(userData.getStyle());
        Utility.changeNotificationColor(this);
        setContentView(R.layout.req_info_layoutt);
        activity = this;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.cl_main);
        // The font helper walks the root layout, so it can only run after setContentView has
        // created cl_main.
        Utility.overrideFont(this, relativeLayout);

        imageProgressBar = (ProgressBar) findViewById(R.id.loading);

        listView = (ListView) findViewById(R.id.lv);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_info = (ImageView) findViewById(R.id.iv_info);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh empties the current list before fetchLR, so a reload does not show stale
                // rows next to new ones.
                if (infoArrayList != null)
                    infoArrayList.clear();
                infoArrayList = new ArrayList<>();
                fetchLR();
            }
        });
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInfo();
            }
        });

        userData = UserData.getInstance();
        fetchLR();
    }

    /**
     * Shows or hides the bar that marks a running fetch. Callers pass View.VISIBLE or View.GONE.
     */
    public void SetImageProgresState(int visibility) {

        imageProgressBar.setVisibility(visibility);
    }

    /**
     * Shows the description string with an OK button whose listener is empty. The dialog still
     * closes on the click because AlertDialog buttons dismiss it by default.
     */
    private void displayInfo() {
        new AlertDialog.Builder(activity).setMessage(R.string.req_info_des).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Second half of a reload. It appends to whatever infoArrayList holds, which is the like list
     * fetchLR has just stored, so the rows shown depend on that earlier step.
     */
    private void fetchFR() {
        try {
            serverApi.GetUserCreatedFR(userData.getSelf_user().getUserId(), null, new ServerApi.JsonHandler() {
                @Override
                public void SuccessHandle(JSONObject response) {
                    try {
                        // Each follow request is added after the like requests. For example, 3
                        // likes and 2 follows give a 5-row list with the likes at positions 0 to
                        // 2.
                        ArrayList<ReqInfo> temp = RquestInfoParser.getFollowReqInfo(response);
                        for (ReqInfo reqInfo : temp)
                            infoArrayList.add(reqInfo);

                        // A new adapter is built over the combined list on each reload instead of
                        // notifying the old one.
                        ReqInfoArrayAdapter adapter = new ReqInfoArrayAdapter(activity, getApplicationContext(), R.layout.req_info_layout, infoArrayList);
                        listView.setAdapter(adapter);
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Checked after binding, so an empty combined list first leaves an empty
                        // list view and then calls showOrderOffer.
                        if (infoArrayList == null || infoArrayList.size() == 0)
                            try {
                                showOrderOffer();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after both a parsed and an unparsable reply, so the progress bar is
                    // hidden either way.
                    SetImageProgresState(View.GONE);
                }

                @Override
                public void FailHandle(JSONObject response) {
                    Toast.makeText(getApplicationContext(), R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
                    // The like requests already loaded are still shown.
                    listView.setAdapter(new ReqInfoArrayAdapter(activity, getApplicationContext(), R.layout.req_info_layout, infoArrayList));
                    SetImageProgresState(View.GONE);

                    if (pd != null && pd.isShowing()) {
                        try {
                            pd.dismiss();
                        } catch (Exception e) {

                            MyLog.d(";;ddd ", e.getMessage());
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
     * Creates a new non-cancelable spinner in pd. The callbacks check pd for null and for being
     * shown before dismissing it.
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
     * Starts a reload with like requests. The follow request is sent only from the success
     * handler, so a failed like fetch skips follow requests entirely.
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
                        // The parsed like list replaces infoArrayList before fetchFR appends to
                        // it, and fetchFR runs only if this parse succeeded.
                        infoArrayList = RquestInfoParser.getLikeReqInfo(response);
                        fetchFR();


                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyLog.d(";;dd", e.getMessage());
                    }

                }

                @Override
                public void FailHandle(JSONObject response) {
                    Toast.makeText(getApplicationContext(), R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
                    SetImageProgresState(View.GONE);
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
            // If building the request throws, neither callback runs and only the stack trace is
            // printed.
            e.printStackTrace();
        }
        // The progress bar is shown here and hidden when fetchFR answers or the like fetch fails.
        SetImageProgresState(View.VISIBLE);
    }

    public void showOrderOffer() {
    }
}

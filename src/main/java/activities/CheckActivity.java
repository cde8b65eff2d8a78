/*
 * Splash screen that decides where the app starts. Each time it resumes, it checks the network and
 * shows a retry dialog if offline. Otherwise it asks ServerApi for version bounds and compares
 * them with a fixed version code of 1500. The result either opens FirstActivity, forces an install
 * dialog, or offers an optional update. The server reply may also carry an Instagram signing key,
 * which is applied before that decision. onCreate fetches the UserData, ServerApi and InstagramApi
 * singletons and calls intiMainStack before showing the splash layout.
 */
package activities;

import ServerAPI.ServerApi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import data.UserData;

import jalraNo.InstagramApi;

import market.MarketSpecific;

import mmz.applex.followgram.CafeFollowerApplication;
import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import utility.MyLog;

public class CheckActivity extends Activity {
    private final static String TAG = "CheckActivity";
    private UserData user;
    private ServerApi serverApi;
    private InstagramApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserData.getInstance();
        user.intiMainStack();
        serverApi = ServerApi.getInstance();
        api = InstagramApi.getInstance();
        setContentView(R.layout.splash_screen);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The check lives in onResume, so coming back to this screen (for example from the market
        // after tapping install) runs the connectivity and version check again.
        if (!isConnected()) {
            displayTryAgain();
        } else {
            MyLog.i(TAG, ";;;here s 1");
            // Everything after this point happens in the handler: SuccessHandle picks the next
            // screen and FailHandle shows the retry dialog.
            validVersion(
                    new ServerApi.JsonHandler() {
                        @Override
                        public void SuccessHandle(JSONObject s) {
                            MyLog.i(TAG, ";;;here s 2");
                            MyLog.i(TAG, "GetVersionGetVersion s " + s);
                            MyLog.i(TAG, "GetVersionGetVersion VERSION_CODE " + 1500);
                            MyLog.i(TAG, "GetVersionGetVersion getPackageName " + getPackageName());
                            try {
                                // If either key is absent, getInt throws. The catch below only
                                // logs it, no branch runs, and the user stays on the splash
                                // screen.
                                int maxVersion = s.getInt("maxVersion");
                                int minVersion = s.getInt("minVersion");
                                // The compared version is this literal, not a value read from the
                                // package.
                                int currentVersion = 1500;
                                // The key is optional and is set before any navigation, so screens
                                // opened below see the new value.
                                if (s.has("IG_SIG_KEY"))
                                    InstagramApi.SetInstagramSigKey(s.getString("IG_SIG_KEY"));

                                // Worked cases with current 1500: maxVersion 1500 starts
                                // FirstActivity; minVersion 1600 forces install; minVersion 1400
                                // with maxVersion 1600 offers the update.
                                if (currentVersion >= maxVersion) {
                                    startFirstActivity();
                                } else if (currentVersion < minVersion) {
                                    //dont start main activity just offer to install
                                    installNewVersion();
                                } else {
                                    //offer user to continue or install new version
                                    offerNewVersion();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void FailHandle(JSONObject s) {
                            MyLog.i(TAG, ";;;here s 3");
                            MyLog.i(TAG, "GetVersionGetVersion f " + s);
                            try {
                                displayTryAgain();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


        }
    }

    /**
     * finish() removes the splash from the back stack, so Back from FirstActivity does not return
     * here.
     */
    private void startFirstActivity() {
        Intent intent = new Intent(this, FirstActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Forced update: the dialog cannot be cancelled and has only the install button, so the user
     * cannot reach FirstActivity from it.
     */
    private void installNewVersion() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.new_version_available_install)
                .setPositiveButton("نصب", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                        openAppInMarket();

                    }
                })
                .setCancelable(false);

        // show() can throw if the activity window is no longer valid, for example while finishing.
        // Here that is only logged.
        try {
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Optional update: the positive button opens the market, and the negative one continues to
     * FirstActivity exactly as if the version were current.
     */
    private void offerNewVersion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.new_version_available_offer)
                .setPositiveButton("نصب", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openAppInMarket();
                    }
                })
                .setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startFirstActivity();
                    }
                })
                .setCancelable(false);
        try {
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openAppInMarket() {
        MarketSpecific.OpenAppInMarket(this);
    }


    private void displayNeedingMarket() {

        Toast.makeText(CafeFollowerApplication.getAppContext(), R.string.need_market_premium, Toast.LENGTH_LONG).show();

    }

    /**
     * Passes a fixed market identifier to GetVersion. Any outcome reaches the caller only through
     * jh.
     */
    private boolean validVersion(final ServerApi.JsonHandler jh) {

        try {
            serverApi.GetVersion("cafebazaar", jh);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return false;
    }


    /**
     * Counts as connected only when an active network exists and reports available, connected and
     * connected-or-connecting. A null NetworkInfo (no active network) returns false.
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected() || !networkInfo.isConnectedOrConnecting()) {
            return false;
        } else
            return true;
    }

    /**
     * The button calls recreate(), which runs onCreate and onResume again, so the connectivity
     * check repeats until it passes.
     */
    public void displayTryAgain() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setMessage(R.string.CONNECTION_ERROR);
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton("سعی مجدد", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

                recreate();
            }
        });
        AlertDialog mAleart = mBuilder.create();
        try {
            mAleart.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Assumes permissions and grantResults line up by index.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The first granted entry matching the billing permission string goes straight to
        // FirstActivity and returns early.
        for (int i = 0; i < grantResults.length; i++) {
            if (permissions[i].equals("ir.mservices.market.BILLING") && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                {
                    startFirstActivity();
                    return;
                }
            }
        }
        // Reached when that permission was not granted. Premium is switched off, but the app still
        // proceeds to FirstActivity, so both outcomes leave this screen.
        Toast.makeText(this, R.string.market_permission, Toast.LENGTH_LONG).show();
        user.SetPremiumState(false);
        startFirstActivity();


    }
}

/*
 * Entry screen reached after the splash. It applies the app font to the layout, then checks
 * connectivity. When offline, it hides the content and shows a retry dialog that recreates the
 * activity. When online and InstagramApi reports a logged-in session, it goes straight to
 * ActivityMaintab. Otherwise the layout stays visible until startLoginActivity opens the WebView
 * login. Both navigation methods finish this activity, so Back cannot return to it.
 */
package activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import jalraNo.InstagramApi;

import mmz.applex.followgram.R;

import ui.ActivityMaintab;

import utility.Utility;

public class FirstActivity extends AppCompatActivity {


    private Button help;
    private Button tel;
    private Button mobo;
    private Button farsi;
    private Button button2;
    LinearLayout zard;
    LinearLayout akhir;
    LinearLayout sabz;
    LinearLayout awal;
    LinearLayout aabi;
    LinearLayout narenji;
    LinearLayout banafsh;
    private Animation anim2;
    private Animation anim1;
    private Animation anim3;
    private Animation anim4;
    private Animation anim5;
    private Animation anim6;
    private Animation takoon;
    private Animation in;
    private Animation out;
    private Animation animation2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.first_activity);
        // The container may be null; the offline branch checks for that before hiding it.
        RelativeLayout ll_parent=(RelativeLayout)findViewById(R.id.ll_first_activity_container);
        Utility.overrideFont(this,ll_parent);


        // stop if no connection


        if (!Utility.isConnected(this)) {
            if(ll_parent!=null)
                ll_parent.setVisibility(View.GONE);
            // no connection
            displayRetry();
        } else {
            // When not logged in, nothing else happens here: the login layout stays and waits for
            // the user.
            if (InstagramApi.getInstance().IsLoggedIn()) {
                startMainActivity();
            }
        }


    }

    /**
     * Recreating reruns onCreate, so the dialog reappears until a connection is found.
     */
    private void displayRetry() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setMessage(R.string.no_connection);
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                recreate();
            }
        });
        AlertDialog mAleart = mBuilder.create();
        mAleart.show();
    }

    /**
     * Same non-cancellable retry shape as displayRetry, but with the developer-access message.
     */
    private void displayDisable() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setMessage(R.string.no_access_by_developers);
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                recreate();
            }
        });
        AlertDialog mAleart = mBuilder.create();
        mAleart.show();
    }

    /**
     * The View parameter matches the signature that XML onClick attributes require. The toast
     * shows before the login screen opens, and finish() drops this screen from the back stack.
     */
    public void startLoginActivity(View v) {
        Toast.makeText(this,R.string.PLEASE_WAIT,Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, WebviewLoginActivity.class);
        startActivity(intent);
        finish();


    }

    /**
     * Finishing means Back from the main tabs exits the app instead of returning here.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, ActivityMaintab.class);
        startActivity(intent);
        finish();

    }


}

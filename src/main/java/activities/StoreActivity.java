/*
 * Shows the store screen: a blocking progress dialog stays up while the market payment interface
 * is set up, and on success three RecyclerViews are filled with hard-coded purchase items. Each
 * adapter receives the same paymentInterface so it can start purchases. If setup fails, an alert
 * is shown and closing it finishes the activity. Purchase results come back through
 * onActivityResult, which offers them to paymentInterface first. A separate button opens another
 * app, or a store page or web page when that app is absent.
 */
package activities;

import adapter.PaymentItemFollowAdapter;
import adapter.PaymentItemLikeAdapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import data.PaymentItem;
import data.UserData;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import payment.PaymentInterface;
import payment.util.MarketSpecific;

import utility.DividerItemDecoration;
import utility.MyLog;
import utility.Utility;

public class StoreActivity extends AppCompatActivity {

    private Animation anim1, anim2, anim3, anim4, anim5, anim6;
    ImageView vije;
    ImageView follow;
    /**
     * Progress dialog shown during payment setup; a new one is stored here on each
     * displayProgressDialog call, and it is dismissed only through cancelProgressDialog.
     */
    ProgressDialog dialog;
    private Animation in, out, takoon, ghalb;
    private ImageView iv_back;
    /**
     * Obtained from MarketSpecific in onCreate and shared with every list adapter and with
     * onActivityResult, so it must be assigned before Setup runs or any adapter is built.
     */
    private PaymentInterface paymentInterface;
    private PaymentInterface.BuyListener buyListener = new PaymentInterface.BuyListener(){

        @Override
        public void Success(String SKU) {

        }
        @Override
        public void Failed() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Stops a touch outside the window from finishing the activity when it is shown as a
        // dialog.
        this.setFinishOnTouchOutside(false);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Non-cancelable, so it stays up until Setup reports success or the failure alert is
        // closed.
        displayProgressDialog(R.string.PLEASE_WAIT);

        paymentInterface = MarketSpecific.GetPaymentInterface();


        takoon = AnimationUtils.loadAnimation(this, R.anim.shaker);
        ghalb = AnimationUtils.loadAnimation(this, R.anim.shake_error);


        follow = (ImageView) findViewById(R.id.follow);
        follow.startAnimation(ghalb);

        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = "com.follow.applex";
                // Returns null when the package has no launch intent, for example when it is not
                // installed; startActivity(null) then throws the NullPointerException caught
                // below.
                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                try {
                    startActivity(intent);
                } catch (NullPointerException e) {
                    // App not installed: open it in Bazaar, or fall back to the web page
                    try {
                        Intent intentbaz = new Intent(Intent.ACTION_VIEW);
                        intentbaz.setData(Uri.parse("bazaar://details?id=" + packageName));
                        // Restricting the intent to one package makes startActivity throw when
                        // that app is missing, which drops through to the browser fallback.
                        intentbaz.setPackage("com.farsitel.bazaar");
                        startActivity(intentbaz);
                    } catch (Exception e1) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.promo.example/download"));
                        startActivity(browserIntent);
                    }
                }
            }
        });


        // The lists are built only inside the success callback, because every adapter is handed
        // paymentInterface for purchases and needs it ready.
        paymentInterface.Setup(StoreActivity.this, new PaymentInterface.SetupListener() {
            @Override
            public void Success() {

                setupFollowRV();
                setupLikeRV();
                setupAll();
                // Dismissed only after all three lists are attached, so the store appears fully
                // filled.
                cancelProgressDialog();

                MyLog.i("PAYMENT", "Setup Success");
            }

            @Override
            public void Failed() {
                // The progress dialog stays showing under this alert; both the close button and
                // cancelling the alert dismiss it and finish the activity.
                displayFailAlertDialog();
                MyLog.d("PURCHASE:", "FAILED");
            }
        });

        // Runs right after Setup is requested, not after it completes: a user who already has the
        // USER_ALL level sees a toast and the activity finishes.
        if ((UserData.getInstance().isUserHasLikeLevel(StoreActivity.this, "USER_ALL"))) {
            Toast.makeText(StoreActivity.this, "شما همه امکانات برنامه را فعال کرده اید!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void displayFailAlertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(StoreActivity.this);
        dialog.setMessage(R.string.store_setup_fail);
        dialog.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelProgressDialog();
                finish();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelProgressDialog();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Takes a string resource id and stores the new dialog in the field that cancelProgressDialog
     * reads.
     */
    private void displayProgressDialog(int res) {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(res));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so the success path and both
     * failure-alert handlers can each call it; an exception from cancel is printed and ignored.
     */
    private void cancelProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds eight items, each with a null subtitle and a final flag of true, and binds them to
     * rv_like_items through the like adapter; the third argument is the identifier string for each
     * item, and prices go through Utility.toPersianNumber.
     */
    private void setupLikeRV() {
        ArrayList<PaymentItem> likePaymentItems = new ArrayList<>();
        PaymentItem paymentItemAllLikers = new PaymentItem(Utility.toPersianNumber(getString(R.string.payment_item_all_likers_title)), null, "liker_list1", Utility.toPersianNumber("3500"), true);
        PaymentItem paymentItemBestLikers = new PaymentItem(getString(R.string.payment_item_best_likers_title), null, "best_liker1", Utility.toPersianNumber("1500"), true);
        PaymentItem paymentItemWorstLikers = new PaymentItem(getString(R.string.payment_item_worst_likers_title), null, "worst_likers1", Utility.toPersianNumber("1500"), true);
        PaymentItem paymentItemLikedNonFollowers = new PaymentItem(getString(R.string.payment_item_liked_non_followers_title), null, "liked_but_not_follower1", Utility.toPersianNumber("1500"), true);
        PaymentItem paymentItemGhostFollowers = new PaymentItem(getString(R.string.ghost_followers), null, "ghost_follower1", Utility.toPersianNumber("1500"), true);
        PaymentItem paymentItemBestFollowers = new PaymentItem(getString(R.string.best_followers), null, "best_follower1", Utility.toPersianNumber("1500"), true);
        PaymentItem paymentItemLikedPost = new PaymentItem(getString(R.string.most_liked_post), null, "most_liked_post1", Utility.toPersianNumber("1500"), true);
        PaymentItem paymentItemCommentedPost = new PaymentItem(getString(R.string.most_commented_post), null, "most_commented_post1", Utility.toPersianNumber("1500"), true);

        likePaymentItems.add(paymentItemAllLikers);
        likePaymentItems.add(paymentItemBestLikers);
        likePaymentItems.add(paymentItemWorstLikers);
        likePaymentItems.add(paymentItemLikedNonFollowers);
        likePaymentItems.add(paymentItemGhostFollowers);
        likePaymentItems.add(paymentItemBestFollowers);
        likePaymentItems.add(paymentItemLikedPost);
        likePaymentItems.add(paymentItemCommentedPost);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_like_items);
        // If the layout has no such view, this list is skipped rather than crashing.
        if (recyclerView != null) {
            PaymentItemLikeAdapter adapter = new PaymentItemLikeAdapter(StoreActivity.this, likePaymentItems, paymentInterface);
            recyclerView.addItemDecoration(new DividerItemDecoration(StoreActivity.this, LinearLayoutManager.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(StoreActivity.this));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Fills rv_premium_package_items with one item, identifier all1 and price 9000, using the
     * follow adapter with a subtitle and a final flag of false, like the follow tiers.
     */
    private void setupAll() {
        ArrayList<PaymentItem> likePaymentItems = new ArrayList<>();
        PaymentItem paymentItemAll = new PaymentItem(getString(R.string.payment_item_all), Utility.toPersianNumber(getString(R.string.payment_item_all_sub_title)), "all1", Utility.toPersianNumber("9000"), false);

        likePaymentItems.add(paymentItemAll);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_premium_package_items);
        if (recyclerView != null) {
            PaymentItemFollowAdapter adapter = new PaymentItemFollowAdapter(StoreActivity.this, likePaymentItems, paymentInterface);
            recyclerView.addItemDecoration(new DividerItemDecoration(StoreActivity.this, LinearLayoutManager.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(StoreActivity.this));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds three tiers in ascending price order, 2000, 3000 and 4000, and binds them to
     * rv_follow_items; title and subtitle both pass through Utility.toPersianNumber, and the final
     * flag is false.
     */
    private void setupFollowRV() {
        ArrayList<PaymentItem> followPaymentItems = new ArrayList<>();
        PaymentItem paymentItemBronze = new PaymentItem(Utility.toPersianNumber(getString(R.string.payment_item_bronze_title)), Utility.toPersianNumber(getString(R.string.payment_item_bronze_sub_title)), "bronze1", Utility.toPersianNumber("2000"), false);
        PaymentItem paymentItemSilver = new PaymentItem(Utility.toPersianNumber(getString(R.string.payment_item_silver_title)), Utility.toPersianNumber(getString(R.string.payment_item_silver_sub_title)), "silver1", Utility.toPersianNumber("3000"), false);
        PaymentItem paymentItemGold = new PaymentItem(Utility.toPersianNumber(getString(R.string.payment_item_gold_title)), Utility.toPersianNumber(getString(R.string.payment_item_gold_sub_title)), "gold1", Utility.toPersianNumber("4000"), false);

        followPaymentItems.add(paymentItemBronze);
        followPaymentItems.add(paymentItemSilver);
        followPaymentItems.add(paymentItemGold);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_follow_items);
        if (recyclerView != null) {
            PaymentItemFollowAdapter adapter = new PaymentItemFollowAdapter(StoreActivity.this, followPaymentItems, paymentInterface);
            recyclerView.addItemDecoration(new DividerItemDecoration(StoreActivity.this, LinearLayoutManager.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(StoreActivity.this));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets paymentInterface consume results from purchase flows it started; a result it
        // handles stops in the empty branch, and only the others reach the default handling.
        if (paymentInterface.handleActivityResult(requestCode, resultCode, data)) {
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}

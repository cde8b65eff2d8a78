/*
 * Runs a direct-ad round trip over a dimmed full-screen layout and reports the outcome to the
 * activity that launched it. onCreate sends a first request unless saved state shows it already
 * ran. That response either finishes the activity at once or hands the item and a progress dialog
 * to selectItem. Each later onResume sends a second request and either finishes with the award or
 * passes the item to actionDone. Both paths end through b, and isResumedBefore together with the
 * bundle d carries the stage across recreation.
 */
package ir.tapsell.tapsellvideosdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import ir.tapsell.tapsellvideosdk.developer.DeveloperInterface;
import ir.tapsell.tapsellvideosdk.services.a;
import ir.tapsell.tapsellvideosdk.services.c;
import ir.tapsell.tapsellvideosdk.services.asynchservices.callback.ServiceSimpleCallback;
import ir.tapsell.tapsellvideosdk.services.models.SuggestedCallToActionsItem;
import ir.tapsell.tapsellvideosdk.utils.b;

import java.util.HashMap;
import java.util.Map;

public class DirectAdMiddleActivity extends Activity {
    /**
     * Set at the end of the first onResume and written to saved state, so a recreated activity
     * still takes the return path.
     */
    private boolean isResumedBefore = false;
    private LinearLayout rootLayout;
    /**
     * Latest saved-state bundle, from onCreate or onRestoreInstanceState; onResume reads the stage
     * flag from it.
     */
    Bundle d;
    SuggestedCallToActionsItem callToAction;
    /**
     * User coin count from the latest response that carried an item; written to saved state as
     * userCoin.
     */
    Integer e = null;
    /**
     * Value of the type extra, default 3, passed to the first request.
     */
    private Integer f;
    /**
     * Value of the minAward extra, passed to the first request.
     */
    private Integer g;
    private b h;

    private void a() {
        rootLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);
        // ARGB with alpha 0xc0, so black at about three quarters opacity over whatever lies
        // behind.
        rootLayout.setBackgroundColor(0xc0000000);
        setContentView(rootLayout);
    }

    /**
     * Only sets the result, which the caller receives once the activity finishes. The result code
     * is always 35, so callers tell outcomes apart by the three extras.
     */
    private void a(boolean connected, boolean available, int award) {
        Intent intent = new Intent();
        intent.putExtra("TAPSELL_DIRECT_CONNECTED_RESPONSE", connected);
        intent.putExtra("TAPSELL_DIRECT_AVAILABLE_RESPONSE", available);
        intent.putExtra("TAPSELL_DIRECT_AWARD_RESPONSE", award);
        setResult(35, intent);
    }

    /**
     * setResult must come before finish for the result to reach the caller, which is why both are
     * paired here.
     */
    final void b(boolean connected, boolean available, int award) {
        a(connected, available, award);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // A back press reports no connection, no availability and zero award, set before super
        // finishes the activity.
        a(false, false, 0);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a();
        // Marks the direct flag true through a.a before any request parameters are built.
        a.a(true, this);
        d = savedInstanceState;
        h = b.a(this);
        // Skips the first request when the activity is recreated after its first resume, so the
        // item is not fetched twice.
        if (isResumedBefore || (savedInstanceState != null && savedInstanceState.containsKey("isResumedBefore") && savedInstanceState.getBoolean("isResumedBefore")))
            return;
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("کمی صبر کنید");
        dialog.setMessage("در حال برقراری ارتباط");
        dialog.show();

        final Map<String, Object> params = new HashMap<String, Object>();
        // Held separately because the callback later reads its doneSuggestions entry, which must
        // be non-null or toString throws.
        final Map objects = b.a(this).f();
        params.putAll(objects);
        g = getIntent().getIntExtra("minAward", DeveloperInterface.DEFAULT_MIN_AWARD);
        f = getIntent().getIntExtra("type", 3);

        // Stage "4" request carrying the minimum award and the type; the callback picks one of
        // three outcomes.
        c.a().a(g, this, params, "4", f, new ServiceSimpleCallback() {
            @Override
            public void onResponse(Boolean connectionStatus, Integer responseCode, Object response, Integer userCoin, Integer awardedCoin) {
                if (connectionStatus) {
                    b.a(DirectAdMiddleActivity.this).b(objects.get("doneSuggestions").toString());
                    if (response == null) {
                        // No item: reports connected but unavailable with zero award, and b
                        // finishes the activity.
                        DirectAdMiddleActivity.this.b(true, false, 0);
                        dialog.dismiss();
                        DirectAdMiddleActivity.this.finish();
                    } else {
                        // Kept for onResume, which reports its action_award when the return
                        // request brings no new item.
                        callToAction = (SuggestedCallToActionsItem) response;
                        DirectAdMiddleActivity.this.e = userCoin;
                        callToAction.selectItem(DirectAdMiddleActivity.this, dialog);

                    }
                } else {
                    // Connection failure: result is set and the activity finishes; an exception
                    // from dismiss is only printed.
                    DirectAdMiddleActivity.this.b(false, false, 0);
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ir.tapsell.tapsellvideosdk.threads.a.a(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            // Runs after onStart and before onResume, so the flag check there sees the restored
            // bundle.
            this.d = savedInstanceState;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True from the second resume on, since isResumedBefore is set at the end of the first one,
        // or after a recreation. The first resume after onCreate only sets the flag.
        if (isResumedBefore || (d != null && d.containsKey("isResumedBefore") && d.getBoolean("isResumedBefore"))) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("کمی صبر کنید");
            dialog.setMessage("در حال برقراری ارتباط");
            dialog.show();
            final Map params = b.a(this).f();
            // Return-path request at stage "3" with null award and type, using fresh parameters
            // from b.a(this).f().
            c.a().a(null, this, params, "3", null, new ServiceSimpleCallback() {
                @Override
                public void onResponse(Boolean connectionStatus, Integer responseCode, Object response, Integer userCoin, Integer awardedCoin) {
                    if (connectionStatus) {
                        if (response == null) {
                            // No new item: if the first stage kept an item, reports it available
                            // with its action_award, otherwise unavailable with zero.
                            if (callToAction != null) {
                                DirectAdMiddleActivity.this.b(true, true, callToAction.action_award);
                            } else {
                                DirectAdMiddleActivity.this.b(true, false, 0);
                            }
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //we are done. finish middle activity.
                            DirectAdMiddleActivity.this.finish();
                        } else {
                            callToAction = (SuggestedCallToActionsItem) response;
                            DirectAdMiddleActivity.this.e = userCoin;
                            // The callback's awardedCoin argument is replaced by the item's own
                            // action_award before actionDone.
                            awardedCoin = callToAction.action_award;
                            callToAction.actionDone(DirectAdMiddleActivity.this, dialog, userCoin, awardedCoin, params);
                        }
                    } else {
                        DirectAdMiddleActivity.this.b(false, false, 0);
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // Set after the check, so the first resume following onCreate never sends the return
        // request.
        isResumedBefore = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Lets a recreated activity restore the stage and the coin count.
            outState.putBoolean("isResumedBefore", isResumedBefore);
            outState.putInt("userCoin", this.e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

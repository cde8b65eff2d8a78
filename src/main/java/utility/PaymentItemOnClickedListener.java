/*
 * Each instance holds one activity and one SKU. Every click hands them to PaymentInterface.Buy
 * along with a new PaymentBuyFinishedListener on the same activity, which gets the outcome of the
 * purchase.
 */
package utility;

import android.app.Activity;
import android.view.View;

import payment.PaymentInterface;

/**
 * Buy button of a store row: starts the purchase of the row's SKU, and
 * PaymentBuyFinishedListener unlocks what was paid for.
 */
public class PaymentItemOnClickedListener implements View.OnClickListener {
    Activity activity;
    String SKU;
    PaymentInterface paymentInterface;

    public PaymentItemOnClickedListener(Activity activity, String SKU, PaymentInterface paymentInterface) {
        this.activity = activity;
        this.SKU = SKU;
        this.paymentInterface = paymentInterface;
    }

    @Override
    public void onClick(View v) {
        paymentInterface.Buy(activity, SKU, new PaymentBuyFinishedListener(activity));
    }
}

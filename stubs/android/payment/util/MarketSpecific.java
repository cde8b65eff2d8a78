package payment.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import payment.PaymentInterface;

/**
 * Stand-in for the market's billing, which no registry serves. Setup connects, and every purchase
 * answers unpaid (BuyListener.Failed) unless a test has called markPaid for that SKU: each such
 * call pays for one purchase, which then answers BuyListener.Success.
 */
public class MarketSpecific {
    private static final List<String> paid = new ArrayList<>();
    private static final PaymentInterface billing = new PaymentInterface() {
        @Override
        public void Setup(Activity activity, SetupListener listener) {
            listener.Success();
        }

        @Override
        public void Buy(Activity activity, String SKU, BuyListener listener) {
            boolean isPaid;
            synchronized (paid) {
                isPaid = paid.remove(SKU);
            }
            if (isPaid)
                listener.Success(SKU);
            else
                listener.Failed();
        }

        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    };

    public static PaymentInterface GetPaymentInterface() {
        return billing;
    }

    /** For tests only: the next purchase of SKU is paid. */
    public static void markPaid(String SKU) {
        synchronized (paid) {
            paid.add(SKU);
        }
    }
}

package payment;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the market's in-app billing interface, which no registry serves (members as the
 * app calls them). payment.util.MarketSpecific hands out the one implementation.
 */
public interface PaymentInterface {

    void Setup(Activity activity, SetupListener listener);

    void Buy(Activity activity, String SKU, BuyListener listener);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    interface SetupListener {
        void Success();

        void Failed();
    }

    interface BuyListener {
        void Success(String SKU);

        void Failed();
    }
}

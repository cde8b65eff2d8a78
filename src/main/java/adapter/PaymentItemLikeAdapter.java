/*
 * Lists purchasable like packages, each row with a title and a buy button. The button gets a
 * PaymentItemOnClickedListener built from the host activity, the item's SKU and the shared
 * PaymentInterface, so a tap hands that SKU on for purchase.
 */
package adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import data.PaymentItem;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import payment.PaymentInterface;

import utility.PaymentItemOnClickedListener;
import utility.Utility;

public class PaymentItemLikeAdapter extends RecyclerView.Adapter<PaymentItemLikeAdapter.PaymentItemVH> {
    Activity activity;
    ArrayList<PaymentItem> paymentItems;
    PaymentInterface paymentInterface;

    public PaymentItemLikeAdapter(Activity activity, ArrayList<PaymentItem> paymentItems, PaymentInterface paymentInterface) {
        this.activity = activity;
        this.paymentItems = paymentItems;
        this.paymentInterface = paymentInterface;
    }

    @Override
    public PaymentItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fonts are changed on the new view before its layout params are set; the order between
        // the two does not matter.
        View itemView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_payment_like, null);
        Utility.overrideFont(activity.getApplicationContext(), itemView);
        // Inflated with no parent, so full width and natural height are set here.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        return new PaymentItemVH(itemView);
    }

    @Override
    public void onBindViewHolder(PaymentItemVH holder, int position) {
        // Only the title is shown; unlike the follow rows there is no subtitle view.
        PaymentItem paymentItem = paymentItems.get(position);
        holder.tv_title.setText(paymentItem.getTitle());
        // Uses the accent background for the buy button.
        holder.tv_buy.setBackgroundResource(R.drawable.custom_bg_two_accent);
        holder.tv_buy.setText(R.string.buy);
        // Rebuilt on each bind so a recycled row buys the SKU of its current item.
        holder.tv_buy.setOnClickListener(new PaymentItemOnClickedListener(activity, paymentItem.getSKU(), paymentInterface));
    }

    @Override
    public int getItemCount() {
        return paymentItems.size();
    }

    public class PaymentItemVH extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_buy;

        public PaymentItemVH(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_buy = (TextView) itemView.findViewById(R.id.tv_buy);
        }
    }
}

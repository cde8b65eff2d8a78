/*
 * Lists purchasable follow packages, each row with a title, a subtitle and a buy button. The
 * button is given a PaymentItemOnClickedListener built from the host activity, the item's SKU and
 * the shared PaymentInterface, so a tap hands that SKU on for purchase.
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

public class PaymentItemFollowAdapter extends RecyclerView.Adapter<PaymentItemFollowAdapter.PaymentItemVH> {
    Activity activity;
    ArrayList<PaymentItem> paymentItems;
    PaymentInterface paymentInterface;

    public PaymentItemFollowAdapter(Activity activity, ArrayList<PaymentItem> paymentItems, PaymentInterface paymentInterface) {
        this.activity = activity;
        this.paymentItems = paymentItems;
        this.paymentInterface = paymentInterface;
    }

    @Override
    public PaymentItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent and so has no layout params of its own; it is then
        // given full width and its natural height.
        View itemView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_payment_follow, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        // Fonts are changed through the application context before the holder caches the child
        // views.
        Utility.overrideFont(activity.getApplicationContext(), itemView);
        return new PaymentItemVH(itemView);
    }

    @Override
    public void onBindViewHolder(PaymentItemVH holder, int position) {
        PaymentItem paymentItem = paymentItems.get(position);
        holder.tv_title.setText(paymentItem.getTitle());
        holder.tv_sub_title.setText(paymentItem.getSub_title());
        // Style and label are set again on every bind, so each recycled row shows the same
        // primary-coloured buy button.
        holder.tv_buy.setBackgroundResource(R.drawable.custom_bg_two_primary);
        holder.tv_buy.setText(R.string.buy);
        // A new listener is built on each bind, so a recycled row always buys the SKU of the item
        // it now shows.
        holder.tv_buy.setOnClickListener(new PaymentItemOnClickedListener(activity, paymentItem.getSKU(), paymentInterface));
    }

    @Override
    public int getItemCount() {
        return paymentItems.size();
    }

    public class PaymentItemVH extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_sub_title;
        TextView tv_buy;

        public PaymentItemVH(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_sub_title = (TextView) itemView.findViewById(R.id.tv_sub_title);
            tv_buy = (TextView) itemView.findViewById(R.id.tv_buy);
        }
    }
}

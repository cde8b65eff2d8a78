/*
 * Lists Option entries as read-only rows: the name, and the value in Persian digits when one
 * exists. It uses the same row layout as OptionAdapter, but the arrow is always hidden and the
 * value keeps one plain background.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import data.Option;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import utility.Utility;

public class PostInfoAdapter extends RecyclerView.Adapter<PostInfoAdapter.OptionItemVH> {
    Context context;
    ArrayList<Option> options;

    public PostInfoAdapter(Context context, ArrayList<Option> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public OptionItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; fonts are changed before the holder looks up its views.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_option, null);
        Utility.overrideFont(context, itemView);
        return new OptionItemVH(itemView);
    }

    @Override
    public void onBindViewHolder(OptionItemVH holder, int position) {
        Option option = options.get(position);
        holder.tv_option_name.setText(option.getName());
        // The value is converted with Utility.toPersianNumber and is set only when present.
        if (option.getValue() != null) {
            holder.tv_option_value.setText(Utility.toPersianNumber(option.getValue()));
        }
        // Every row uses the plain background, whether or not the option is new.
        holder.tv_option_value.setBackgroundResource(R.drawable.custom_bg_two);
        // Hiding the arrow on every bind means no row offers navigation.
        holder.btn_arrow.setVisibility(View.GONE);
        // A null value hides the view, which also hides any text left from a recycled row.
        if (option.getValue() == null)
            holder.tv_option_value.setVisibility(View.GONE);
        else
            holder.tv_option_value.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionItemVH extends RecyclerView.ViewHolder {
        TextView tv_option_name;
        TextView tv_option_value;
        Button btn_arrow;

        public OptionItemVH(View itemView) {
            super(itemView);
            tv_option_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_option_value = (TextView) itemView.findViewById(R.id.tv_value);
            btn_arrow = (Button) itemView.findViewById(R.id.iv_arrow);
        }
    }
}

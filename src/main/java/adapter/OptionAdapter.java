/*
 * Lists Option entries as rows, each with a name, an optional value shown in Persian digits and an
 * arrow button. When binding, the value view's background is chosen by whether the option is new,
 * and the value view is hidden when the option has no value.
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

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionItemVH> {
    Context context;
    ArrayList<Option> options;
    /**
     * Set only through the three-argument constructor; the two-argument one leaves it false.
     */
    private boolean isPost = false;

    public OptionAdapter(Context context, ArrayList<Option> options) {
        this.context = context;
        this.options = options;
    }

    public OptionAdapter(Context context, ArrayList<Option> options, boolean isPost) {
        this.context = context;
        this.options = options;
        this.isPost = isPost;
    }

    @Override
    public OptionItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, and the font is changed on the new view before the holder
        // caches its children.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_option, null);
        Utility.overrideFont(context, itemView);
        return new OptionItemVH(itemView);
    }

    @Override
    public void onBindViewHolder(OptionItemVH holder, int position) {
        Option option = options.get(position);
        holder.tv_option_name.setText(option.getName());
        // Text is set only when a value exists, and the value passes through
        // Utility.toPersianNumber first.
        if (option.getValue() != null) {
            holder.tv_option_value.setText(Utility.toPersianNumber(option.getValue()));
        }
        // New options get the accent background on the value; both branches set the same arrow
        // drawable.
        if (option.isNew()) {
            holder.tv_option_value.setBackgroundResource(R.drawable.custom_bg_two_accent);
            holder.btn_arrow.setBackgroundResource(R.drawable.right_arrow_accent);
        } else {
            holder.tv_option_value.setBackgroundResource(R.drawable.custom_bg_two);
            holder.btn_arrow.setBackgroundResource(R.drawable.right_arrow_accent);
        }
        // For posts the arrow is set to the accent drawable once more, after the branch above.
        if (isPost)
            holder.btn_arrow.setBackgroundResource(R.drawable.right_arrow_accent);

        // Hiding the value when it is null also hides any text left in a recycled row, since the
        // text is not cleared.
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

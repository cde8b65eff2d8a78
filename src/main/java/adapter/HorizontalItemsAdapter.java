/*
 * Abstract adapter for a horizontal list of InstagramLocation entries; each row shows the location
 * name on a button. A tap on the button, the image or the whole row calls the subclass's
 * OnHorizontalButtonClicked with that row's location. Subclasses supply only that callback.
 */
package adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import data.InstagramLocation;
import data.UserData;

import java.util.ArrayList;

import mmz.applex.followgram.R;

public abstract class HorizontalItemsAdapter extends RecyclerView.Adapter<HorizontalItemsAdapter.FollowViewHolder> {
    private UserData userData = UserData.getInstance();
    private String TAG = "HorizontalItemsAdapter";
    private ArrayList<InstagramLocation> locations;
    private Context context;
    private FragmentManager fragmentManager;
    private int fragment_layout;


    public HorizontalItemsAdapter(Context context, ArrayList<InstagramLocation> locations, FragmentManager fragmentManager, int fragment_layout) {

        this.context = context;
        this.locations = locations;
        this.fragmentManager = fragmentManager;
        this.fragment_layout = fragment_layout;
    }


    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal, parent, false);
        return new FollowViewHolder(view);
    }


    @Override
    public void onBindViewHolder(FollowViewHolder holder, int position) {

        // The location is captured as final, so all three listeners pass the entry bound at this
        // position; rebinding a recycled holder replaces all three listeners.
        final InstagramLocation location = locations.get(position);
        holder.place_btn.setText(location.getName());

        holder.place_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnHorizontalButtonClicked(location);
            }
        });

        holder.place_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnHorizontalButtonClicked(location);
            }
        });

        holder.place_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnHorizontalButtonClicked(location);
            }
        });

    }

    /**
     * Subclass hook called on any of the three taps; it receives the InstagramLocation object from
     * the list.
     */
    public abstract void OnHorizontalButtonClicked(InstagramLocation location);


    @Override
    public int getItemCount() {
        // Reads the size of the stored list each time, so later changes to it show after the
        // adapter is notified.
        return locations.size();
    }


    /**
     * Static holder; the three views are found once per inflated item_horizontal layout.
     */
    public static class FollowViewHolder extends RecyclerView.ViewHolder {

        Button place_btn;
        ImageView place_iv;
        LinearLayout place_ll;


        public FollowViewHolder(View itemView) {
            super(itemView);

            place_iv = (ImageView) itemView.findViewById(R.id.place_iv);
            place_btn = (Button) itemView.findViewById(R.id.place_btn);
            place_ll = (LinearLayout) itemView.findViewById(R.id.place_ll);

        }


    }

}

/*
 * Fills each row of a list of orders with counts, a status label, a check icon, an order-type
 * label and a picture, and lets the user reactivate an inactive order. getView works out the
 * received and remaining counts from each ReqInfo. Like orders then load the media thumbnail, and
 * follow orders load the account's name and profile picture, both through InstagramApi callbacks
 * that write into the row built for that call. Thumbnails are cached on the ReqInfo itself and
 * fetched users in the users map, so later redraws can skip the network. Activation runs
 * displayActiveDes, then publicAndActiveReq, then activeReq, which calls the server and recreates
 * the hosting ReqInfoActivity on success.
 */
package adapter;

import ServerAPI.ServerApi;

import activities.ReqInfoActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import data.InstagramMedia;
import data.InstagramUser;
import data.ReqInfo;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.MediasParser;
import parser.UserParser;

public class ReqInfoArrayAdapter extends ArrayAdapter<ReqInfo> {
    Context context;
    Activity activity;
    /**
     * Same list handed to the ArrayAdapter superclass; getView reads each row's ReqInfo from it by
     * position.
     */
    List reqInfoList;
    ArrayList<Bitmap> bitmapArrayList = new ArrayList<Bitmap>();
    private LayoutInflater inflater;
    /**
     * Spinner shown while activeReq waits for the server; each call replaces it, so only the
     * latest dialog is held here.
     */
    private ProgressDialog pd;
    /**
     * Shared InstagramApi instance used for media lookups and for making the account public.
     */
    InstagramApi api = InstagramApi.getInstance();

    /**
     * Cache of users fetched by setUserNameAndImageView, keyed by user id; it stays null until the
     * first successful lookup creates it.
     */
    private HashMap<String, InstagramUser> users;

    /**
     * Label prefixes that getView puts in front of the numbers and status words shown in each row.
     */
    final String ORDER_TYPE = "نوع سفارش : ";
    final String ORDER_COUNT = "تعداد دریافت : ";
    final String COUNT = "تعداد درخواست : ";
    final String REMAIN = "باقیمانده : ";
    final String STATUS = "وضعیت : ";


    public ReqInfoArrayAdapter(Activity activity, Context context, int resource, List<ReqInfo> objects) {
        super(context, resource, objects);

        inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.context = context;
        this.activity = activity;
        this.reqInfoList = objects;
        System.gc();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call rather than reusing convertView, so the asynchronous
        // callbacks below always write into the view this call returns.
        final View itemView = inflater.inflate(R.layout.req_info_item, parent, false);

        TextView tv_username = (TextView) itemView.findViewById(R.id.tv_username);
        TextView count = (TextView) itemView.findViewById(R.id.tv_count);
        TextView remain = (TextView) itemView.findViewById(R.id.tv_remain);
        TextView order_count = (TextView) itemView.findViewById(R.id.tv_order_count);
        TextView order_type = (TextView) itemView.findViewById(R.id.tv_req_type);
        TextView status = (TextView) itemView.findViewById(R.id.tv_status);
        Button active = (Button) itemView.findViewById(R.id.btn_active_req);

        final ImageView imageView = (ImageView) itemView.findViewById(R.id.iv);
        final ImageView checkView = (ImageView) itemView.findViewById(R.id.checkmark);


        final ReqInfo reqInfo = (ReqInfo) reqInfoList.get(position);

        // received count, taking the extra count into account
        int get_count = Math.max(reqInfo.getCount() - reqInfo.getRemaining_like(), reqInfo.getCount_extra() - reqInfo.getRemaining_like());
        // Worked example: count 100, count_extra 120 and remaining_like 30 give get_count max(70,
        // 90) = 90 and remaining 10. With remaining_like 10, get_count is 110 and remaining is
        // clamped from -10 to 0.
        int remaining = Math.max(reqInfo.getCount() - get_count, 0);

        count.setText(COUNT + reqInfo.getCount());
        remain.setText(REMAIN + remaining);
        order_count.setText(ORDER_COUNT + get_count);

        //set Status label
        if (remaining == 0) {
            // Branch order matters: a finished order shows as complete even if it was reported,
            // and only the last, inactive branch shows the activate button.
            status.setText(STATUS + "کامل شده");
            status.setTextColor(Color.GREEN);
            active.setVisibility(View.GONE);
        } else if (reqInfo.isReported()) {
            status.setText(STATUS + "گزارش داده شده");
            active.setVisibility(View.GONE);
        } else if (reqInfo.isAvailable()) {
            status.setText(STATUS + "فعال");
            status.setTextColor(Color.WHITE);
            active.setVisibility(View.GONE);
        } else {
            status.setText(STATUS + "غیرفعال");
            status.setTextColor(Color.RED);
            active.setVisibility(View.VISIBLE);
            active.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayActiveDes(String.valueOf(reqInfo.getReqId()));
                }
            });
        }

        // The checked icon is set first as the default and is swapped for the red icon only on
        // reported orders that are not finished; remaining is never negative here, so <= 0 acts as
        // == 0.
        checkView.setImageResource(R.drawable.checked);
        if (remaining <= 0) {
            checkView.setVisibility(View.VISIBLE);
        } else if (reqInfo.isReported()) {
            checkView.setVisibility(View.VISIBLE);
            checkView.setImageResource(R.drawable.disabled_red);

        } else {
            checkView.setVisibility(View.INVISIBLE);
        }


        //set order type (like | follow) label
        if (reqInfo.isLikeReq()) {
            order_type.setText(ORDER_TYPE + "لایک");
            // Like orders hide the username line; follow orders show it, and
            // setUserNameAndImageView fills it in.
            tv_username.setVisibility(View.GONE);
        } else {
            order_type.setText(ORDER_TYPE + "فالور");
            tv_username.setVisibility(View.VISIBLE);
        }

        Container container = new Container();


        try {
            // Every follow order takes this path. A JalraNoException from the network calls is
            // printed and the row is still returned, possibly without a picture or name.
            if (!reqInfo.isLikeReq()) {
                order_type.setText(ORDER_TYPE + "فالور");
                setUserNameAndImageView(reqInfo, tv_username, imageView);
            }
            else {

                // A bitmap stored on the ReqInfo by an earlier load is reused, so redrawing the
                // row needs no second media lookup.
                if (reqInfo.getBitmap() != null)
                    imageView.setImageBitmap(reqInfo.getBitmap());

                else {
                    container.reqInfo = reqInfo;
                    container.view = itemView;

                    api.GetMediaInfo(reqInfo.getMedia_id(), new InstagramApi.ResponseHandler() {
                        @Override
                        public void OnSuccess(JSONObject response) {
                            MediasParser parser = new MediasParser();
                            ArrayList<InstagramMedia> medias = parser.parseMedias(response);
                            // Only the first parsed media is used; an empty result leaves the
                            // image view as it was inflated.
                            if (medias.size() != 0) {
                                InstagramMedia media = medias.get(0);

                                imageView.setImageResource(R.drawable.white);

                                // Picasso holds its targets weakly, so the row's image view
                                // keeps this one until the image arrives.
                                Target target = new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        imageView.setImageBitmap(bitmap);
                                        // Storing the bitmap on the ReqInfo is what lets the
                                        // getBitmap check above succeed on later getView calls for
                                        // this order.
                                        reqInfo.setBitmap(bitmap);
                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {

                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                                    }
                                };
                                imageView.setTag(target);
                                Picasso.with(context)
                                        .load(media.getLow_resolution_imageUrl())
                                        .placeholder(R.drawable.white)
                                        .into(target);
                            }
                        }

                        // A failed lookup leaves the row without a thumbnail; since nothing is
                        // cached, the next redraw tries again.
                        @Override
                        public void OnFailure(int statusCode, Throwable error, JSONObject errorResponse) {

                        }
                    });
                }
            }

        } catch (JalraNoException e) {
            e.printStackTrace();
        }

        return itemView;
    }

    /**
     * Fills the name and profile picture of a follow order from three sources in turn: the
     * logged-in user when the order's insta id matches its id ignoring case, then the users cache,
     * then a GetUsernameInfo request whose result is shown and added to the cache.
     */
    private void setUserNameAndImageView(final ReqInfo reqInfo, final TextView username, final ImageView imageView) {

        if (reqInfo.getInsta_id().equalsIgnoreCase(UserData.getInstance().getSelf_user().getUserId())) {
            Picasso.with(context).load(UserData.getInstance().getSelf_user().getProfilePicture()).placeholder(R.drawable.white).into(imageView);
            username.setText(UserData.getInstance().getSelf_user().getUserName());

        } else if (users != null && !users.isEmpty() && users.containsKey(reqInfo.getInsta_id())) {

            InstagramUser user = users.get(reqInfo.getInsta_id());
            Picasso.with(context).load(user.getProfilePicture()).placeholder(R.drawable.white).into(imageView);
            username.setText(user.getUserName());


        } else {
            try {
                InstagramApi.getInstance().GetUsernameInfo(reqInfo.getInsta_id(), new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {

                        try {
                            JSONObject userJson = response.getJSONObject("user");
                            // The response must hold a user object; a JSONException skips both the
                            // display and the caching.
                            InstagramUser user = new UserParser().parsUser(userJson, true);

                            Picasso.with(context).load(user.getProfilePicture()).placeholder(R.drawable.white).into(imageView);
                            username.setText(user.getUserName());

                            if (users == null)
                                users = new HashMap<String, InstagramUser>();

                            // Stored under the parsed user id, which the containsKey check above
                            // looks up using the order's insta id.
                            users.put(user.getUserId(), user);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable error, JSONObject errorResponse) {

                    }


                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }

        }

    }

    private class Container {
        private Bitmap bitmap;
        private ReqInfo reqInfo;
        private View view;
    }

    /**
     * Starts reactivating an order. If the logged-in account is private, a dialog asks first and
     * its positive button continues; a public account goes straight to publicAndActiveReq.
     */
    private void displayActiveDes(final String req_id) {
        if (UserData.getInstance().getSelf_user().isPrivate()) {
            new MaterialDialog.Builder(activity)
                    .content(R.string.active_request_des)
                    .positiveText(R.string.active_request_positive_btn)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            try {
                                publicAndActiveReq(req_id);
                            } catch (JalraNoException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .negativeText(R.string.bikhial)
                    .show();
        } else {
            try {
                publicAndActiveReq(req_id);
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes the account public first and asks the server to activate the order only if that
     * succeeds; on failure a connection-error toast is shown and no activation is attempted.
     */
    private void publicAndActiveReq(final String req_id) throws JalraNoException {
        api.SetPublicAccount(new InstagramApi.ResponseHandler() {
            @Override
            public void OnSuccess(JSONObject response) {
                try {
                    activeReq(req_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailure(int statusCode, Throwable error, JSONObject errorResponse) {
                Toast.makeText(context, R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void activeReq(final String req_id) throws JSONException {
        // The spinner cannot be cancelled, so it stays on screen until one of the server handlers
        // below dismisses it.
        this.pd = new ProgressDialog(activity);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(context.getString(R.string.activation_loading));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();
        ServerApi serverApi = ServerApi.getInstance();
        serverApi.activateRequest(req_id, new ServerApi.JsonHandler() {
            @Override
            public void SuccessHandle(JSONObject response) {

                // Dismissal is guarded and any exception it throws is printed, so the toast and
                // the activity recreate still run.
                if (pd != null && pd.isShowing()) {
                    try{
                        pd.dismiss();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }
                Toast.makeText(context, R.string.request_activated, Toast.LENGTH_SHORT).show();
                // Requires the adapter's activity to be a ReqInfoActivity, otherwise the cast
                // throws. recreate reloads the kind of orders shown so the new status shows.
                ReqInfoActivity reqInfoActivity = (ReqInfoActivity) activity;
                reqInfoActivity.recreate();
            }

            @Override
            public void FailHandle(JSONObject response) {
                if (pd != null && pd.isShowing()) {
                    try{
                        pd.dismiss();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // A failed activation leaves the list unchanged; only the toast reports it.
                Toast.makeText(context, R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

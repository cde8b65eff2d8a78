/*
 * Turns each ReqInfo into a row showing the requested count, remaining count, received count,
 * status, order type, and an image with a completion check mark. For follow requests the image is
 * the current user's profile picture. For like requests it is the media's picture, fetched through
 * InstagramApi and Picasso and then cached on the ReqInfo so later binds use it directly.
 * activeReq sends an activation through ServerApi and, on success, reloads by calling fetchLR on
 * the hosting ReqInfoActivityy.
 */
package activities;

import ServerAPI.ServerApi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import data.InstagramMedia;
import data.ReqInfo;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.util.ArrayList;
import java.util.List;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.MediasParser;

public class ReqInfoArrayAdapter extends ArrayAdapter<ReqInfo> {
    Context context;
    Activity activity;
    /**
     * The same list given to the ArrayAdapter superclass; getView reads rows from this field
     * directly.
     */
    List reqInfoList;
    ArrayList<Bitmap> bitmapArrayList = new ArrayList<Bitmap>();
    private LayoutInflater inflater;
    private ProgressDialog pd;
    InstagramApi api = InstagramApi.getInstance();

    /**
     * Label prefixes that getView joins with the values of each row.
     */
    final String ORDER_TYPE = "نوع سفارش : ";
    final String ORDER_COUNT = "تعداد دریافت : ";
    final String COUNT = "تعداد درخواست : ";
    final String REMAIN = "باقیمانده : ";
    final String STATUS = "وضعیت : ";

    private  class Container{
        private View view;
        private Bitmap bitmap;
        private ReqInfo reqInfo;
    }


    /**
     * resource is passed only to the superclass; getView always inflates req_info_item instead.
     */
    public ReqInfoArrayAdapter(Activity activity, Context context, int resource, List<ReqInfo> reqInfoList) {
        super(context, resource, reqInfoList);
        inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.context = context;
        this.activity = activity;
        this.reqInfoList = reqInfoList;
        System.gc();

    }

    /**
     * Inflates a new row on every call and ignores convertView, so every field below is set from
     * scratch for each position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.req_info_item, parent, false);
        TextView count = (TextView) view.findViewById(R.id.tv_count);
        TextView remain = (TextView) view.findViewById(R.id.tv_remain);
        TextView order_count = (TextView) view.findViewById(R.id.tv_order_count);
        TextView order_type = (TextView) view.findViewById(R.id.tv_req_type);
        TextView status = (TextView) view.findViewById(R.id.tv_status);
        Button active = (Button) view.findViewById(R.id.btn_active_req);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        final ImageView checkView = (ImageView) view.findViewById(R.id.checkmark);

        // A null list or a position past its end returns the inflated row with only its layout
        // defaults.
        if (reqInfoList != null && position < reqInfoList.size()) {
            // The font asset is loaded once per view, which is six loads for each row drawn.
            count.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile(FaNum)_Light.ttf"));
            remain.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile(FaNum)_Light.ttf"));
            order_count.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile(FaNum)_Light.ttf"));
            order_type.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile(FaNum)_Light.ttf"));
            status.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile(FaNum)_Light.ttf"));
            active.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile(FaNum)_Light.ttf"));
            final ReqInfo reqInfo = (ReqInfo) reqInfoList.get(position);
            count.setText(COUNT + reqInfo.getCount());
            remain.setText(REMAIN + reqInfo.getRemaining_like());
            // The received count is the difference; for example, count 100 with 30 remaining shows
            // 70.
            order_count.setText(ORDER_COUNT + (reqInfo.getCount() - reqInfo.getRemaining_like()));
            // Zero remaining gives the completed status. Otherwise the reported flag chooses
            // between the reported label and the in-progress label.
            if (reqInfo.getRemaining_like() == 0) {
                status.setText(STATUS + "کامل شده");

            } else {
                if (reqInfo.isReported())
                    status.setText(STATUS + "گزارش داده شده");
                else
                    status.setText(STATUS + "در حال انجام");
            }
            // Uses <= rather than ==, so a negative remaining value such as -2 shows the check
            // mark while the status above still reads reported or in progress.
            if (reqInfo.getRemaining_like() <= 0)
                checkView.setVisibility(View.VISIBLE);
            else
                checkView.setVisibility(View.INVISIBLE);

            // The order type is set here and set again for follow requests in the next block.
            if (reqInfo.isLikeReq()) {
                order_type.setText(ORDER_TYPE + "لایک");

            } else {
                order_type.setText(ORDER_TYPE + "فالور");
            }


            if (!reqInfo.isLikeReq()) {
                order_type.setText(ORDER_TYPE + "فالور");
                // Each follow row shows the current user's own profile picture, with a white
                // placeholder until Picasso delivers it.
                Picasso.with(context).load(UserData.getInstance().getSelf_user().getProfilePicture()).placeholder(R.drawable.white).into(imageView);
            } else {
                // A bitmap cached on this ReqInfo by an earlier load is reused, so the media
                // lookup below runs only until one image for this request has arrived.
                final Bitmap bitmap = reqInfo.getBitmap();
                if(bitmap != null)
                    imageView.setImageBitmap(reqInfo.getBitmap());

                else {


                    final Container container = new Container();
                    container.reqInfo = reqInfo;
                    container.view = view;

                    try {
                        // Looks up the media by its id. The reply is handled later in a callback,
                        // so it works on the imageView and reqInfo captured for this call.
                        api.GetMediaInfo(reqInfo.getMedia_id(), new InstagramApi.ResponseHandler() {
                            @Override
                            public void OnSuccess(JSONObject response) {
                                MediasParser parser = new MediasParser();
                                // Takes the first parsed media, so the reply is expected to hold
                                // at least one.
                                InstagramMedia media = parser.parseMedias(response).get(0);
                                imageView.setImageResource(R.drawable.white);
                                // Picasso holds its targets weakly, so the row's image view keeps
                                // this one until the image arrives.
                                Target target = new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                                        imageView.setImageBitmap(bitmap);
                                        // Caching the bitmap on reqInfo lets later getView calls
                                        // for this position skip the media lookup.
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
                                Picasso.with(context).load(media.getLow_resolution_imageUrl()).placeholder(R.drawable.white).into(target);

                            }

                            // A failed lookup leaves the image as inflated. No bitmap is cached,
                            // so the next getView for this position tries again.
                            @Override
                            public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                            }

                        });
                    } catch (JalraNoException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return view;
    }



    /**
     * Shows a non-cancelable spinner, then asks ServerApi to activate req_id; SuccessHandle closes
     * the spinner. The adapter's activity must be a ReqInfoActivityy because the success path
     * casts to it and would throw ClassCastException otherwise.
     */
    public void activeReq(String req_id) throws JSONException {
        pd = new ProgressDialog(activity);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(context.getString(R.string.activation_loading));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();
        ServerApi serverApi = ServerApi.getInstance();
        serverApi.activateRequest(req_id, new ServerApi.JsonHandler() {
            @Override
            public void SuccessHandle(JSONObject response) {
                if (pd != null && pd.isShowing()) {
                    try {
                        pd.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(context, R.string.request_activated, Toast.LENGTH_SHORT).show();
                ReqInfoActivityy reqInfoActivity = (ReqInfoActivityy) activity;
                // Reloads likes, then follows, so the list shows the activated request's new
                // state.
                reqInfoActivity.fetchLR();
            }

            @Override
            public void FailHandle(JSONObject response) {
                Toast.makeText(context, R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
            }

        });

    }


}

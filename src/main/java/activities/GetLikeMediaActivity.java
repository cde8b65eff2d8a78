/*
 * Lets the user order likes for one media item, paid for with a coin balance held on the server.
 * onCreate wires the views, reads the media passed in the intent, picks a first like count from
 * the cached coin balance and shows a blocking progress dialog. onResume then runs getUserInfo,
 * which reloads the gem and coin balances, recomputes the count and dismisses that dialog. The
 * seek bar and the checkboxes write the shared fields ordered_like_count, scale and des, and each
 * calls updateUI to redraw the count, the cost and the seek bar range. Ordering goes from a
 * confirm dialog to a privacy check of the user's own account, then to orderLikeReq, which
 * reprices the order, checks the balance, sends the request and refreshes the balances on success.
 */
package activities;

import ServerAPI.SecureHttpApi;
import ServerAPI.ServerApi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import data.FriendStatus;
import data.InstagramMedia;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.FriendStatusParser;
import parser.UserParser;

import utility.MyLog;
import utility.Utility;

/**
 * Handles click events through onClick and checkbox changes through onCheckedChanged, both
 * dispatched by view id.
 */
public class GetLikeMediaActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra key under which the caller must put the parcelable InstagramMedia to be
     * promoted.
     */
    public static final String MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG = "MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG";
    private static String TAG = "MediaFragment";
    InstagramMedia photo;
    private String media_id;
    private int fragment_layout;
    private Context context;
    private TextView tv_register_like_order;
    private LinearLayout coin_ll;
    private CheckBox enable_boy_cb;
    private CheckBox enable_girl_cb;
    private CheckBox enable_sex_cb;
    private int user_coins;
    /**
     * Error code passed to displayError when the chosen like count is zero or less.
     */
    private final int ZERU_INPUT = 4;
    /**
     * Coins charged per ordered like: 2 without a gender filter and 4 with one. It also divides
     * the coin balance to give the seek bar maximum, so changing it changes the range the user can
     * pick from.
     */
    private int scale = 2;
    private ImageView ivPhoto;
    private Button like_count;
    private Button add;
    private TextView btn_user_coins;
    private Button coin_count;
    private SeekBar seekBar;
    /**
     * Caption typed into the caption dialog; orderLikeReq sends it only while enable_short_des_cb
     * is checked.
     */
    private String des;
    /**
     * Number of likes to order. The seek bar, the initial-balance rules and getUserInfo all write
     * it, and updateUI shows it.
     */
    private long ordered_like_count = 0;
    private CheckBox enable_short_des_cb;
    private String disabled_color = "#5c5c5c";
    private UserData userData = UserData.getInstance();
    private Button bottom_add_icon;
    private ProgressDialog pd;
    public int MINIMUM_LIKE_COUNT = 10;
    private Activity activity;
    private ServerApi serverApi = ServerApi.getInstance();
    ImageView iv_back;

    /**
     * Binds the seek bar so that dragging it sets ordered_like_count directly, one like per step.
     */
    private void setupSeekBar() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Position 0 is pushed back to 1, so dragging can never select zero likes;
                // setProgress(1) also moves the thumb back.
                if (progress == 0) {
                    progress = 1;
                    seekBar.setProgress(progress);

                }
                // The cost shown by updateUI follows at once as progress times scale; for example,
                // progress 25 with scale 2 shows 50 coins.
                ordered_like_count = progress;
                updateUI();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below must run before the first updateUI call, because updateUI writes
        // into those views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.get_like_media_layout_new);

        Utility.changeNotificationColor(this, Color.parseColor("#7ea32d"));

        LinearLayout layout = (LinearLayout) findViewById(R.id.cl_main);


        this.userData = UserData.getInstance();
        this.activity = this;
        this.context = activity.getApplicationContext();


        iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivPhoto = (ImageView) findViewById(R.id.getLikeOrderMediaIV);
        seekBar = (SeekBar) findViewById(R.id.get_like_media_seekBar);
        like_count = (Button) findViewById(R.id.get_like_media_like_count);
        add = (Button) findViewById(R.id.get_like_media_coin_count_add);
        bottom_add_icon = (Button) findViewById(R.id.get_like_media_coin_count_image);
        btn_user_coins = (TextView) findViewById(R.id.tv_get_quantity);
        tv_register_like_order = (TextView) findViewById(R.id.tv_register_like_order);
        coin_count = (Button) findViewById(R.id.get_like_media_coin_count);
        coin_ll = (LinearLayout) findViewById(R.id.get_like_media_coin_count_ll);

        tv_register_like_order.setOnClickListener(this);
        coin_ll.setOnClickListener(this);

        enable_boy_cb = (CheckBox) findViewById(R.id.get_like_boy_sex_check_box);
        enable_girl_cb = (CheckBox) findViewById(R.id.get_like_girl_sex_check_box);
        enable_sex_cb = (CheckBox) findViewById(R.id.get_like_enable_sex_check_box);

        enable_short_des_cb = (CheckBox) findViewById(R.id.get_like_enable_des_check_box);
        enable_boy_tv = (TextView) findViewById(R.id.get_like_boy_tv);
        enable_girl_tv = (TextView) findViewById(R.id.get_like_girl_tv);

        enable_sex_cb.setOnCheckedChangeListener(this);

        enable_girl_cb.setOnCheckedChangeListener(this);
        enable_boy_cb.setOnCheckedChangeListener(this);
        enable_short_des_cb.setOnCheckedChangeListener(this);


        add.setOnClickListener(this);

        // Uses the cached balance so the screen has numbers before the server reply arrives. For
        // example, 60 coins gives 60 / 2 = 30 likes, 150 coins gives 100, and a negative balance
        // gives 0.
        user_coins = userData.getUser_coin();

        MyLog.i(TAG, "user_coins  " + user_coins);


        if (user_coins < 0) {
            ordered_like_count = 0;
        } else {
            if (user_coins < 100) {
                ordered_like_count = user_coins / scale;
            } else {
                ordered_like_count = 100;

            }

        }


        updateUI();

        // A missing extra falls back to an empty InstagramMedia, so the later getPhotoId and image
        // URL calls have an object to work on.
        photo = getIntent().getParcelableExtra(MEDIA_DATA_BUNDLE_GET_LIKE_PHOTO_TAG);
        if (photo == null) {
            photo = new InstagramMedia();
        }
        this.media_id = photo.getPhotoId();
        Picasso.with(activity).load(photo.getStandard_resolution_imageUrl())
                .placeholder(R.drawable.empty).into(ivPhoto);

        // Attached after the first updateUI, so the setProgress inside that call reaches no
        // listener.
        setupSeekBar();

        // Kept in the dialog field and left undismissable; only the getUserInfo and syncUser
        // callbacks dismiss it.
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        dialog.setMessage(getResources().getString(R.string.PLEASE_WAIT));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();


    }


    /**
     * Refreshes the balances each time the screen comes to the front, including after onCreate, so
     * returning here after spending coins elsewhere shows current numbers.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userData == null) {
            try {
                // Fetches the user's own profile through the api field and stores it in userData
                // before the coin lookup, because getUserInfo needs the self user id.
                api.GetSelfUsernameInfo(new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject json) {
                        userData.setSelf_user(new UserParser().parsUser(json, false));
                        getUserInfo();
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        } else {
            getUserInfo();
        }
    }

    /**
     * Asks the server for the user's gem and coin balances, stores them in userData, recomputes
     * ordered_like_count and redraws. Both the success path and the failure path dismiss the
     * progress dialog.
     */
    private void getUserInfo() {
        try {

            serverApi.GetUserInfo(userData.getSelf_user().getUserId(), new ServerApi.JsonHandler() {
                @Override
                public void SuccessHandle(JSONObject response) {

                    MyLog.i(TAG, ";SHandle GetUI" + response);

                    boolean isFalseUser = false;


                    try {

                        // A reply whose user value is the boolean false means the server has no
                        // record of this account. In org.json, getBoolean throws JSONException
                        // when the value is an object, so a normal reply carrying a user object
                        // lands in the empty catch below and goes on to the parsing step.
                        if (response.has("user")) {
                            if (response.getBoolean("user") == false) {
                                isFalseUser = true;
                            } else {
                                isFalseUser = false;
                            }
                        }


                        if (isFalseUser) {
                            // Registers the account with the server instead of reading balances.
                            // On success only the dialog is closed and the old numbers are
                            // redrawn; the balances are not fetched again here.
                            serverApi.syncUser(new SecureHttpApi.ResponseHandler() {
                                @Override
                                public void OnSuccess(JSONObject response) {
                                    dialog.dismiss();
                                    updateUI();
                                }

                                @Override
                                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                                    dialog.dismiss();
                                    Toast.makeText(context, R.string.sry_restart_app, Toast.LENGTH_LONG).show();

                                }
                            });
                            // Skips the balance parsing, because this reply has no user object to
                            // read.
                            return;
                        }

                    } catch (Exception e) {

                    }


                    JSONObject user_data;
                    try {


                        // A missing user object, gem or coin key throws JSONException, which is
                        // only logged, so the dialog stays up and the old values stay on screen.
                        user_data = response.getJSONObject("user");
                        int gem = user_data.getInt("gem");
                        int coin = user_data.getInt("coin");
                        userData.setUser_coin(coin);
                        userData.setUser_gem(gem);

                        user_coins = coin;
                        // This rule differs from the one in onCreate for 100 to 199 coins. With
                        // scale 2: 60 coins gives 30 likes, 150 gives 100 / 2 = 50, and 250 gives
                        // 100.
                        if (user_coins < 0) {
                            ordered_like_count = 0;
                        } else {
                            if (user_coins < 100) {
                                ordered_like_count = user_coins / scale;
                            } else if (user_coins >= 200) {
                                ordered_like_count = 100;
                            } else {
                                ordered_like_count = 100 / scale;

                            }

                        }


                        // dismiss is wrapped in a try because the reply can arrive after the
                        // activity's window is gone.
                        if (dialog != null) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                MyLog.i(TAG, ";SHandle e.getMessage()" + e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        updateUI();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void FailHandle(JSONObject response) {
                    MyLog.i(TAG, ";FHandle GetUI" + response);
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } catch (JSONException e) {
            MyLog.i(TAG, ";SHandle e.JSONException()" + e.getMessage());
            e.printStackTrace();

        }
    }




    @Override
    public void onClick(View v) {
        // Only the order button does anything here; clicks on add and coin_ll reach the default
        // branch.
        switch (v.getId()) {

            case R.id.tv_register_like_order:
                displayOrderLikeReq();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the user to confirm the order before anything is sent. The message states the like
     * count and a coin cost of count times the current scale, with both numbers converted by
     * Utility.toPersianNumber.
     */
    private void displayOrderLikeReq() {

        // Zero is possible when the balance is below one like's price, for example 1 coin / 2 = 0.
        if (ordered_like_count <= 0) {
            displayError(ZERU_INPUT);

        } else {
            String content = "آیا از ثبت درخواست ";

            content += Utility.toPersianNumber(ordered_like_count + "") + " ";
            content += "لایک" + " و کم شدن ";
            content += Utility.toPersianNumber(ordered_like_count * scale + "") + " ";

            content += "سکه لایک مطمئنید؟";
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

            mBuilder.setMessage(content);
            mBuilder.setPositiveButton(R.string.register, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Checks the user's own account before ordering. A private account gets a
                        // message instead of an order, and a failed lookup does nothing.
                        api.GetFriendshipStatus(userData.getSelf_user().getUserId(),
                                new InstagramApi.ResponseHandler() {
                                    @Override
                                    public void OnSuccess(JSONObject response) {

                                        MyLog.i(TAG, ";GetFriendshipStatus GetFriendshipStatus " + response);
                                        try {
                                            FriendStatus friendStatus = FriendStatusParser.parsFriendStatus(response);
                                            if (friendStatus.is_private()) {
                                                new AlertDialog.Builder(GetLikeMediaActivity.this).setMessage
                                                        (R.string.set_public_des_like)


                                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        }).show();
                                            } else {
                                                orderLikeReq();
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }

                                    @Override
                                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                                    }
                                });
                    } catch (JalraNoException e) {
                        e.printStackTrace();
                    }
                }
            });
            mBuilder.setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            mBuilder.show();
        }

    }

    /**
     * Places the order. It works out the caption and the gender filter from the checkboxes, prices
     * the order, checks the local balance and then calls CreateLikeRequest. pd blocks the screen
     * until the request finishes or the user closes the not-enough-coins dialog.
     */
    private void orderLikeReq() {


        pd = new ProgressDialog(this.activity);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        pd.setMessage(context.getResources().getString(R.string.PLEASE_WAIT));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        try {
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


        String caption = null;
        // Gender filter value sent to the server: 1 for boy, 0 for girl, -1 for none. It stays -1
        // when the filter checkbox is off, even if an option was left checked.
        int male = -1;

        if (enable_short_des_cb.isChecked()) {
            caption = des;
        }

        if (enable_sex_cb.isChecked()) {
            if (enable_boy_cb.isChecked()) {
                male = 1;
            } else if (enable_girl_cb.isChecked()) {
                male = 0;
            }

        }
        // a gender filter costs two extra coins per like
        scale = 2;
        if (male != -1)
            scale = 2 + 2;


        // Checked on the client against the balance from the last refresh. For example, 100 coins
        // and 30 likes with a filter needs 30 * 4 = 120, so this branch is skipped and the
        // not-enough-coins dialog opens; the server may still reply Not Enough Coins.
        if (user_coins >= ordered_like_count * scale && user_coins > 0) {

            if (caption != null) {
                try {
                    // Encoded as UTF-8 before sending. Java requires every platform to support
                    // UTF-8, so the catch does not run in practice and the caption would otherwise
                    // go out as typed.
                    caption = URLEncoder.encode(caption, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Sends the per-like price as scale alongside the count, so the server can charge
                // count times scale.
                serverApi.CreateLikeRequest(userData.getSelf_user().getUserId(), photo.getPhotoId(), ordered_like_count, scale
                        , photo.getStandard_resolution_imageUrl(), caption, male, new ServerApi.JsonHandler() {
                            @Override
                            public void SuccessHandle(JSONObject response) {
                                MyLog.i(TAG, "");
                                Toast.makeText(context, R.string.order_inserdet_success, Toast.LENGTH_LONG).show();
                                try {
                                    pd.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reloads the balances so the screen shows the coins left after
                                // the charge, and the count is recomputed from them.
                                getUserInfo();
                            }

                            @Override
                            public void FailHandle(JSONObject response) {
                                Toast.makeText(context, R.string.order_inserdet_fail, Toast.LENGTH_LONG).show();
                                displayFailedRes(response);
                                try {
                                    pd.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {

                                    // Checks the server's message text against the exact string
                                    // Not Enough Coins; any other failure only gets the toast.
                                    if (response != null && response.getString("message").equals("Not Enough Coins")) {
                                        new AlertDialog.Builder(GetLikeMediaActivity.this).setMessage
                                                (R.string.not_enough_coins)
                                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                }).show();
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {


            // The dialog cannot be cancelled, so its OK button is the only way to dismiss pd,
            // which was shown above.
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            mBuilder.setMessage(R.string.not_enough_coins);
            mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        pd.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mBuilder.setCancelable(false);
            try {
                mBuilder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void displayFailedRes(JSONObject res) {

    }

    /**
     * Asks the api to make the user's account public. On success it stores remind as false in the
     * setting preferences; a failure shows only a toast.
     */
    private void setPublic() {

        try {
            api.SetPublicAccount(new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    Toast.makeText(context, R.string.set_public_on_seccuss, Toast.LENGTH_SHORT).show();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("remind", false);
                    editor.apply();

                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                    Toast.makeText(context, R.string.set_public_on_fail, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
        }

    }

    /**
     * Turning the filter on enables both options and checks the girl option. That check fires
     * onCheckedChanged, which runs OnSexClicked and unchecks the boy option.
     */
    private void OnEnableSexClicked(boolean isChecked) {
        if (isChecked) {
            // Keeps the displayed cost in step with the filter: 4 coins per like while it is on
            // (the girl option is preselected below), 2 when it is off.
            scale = 2 + 2;
            enable_boy_cb.setClickable(true);
            enable_boy_cb.setEnabled(true);
            enable_girl_cb.setEnabled(true);
            enable_boy_cb.setClickable(true);
            enable_girl_cb.setChecked(true);
            enable_girl_cb.setClickable(true);
            enable_boy_tv.setTextColor(Color.BLACK);
            enable_girl_tv.setTextColor(Color.BLACK);
        } else {
            enable_boy_cb.setClickable(false);
            enable_boy_cb.setEnabled(false);
            // Clearing both options here fires onCheckedChanged for each, and scale is set to 2
            // below in any case.
            enable_boy_cb.setChecked(false);
            enable_girl_cb.setClickable(false);
            enable_girl_cb.setEnabled(false);
            enable_girl_cb.setChecked(false);
            enable_boy_tv.setTextColor(Color.parseColor(disabled_color));
            enable_girl_tv.setTextColor(Color.parseColor(disabled_color));
            scale = 2;


        }
        updateUI();
    }


    /**
     * Has an empty body, so calling it has no effect.
     */
    private void displayLikeCountChooserDialog() {
    }

    /**
     * Maps an error code to its dialog; codes other than ZERU_INPUT show nothing.
     */
    private void displayError(int error_num) {
        switch (error_num) {
            case ZERU_INPUT:
                displayZeruError();
                break;
            default:
                break;
        }
    }

    /**
     * The try guards show(), which can fail if the activity is finishing when the dialog is built.
     */
    private void displayZeruError() {
        try {
            new AlertDialog.Builder(this).setMessage
                    (R.string.zeru_count)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocking dialog shown in onCreate; it is null until then, which is why the callbacks check
     * it before dismissing.
     */
    ProgressDialog dialog;
    private TextView enable_boy_tv;
    private TextView enable_girl_tv;
    InstagramApi api = InstagramApi.getInstance();

    /**
     * Redraws the balance, the like count and the cost from the shared fields. For example, 150
     * coins, scale 2 and 50 likes show 150, 50 and 100, with a seek bar maximum of 75. Every
     * handler that changes user_coins, scale or ordered_like_count calls this method afterwards.
     */
    public void updateUI() {
        this.btn_user_coins.setText(String.valueOf(user_coins));
        this.like_count.setText(String.valueOf(ordered_like_count));
        this.coin_count.setText(String.valueOf(scale * ordered_like_count));

        // When the maximum drops below the current progress, as when scale goes from 2 to 4, the
        // seek bar clamps its progress to the new maximum.
        seekBar.setMax((user_coins) / scale);

        // The long is cast to int, since SeekBar only takes int progress.
        seekBar.setProgress((int) ordered_like_count);


        LinearLayout layout = (LinearLayout) findViewById(R.id.cl_main);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyLog.i(TAG, ";btnV buttonView " + buttonView);
        MyLog.i(TAG, ";btnV buttonView getId " + buttonView.getId());
        MyLog.i(TAG, ";btnV R.id.get_like_girl_sex_check_box " + R.id.get_like_girl_sex_check_box);
        MyLog.i(TAG, ";enable_boy_cb.isChecked() " + enable_boy_cb.isChecked());
        switch (buttonView.getId()) {

            case R.id.get_like_enable_sex_check_box:
                OnEnableSexClicked(isChecked);
                break;
            case R.id.get_like_girl_sex_check_box:
                OnSexClicked(false, isChecked);
                break;
            case R.id.get_like_boy_sex_check_box:
                OnSexClicked(true, isChecked);
                break;
            case R.id.get_like_enable_des_check_box:
                OnEnableDesClicked(isChecked);
                break;
        }

    }

    /**
     * Receives which option changed and its new state.
     */
    private void OnSexClicked(boolean is_boy, boolean isChecked) {
        // Makes boy and girl mutually exclusive. Unchecking one leaves neither selected, which
        // means no filter when ordering, so the cost drops to 2 coins per like as orderLikeReq
        // prices it.
        if (isChecked) {
            if (is_boy) {
                enable_girl_cb.setChecked(false);
            } else {
                enable_boy_cb.setChecked(false);
            }
        }
        // Recomputed from both boxes rather than from isChecked alone, so it stays right when this
        // call comes from another handler's setChecked.
        scale = 2;
        if (enable_boy_cb.isChecked() || enable_girl_cb.isChecked())
            scale = 2 + 2;
        updateUI();
    }

    /**
     * Checking the box opens a dialog to type the caption. Unchecking only redraws, and des keeps
     * its old text, which orderLikeReq ignores while the box is off.
     */
    private void OnEnableDesClicked(boolean isChecked) {
        if (isChecked) {
            new MaterialDialog.Builder(activity)
                    .content(R.string.get_short_des_input_content)
                    .contentGravity(GravityEnum.CENTER)
                    .contentColor(Color.BLACK)
                    .itemsColor(Color.BLACK)
                    .titleColor(Color.BLACK)
                    .negativeColor(Color.BLACK)
                    .positiveColor(Color.BLACK)
                    .widgetColor(Color.BLACK)
                    .positiveText("افزودن")
                    .negativeText("لغو")
                    .input("", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                            // The text is kept as typed; orderLikeReq URL-encodes it only when the
                            // order is sent.
                            des = charSequence.toString();
                            MyLog.i(TAG, "des " + des);

                            updateUI();

                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling unchecks the box, which runs this handler again with
                            // false, so the caption is not used.
                            enable_short_des_cb.setChecked(false);
                        }
                    })
                    .show();


        } else {
            updateUI();

        }


    }

}

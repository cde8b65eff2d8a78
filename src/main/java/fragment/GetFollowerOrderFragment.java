/*
 * Shows a screen where the user spends gems on one of nine follower packages, either for their own
 * account or for an account passed in the fragment arguments. onCreateView binds the views and
 * picks the target user. It then shows a blocking spinner and asks the server for the logged-in
 * account's gem and coin balance. The reply is stored in the shared UserData, and updateUI redraws
 * the balance and the nine prices from it. The gender and caption checkboxes change the order
 * through the shared scale field and the des text. A tier click opens a confirmation, and
 * orderFollower then checks the cached balance and sends a follow request with the count, the
 * per-follower price, the caption and a gender code.
 */
package fragment;

import ServerAPI.SecureHttpApi;
import ServerAPI.ServerApi;

import activities.SearchOtherUsersActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import data.InstagramUser;
import data.UserData;

import jalraNo.JalraNoException;
import jalraNo.InstagramApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

import mmz.applex.followgram.R;

import org.json.JSONException;
import org.json.JSONObject;

import parser.UserParser;

import ui.ActivityMaintab;

import utility.MyLog;
import utility.PersianNumberTextView;
import utility.Utility;

public class GetFollowerOrderFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Shared singleton holding the gem and coin balance and the logged-in user; updateUI and
     * onResume read the balance from here, not from a server call.
     */
    UserData userData = UserData.getInstance();
    /**
     * Boolean argument; when true the button that opens the search for other accounts is hidden.
     */
    public static final String IS_ORDER_FOR_OTHERS_KEY = "IS_ORDER_FOR_OTHERS";
    /**
     * Parcelable argument holding the account the followers are ordered for; when it is absent or
     * null the logged-in user is used.
     */
    public static final String ORDER_FOLLOW_USER_KEY = "ORDER_FOLLOW_USER";
    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";
    private Button btn_get_follower_count;
    private PersianNumberTextView tv_gem_count;
    private PersianNumberTextView tv_followers_count;
    private TextView tv_userName;
    private ImageView ivPhoto;
    private CheckBox enable_boy_cb, enable_girl_cb, enable_sex_cb, enable_short_des_cb;
    private Button btn_order_follower_for_others;
    private TextView enable_boy_tv, enable_girl_tv;
    private ProgressDialog pd;
    private Activity activity;
    private Context context;
    /**
     * Per-follower surcharge added to every displayed price: 0 without gender targeting, 2 with
     * it; calculateOrderGems recomputes it from the checkboxes before each order.
     */
    private int scale = 0;
    private int ordered_like_count = 0;
    private String disabled_color = "#5c5c5c";
    private String TAG = "GetFollowerOrderFragment;";
    /**
     * Cached gem balance that orderFollower checks before sending a request; refreshed from
     * userData in onCreateView, onResume, getUserInfo and updateUI.
     */
    private int user_gems;
    /**
     * Last caption typed in the short-description dialog; it is sent only while
     * enable_short_des_cb is checked, so unchecking the box does not need to clear it.
     */
    private String des;
    /**
     * Starts as the logged-in user; onCreateView replaces it with the argument user when one is
     * given, and updateUI and orderFollower read name, follower count and id from it.
     */
    private InstagramUser user = UserData.getInstance().getSelf_user();

    /**
     * Blocking spinner shown in onCreateView until the first GetUserInfo reply; it is separate
     * from pd, which covers a single order request.
     */
    ProgressDialog dialog;

    private static final String SAVED_BUNDLE_GET_FO_TAG = "SAVED_BUNDLE_GET_FO_TAG";
    Bundle savedState;

    private static final String SAVED_BUNDLE_GET_FO_MAX_ID_TAG = "SAVED_BUNDLE_GET_FO_MAX_ID_TAG";
    private static final String SAVED_BUNDLE_GET_FO_REQUESTS_TAG = "SAVED_BUNDLE_GET_FO_REQUESTS_TAG";

    /**
     * Base price of each tier; tier n costs _n_FOLLOWER_COUNT * scale + _n_MIN_GEM_COUNT, so tier
     * 1 costs 40 gems plain or 20*2+40 = 80 with gender targeting.
     */
    private final int _1_MIN_GEM_COUNT = 40;
    private final int _2_MIN_GEM_COUNT = 100;
    private final int _3_MIN_GEM_COUNT = 200;
    private final int _4_MIN_GEM_COUNT = 350;
    private final int _5_MIN_GEM_COUNT = 850;
    private final int _6_MIN_GEM_COUNT = 1600;
    private final int _7_MIN_GEM_COUNT = 4600;
    private final int _8_MIN_GEM_COUNT = 8500;
    private final int _9_MIN_GEM_COUNT = 13500;

    /**
     * Follower counts of the nine tiers, paired by number with the base prices above; the ratio
     * price/count is sent to the server as the per-follower price.
     */
    private final int _1_FOLLOWER_COUNT = 20;
    private final int _2_FOLLOWER_COUNT = 50;
    private final int _3_FOLLOWER_COUNT = 100;
    private final int _4_FOLLOWER_COUNT = 200;
    private final int _5_FOLLOWER_COUNT = 500;
    private final int _6_FOLLOWER_COUNT = 1000;
    private final int _7_FOLLOWER_COUNT = 3000;
    private final int _8_FOLLOWER_COUNT = 6000;
    private final int _9_FOLLOWER_COUNT = 10000;

    private ServerApi serverApi = ServerApi.getInstance();
    private InstagramApi api = InstagramApi.getInstance();

    /**
     * Rebuilt on every order from des, then URL-encoded, so a stale value never carries over.
     */
    private String caption = null;


    /**
     * Nine tier rows, each with a profile button, a follower count view, a price view and the row
     * layout; index n in each group matches constants n, and all but the price views route clicks
     * to onClick.
     */
    private Button _1_profile_btn;
    private Button _2_profile_btn;
    private Button _3_profile_btn;
    private Button _4_profile_btn;
    private Button _5_profile_btn;
    private Button _6_profile_btn;
    private Button _7_profile_btn;
    private Button _8_profile_btn;
    private Button _9_profile_btn;

    private PersianNumberTextView _1_follwer_count_btn;
    private PersianNumberTextView _2_follwer_count_btn;
    private PersianNumberTextView _3_follwer_count_btn;
    private PersianNumberTextView _4_follwer_count_btn;
    private PersianNumberTextView _5_follwer_count_btn;
    private PersianNumberTextView _6_follwer_count_btn;
    private PersianNumberTextView _7_follwer_count_btn;
    private PersianNumberTextView _8_follwer_count_btn;
    private PersianNumberTextView _9_follwer_count_btn;

    private PersianNumberTextView _1_gem_count_btn;
    private PersianNumberTextView _2_gem_count_btn;
    private PersianNumberTextView _3_gem_count_btn;
    private PersianNumberTextView _4_gem_count_btn;
    private PersianNumberTextView _5_gem_count_btn;
    private PersianNumberTextView _6_gem_count_btn;
    private PersianNumberTextView _7_gem_count_btn;
    private PersianNumberTextView _8_gem_count_btn;
    private PersianNumberTextView _9_gem_count_btn;

    private RelativeLayout rl_get_follower_1;
    private RelativeLayout rl_get_follower_2;
    private RelativeLayout rl_get_follower_3;
    private RelativeLayout rl_get_follower_4;
    private RelativeLayout rl_get_follower_5;
    private RelativeLayout rl_get_follower_6;
    private RelativeLayout rl_get_follower_7;
    private RelativeLayout rl_get_follower_8;
    private RelativeLayout rl_get_follower_9;


    public GetFollowerOrderFragment() {
    }

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up below, including the nine tier rows, or the
        // casts and listener calls fail with a NullPointerException.
        View rootView = inflater.inflate(R.layout.get_follower_layout_ss, container, false);

        // The host activity is kept for dialogs and startActivity; the application context is used
        // for Picasso, toasts and resources so they do not depend on the activity.
        activity = getActivity();
        context = getActivity().getApplicationContext();

        TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
        // Hard-coded labels pass through toPersianNumber so any digits show as Persian numerals.
        String text = Utility.toPersianNumber("2x سکه");
        textView2.setText(text);

        TextView textView4 = (TextView) rootView.findViewById(R.id.textView4);
        String text2 = Utility.toPersianNumber("رایگان");
        textView4.setText(text2);

        // Must run before setOrderItemOnClick, which calls setOnClickListener on the fields this
        // lookup fills.
        initializeOrderFollowerItems(rootView);
        setOrderItemOnClick();

        ivPhoto = (ImageView) rootView.findViewById(R.id.iv_user_profile);
        tv_userName = (TextView) rootView.findViewById(R.id.get_username);

        tv_gem_count = (PersianNumberTextView) rootView.findViewById(R.id.tv_gem_count);
        tv_followers_count = (PersianNumberTextView) rootView.findViewById(R.id.tv_followers_count);
        btn_get_follower_count = (Button) rootView.findViewById(R.id.get_follower_count);

        enable_boy_cb = (CheckBox) rootView.findViewById(R.id.get_follower_boy_sex_check_box);
        enable_girl_cb = (CheckBox) rootView.findViewById(R.id.get_follower_girl_sex_check_box);
        enable_sex_cb = (CheckBox) rootView.findViewById(R.id.get_follower_enable_sex_check_box);
        enable_short_des_cb = (CheckBox) rootView.findViewById(R.id.get_follower_enable_des_check_box);
        btn_order_follower_for_others = (Button) rootView.findViewById(R.id.btn_follower_for_others);

        enable_boy_tv = (TextView) rootView.findViewById(R.id.get_follower_boy_tv);
        enable_girl_tv = (TextView) rootView.findViewById(R.id.get_follower_girl_tv);

        // Registered after the views are found; the one listener dispatches by view id in
        // onCheckedChanged.
        enable_sex_cb.setOnCheckedChangeListener(this);
        enable_girl_cb.setOnCheckedChangeListener(this);
        enable_boy_cb.setOnCheckedChangeListener(this);

        enable_short_des_cb.setOnCheckedChangeListener(this);

        btn_order_follower_for_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the account search screen, from which an order for another account can be
                // started.
                activity.startActivity(new Intent(activity, SearchOtherUsersActivity.class));
            }
        });

        user_gems = userData.getUser_gem();

        MyLog.d(TAG, "user 222 " + user);

        // When there are no arguments, getArguments() returns null and the call throws; the catch
        // falls back to the logged-in user.
        try {
            user = getArguments().getParcelable(ORDER_FOLLOW_USER_KEY);
            // INVISIBLE hides the button but keeps its space in the layout, so the rest of the
            // screen does not shift when ordering for someone else.
            if (getArguments().getBoolean(IS_ORDER_FOR_OTHERS_KEY, false)) {
                btn_order_follower_for_others.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.i(TAG, ";Exception _KEY " + e.getMessage());
            user = UserData.getInstance().getSelf_user();
        }

        // Covers arguments that exist but lack the user key, where getParcelable returns null.
        if (user == null)
            user = UserData.getInstance().getSelf_user();

        MyLog.d(TAG, "user " + user);

        if (user != null && user.getProfilePicture() != null) {
            MyLog.d(TAG, "user.getProfilePicture() " + user.getProfilePicture());
            MyLog.d(TAG, "user.getUserName() " + user.getUserName());
            // Loads the target's picture at 100x100 with center crop, showing the empty drawable
            // until it arrives; it is skipped when there is no picture URL.
            Picasso.with(context).load(user.getProfilePicture()).
                    placeholder(R.drawable.empty).
                    resize(100, 100).
                    centerCrop().
                    into(ivPhoto);
        }

        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.PLEASE_WAIT));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        // Non-cancelable spinner that stays up until GetUserInfo answers. Its handlers dismiss it,
        // the sync path included.
        dialog.show();

        // Starts the balance request; the spinner above is dismissed from its callbacks, and
        // updateUI then draws the prices.
        getUserInfo();


        LinearLayout cardView = (LinearLayout) rootView.findViewById(R.id.card_view);

        // Applies the app font to every view under the card layout.
        Utility.overrideFont(getActivity(), cardView);

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The self-user fetch runs only when userData is null; on success it stores the parsed
        // user and repeats getUserInfo so the balance is fetched again.
        if (userData == null) {
            try {
                api.GetSelfUsernameInfo(new InstagramApi.ResponseHandler() {
                    @Override
                    public void OnSuccess(JSONObject response) {
                        UserParser up = new UserParser();
                        userData.setSelf_user(up.parsUser(response, false));
                        getUserInfo();
                    }

                    @Override
                    public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {

                    }
                });
            } catch (JalraNoException e) {
                e.printStackTrace();
            }
        }

        // Re-reads the balance every time the screen comes back, so gems spent or earned on other
        // screens show here; the null checks skip the update if the view was never created.
        user_gems = UserData.getInstance().getUser_gem();
        if (tv_gem_count != null)
            tv_gem_count.setText(String.valueOf(user_gems));
        if (btn_get_follower_count != null)
            btn_get_follower_count.setText(String.valueOf(user.getFollowByCount()));
    }

    /**
     * Fetches the balance of the logged-in account (getSelf_user, not the target user), so an
     * order for another account is still paid from the caller's gems.
     */
    private void getUserInfo() {
        if (user == null)
            user = UserData.getInstance().getSelf_user();

        try {
            serverApi.GetUserInfo(UserData.getInstance().getSelf_user().getUserId(), new ServerApi.JsonHandler() {
                @Override
                public void SuccessHandle(JSONObject response) {
                    MyLog.i(TAG, ";SHandle GetUI" + response);

                    try {
                        // A reply whose user value is the boolean false marks an account the
                        // server does not know yet; when user holds an object, getBoolean throws
                        // and the empty catch lets the code go on to the object parse below.
                        boolean isFalseUser = false;
                        if (response.has("user")) {
                            if (!response.getBoolean("user"))
                                isFalseUser = true;
                            else
                                isFalseUser = false;
                        }
                        // An unknown user on the server is synced first, then the UI is refreshed
                        if (isFalseUser) {
                            // After a successful sync the spinner is closed and updateUI redraws
                            // from the balance already in userData; if the sync fails, the whole
                            // host activity is finished.
                            serverApi.syncUser(new SecureHttpApi.ResponseHandler() {
                                @Override
                                public void OnSuccess(JSONObject response) {
                                    dialog.dismiss();
                                    updateUI();
                                }

                                @Override
                                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                                    activity.finish();
                                }
                            });
                            // Stops here so the false user value is not parsed as an object below.
                            return;
                        }
                    } catch (Exception e) {

                    }

                    try {
                        // Expects {"user": {"gem": n, "coin": m, ...}}; a missing key jumps to the
                        // catch and skips the store and updateUI.
                        JSONObject userObject = response.getJSONObject("user");
                        int gem = userObject.getInt("gem");
                        int coin = userObject.getInt("coin");

                        // Stores both balances in the shared UserData so other screens and
                        // onResume see them; user_gems is kept in step for the order check.
                        userData.setUser_coin(coin);
                        userData.setUser_gem(gem);
                        user_gems = gem;
                        if (dialog != null) {
                            // Dismiss is wrapped because it can throw once the window is gone; the
                            // error is only logged.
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The three ids not handled here never reach this listener; only the four registered
        // checkboxes call it.
        switch (buttonView.getId()) {
            case R.id.get_follower_boy_sex_check_box:
                OnSexClicked(true, isChecked);
                break;

            case R.id.get_follower_girl_sex_check_box:
                OnSexClicked(false, isChecked);
                break;
            case R.id.get_follower_enable_sex_check_box:
                OnEnableSexClicked(isChecked);
                break;
            case R.id.get_follower_enable_des_check_box:
                OnEnableDesClicked(isChecked);
                break;
        }
    }


    /**
     * Keeps the boy and girl boxes mutually exclusive: checking one unchecks the other. That
     * uncheck calls back here with isChecked false, which does nothing, so there is no loop.
     * Unchecking a box by hand leaves both unchecked, and the order then goes out with no gender
     * code.
     */
    private void OnSexClicked(boolean is_boy, boolean isChecked) {
        if (isChecked) {
            if (is_boy)
                enable_girl_cb.setChecked(false);
            else
                enable_boy_cb.setChecked(false);

            updateUI();
        }
    }

    private void OnEnableDesClicked(boolean isChecked) {
        if (isChecked) {
            // Opens a text dialog for the caption; the false argument to input disallows empty
            // input, so confirming always gives non-empty text.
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
                        public void onInput(MaterialDialog materialDialog, CharSequence
                                charSequence) {
                            // The caption is only stored here; orderFollower reads it when an
                            // order is placed.
                            des = charSequence.toString();
                            MyLog.i(TAG, "des " + des);
                            updateUI();
                            Utility.closeKeyboard(activity);
                        }
                    })

                    .linkColor(Color.BLACK)
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            // Cancel unchecks the box, which calls this method again with false
                            // and redraws the UI.
                            enable_short_des_cb.setChecked(false);
                            Utility.closeKeyboard(activity);
                        }
                    })
                    .show();


        } else {
            MyLog.i(TAG, ";unCheck + checked " + isChecked);
            updateUI();
        }
    }

    /**
     * Turning gender targeting on enables both choices and pre-checks boy. The check triggers
     * OnSexClicked(true, true), which unchecks girl. Turning it off disables and clears both boxes
     * and greys their labels, so no gender code can be sent.
     */
    private void OnEnableSexClicked(boolean isChecked) {
        if (isChecked) {
            displayEnableSexAlert();
            // Raises the displayed prices by 2 gems per follower while gender targeting is on. The
            // else branch sets it back to 0. calculateOrderGems later recomputes scale from the
            // checkboxes.
            scale += 2;
            enable_boy_cb.setClickable(true);
            enable_boy_cb.setEnabled(true);
            enable_girl_cb.setEnabled(true);
            enable_girl_cb.setClickable(true);
            enable_boy_cb.setChecked(true);
            enable_boy_tv.setTextColor(Color.BLACK);
            enable_girl_tv.setTextColor(Color.BLACK);

        } else {
            enable_boy_cb.setClickable(false);
            enable_boy_cb.setEnabled(false);
            enable_boy_cb.setChecked(false);
            enable_girl_cb.setClickable(false);
            enable_girl_cb.setEnabled(false);
            enable_girl_cb.setChecked(false);
            enable_boy_tv.setTextColor(Color.parseColor(disabled_color));
            enable_girl_tv.setTextColor(Color.parseColor(disabled_color));
            scale = 0;
        }
        updateUI();
    }

    /**
     * Informational dialog only; OK does nothing, and a failure to show is logged without
     * affecting the toggle.
     */
    private void displayEnableSexAlert() {
        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        mBuilder.setMessage(R.string.enable_sex_des);
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        try {
            mBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs the views from onCreateView and a non-null user. It reads the gem balance from
     * userData, redraws the name, follower count and nine prices, and asks ActivityMaintab hosts
     * to refresh their balance display.
     */
    private void updateUI() {
        user_gems = userData.getUser_gem();
        tv_gem_count.setText(String.valueOf(user_gems));
        tv_userName.setText(user.getUserName());
        btn_get_follower_count.setText(String.valueOf(user.getFollowByCount()));
        setGemCounts();
        tv_followers_count.setText(user.getFollowByCount());
        if (activity instanceof ActivityMaintab)
            ((ActivityMaintab) activity).showBalance();
    }

    /**
     * Prices use the current scale field. With scale 2, tier 3 shows 100*2+200 = 400 and tier 9
     * shows 10000*2+13500 = 33500; with scale 0 each tier shows its base price.
     */
    private void setGemCounts() {

        _1_gem_count_btn.setText(String.valueOf((_1_FOLLOWER_COUNT * scale) + _1_MIN_GEM_COUNT) + " سکه فالوئر");
        _2_gem_count_btn.setText(String.valueOf((_2_FOLLOWER_COUNT * scale) + _2_MIN_GEM_COUNT) + " سکه فالوئر");
        _3_gem_count_btn.setText(String.valueOf((_3_FOLLOWER_COUNT * scale) + _3_MIN_GEM_COUNT) + " سکه فالوئر");
        _4_gem_count_btn.setText(String.valueOf((_4_FOLLOWER_COUNT * scale) + _4_MIN_GEM_COUNT) + " سکه فالوئر");
        _5_gem_count_btn.setText(String.valueOf((_5_FOLLOWER_COUNT * scale) + _5_MIN_GEM_COUNT) + " سکه فالوئر");
        _6_gem_count_btn.setText(String.valueOf((_6_FOLLOWER_COUNT * scale) + _6_MIN_GEM_COUNT) + " سکه فالوئر");
        _7_gem_count_btn.setText(String.valueOf((_7_FOLLOWER_COUNT * scale) + _7_MIN_GEM_COUNT) + " سکه فالوئر");
        _8_gem_count_btn.setText(String.valueOf((_8_FOLLOWER_COUNT * scale) + _8_MIN_GEM_COUNT) + " سکه فالوئر");
        _9_gem_count_btn.setText(String.valueOf((_9_FOLLOWER_COUNT * scale) + _9_MIN_GEM_COUNT) + " سکه فالوئر");

    }


    private void OrderLike() {

    }

    /**
     * Each tier has three clickable views (profile button, row layout, follower count), so all 27
     * ids lead to the same order flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_follower_profile_image_1:
            case R.id.btn_get_follower_profile_image_2:
            case R.id.btn_get_follower_profile_image_3:
            case R.id.btn_get_follower_profile_image_4:
            case R.id.btn_get_follower_profile_image_5:
            case R.id.btn_get_follower_profile_image_6:
            case R.id.btn_get_follower_profile_image_7:
            case R.id.btn_get_follower_profile_image_8:
            case R.id.btn_get_follower_profile_image_9:
            case R.id.rl_get_follower_1:
            case R.id.rl_get_follower_2:
            case R.id.rl_get_follower_3:
            case R.id.rl_get_follower_4:
            case R.id.rl_get_follower_5:
            case R.id.rl_get_follower_6:
            case R.id.rl_get_follower_7:
            case R.id.rl_get_follower_8:
            case R.id.rl_get_follower_9:
            case R.id.tv_get_follower_follower_count_1:
            case R.id.tv_get_follower_follower_count_2:
            case R.id.tv_get_follower_follower_count_3:
            case R.id.tv_get_follower_follower_count_4:
            case R.id.tv_get_follower_follower_count_5:
            case R.id.tv_get_follower_follower_count_6:
            case R.id.tv_get_follower_follower_count_7:
            case R.id.tv_get_follower_follower_count_8:
            case R.id.tv_get_follower_follower_count_9:
                onOrderBtnClicked(v.getId());
                break;
        }
    }

    /**
     * Defaults are tier 1's values, used if an id matches no case. Each case recomputes the price
     * through calculateOrderGems, which also refreshes scale from the checkboxes, so the confirmed
     * amount follows the current gender setting.
     */
    private void onOrderBtnClicked(int id) {
        int needed_gem = _1_MIN_GEM_COUNT, follower_count = _1_FOLLOWER_COUNT;
        switch (id) {

            case R.id.btn_get_follower_profile_image_1:
            case R.id.rl_get_follower_1:
            case R.id.tv_get_follower_follower_count_1:
                MyLog.d(TAG, "needed_gem0 " + needed_gem);
                needed_gem = calculateOrderGems(_1_FOLLOWER_COUNT, _1_MIN_GEM_COUNT);
                MyLog.d(TAG, "needed_gem1 " + needed_gem);
                follower_count = _1_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_2:
            case R.id.rl_get_follower_2:
            case R.id.tv_get_follower_follower_count_2:
                needed_gem = calculateOrderGems(_2_FOLLOWER_COUNT, _2_MIN_GEM_COUNT);
                follower_count = _2_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_3:
            case R.id.rl_get_follower_3:
            case R.id.tv_get_follower_follower_count_3:
                needed_gem = calculateOrderGems(_3_FOLLOWER_COUNT, _3_MIN_GEM_COUNT);
                follower_count = _3_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_4:
            case R.id.rl_get_follower_4:
            case R.id.tv_get_follower_follower_count_4:
                needed_gem = calculateOrderGems(_4_FOLLOWER_COUNT, _4_MIN_GEM_COUNT);
                follower_count = _4_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_5:
            case R.id.rl_get_follower_5:
            case R.id.tv_get_follower_follower_count_5:
                needed_gem = calculateOrderGems(_5_FOLLOWER_COUNT, _5_MIN_GEM_COUNT);
                follower_count = _5_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_6:
            case R.id.rl_get_follower_6:
            case R.id.tv_get_follower_follower_count_6:
                needed_gem = calculateOrderGems(_6_FOLLOWER_COUNT, _6_MIN_GEM_COUNT);
                follower_count = _6_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_7:
            case R.id.rl_get_follower_7:
            case R.id.tv_get_follower_follower_count_7:
                needed_gem = calculateOrderGems(_7_FOLLOWER_COUNT, _7_MIN_GEM_COUNT);
                follower_count = _7_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_8:
            case R.id.rl_get_follower_8:
            case R.id.tv_get_follower_follower_count_8:
                needed_gem = calculateOrderGems(_8_FOLLOWER_COUNT, _8_MIN_GEM_COUNT);
                follower_count = _8_FOLLOWER_COUNT;
                break;

            case R.id.btn_get_follower_profile_image_9:
            case R.id.rl_get_follower_9:
            case R.id.tv_get_follower_follower_count_9:
                needed_gem = calculateOrderGems(_9_FOLLOWER_COUNT, _9_MIN_GEM_COUNT);
                follower_count = _9_FOLLOWER_COUNT;
                break;

        }

        // Final copies are needed because the dialog's anonymous listener captures them.
        final int final_follower_count = follower_count;
        final int final_needed_gem = needed_gem;

        MyLog.d(TAG, "needed_gem " + needed_gem);
        MyLog.d(TAG, "follower_count " + follower_count);

        // Builds the confirmation text with both numbers converted to Persian digits, e.g. tier 2
        // with gender targeting shows 50 followers and 50*2+100 = 200 gems.
        String content = "آیا از ثبت درخواست ";
        content += Utility.toPersianNumber("" + final_follower_count) + " ";
        content += "فالور و کم شدن ";
        content += Utility.toPersianNumber("" + final_needed_gem) + " ";
        content += "سکه فالور مطمئنید؟";
        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        mBuilder.setMessage(content);
        mBuilder.setPositiveButton(R.string.register, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the positive button places the order; the negative button just closes the
                // dialog.
                orderFollower(final_follower_count, final_needed_gem);
            }
        });

        mBuilder.setNegativeButton(R.string.bikhial, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        mBuilder.show();
    }

    private void orderFollower(int follower_count, int needed_gem) {
        // Checks against the cached balance from the last GetUserInfo or updateUI. For example,
        // with 150 gems, tier 3 at 200 is refused and tier 2 at 100 goes ahead. The > 0 part
        // refuses a zero balance.
        if (user_gems >= needed_gem && user_gems > 0) {

            pd = new ProgressDialog(activity);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setMessage(context.getResources().getString(R.string.PLEASE_WAIT));
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.show();

            // Gender code sent to the server: -1 means no targeting, 1 boy, 0 girl. If targeting
            // is on but neither box is checked, it stays -1, and calculateOrderGems charged base
            // price for the same reason.
            int male = -1;

            caption = null;
            if (enable_short_des_cb.isChecked())
                caption = des;

            if (enable_sex_cb.isChecked()) {
                if (enable_boy_cb.isChecked())
                    male = 1;
                else if (enable_girl_cb.isChecked())
                    male = 0;
            }

            // The caption is URL-encoded as UTF-8 before sending; if encoding throws, the raw text
            // is sent instead.
            if (caption != null)
                try {
                    caption = URLEncoder.encode(caption, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            try {
                // The order is for user, which may be another account. The per-follower price is
                // needed_gem/follower_count as a float, e.g. 400/100 = 4.0 with targeting, or
                // 13500/10000 = 1.35 for tier 9 without it.
                serverApi.CreateFollowRequest(user.getUserId(), follower_count, ((float) needed_gem) / follower_count, caption, male, new ServerApi.JsonHandler() {
                    @Override
                    public void SuccessHandle(JSONObject response) {
                        MyLog.i(TAG, ";gff Success res " + response);
                        // Re-fetches the balance so the deducted gems show; the success dialog and
                        // pd dismissal follow without waiting for that reply.
                        getUserInfo();
                        displaySuccessMessage();
                        try {
                            pd.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void FailHandle(JSONObject response) {
                        MyLog.i(TAG, ";gff Fail res " + response);
                        displayFailedRes(response);
                        try {
                            // A pending-request failure is recognised only by this message text,
                            // compared ignoring case. It gets its own dialog and returns before
                            // the generic connection toast.
                            if (response.has("message")) {
                                if (response.getString("message").equalsIgnoreCase("a pending request already in progress")) {
                                    displayPendingReqError();
                                    try {
                                        pd.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any other failure, including a reply without a message, ends with a
                        // connection-error toast and the spinner closed.
                        Toast.makeText(context, R.string.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();

                        try {
                            pd.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Insufficient balance shows a dialog and sends nothing.
            android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            mBuilder.setMessage(R.string.not_enough_gems);
            mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            mBuilder.show();
        }

    }

    private void displayFailedRes(JSONObject res) {

    }

    private void displaySuccessMessage() {
        // The reply can arrive after the fragment lost its activity; the early return and the try
        // around show keep that from crashing.
        if (activity == null)
            return;

        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
        try {
            mBuilder.setMessage(Utility.toPersianNumber(getString(R.string.follow_request_created_success)));
            mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            mBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown when the server reports an earlier request still in progress; a failure to show is
     * only logged.
     */
    private void displayPendingReqError() {
        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        mBuilder.setMessage(R.string.pendin_error_des);
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        try {
            mBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the Instagram API to make the account public. On success it writes remind=false to the
     * private "setting" preferences; on failure it shows a toast.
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


    // Gender targeting doubles the per-follower surcharge on top of the base price
    private int calculateOrderGems(int follower_count, int min_gem_count) {
        // Gender targeting counts only when the master box and one of the two choices are checked;
        // a checked master box with neither choice costs base price.
        int male = -1;

        if (enable_sex_cb.isChecked()) {
            if (enable_boy_cb.isChecked())
                male = 1;
            else if (enable_girl_cb.isChecked())
                male = 0;
        }
        // Resets and rewrites the shared scale field, so the next setGemCounts shows the same
        // prices that were just charged. For example, tier 4 with targeting gives 2*200+350 = 750.
        scale = 0;

        if (male != -1)
            scale += 2;

        return (scale * follower_count) + min_gem_count;
    }

    /**
     * Looks up all 36 tier views by id; these must exist in the layout, because
     * setOrderItemOnClick and setGemCounts dereference them without checks.
     */
    private void initializeOrderFollowerItems(View view) {
        _1_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_1);
        _2_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_2);
        _3_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_3);
        _4_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_4);
        _5_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_5);
        _6_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_6);
        _7_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_7);
        _8_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_8);
        _9_profile_btn = (Button) view.findViewById(R.id.btn_get_follower_profile_image_9);

        _1_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_1);
        _2_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_2);
        _3_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_3);
        _4_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_4);
        _5_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_5);
        _6_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_6);
        _7_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_7);
        _8_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_8);
        _9_follwer_count_btn = (PersianNumberTextView) view.findViewById(R.id.tv_get_follower_follower_count_9);

        _1_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_1);
        _2_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_2);
        _3_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_3);
        _4_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_4);
        _5_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_5);
        _6_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_6);
        _7_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_7);
        _8_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_8);
        _9_gem_count_btn = (PersianNumberTextView) view.findViewById(R.id.btn_get_follower_gems_count_9);

        rl_get_follower_1 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_1);
        rl_get_follower_2 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_2);
        rl_get_follower_3 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_3);
        rl_get_follower_4 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_4);
        rl_get_follower_5 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_5);
        rl_get_follower_6 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_6);
        rl_get_follower_7 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_7);
        rl_get_follower_8 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_8);
        rl_get_follower_9 = (RelativeLayout) view.findViewById(R.id.rl_get_follower_9);

    }

    /**
     * The fragment itself is the listener, and onClick maps each of the 27 ids to a tier.
     */
    private void setOrderItemOnClick() {
        _1_profile_btn.setOnClickListener(this);
        _2_profile_btn.setOnClickListener(this);
        _3_profile_btn.setOnClickListener(this);
        _4_profile_btn.setOnClickListener(this);
        _5_profile_btn.setOnClickListener(this);
        _6_profile_btn.setOnClickListener(this);
        _7_profile_btn.setOnClickListener(this);
        _8_profile_btn.setOnClickListener(this);
        _9_profile_btn.setOnClickListener(this);

        _1_follwer_count_btn.setOnClickListener(this);
        _2_follwer_count_btn.setOnClickListener(this);
        _3_follwer_count_btn.setOnClickListener(this);
        _4_follwer_count_btn.setOnClickListener(this);
        _5_follwer_count_btn.setOnClickListener(this);
        _6_follwer_count_btn.setOnClickListener(this);
        _7_follwer_count_btn.setOnClickListener(this);
        _8_follwer_count_btn.setOnClickListener(this);
        _9_follwer_count_btn.setOnClickListener(this);

        rl_get_follower_1.setOnClickListener(this);
        rl_get_follower_2.setOnClickListener(this);
        rl_get_follower_3.setOnClickListener(this);
        rl_get_follower_4.setOnClickListener(this);
        rl_get_follower_5.setOnClickListener(this);
        rl_get_follower_6.setOnClickListener(this);
        rl_get_follower_7.setOnClickListener(this);
        rl_get_follower_8.setOnClickListener(this);
        rl_get_follower_9.setOnClickListener(this);
    }


    /**
     * Runs after onCreateView, so the views exist. Either path ends in updateUI, which draws the
     * cached balance and prices before the GetUserInfo reply arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!restoreStateFromArguments()) {
            updateUI();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            saveStateToArguments();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.i(TAG, "saveStateToArguments error " + e.getMessage());
        }
    }

    /**
     * Saves into the arguments when the view is destroyed, so a recreated view from the same
     * fragment instance finds the bundle in restoreStateFromArguments.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        saveStateToArguments();
    }

    /**
     * Stores the state bundle inside the fragment's arguments under its own key. If there are no
     * arguments, the NullPointerException is caught and logged and nothing is stored.
     */
    private void saveStateToArguments() {
        MyLog.i(TAG, "-savedState 00 " + savedState);

        savedState = saveState();

        MyLog.i(TAG, "-savedState 01" + savedState);

        if (savedState != null) {
            try {
                Bundle b = getArguments();
                b.putBundle(SAVED_BUNDLE_GET_FO_TAG, savedState);
                MyLog.i(TAG, "-savedState 10" + savedState);

            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i(TAG, "-savedState 11" + savedState);

            }
        }
    }

    /**
     * Returns true when a saved bundle is found in the arguments and restoreState has redrawn the
     * UI. With no arguments the lookup throws, the catch leaves savedState as it was, and the
     * result depends on that earlier value.
     */
    private boolean restoreStateFromArguments() {
        MyLog.i(TAG, ";;restoreStateFromArguments");
        Bundle b = getArguments();
        MyLog.i(TAG, "Bundle_b  " + b);
        try {
            savedState = b.getBundle(SAVED_BUNDLE_GET_FO_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (savedState != null) {
            restoreState();
            return true;
        }

        return false;
    }

    /**
     * Restoring only redraws the UI from UserData; the bundle carries no values of its own.
     */
    private void restoreState() {
        MyLog.i(TAG, ";;restoreState");

        if (savedState != null) {
            updateUI();
        }
    }

    /**
     * Returns a new, empty Bundle each time, so saveStateToArguments always has a non-null value
     * to store.
     */
    private Bundle saveState() {
        Bundle state = new Bundle();

        MyLog.i(TAG, "state " + state);

        return state;
    }


    // Reflective handle used to clear the child fragment manager when the fragment detaches
    private static final Field sChildFragmentManagerField;

    static {
        // Looks up the support Fragment's private child fragment manager field once for the class;
        // if it is absent, the error is logged and the field stays null, which disables the reset
        // in onDetach.
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    /**
     * After detaching, writes null into the child fragment manager field so the detached manager
     * is not kept on this instance; any reflection error is only logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }

}

/*
 * Shows a screen with a search button and two cards; each card opens another app and falls back
 * through store pages and a web page when that app cannot be launched. The search button starts
 * SearchOtherUsersActivity. The fragment keeps a single layout id in its arguments bundle across
 * view recreation: it saves on onSaveInstanceState and onDestroyView and restores in
 * onActivityCreated. Helper methods open a URI in a custom tab, with a fallback callback that
 * opens WebViewActivity.
 */
package fragment;

import activities.SearchOtherUsersActivity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.lang.reflect.Field;

import mmz.applex.followgram.R;

import utility.MyLog;

public class InstaPlus extends Fragment {


    private Activity activity;
    private Context context;
    Bundle savedState;
    private FragmentManager fragmentManager;
    private static final Field sChildFragmentManagerField;

    static {
        // Looks up the support Fragment's mChildFragmentManager field once, when the class loads;
        // on failure the static stays null and onDetach skips its reset.
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MyLog.e("LOGTAG", "Error getting mChildFragmentManager field", e);
        }
        sChildFragmentManagerField = f;
    }

    private CustomTabActivityHelper mCustomTabActivityHelper;

    private CardView follow,unfollow;

    private int fragment_layout;
    /**
     * Arguments key a caller can use to pass the container id; it is read only when no saved state
     * is found.
     */
    public static final String MEDIA_DATA_BUNDLE_LEADER_BOARD_LAYOUT_TAGG = "MEDIA_DATA_BUNDLE_LEADER_BOARD_LAYOUT_TAGG";

    /**
     * Key of the nested bundle that saveStateToArguments stores in the arguments.
     */
    private static final String SAVED_BUNDLE_LEADER_BOARD_TAG = "SAVED_BUNDLE_LEADER_BOARD_TAG";

    private static final String SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG = "SAVED_BUNDLE_LEADER_BOARD_USER_LIKE_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG = "SAVED_BUNDLE_LEADER_BOARD_USER_FOLLOW_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG = "SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG";
    private static final String SAVED_BUNDLE_LEADER_BOARD_MODE_TAG = "SAVED_BUNDLE_LEADER_BOARD_MODE_TAG";

    private Button searchact,searchactfol;
    /**
     * The search button and both cards must be found before updateUI runs, since updateUI sets
     * their listeners directly.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.instaplus, container, false);
        activity = getActivity();
        context = activity.getApplicationContext();



        follow = (CardView) rootView.findViewById(R.id.follow);
        searchact = (Button) rootView.findViewById(R.id.searchact);
        unfollow = (CardView) rootView.findViewById(R.id.unfollow);


        updateUI();

        return rootView;
    }

    /**
     * Only sets listeners, so calling it again replaces them and has no other effect.
     */
    public void updateUI() {

 searchact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstaPlus.this.getActivity(), SearchOtherUsersActivity.class);
                startActivity(intent);
            }
        });

        // Tries, in order: launching the installed app, its page in the store app named by storePackage,
        // its Play Store page, and finally a web page. Each step runs only if the one before it
        // threw.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String storePackage = "com.farsitel.bazaar";
                try {
                    // getLaunchIntentForPackage returns null when the package is missing or has no
                    // launcher entry, and startActivity(null) then throws the NullPointerException
                    // that starts the fallback chain.
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.applex.instastorysaver");
                    startActivity(intent);
                } catch (NullPointerException e) {
                    try {
                        Intent intentbaz = new Intent(Intent.ACTION_VIEW);
                        intentbaz.setData(Uri.parse("bazaar://details?id=com.applex.instastorysaver"));
                        // setPackage restricts the view intent to that one store app; if the app
                        // is absent, startActivity throws ActivityNotFoundException and the next
                        // step runs.
                        intentbaz.setPackage(storePackage);
                        startActivity(intentbaz);
                    } catch (Exception e1) {
                        String playStorePackage = "com.android.vending";
                        try {
                            Intent intentbaz = new Intent(Intent.ACTION_VIEW);
                            intentbaz.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.applex.instastorysaver&hl=en_GB"));
                            intentbaz.setPackage(playStorePackage);
                            startActivity(intentbaz);

                        } catch (Exception e2) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/instastorysaver"));
                            startActivity(browserIntent);
                        }
                    }
                }
            }
        });

        // Uses the same four-step fallback as the first card, with a different package and web
        // page.
        unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String storePackage = "com.farsitel.bazaar";
                try {
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.instafollow.applex");
                    startActivity(intent);
                } catch (NullPointerException e) {
                    try {
                        Intent intentbaz = new Intent(Intent.ACTION_VIEW);
                        intentbaz.setData(Uri.parse("bazaar://details?id=com.instafollow.applex"));
                        intentbaz.setPackage(storePackage);
                        startActivity(intentbaz);
                    } catch (Exception e1) {
                        String playStorePackage = "com.android.vending";
                        try {
                            Intent intentbaz = new Intent(Intent.ACTION_VIEW);
                            intentbaz.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instafollow.applex&hl=en_GB"));
                            intentbaz.setPackage(playStorePackage);
                            startActivity(intentbaz);

                        } catch (Exception e2) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/instafollowdir"));
                            startActivity(browserIntent);
                        }
                    }
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        callFragmentsOnResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void callFragmentsOnResume() {
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Any exception while restoring counts as having no saved state. The layout id is then read
     * from the arguments, defaulting to R.id.my_plus_root_frame; a missing arguments bundle is
     * caught and leaves fragment_layout unchanged.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        boolean restored;
        try {
            restored = restoreStateFromArguments();
        } catch (Exception e) {
            e.printStackTrace();
            restored = false;
        }
        if (!restored) {
            try {
                getArguments();
                fragment_layout = getArguments().getInt(MEDIA_DATA_BUNDLE_LEADER_BOARD_LAYOUT_TAGG, R.id.my_plus_root_frame);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Also copies the layout id into the arguments bundle, so it is kept with the fragment and not
     * only in outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    /**
     * Saving on view destruction as well means a view rebuilt later on the same instance restores
     * the id instead of reading the caller's arguments key again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveStateToArguments();
    }

    /**
     * saveState always returns a new bundle, so the only thing that stops the store is a missing
     * arguments bundle, which is caught and logged.
     */
    private void saveStateToArguments() {
        savedState = saveState();
        if (savedState != null) {
            try {
                Bundle b = getArguments();
                b.putBundle(SAVED_BUNDLE_LEADER_BOARD_TAG, savedState);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns true, after restoring, when the arguments hold the nested bundle. If reading it
     * throws, savedState keeps any earlier value from this instance.
     */
    private boolean restoreStateFromArguments() {
        Bundle args = getArguments();
        try {
            savedState = args.getBundle(SAVED_BUNDLE_LEADER_BOARD_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    private void restoreState() {

        if (savedState != null) {
            // Only the layout id is restored, and it defaults to R.id.my_plus_root_frame when the
            // saved bundle lacks it.
            fragment_layout = savedState.getInt(SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG, R.id.my_plus_root_frame);
        }

    }

    private Bundle saveState() {
        Bundle state = new Bundle();
        state.putInt(SAVED_BUNDLE_LEADER_BOARD_LAYOUT_TAG, fragment_layout);

        return state;
    }




    @Override
    public void onDetach() {
        super.onDetach();

        // Nulls the child fragment manager field through reflection after detaching, only when the
        // static lookup succeeded; failures are logged.
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                MyLog.e("LOGTAG", "Error setting mChildFragmentManager field", e);
            }
        }
    }



    /**
     * Builds a custom tab intent with the tools library's primary colours, the launcher icon as an
     * action button, and slide animations. It then hands the intent to CustomTabActivityHelper
     * with a callback that opens the URI in WebViewActivity instead.
     */
    public void openCustomChromeTab(Uri uri) {
        // Open the website in chrome custom tabs

        //create the toolbar color
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ContextCompat.getColor(getContext(), ir.obvito.tools.R.color.colorPrimary));
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(getContext(), ir.obvito.tools.R.color.colorPrimaryDark));
        // The action button's PendingIntent broadcasts to ChromeTabActionBroadcastReceiver with
        // action source 3.
        intentBuilder.setActionButton(BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher), "Action Button", createPendingIntent(3));

        intentBuilder.setStartAnimations(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
        intentBuilder.setExitAnimations(getContext(), android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);

        CustomTabsIntent customTabsIntent = intentBuilder.build();
        CustomTabActivityHelper.openCustomTab(getActivity(), customTabsIntent, uri, new CustomTabActivityHelper.CustomTabFallback() {
            @Override
            public void openUri(Activity activity, Uri uri) {
                openWebView(uri);
            }
        });
    }


    private void openWebView(Uri uri) {

        Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
        // The URI travels as a string under the "extra.url" extra.
        webViewIntent.putExtra("extra.url", uri.toString());
        startActivity(webViewIntent);
    }

    private void openInExternalBrowser(Uri uri) {
        // Leaves the choice of app to whatever handles ACTION_VIEW for this URI.
        Intent externalIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(externalIntent);
    }

    /**
     * Wraps an explicit broadcast to ChromeTabActionBroadcastReceiver that carries actionSource as
     * an extra. actionSource is also the request code, so different sources give distinct
     * PendingIntents; with flags 0, a repeat call with the same source returns the existing one
     * without updating its extras.
     */
    private PendingIntent createPendingIntent(int actionSource) {
        Intent actionIntent = new Intent(getActivity(), ChromeTabActionBroadcastReceiver.class);
        actionIntent.putExtra("org.chromium.customtabsdemos.ACTION_SOURCE", actionSource);
        return PendingIntent.getBroadcast(getContext(), actionSource, actionIntent, 0);
    }

}

/*
 * Supplies one banner page per App item for a ViewPager. Each page is an ImageView whose picture
 * Picasso loads from a URL built from the item's icon. A tap on a page acts on the item's action
 * code: code 0 launches the installed package or else opens its Bazaar page, code 1 opens the URL
 * with ACTION_VIEW, and code 2 opens it in a Custom Tab. If no Custom Tab can be shown, the
 * fallback opens WebViewActivity. The context must be an Activity, because openCustomChromeTab
 * casts it.
 */
package ir.zalrora.freelancer.project1.adapter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import fragment.ChromeTabActionBroadcastReceiver;
import fragment.CustomTabActivityHelper;
import fragment.WebViewActivity;

import ir.zalrora.freelancer.project1.helper.Helper;
import ir.zalrora.freelancer.project1.model.App;

import java.util.List;

import mmz.applex.followgram.R;

public class ImagePagerAdapter extends PagerAdapter {
	private static final String LOG_TAG = ImagePagerAdapter.class.getSimpleName();

    /**
     * Stored as passed by the constructor; getCount and each tap read it again.
     */
    private List<App> mImage;
    private Context mContext;

    private CustomTabActivityHelper mCustomTabActivityHelper;

    public ImagePagerAdapter(List<App> icon, Context context) {
        mImage = icon;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a plain identity check
        // matches the view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);

        int padding = mContext.getResources().getDimensionPixelSize(
                R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        // FIT_XY stretches the picture to fill the padded view, whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        String url = Helper.getUrl(mImage.get(position).getIcon());
        Picasso.with(mContext).load(url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 0: launch the app or open it in Bazaar, 1: open the url, 2: open the url in a custom tab
                int action = mImage.get(position).getAction();
                final String pkgs = "com.farsitel.bazaar";
                // Action codes other than 0, 1 and 2 make a tap do nothing.
                switch (action){
                    case 0:
                        try{
                            // getLaunchIntentForPackage returns null for a package that is not
                            // installed, and startActivity then throws the NullPointerException
                            // that leads to the Bazaar fallback below.
                            Intent i = mContext.getPackageManager().getLaunchIntentForPackage(mImage.get(position).getBazar().toString());

                            mContext.startActivity(i);
                        }catch (NullPointerException e){
                            Toast.makeText(mContext,"این اپلیکیشن بر روی دستگاه شما نصب نیست ... از اینجا اقدام به نصب کنید",Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("bazaar://details?id="+ mImage.get(position).getBazar()));
                            // Limits the intent to the Bazaar app. If it is absent, startIfHandled
                            // swallows ActivityNotFoundException and nothing opens.
                            intent.setPackage(pkgs);
                            startIfHandled(intent);
                        }

                        break;
                    case 1:
                        Intent  intent = new Intent(Intent.ACTION_VIEW);
                        // Appending an empty string turns a null URL into the text null instead of
                        // throwing.
                        intent.setData(Uri.parse(mImage.get(position).getUrl()+""));
                        startIfHandled(intent);

                        break;
                    case 2:
                        Uri uri = Uri.parse(mImage.get(position).getUrl() + "");
                        openCustomChromeTab(uri);
                        break;
                }

            }
        });
        Log.i(LOG_TAG,url);

        // Added to the container here and removed again in destroyItem as the same object.
        container.addView(imageView, 0);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    /**
     * Swallows ActivityNotFoundException, so an intent that no app handles fails silently.
     */
    private void startIfHandled(Intent intent) {
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }


    public void openCustomChromeTab(Uri uri) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // Toolbar colors come from the resources of the ir.obvito.tools package, not from this
        // app's R.
        intentBuilder.setToolbarColor(ContextCompat.getColor(mContext,
                ir.obvito.tools.R.color.colorPrimary));
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(mContext,
                ir.obvito.tools.R.color.colorPrimaryDark));
        // The two menu items and the action button below each send a broadcast PendingIntent, with
        // source ids 1, 2 and 3.
        intentBuilder.addMenuItem(mContext.getString(R.string.title_menu_1),
                createPendingIntent(1));
        intentBuilder.addMenuItem(mContext.getString(R.string.title_menu_2),
                createPendingIntent(2));
        intentBuilder.setActionButton(BitmapFactory.decodeResource(
                mContext.getResources(), R.mipmap.ic_launcher),
                "Action Button",
                createPendingIntent(3));
        intentBuilder.setStartAnimations(mContext, R.anim.slide_in_right, R.anim.slide_out_left);
        intentBuilder.setExitAnimations(mContext, android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);

        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // ClassCastException if mContext is not an Activity; MainActivity passes itself.
        CustomTabActivityHelper.openCustomTab((Activity) mContext, customTabsIntent,
                uri, new CustomTabActivityHelper.CustomTabFallback() {
					@Override
					public void openUri(Activity activity, Uri uri) {
						// Fallback path: the URL opens in the in-app WebViewActivity.
						openWebView(uri);
                    }
                });
    }

    private void openWebView(Uri uri) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // The URL is passed as a string under the extra key extra.url.
        intent.putExtra("extra.url", uri.toString());
        mContext.startActivity(intent);
    }

    private void openInExternalBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    private PendingIntent createPendingIntent(int actionSourceId) {
        Intent actionIntent = new Intent(mContext, ChromeTabActionBroadcastReceiver.class);
        actionIntent.putExtra("org.chromium.customtabsdemos.ACTION_SOURCE",
                actionSourceId);
        // Using the source id as the request code keeps the three PendingIntents apart. Their
        // intents differ only in extras, and extras alone would make Android return the same
        // PendingIntent.
        return PendingIntent.getBroadcast(mContext, actionSourceId, actionIntent, 0);
    }
}

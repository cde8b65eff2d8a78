/*
 * Drives MainActivity's promo slider end to end. Each test queues slides on the test backend,
 * starts the activity, and waits on the main looper until the slide adapter appears. It then taps
 * pages through tapPage and reads the intents the activity started from its shadow. Other cases
 * cut the network through the connectivity shadow, or stop the servers before start, and check
 * what the slider shows. tapPage and installCustomTabsBrowser are public and static so other tests
 * can reuse them.
 */
package ir.zalrora.freelancer.project1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import fragment.WebViewActivity;

import ir.zalrora.freelancer.project1.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import testing.AppTestCase;

public class PromoSliderTest extends AppTestCase {

    /** The stand-alone slider screen, once its slides have come from the backend. */
    private MainActivity startSlider(int slides) {
        // setup() runs create, start and resume, so the slide request goes out here; its reply
        // lands later on the main looper, which is why the await below is needed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = pager(activity);
        await(() -> pager.getAdapter() != null);
        // Fails as soon as the backend's slide count and the adapter differ, before a test taps a
        // page that is not there.
        assertEquals(slides, pager.getAdapter().getCount());
        return activity;
    }

    private static ViewPager pager(Activity activity) {
        // The pager is taken as the first child of mainLinearLayout, so any view placed before it
        // in the layout would make this cast throw.
        return (ViewPager) ((LinearLayout) activity.findViewById(R.id.mainLinearLayout)).getChildAt(0);
    }

    /** Shows page `item` and taps it, as a person would: the page is the child the pager has scrolled to. */
    public static void tapPage(ViewPager pager, int item) {
        // Jumps without animation so the scroll position is final at once; the idle then runs what
        // the page change posted.
        pager.setCurrentItem(item, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 240 layout gives the pages real positions: with full-width pages, page 2
        // lies at left 960 and the pager's scrollX is also 960, and the loop below finds the shown
        // child by that match.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 240);
        // Children are not kept in page order, and only the pages near the current one exist, so
        // the loop searches by position rather than indexing by item.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
                return;
            }
        // Reached when no child lines up with the scroll, for example when item is past the last
        // page.
        throw new AssertionError("page " + item + " not shown");
    }

    /** Makes a browser that offers Custom Tabs the default for web links. */
    public static void installCustomTabsBrowser(String pkg) {
        // Two registrations are needed: a resolve entry for web links, so a default browser is
        // found, and a service that answers the Custom Tabs service action, so that browser counts
        // as offering Custom Tabs.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = pkg;
        browser.activityInfo.name = pkg + ".Browser";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ComponentName service = new ComponentName(pkg, pkg + ".TabsService");
        // The anonymous subclass fills ServiceInfo's public fields in an instance initializer; its
        // class name must match the ComponentName that the intent filter below is added for.
        pm.addOrUpdateService(new ServiceInfo() {{ packageName = pkg; name = service.getClassName(); }});
        pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
    }

    @Test
    public void sliderShowsBackendSlidesAndEachTapDoesItsAction() {
        // The last argument picks what a tap does, as the assertions below expect: 2 opens the
        // link in WebViewActivity or a custom tab, 1 sends a plain view intent, and 0 opens the
        // app's page in the market or starts the app itself.
        servers.backend.addPromoSlide(0, "tab.png", "", "http://promo.example/tab", 2);
        servers.backend.addPromoSlide(0, "url.png", "", "http://promo.example/page", 1);
        servers.backend.addPromoSlide(0, "app.png", "com.example.notinstalled", "", 0);
        MainActivity activity = startSlider(3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLinearLayout).getVisibility());
        ViewPager pager = pager(activity);

        // Pages come out in the reverse of the order they were added: the app slide, added third,
        // is page 0, and tab.png, added first, is page 2.
        tapPage(pager, 0);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("bazaar://details?id=com.example.notinstalled", market.getDataString());
        // The store link is addressed to the market app's package only, not to every handler of
        // the scheme.
        assertEquals("com.farsitel.bazaar", market.getPackage());

        tapPage(pager, 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://promo.example/page", view.getDataString());

        tapPage(pager, 2);
        Intent web = shadowOf(activity).getNextStartedActivity();
        // With no Custom Tabs browser registered in this test, a type 2 slide opens the app's own
        // WebViewActivity, with the link in extra.url.
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://promo.example/tab", web.getStringExtra("extra.url"));
    }

    @Test
    public void installedAppIsLaunchedAndCustomTabOpensInTheBrowser() {
        // Same kinds of slides, but the app package now has a launcher activity and a Custom Tabs
        // browser exists, so both taps take their other path.
        servers.backend.addPromoSlide(0, "tab.png", "", "http://promo.example/tab", 2);
        servers.backend.addPromoSlide(0, "app.png", "com.example.installed", "", 0);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName launcher = new ComponentName("com.example.installed", "com.example.installed.Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);
        installCustomTabsBrowser("com.example.browser");
        MainActivity activity = startSlider(2);

        tapPage(pager(activity), 0);
        // An installed app is started through its launcher component instead of being opened in
        // the market.
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());

        tapPage(pager(activity), 1);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.browser", tab.getPackage());
        assertEquals("http://promo.example/tab", tab.getDataString());
        // The session extra is what marks the intent as a Custom Tabs intent for the browser.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void sliderCyclesEveryTwoSecondsThroughDroppedPages() {
        for (int i = 0; i < 4; i++)
            servers.backend.addPromoSlide(0, "s" + i + ".png", "", "http://promo.example/" + i, 1);
        ViewPager pager = pager(startSlider(4));
        // One page per 2000 ms, wrapping from the last page, 3, back to 0. Idling runs every
        // delayed message due within that time, so an interval of 1500 would give pages 1, 2 and
        // then 0 at 2, 4 and 6 seconds, and the third check would fail.
        for (int expected : new int[]{1, 2, 3, 0, 1}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals(expected, pager.getCurrentItem());
        }
        // The pager keeps only the pages near the current one as children, so fewer than all four
        // exist at any time.
        assertTrue(pager.getChildCount() < 4);
    }

    @Test
    public void customTabMenuCopiesAndSharesThePage() throws Exception {
        servers.backend.addPromoSlide(0, "tab.png", "", "http://promo.example/tab", 2);
        installCustomTabsBrowser("com.example.browser");
        MainActivity activity = startSlider(1);
        tapPage(pager(activity), 0);
        // The custom tab carries its menu as Bundles; the test reads the first one's title and
        // then both items' PendingIntents.
        ArrayList<Bundle> items = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS");
        assertEquals(activity.getString(R.string.title_menu_1), items.get(0).getString("android.support.customtabs.customaction.MENU_ITEM_TITLE"));
        // The fill-in intent carries the shown page's address as its data, the way a browser adds
        // it when it fires a menu action.
        Intent page = new Intent().setData(Uri.parse("http://promo.example/tab"));

        ((PendingIntent) items.get(0).getParcelable("android.support.customtabs.customaction.PENDING_INTENT")).send(activity, 0, page);
        // Runs what the sent PendingIntent posted; the first menu item is expected to copy the
        // page address to the clipboard.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://promo.example/tab", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((PendingIntent) items.get(1).getParcelable("android.support.customtabs.customaction.PENDING_INTENT")).send(activity, 0, page);
        // The second item is expected to share: a chooser wrapping a send intent whose text is the
        // address.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://promo.example/tab", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineStartWaitsForAConnectionThenLoads() throws Exception {
        servers.backend.addPromoSlide(0, "a.png", "", "http://promo.example/a", 1);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the connection can be restored later; setting null
        // active network info makes the app see no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Real time passes here, not looper time, so work the app does off the main thread gets a
        // chance to run; the idle afterwards delivers whatever that work posted.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        // While offline nothing is loaded: there is no adapter at all, and the slider row stays
        // hidden.
        assertNull(pager(activity).getAdapter());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mainLinearLayout).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the network must lead to exactly one slide without the activity being
        // restarted.
        await(() -> pager(activity).getAdapter() != null && pager(activity).getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLinearLayout).getVisibility());
    }

    @Test
    public void offlineScreenClosedBeforeAConnectionLoadsNothing() throws Exception {
        servers.backend.addPromoSlide(0, "a.png", "", "http://promo.example/a", 1);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        // The network comes back only after the screen is gone; the loop below then gives three
        // seconds of real time, idling the looper every 100 ms, for any late load to show up.
        Thread.sleep(700);
        shadowOf(cm).setActiveNetworkInfo(online);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // controller.get() still returns the destroyed activity, so its views can be checked; a
        // null adapter means nothing was loaded.
        assertNull(pager(controller.get()).getAdapter());
    }

    @Test
    public void failedDownloadTellsTheUserAndShowsNoSlides() {
        // Stopping all servers before the activity starts makes the slide download fail.
        servers.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(awaitDialog().isShowing());
        // Unlike the offline case, a failed download still sets an adapter, only an empty one.
        assertEquals(0, pager(activity).getAdapter().getCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

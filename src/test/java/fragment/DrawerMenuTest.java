/*
 * Drives the navigation drawer and the header actions of the analysis tab on ActivityMaintab,
 * opened through openMain. pick opens the drawer without animation, fires a menu item and returns
 * the next intent the activity started, or null if none; pickDialog asserts that null and reads
 * the dialog the item showed instead. The tests check which screen each item starts, the help
 * texts and outward links, the order button's route through a web view or Custom Tabs, and that
 * the tab's slider is filled from the backend.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import activities.AboutUs;
import activities.FanActivity;
import activities.LikedActivity;
import activities.SearchAndPopularActivity;
import activities.StoreActivity;

import ir.zalrora.freelancer.project1.PromoSliderTest;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import ui.ActivityMaintab;
import utility.Utility;

public class DrawerMenuTest extends MainTabTestCase {

    private ActivityMaintab main;
    private RelationShipAnalysisFragment analysis;

    /** The main screen with its analysis tab done loading. */
    private void openAnalysisTab() throws Exception {
        main = openMain();
        analysis = top(0, RelationShipAnalysisFragment.class);
        // Waiting for the option list's adapter shows the tab has finished loading before any
        // drawer item is tapped.
        await(() -> ((android.support.v7.widget.RecyclerView) analysis.getView().findViewById(R.id.rv)).getAdapter() != null);
    }

    /** Opens the drawer, as a swipe does, and taps the item; returns what it started. */
    private Intent pick(int item) {
        DrawerLayout drawer = (DrawerLayout) analysis.getView().findViewById(R.id.drawer_layout);
        // The drawer is opened on the right with animation off, so the menu can be used at once.
        drawer.openDrawer(Gravity.RIGHT, false);
        ((NavigationView) analysis.getView().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private String pickDialog(int item) {
        // Help items show a dialog instead of starting a screen, so no intent may have been
        // recorded.
        assertEquals(null, pick(item));
        return messageOf(awaitDialog());
    }

    @Test
    public void drawerItemsOpenTheScreensNothingElseOpens() throws Exception {
        openAnalysisTab();
        assertEquals(SearchAndPopularActivity.class.getName(), pick(R.id.drawer_search).getComponent().getClassName());
        assertEquals(FanActivity.class.getName(), pick(R.id.drawer_fans).getComponent().getClassName());
        assertEquals(StoreActivity.class.getName(), pick(R.id.menu_item_buy).getComponent().getClassName());
        assertEquals(LikedActivity.class.getName(), pick(R.id.drawer_liked).getComponent().getClassName());
        assertEquals(ir.zalrora.freelancer.project1.activity.MainActivity.class.getName(), pick(R.id.drawer_offers).getComponent().getClassName());
        assertEquals(AboutUs.class.getName(), pick(R.id.drawer_contact).getComponent().getClassName());
    }

    @Test
    public void drawerHelpItemsShowTheirTextsAndLinks() throws Exception {
        openAnalysisTab();
        // The FAQ and about texts are shown with Persian digits, while the rules text is shown as
        // stored.
        assertEquals(Utility.toPersianNumber(main.getString(R.string.faq)), pickDialog(R.id.drawer_faq));
        assertEquals(Utility.toPersianNumber(main.getString(R.string.about_us_des)), pickDialog(R.id.drawer_about));
        assertEquals(main.getString(R.string.app_rules_des), pickDialog(R.id.drawer_rules));

        assertEquals("http://cafebazaar.ir/developer/appvendor", pick(R.id.drawer_apps).getDataString());
        // Inviting sends a share intent aimed at the Instagram app, with the share drawable's
        // resource URI as the stream.
        Intent invite = pick(R.id.drawer_invite);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals("com.instagram.android", invite.getPackage());
        assertTrue(invite.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/drawable/share"));
        assertEquals("com.instagram.android", pick(R.id.drawer_instagram).getPackage());
        // Telegram is reached through a resolve URI; which domain it names is not checked here.
        assertTrue(pick(R.id.drawer_telegram).getDataString().startsWith("tg://resolve?domain="));
        Intent email = pick(R.id.drawer_email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + main.getString(R.string.about_us_email), email.getDataString());
    }

    @Test
    public void orderButtonOpensTheOrderPageInWebViewOrCustomTab() throws Exception {
        openAnalysisTab();
        // With no Custom Tabs browser installed, the order button opens WebViewActivity and passes
        // the page address in extra.url.
        click(analysis.getView().findViewById(R.id.searchactfol));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.appvendor.example/order", web.getStringExtra("extra.url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The web view is the first child of the content frame, and the last URL it loaded must
        // match the extra.
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.appvendor.example/order", shadowOf(webView).getLastLoadedUrl());

        // Once a browser supporting Custom Tabs is registered, the same tap opens the page in that
        // browser's package instead.
        PromoSliderTest.installCustomTabsBrowser("com.example.browser");
        click(analysis.getView().findViewById(R.id.searchactfol));
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.browser", tab.getPackage());
        assertEquals("http://www.appvendor.example/order", tab.getDataString());
    }

    @Test
    public void analysisTabShowsTheBackendSlides() throws Exception {
        openAnalysisTab();
        LinearLayout slider = (LinearLayout) analysis.getView().findViewById(R.id.mainLinearLayout);
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        // Slides arrive from the backend asynchronously, so the pager's adapter is awaited; after
        // that, three slides are expected, the slider visible and the progress bar gone.
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(View.GONE, analysis.getView().findViewById(R.id.progressBar).getVisibility());
    }
}

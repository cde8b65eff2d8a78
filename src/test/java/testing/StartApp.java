/*
 * Moves through the app one activity at a time. follow takes the intent the current activity
 * started and builds the next activity with that intent. snap and write measure, lay out and draw
 * a window's decor view into a bitmap and save it. The shot counter numbers the files in the order
 * they are taken, so calling snap in the order the screens should be listed keeps the folder in
 * flow order.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;

import mmz.applex.followgram.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import activities.CheckActivity;

/**
 * The README's start command: runs the app from its launcher activity against the replacement
 * servers (demo data), signs in on the sign-in page as a person would, and writes a PNG of each
 * screen it reaches to screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {
    /**
     * Counts the files written so far; write increments it first, so the first file is
     * 01-splash.png.
     */
    private int shot = 0;

    @Test
    public void start() throws Exception {
        servers.withDemoData();
        Activity screen = Robolectric.buildActivity(CheckActivity.class).setup().get();
        snap(screen, "splash");
        screen = follow(screen);
        snap(screen, "first");

        click(screen.findViewById(R.id.btn_login));
        screen = follow(screen);
        snap(screen, "sign-in");
        WebView webView = (WebView) screen.findViewById(R.id.wv_login);
        // The form is posted directly, and its redirect target is handed to the page's
        // WebViewClient as if the WebView were navigating there; that is what moves the app on
        // from sign-in to the next activity.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, postSignInForm("demo", "demo"));
        screen = follow(screen);
        // The main screen opens with a dialog: it is shot on its own and then dismissed, so the
        // main screen is shot without it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        snap(ShadowDialog.getLatestDialog(), "main-rules");
        ShadowDialog.getLatestDialog().dismiss();
        snap(screen, "main");

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Each tab gets three seconds of real time, with the looper idled, for its content to
            // load before the shot.
            long until = System.currentTimeMillis() + 3000;
            await(() -> System.currentTimeMillis() > until);
            snap(screen, "tab-" + tabs.getTabAt(i).getText());
        }
    }

    /** Waits for the screen to start the next one, and starts it. */
    private Activity follow(Activity from) {
        final Intent[] next = new Intent[1];
        // Each check takes the next started intent off the queue; the array keeps the non-null
        // one, because the lambda can only capture effectively final variables.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The new activity is built with that same intent, so its extras reach it.
        return Robolectric.buildActivity(classOf(next[0]), next[0]).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Expects an explicit intent: the class is loaded from the component's class name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void snap(Activity activity, String name) throws Exception {
        write(activity.getWindow().getDecorView(), name, View.MeasureSpec.EXACTLY);
    }

    private void snap(Dialog dialog, String name) throws Exception {
        // AT_MOST lets a dialog take its own height, up to the screen's, while an activity is
        // forced to the full 1280.
        write(dialog.getWindow().getDecorView(), name, View.MeasureSpec.AT_MOST);
    }

    private void write(View view, String name, int heightMode) throws Exception {
        // 720 by 1280 pixels is the configured 360 by 640 dp screen at the xhdpi density factor of
        // 2.
        int width = 720;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, heightMode));
        view.layout(0, 0, width, view.getMeasuredHeight());
        // The height is at least 1, because a bitmap with zero height cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Two-digit numbers keep the files sorted in the order taken while there are fewer than
        // 100 of them.
        File file = new File("screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}

package activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import data.UserData;

import mmz.applex.followgram.R;

import ui.ActivityMaintab;

/**
 * Shows Instagram's sign-in page. Signing in ends on accounts/login/done/?sessionid=<token>; that
 * token becomes the saved access token and the main tabs open.
 */
public class WebviewLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_login);

        final String baseUrl = getString(R.string.instagram_base_url);
        WebView webView = (WebView) findViewById(R.id.wv_login);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(baseUrl + "accounts/login/done/"))
                    return false;
                String token = Uri.parse(url).getQueryParameter("sessionid");
                if (token == null || token.length() == 0)
                    return false;
                UserData userData = UserData.getInstance();
                userData.setAccessToken(token);
                userData.saveToFile(WebviewLoginActivity.this);
                startActivity(new Intent(WebviewLoginActivity.this, ActivityMaintab.class));
                finish();
                return true;
            }
        });
        webView.loadUrl(baseUrl + "accounts/login/");
    }
}

/*
 * Shows a web page in an in-app WebView. The action bar title and the URL come from the launching
 * Intent under the extraTitle and extraURL keys. Before loading, it clears all cookies and flushes
 * the cookie store. Links the page follows load in the same WebView through MyWebViewClient
 * instead of being handed to another app.
 */
package tech.selrilin.kickapp.ui.profile;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import tech.selrilin.kickapp.R;

public class WebViewActivity extends AppCompatActivity {


    public static final String extraTitle = "extraTitle";
    public static final String extraURL = "extraURL";
    /**
     * Both overrides load the requested address into this same view and return true, so the system
     * does not open it elsewhere.
     */
    private static class MyWebViewClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        // Для старых устройств
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_webview);

        Intent intent = getIntent();
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and then the title
        // and Up arrow are skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(
                    intent.getStringExtra(WebViewActivity.extraTitle));
        }
        WebView myWebView = findViewById(R.id.web_view);
        myWebView.setWebViewClient(new MyWebViewClient());
        // Passing null means no callback when removal ends. flush then writes the cookie store to
        // persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        myWebView.loadUrl(intent.getStringExtra(WebViewActivity.extraURL));
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the Up arrow included, closes the screen.
        finish();
        return true;
    }
}

/*
 * WebView client that ties page loads to the hosting activity. It logs each start and finish, and
 * toggles the loading spinner when the activity's showLoading is set. It can close the activity
 * through a query flag on the starting URL, and it uses the page's title when the toolbar title is
 * empty.
 */
package app.ui.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.velririx.albus.china.ui.web.WebViewActivity;

import timber.log.Timber;

public class WebViewPageClient extends WebViewClient {

    public final WebViewActivity webViewActivity;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        Timber.d("onPageFinished: url " + url, new Object[0]);
        Timber.d("### ## onPageFinished: view.getTitle() " + view.getTitle(),
                new Object[0]);

        if (webViewActivity.showLoading) {
            webViewActivity.binding.mLoadingBinding.progressBar.setVisibility(View.GONE);
        }

        // The page title fills the toolbar only when it is empty, so a title the activity set
        // beforehand is kept.
        if ("".equals(webViewActivity.binding.mToolbarBinding.toolbarTitle.getText().toString())) {
            webViewActivity.setupToolbar(view.getTitle());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Timber.d("onPageStarted: url " + url, new Object[0]);

        Uri uri = Uri.parse(url);
        // A "WebViewAutoClose=true" query parameter closes the screen with RESULT_OK
        for (String key : uri.getQueryParameterNames()) {
            if ("WebViewAutoClose".equals(key)) {
                if ("true".equals(uri.getQueryParameter(key))) {
                    webViewActivity.setResult(Activity.RESULT_OK);
                    // finish only schedules the close; the loop and the rest of this method still
                    // run.
                    webViewActivity.finish();
                }
            }
        }

        super.onPageStarted(view, url, favicon);

        if (webViewActivity.showLoading) {
            webViewActivity.binding.mLoadingBinding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public WebViewPageClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }
}

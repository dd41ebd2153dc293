/*
 * Confirms every JavaScript alert at once and returns true, so WebView shows no dialog; the
 * activity passed in is not stored.
 */
package app.ui.web;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import co.velririx.albus.china.ui.web.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {

    public WebViewChromeClient(WebViewActivity webViewActivity) {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }
}

/*
 * Abstract base for the web view screen's binding. It keeps the WebView, the send mail button and
 * its FrameLayout, and the included loading and toolbar bindings, registering each included
 * binding as a child of this one when it is present. The fields are final, so all views are fixed
 * at construction.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView mWebView;
    public final ToolbarBinding mToolbarBinding;
    public final Button mSendMailButton;
    public final FrameLayout mSendMailLayout;
    public final LoadingBinding mLoadingBinding;

    public WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView,
                          Button sendMailButton, FrameLayout sendMailLayout,
                          LoadingBinding loadingBinding,
                          ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.mWebView = webView;
        this.mSendMailButton = sendMailButton;
        this.mSendMailLayout = sendMailLayout;
        this.mLoadingBinding = loadingBinding;
        // Included bindings may be absent, so each one is only registered when non-null.
        if (this.mLoadingBinding != null) {
            setContainedBinding(mLoadingBinding);
        }
        this.mToolbarBinding = toolbarBinding;
        if (this.mToolbarBinding != null) {
            setContainedBinding(mToolbarBinding);
        }
    }

}

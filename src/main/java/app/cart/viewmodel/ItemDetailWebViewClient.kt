/*
 * Connects the product WebView to the fragment. Page start and finish events set the binding's
 * add-to-cart flag, and link handling decides what the WebView loads itself. Which
 * shouldOverrideUrlLoading overload the WebView calls depends on the platform version, so the two
 * overloads apply different rules.
 */
package app.cart.viewmodel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class ItemDetailWebViewClient(private val fragment: ItemDetailFragment) : WebViewClient() {

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    fragment.binding.setCanAddToCart(false)
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    fragment.binding.setCanAddToCart(true)
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    // Links with the app's own scheme are handed to the system as intents
    return if (url?.startsWith("albus://") == true) {
      val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
      }
      fragment.startActivity(intent)
      true
    } else {
      super.shouldOverrideUrlLoading(view, url)
    }
  }

  /**
   * http, https and missing or empty schemes are loaded in the WebView. Any other scheme, such as
   * "tel:", is sent out as an ACTION_VIEW intent, and true keeps the page where it is.
   */
  override fun shouldOverrideUrlLoading(
    view: WebView?,
    request: WebResourceRequest?
  ): Boolean {
    val scheme = request?.url?.scheme
    return if (scheme == "http" || scheme == "https") {
      super.shouldOverrideUrlLoading(view, request)
    } else if (scheme.isNullOrEmpty()) {
      super.shouldOverrideUrlLoading(view, request)
    } else {
      val intent = Intent(Intent.ACTION_VIEW).apply {
        data = request?.url
      }
      // A scheme that no installed app handles leaves the page as it is.
      try {
        fragment.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        Timber.e(e)
      }
      true
    }
  }
}

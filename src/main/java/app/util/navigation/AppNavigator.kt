/*
 * Starts activities for external links, this app's system settings page and an in-app web view.
 * Privacy policy and terms each resolve a title and URL from string resources and go through
 * openWebView, which hands them to WebViewActivity as "title" and "url" extras.
 */
package app.util.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import co.velririx.albus.china.R
import co.velririx.albus.china.ui.web.WebViewActivity

class AppNavigator {

    fun openUrl(context: Context, url: String) {
        // ACTION_VIEW lets the system pick a handler; startActivity throws
        // ActivityNotFoundException if none exists.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openAppSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.parse("package:co.velririx.albus.china")
        }
        context.startActivity(intent)
    }

    fun openPrivacyPolicy(context: Context) = openWebView(
        context,
        context.getString(R.string.privacy_policy_label),
        context.getString(R.string.url_privacy_policy)
    )

    fun openTerms(context: Context) = openWebView(
        context,
        context.getString(R.string.terms_label),
        context.getString(R.string.url_terms)
    )

    fun openWebView(context: Context, title: String, url: String) =
        context.startActivity(Intent().apply {
            putExtra("title", title)
            putExtra("url", url)
            setClass(context, WebViewActivity::class.java)
        })
}

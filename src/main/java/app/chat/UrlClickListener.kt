/*
 * Opens links tapped in bot messages in the app's web view, titled with the app name; returning
 * true reports the click as handled.
 */
package app.chat

import android.content.Context
import co.velririx.albus.china.BaseApplication
import co.velririx.albus.china.R
import com.qiyukf.unicorn.api.OnBotEventListener

class UrlClickListener(val app: BaseApplication) : OnBotEventListener() {

    override fun onUrlClick(context: Context, url: String): Boolean {
        app.navigatorLazy.value.openWebView(context, app.getString(R.string.app_name), url)
        return true
    }
}

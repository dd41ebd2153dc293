/*
 * Connects the signed-in user to the Unicorn customer-service SDK. initialize attaches the user's
 * id and a JSON array of device and app details as user info. openChat launches the SDK's service
 * screen, titled with the app name. Calling initialize first is what sets the user info before any
 * chat is opened.
 */
package app.helper

import android.app.Activity
import android.content.Context
import android.os.Build
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Me
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import timber.log.Timber

class SupportChat(private val context: Context) {

    fun initialize(me: Me, verificationCode: String) {
        Timber.d("### qiyufk initializing...")

        val userInfo = YSFUserInfo()
        userInfo.userId = me.id

        val osVersion = Build.VERSION.RELEASE
        val deviceName = Build.MODEL
        val appVersion = "2.7.0"
        // The support link is built from the user id and is attached as the href of the last data
        // entry.
        val supportUrl = "https://app-host.example/admin/users/${me.id}"

        userInfo.data = buildUserInfoData(me, osVersion, appVersion, deviceName, supportUrl)
        Unicorn.setUserInfo(userInfo)
    }

    fun openChat(activity: Activity) {
        openServiceChat(activity)
    }

    fun buildUserInfoData(me: Me, osVersion: String, appVersion: String, deviceName: String, supportUrl: String): String {
        // Builds the JSON array as raw text. The phone number entry has no index or label, while
        // the other six entries carry index 0 to 5 and a label. The platform value is fixed to
        // android.
        return """[
                {"key":"mobile_phone", "value": "${me.phoneNumber}", "hidden":false},
                {"index":0, "key":"os_version", "label":"OS version", "value":"$osVersion"},
                {"index":1, "key":"app_version", "label":"APP version", "value":"$appVersion"},
                {"index":2, "key":"device_name", "label":"Device", "value":"$deviceName"},
                {"index":3, "key":"platform_name", "label":"Platform", "value":"android"},
                {"index":4, "key":"user_id", "label":"User ID", "value":"${me.id}"},
                {"index":5, "key":"support_url", "label":"Support URL", "value":"click", "href":"$supportUrl"}
            ]
            """.trimMargin()
    }

    fun openServiceChat(activity: Activity) {
        val title = context.getString(R.string.app_name)
        // The ConsultSource uses the app host as its source URL and the app name as its title.
        Unicorn.openServiceActivity(
            activity,
            title,
            ConsultSource("https://app-host.example", title, null)
        )
    }
}

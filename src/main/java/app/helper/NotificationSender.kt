/*
 * Builds and posts one notification that opens SplashActivity when tapped, optionally carrying a
 * deep link as the intent data. The title falls back to the app name when it is null or empty. The
 * same string resource serves as both channel id and notification tag, with id 0, so each new
 * notification replaces the previous one.
 */
package app.helper

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import co.velririx.albus.china.R
import co.velririx.albus.china.ui.splash.SplashActivity
import androidx.core.app.NotificationCompat
import timber.log.Timber

class NotificationSender(private val context: Context) {

    fun showNotification(title: String?, deepLink: String?, message: String?) {
        Timber.d("### sendNotification(): title=${title}, deepLink=$deepLink, message=$message")

        val notificationTitle = title?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.app_name)

        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("local_notification", false)
            // Only a non-empty link sets data; otherwise the splash screen starts with no URI.
            if (!deepLink.isNullOrEmpty()) {
                data = Uri.parse(deepLink)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Request code 0 with FLAG_ONE_SHOT means this pending intent can be sent only once.
        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.push_notice))
        notificationBuilder.apply {
            setSmallIcon(R.drawable.ic_stat_notify_msg)
            setContentTitle(notificationTitle)
            setContentText(message)
            setAutoCancel(true)
            // -1 is the ARGB int for opaque white.
            setColor(-1)
            setSound(soundUri)
            setContentIntent(pending)
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(context.getString(R.string.push_notice), 0, notificationBuilder.build())
    }
}

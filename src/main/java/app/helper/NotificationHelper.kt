/*
 * Sets a daily repeating alarm that first fires at noon on the day after installation, and posts
 * local notifications that reopen the app through SplashActivity. scheduleNextDayNoonAlarm does
 * nothing if the install date is unknown or a flag in UserPrefs' SharedPreferences is already set.
 * showNotification takes its channel id and tag from the same string resource and always uses id
 * 0, so each call replaces the notification posted before.
 */
package app.helper

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import app.session.UserPrefs
import co.velririx.albus.china.R
import co.velririx.albus.china.receive.NextDayOfInstallationBroadcastReceiver
import co.velririx.albus.china.ui.splash.SplashActivity
import androidx.core.app.NotificationCompat
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class NotificationHelper(private val context: Context, private val preferences: UserPrefs) {
    fun scheduleNextDayNoonAlarm(installationDate: Date?, currentDate: Date) {
        if (installationDate == null || preferences.sharedPreferences.getBoolean("co.velririx.albus.china.PREF_KEY_NEXT_DAY_OF_INSTALLATION_NOTIFIED", false)) return

        // Calculate next day of installation noon
        val nextDayOfInstallation = Calendar.getInstance()
        nextDayOfInstallation.setTime(installationDate)
        nextDayOfInstallation.clear(Calendar.MINUTE)
        nextDayOfInstallation.clear(Calendar.SECOND)
        nextDayOfInstallation.clear(Calendar.MILLISECOND)
        // HOUR is the 12-hour field, so the final HOUR 0 with AM_PM set to PM gives 12:00 noon; an
        // install at 21:40 becomes 12:00 the same day, then 12:00 the next day after the add
        // below.
        nextDayOfInstallation[Calendar.HOUR] = 0 // ampm as well
        nextDayOfInstallation[Calendar.AM_PM] = Calendar.AM
        nextDayOfInstallation[Calendar.HOUR] = 0
        nextDayOfInstallation[Calendar.AM_PM] = Calendar.PM
        nextDayOfInstallation.add(Calendar.DATE, 1)
        Timber.d("### the next day NOON of installation=" + nextDayOfInstallation.getTime())

        // Set the alarm on newbie users only
        if (!currentDate.after(nextDayOfInstallation.getTime())) {
            // Reached only while now is at or before that noon, so users past their first day get
            // no alarm.
            val intent = Intent(context, NextDayOfInstallationBroadcastReceiver::class.java)
            intent.putExtra("co.velririx.albus.china.EXTRA_KEY_ALARM_ID", 2222)
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Set auto-repeat in 24 hours
            val defaultAlarmInterval = (24 * 60 * 60 * 1000L)
            // Cancelling first drops any alarm left by an earlier call with the same intent and
            // request code 0 before the new one is set.
            alarmManager.cancel(pendingIntent)
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                nextDayOfInstallation.getTimeInMillis(),
                defaultAlarmInterval,
                pendingIntent
            )
            Timber.d("### alarm set for the next day NOON of installation.")
        }
    }

    fun showNotification(
        title: String = context.getString(R.string.app_name),
        message: String,
        uri: String? = null
    ) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("local_notification", true)
        // A non-empty uri becomes the intent data that SplashActivity receives; an empty one is
        // ignored.
        if (uri != null && uri.isNotEmpty()) intent.setData(Uri.parse(uri))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent be sent only once, which matches a notification
        // that auto-cancels on tap.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.push_notice))
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notify_msg)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setColor(Color.WHITE)
        notificationBuilder.setSound(notificationSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        val notificationId = 0
        nm.notify(context.getString(R.string.push_notice), notificationId, notificationBuilder.build())
    }
}

package co.velririx.albus.china.receive

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.helper.NotificationHelper
import app.session.UserPrefs
import co.velririx.albus.china.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The reminder at noon on the day after installation (scheduled by
 * NotificationHelper.scheduleNextDayNoonAlarm): shows it once, marks it shown so it is not
 * scheduled again, and stops the repeating alarm.
 */
class NextDayOfInstallationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(EXTRA_KEY_ALARM_ID, -1) != ALARM_ID) return

        val prefs = get<UserPrefs>()
        if (prefs.preferences.getBoolean(PREF_KEY_NOTIFIED, false)) return

        get<NotificationHelper>().showNotification(
            message = context.getString(R.string.notification_next_day_of_installation_message)
        )
        prefs.preferences.edit().putBoolean(PREF_KEY_NOTIFIED, true).apply()

        // The alarm repeats every 24 hours until it is cancelled with the same PendingIntent.
        val alarmIntent = Intent(context, NextDayOfInstallationBroadcastReceiver::class.java)
        alarmIntent.putExtra(EXTRA_KEY_ALARM_ID, ALARM_ID)
        val pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
    }

    companion object {
        private const val EXTRA_KEY_ALARM_ID = "co.velririx.albus.china.EXTRA_KEY_ALARM_ID"
        private const val ALARM_ID = 2222
        private const val PREF_KEY_NOTIFIED = "co.velririx.albus.china.PREF_KEY_NEXT_DAY_OF_INSTALLATION_NOTIFIED"
    }
}

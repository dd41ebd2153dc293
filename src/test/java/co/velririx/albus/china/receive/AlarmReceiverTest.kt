/*
 * Moves the clock to the 10th of next month and saves a user whose trial deadline lies in the
 * future. It then broadcasts a package replacement to the alarm receiver and fires the alarm it
 * schedules. It checks the notification that results: its channel, its title and an intent that
 * opens the splash screen with the past-order link. The main looper must be idled after each
 * broadcast so the receiver runs before the next step.
 */
package co.velririx.albus.china.receive

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.address.data.MeSaver
import app.util.AppUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Me
import co.velririx.albus.china.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** The reminder alarm: armed when the app is updated, it posts a notification that opens the splash. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theAlarmPostsTheTrialReminderWhoseIntentOpensTheSplashWithItsLink() {
        // The 1st, the 20th and the month's last two days are the monthly reminder's: the alarm
        // goes off on the 10th of next month (the receive package reads Robolectric's clock).
        val tenth = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DATE, 10) }
        // The jump is asserted, so a clock that refused to move fails here and not later with the
        // wrong reminder.
        assertTrue(SystemClock.setCurrentTimeMillis(tenth.timeInMillis))
        // The deadline is three days and five hours after the server time; the title expected
        // below is the last-three-days one.
        val deadline = Date(AppUtils.getServerTimeMillis() + TimeUnit.DAYS.toMillis(3) + TimeUnit.HOURS.toMillis(5))
        runBlocking {
            GlobalContext.get().get<MeSaver>().saveMe(Me("u1202", "13700001202", invitationCode = "INV1202",
                firstFreePastOrderTrialDeadline = deadline))
        }

        // An explicit target sends the broadcast to AlarmReceiver alone; this is what schedules
        // the alarm.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:${context.packageName}"))
            .setClass(context, AlarmReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if nothing was scheduled.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // Firing the alarm means sending the intent saved in its PendingIntent.
        context.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = context.getSystemService(NotificationManager::class.java)
        // The notification is looked up by the push_notice string as its tag and by id 0.
        val notification = shadowOf(notifications).getNotification(context.getString(R.string.push_notice), 0)
        // Posted to a channel the app created, or a phone would not show it.
        assertNotNull(notifications.getNotificationChannel(notification.channelId))
        assertEquals(context.getString(R.string.past_order_last_3days_title), shadowOf(notification).contentTitle)
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals(Uri.parse("albus://pastorder"), open.data)
        assertTrue(open.getBooleanExtra("local_notification", false))
    }
}

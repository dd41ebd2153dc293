/*
 * Handles two kinds of broadcast: a replacement of this app's own package, and an alarm whose
 * albus_alarm_id extra is 2222; any other intent is only logged. For the alarm, the day of the
 * month decides the text. On day 1, day 20 and the last two days, a monthly message is built, but
 * only when j.z.AppUtils finds no PhotoPack for the previous month. On the other days, a
 * past-order trial message is built, but only when exactly 3 or 7 whole days remain.
 * sendNotification2 posts the chosen title and text as a notification that opens SplashActivity.
 */
package co.velririx.albus.china.receive;

import app.util.AppUtils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.Me;
import co.velririx.albus.china.domain.model.PhotoPack;
import co.velririx.albus.china.ui.splash.SplashActivity;

import androidx.core.app.NotificationCompat;

import timber.log.Timber;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("### onReceive: action[" + intent.getAction()
                + "] PackageName[" + intent.getDataString(), new Object[0]);
        Timber.d("### onReceive: intent["+intent+"] albus_alarm_id[" +  intent.getIntExtra("albus_alarm_id", -1), new Object[0]);

        // Package broadcasts carry the package as a package: URI, so the data string is compared
        // with this form of the app's own name, and other packages are ignored.
        final String MY_PACKAGE_REPLACED = String.format("package:%s", context.getPackageName());
        if(Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            if(MY_PACKAGE_REPLACED.equals(intent.getDataString())) {
                j.z.AppUtils.setLocalNotificationTime(context);
            }
            // A package broadcast never reaches the alarm handling, even when it is for another
            // package.
            return;
        }

        if(intent.getIntExtra("albus_alarm_id", -1) == 2222) {
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            // getActualMaximum gives this month's length. In a 30-day month the last two days are
            // 29 and 30, and in a 28-day February they are 27 and 28, so they never collide with
            // day 1 or 20.
            int startBeforeDay = now.getActualMaximum(Calendar.DATE) - 1;
            int endDay = now.getActualMaximum(Calendar.DATE);
            int day = now.get(Calendar.DATE);
            String pastOrderMessage = "";
            String pastOrderTitle = "";
            String message = "";

            if (day == 1 || day == 20 || day == startBeforeDay || day == endDay) {
                //通常の通知
                Timber.d("### checkNotification()", new Object[0]);
                int displayYear = now.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so read as a one-based month it names the previous
                // month. On 1 March it is 2, which is February.
                int displayMonth = now.get(Calendar.MONTH);


                // January reads as 0, so it becomes December of the previous year before the month
                // name is formatted.
                if (displayMonth == 0) {
                    displayYear = displayYear - 1;
                    displayMonth = 12;
                }

                PhotoPack photoPack = j.z.AppUtils.getPhotoPackByYearAndMonth(context, context.getString(R.string.month_name, displayYear, displayMonth));
                Timber.d("### checkNotification: photoPack "+photoPack, new Object[0]);

                // A non-null pack leaves message empty, so nothing is sent on these days.
                if (photoPack == null) { //写真がなければメッセージ設定
                    displayMonth = now.get(Calendar.MONTH);
                    displayMonth = displayMonth == 0 ? 12 : displayMonth;

                    if (day == 1) {
                        //月初1日の通知
                        message = context.getString(R.string.notification_fist_day_message, displayMonth);
                    } else if (day == 20) {
                        //20日の通知
                        int preYear = now.get(Calendar.YEAR);
                        // On 20 January MONTH is 0, so the -1 wraps to 11 and the year drops by
                        // one.
                        int preMonth2 = now.get(Calendar.MONTH) -1;

                        preMonth2 = preMonth2 == -1 ? 11 : preMonth2;
                        preYear = preMonth2 == 11 ? preYear - 1 : preYear;

                        // set leaves the current milliseconds in place, and the divide and
                        // multiply by 1000 strip them. Run on 20 March, this gives 1 February
                        // 00:00:00.000.
                        now.set(preYear, preMonth2, 1, 0,0,0);

                        if (j.z.AppUtils.hasOrders(context, now.getTimeInMillis()/1000*1000)) {
                            message = context.getString(R.string.notification_middle_day_message_making);
                        }else{
                            message = context.getString(R.string.notification_middle_day_message, displayMonth);
                        }

                    } else if (day == startBeforeDay) {
                        //末日手前の通知
                        message = context.getString(R.string.notification_end_before_day_message, displayMonth);
                    } else if (day == endDay) {
                        //末日の通知
                        int hour = now.get(Calendar.HOUR);
                        int ampm = now.get(Calendar.AM_PM);
                        // HOUR is the 12-hour field, so together with PM this matches only runs
                        // from 16:00 to 16:59 on the last day. At other hours message stays empty.
                        if (ampm == Calendar.PM && hour == 4) {
                            message = context.getString(R.string.notification_end_day_message);
                        }
                    }
                }

                if ( ! message.isEmpty() ){
                    Timber.d("### sendNotification: message " + message, new Object[0]);
                    sendNotification2(context, context.getString(R.string.app_name), message, "");
                }

            } else {
                // On the other days, remind of the free past-order trial deadline
                Me me = j.z.AppUtils.getMe(context);
                int trialDayRest = 0;
                if (me != null && me.getFirstFreePastOrderTrialDeadline() != null) {
                    long timeRes = me.getFirstFreePastOrderTrialDeadline().getTime() - AppUtils.getServerTimeMillis();
                    if (timeRes > 0){
                        // Integer division truncates, so 3 days and 20 hours gives 3. A null Me, a
                        // null deadline or a deadline already past keeps 0, which matches no case.
                        trialDayRest = (int) (timeRes / (1000 * 60 * 60 * 24));
                    }
                }
                String dateString = AppUtils.trialDeadlineDateTextJp(context);

                switch (trialDayRest) {
                    case 3:
                        pastOrderTitle = context.getString(R.string.past_order_last_3days_title);
                        pastOrderMessage = context.getString(R.string.past_order_last_3days_message, dateString);
                        break;
                    case 7:
                        pastOrderTitle = context.getString(R.string.past_order_last_7days_title);
                        pastOrderMessage = context.getString(R.string.past_order_last_7days_message, dateString);
                        break;
                    default:
                        break;
                }
                if (! "".equals(pastOrderTitle) && ! "".equals(pastOrderMessage) ){
                    sendNotification2(context, pastOrderTitle, pastOrderMessage, "albus://pastorder");
                }
            }
            // Runs after every alarm with this id, whether or not a notification was sent, just as
            // it runs when this app's package is replaced.
            j.z.AppUtils.setLocalNotificationTime(context);
        }
    }

    /**
     * Uses the push_notice string as the channel id and as the notify tag, with id 0, so each new
     * notification replaces the one shown before. An empty invokeLink leaves the intent without
     * data, and FLAG_ONE_SHOT lets the PendingIntent fire once.
     */
    public final void sendNotification2(Context context, String title, String message, String invokeLink) {
        Timber.d("### sendNotification(): title="+title+", message="+message, new Object[0]);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("local_notification", true);
        if (! "".equals(invokeLink)) {
            intent.setData(Uri.parse(invokeLink));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE);

        // Builder
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.push_notice));

        builder.setSmallIcon(R.drawable.ic_stat_notify_msg);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setColor(Color.WHITE);
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(pendingIntent);

        // 通知発行
        notificationManager.notify(context.getString(R.string.push_notice), 0, builder.build());
    }
}

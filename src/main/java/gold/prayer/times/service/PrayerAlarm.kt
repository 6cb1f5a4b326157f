/*
 * Turns a received alarm broadcast into a notification and cancels alarms by request code.
 * onReceive first injects the receiver through the application's generated component and makes
 * sure the reminders channel exists. It then reads a ReminderPrayer or an AlarmEntry from the
 * intent, preferring the prayer when both are present. It posts a notification keyed by the prayer
 * index or the entry's id, and ignores an intent that carries neither.
 */
package gold.prayer.times.service

import alarm.PrayerAlarmInjector
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import dagger.hilt.internal.GeneratedComponentManager
import model.AlarmEntry
import model.ReminderPrayer

/**
 * Receives the alarms set for prayer reminders (extra "extra_alarm") and for activities ("extra_alarm_activity").
 */
class PrayerAlarm : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as PrayerAlarmInjector).injectAlarm(this)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creating a channel that already exists leaves it in place, so this can run on every
        // broadcast before notify.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_HIGH))
        val prayer = intent.getParcelableExtra<ReminderPrayer>("extra_alarm")
        val activity = intent.getParcelableExtra<AlarmEntry>("extra_alarm_activity")
        val (id, title, text) = when {
            // The reminder's prayerName holds the prayer's time.
            prayer != null -> Triple(prayer.prayerIndex, nameOf(prayer.prayerIndex), "It's time for ${nameOf(prayer.prayerIndex)} (${prayer.prayerName})")
            // The notification id is the entry's Long id converted to Int; the text puts the time
            // first as HH:mm, for example "06:30 Run".
            activity != null -> Triple(activity.id.toInt(), activity.title, "${DateFormat.format("HH:mm", activity.time)} ${activity.title}")
            else -> return
        }
        // Posting again under the same id replaces the earlier notification with that id;
        // auto-cancel dismisses it when tapped.
        manager.notify(id, NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build())
    }

    /**
     * Cancels the alarm set under this request code (a prayer index, or an activity's id plus a day offset).
     */
    fun cancelAlarm(context: Context, requestCode: Int) {
        // A PendingIntent is matched by request code and by Intent.filterEquals, not by extras, so
        // this bare intent finds an alarm set with the same code and target class.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(context, PrayerAlarm::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        // The PendingIntent itself is cancelled as well, so it can no longer be sent.
        pendingIntent.cancel()
    }

    companion object {
        private const val CHANNEL = "reminders"
        /**
         * Row order: index 0 is Imsak and index 6 is Isha; nameOf throws for any index outside
         * 0..6.
         */
        private val names = listOf("Imsak", "Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha")

        /**
         * The name of the prayer in row index.
         */
        fun nameOf(index: Int) = names[index]

        /**
         * Static entry point that forwards to the instance method on the given receiver.
         */
        fun cancel(alarm: PrayerAlarm, context: Context, requestCode: Int) = alarm.cancelAlarm(context, requestCode)
    }
}

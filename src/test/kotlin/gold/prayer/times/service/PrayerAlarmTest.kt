/*
 * Sends broadcasts straight to PrayerAlarm and reads Robolectric's shadow NotificationManager and
 * AlarmManager to check what it does. One test gives each of its two kinds of extra a broadcast
 * and expects one notification per extra. The other schedules a repeating alarm itself and expects
 * PrayerAlarm.cancel, given only the request code, to remove it.
 */
package gold.prayer.times.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import model.AlarmEntry
import model.ReminderPrayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alarms' broadcasts reach the manifest's PrayerAlarm, which posts a notification for each. */
@RunWith(RobolectricTestRunner::class)
class PrayerAlarmTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read shows the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Test
    fun eachExtraPostsItsNotification() {
        // The index 4 reminder is expected to be posted with the title "Asr" and its time in the
        // text.
        app.sendBroadcast(Intent(app, PrayerAlarm::class.java).putExtra("extra_alarm", ReminderPrayer(4, "15:19", true)))
        app.sendBroadcast(Intent(app, PrayerAlarm::class.java)
            .putExtra("extra_alarm_activity", AlarmEntry(42, "Read", 0, "7", false)))
        // Broadcast receivers run on the main looper, so nothing is posted until it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .associate { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        assertEquals(setOf("Asr", "Read"), posted.keys)
        assertTrue(posted["Asr"]!!.contains("15:19"))
    }

    @Test
    fun aCancelledReminderLeavesNoAlarm() {
        val intent = Intent(app, PrayerAlarm::class.java).putExtra("extra_alarm", ReminderPrayer(3, "12:14", true))
        // Request code 3, which cancel must rebuild from the number alone to match this
        // PendingIntent.
        val pending = PendingIntent.getBroadcast(app, 3, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        app.getSystemService(AlarmManager::class.java)!!.setInexactRepeating(AlarmManager.RTC_WAKEUP, 0, AlarmManager.INTERVAL_DAY, pending)
        assertEquals(1, alarms.scheduledAlarms.size)
        // Called on the companion with a fresh receiver instance and the same request code 3 used
        // above.
        PrayerAlarm.cancel(PrayerAlarm(), app, 3)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}

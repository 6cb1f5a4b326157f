/*
 * Tests MainActivity's Compose home screen under Robolectric, with a local server, a granted
 * London location and a paused Choreographer. The helpers walk the view tree to the Compose roots
 * and their unmerged semantics trees to read texts and tap the clickable node around a text.
 * settle pumps the main looper with real sleeps in between. Screen tests compare the shown times
 * with the server's own JSON and toggle reminders, then check the shadow alarms and the dao. The
 * remaining tests call PrayerUtils.nextPrayer and IntervalTextFunction directly.
 */
package gold.prayer.times.ui.main

import android.Manifest
import android.app.AlarmManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import component.SingletonComponentImpl
import gold.prayer.times.di.AlifApp
import gold.prayer.times.service.PrayerAlarm
import helpers.prayersOf
import java.net.URL
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.PrayerTime
import model.ReminderPrayer
import model.TimingSchedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import time.DateTime
import util.PrayerUtils

/** The home screen and its prayer reminders through MainActivity, and the rules of the next prayer and its countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository get() = ((app as AlifApp).generatedComponent() as SingletonComponentImpl).provideRepository()
    /**
     * The order matches the stored reminder indices: Fajr is index 1, as in the ReminderPrayer(1,
     * ...) alarm below.
     */
    private val names = listOf("Imsak", "Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha")

    @Before
    fun device() {
        // A new server for each test, set before any screen is built.
        System.setProperty("alif.server", server.AlifServer.start())
        // The next-prayer card's animation runs forever: frames come only as the clock advances.
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278; time = 1 })
    }

    /**
     * By default up to 150 rounds of 20 ms of looper time plus 20 ms of sleep, about 6 s, checking
     * done after each round.
     */
    private fun settle(millis: Long = 20, times: Int = 150, done: () -> Boolean = { false }) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Every controller opened in a test, so close can tear each one down even when the test fails.
     */
    private val opened = ArrayList<ActivityController<MainActivity>>()

    /**
     * Closes the screens and lets the frame they asked for come, so that the next test's Choreographer (whose
     * frame time Robolectric resets) is not left waiting for it.
     */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        // Ten rounds of 50 ms let the pending frame arrive.
        settle(50, 10)
    }

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get().also { activity ->
        settle { activity.homeViewModel.countdownText.value.let { it != "-" && it in activity.texts() } }
    }

    /**
     * Pre-order walk: each view comes before its children.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(node)
        node.children.forEach { yieldAll(nodes(it)) }
    }

    /**
     * Only ViewRootForTest views hold Compose content; the unmerged tree gives each Text its own
     * node.
     */
    private fun MainActivity.nodes() = views(window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A node's Text property is a list of strings, joined with ", ".
     */
    private fun MainActivity.texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()

    /** Taps the text as a user does: the nearest clickable node around it. */
    private fun MainActivity.tap(text: String) {
        var node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        // Climbs to the nearest ancestor with OnClick; if no node shows the text, the !! below
        // fails.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(20, 50)
    }

    /**
     * Reads only the two minute digits, so any text after HH:mm is ignored.
     */
    private fun minutes(time: String) = time.substring(0, 2).toInt() * 60 + time.substring(3, 5).toInt()

    @Test
    fun homeShowsTodaysTimingsAndTheTickingCountdownToTheNextPrayer() {
        val today = DateFormat.format("dd-MM-yyyy", Date()).toString()
        // The same day and place asked of the server directly, to compare with what the screen
        // shows.
        val answer = JsonParser.parseString(URL("${System.getProperty("alif.server")}v1/timings/$today?latitude=51.5074&longitude=-0.1278")
            .readText()).asJsonObject["data"].asJsonObject["timings"].asJsonObject
        val activity = open()
        val texts = activity.texts()

        // Each prayer but Imsak must show its name and the server's time.
        names.drop(1).forEach { assertTrue(it, texts.containsAll(listOf(it, answer[it].asString))) }
        val now = DateFormat.format("HH:mm", Date()).toString()
        // The first prayer strictly after the current minute, else Imsak, e.g. at 23:30 after a
        // 17:49 Isha.
        val next = names.firstOrNull { minutes(answer[it].asString) > minutes(now) } ?: "Imsak"
        assertTrue(texts.toString(), texts.containsAll(listOf("Next Prayer Time", next, " to $next")))
        val countdown = activity.homeViewModel.countdownText.value
        assertTrue(countdown, countdown.matches(Regex("\\d+h \\d+m \\d+s")))
        // Each round advances 100 ms until the text changes.
        settle(100) { activity.homeViewModel.countdownText.value != countdown }
        assertTrue(activity.texts().contains(activity.homeViewModel.countdownText.value))
        assertTrue(activity.homeViewModel.countdownText.value != countdown)
    }

    @Test
    fun reminderToggleSetsOrCancelsTheDailyAlarmAndTheStateIsKept() {
        val activity = open()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val fajr = activity.homeViewModel.prayerState.value.times.fajr.time

        activity.tap("Fajr")
        assertEquals("Reminder for Fajr at $fajr is set", ShadowToast.getTextOfLatestToast())
        // Asr tapped twice is set and then cancelled, so only Fajr's alarm remains.
        activity.tap("Asr")
        activity.tap("Asr")

        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(ReminderPrayer(1, fajr, true), shadowOf(alarm.operation).savedIntent.getParcelableExtra<ReminderPrayer>("extra_alarm"))
        // The first alarm comes at Fajr's next time, today or tomorrow.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() && alarm.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY)
        assertEquals(fajr, DateFormat.format("HH:mm", alarm.triggerAtTime).toString())
        // Index 1, Fajr, is the only enabled row.
        assertEquals(listOf(false, true, false, false, false, false, false),
            runBlocking { repository.localDataSource.dao.getAll().first() }.map { it.enabled })

        // Started again (a new screen and view model), the rows show the stored states.
        val again = open()
        // A new screen and view model load the stored states; it waits until Fajr's shows.
        settle { again.homeViewModel.prayerState.value.times.fajr.soundOn }
        assertEquals(listOf(false, true, false, false, false, false, false),
            again.homeViewModel.prayerState.value.times.prayersOf().map { it.soundOn })
    }

    @Test
    fun afterTheDaysLastPrayerTheNextIsTheFirstOfTheDay() {
        val times = listOf("05:40", "05:50", "07:58", "11:55", "13:35", "15:51", "17:49")
        val day = TimingSchedule(PrayerTime("Imsak", times[0], false), PrayerTime("Fajr", times[1], false), PrayerTime("Sunrise", times[2], false),
            PrayerTime("Dhuhr", times[3], false), PrayerTime("Asr", times[4], false), PrayerTime("Maghrib", times[5], false),
            PrayerTime("Isha", times[6], true))
        fun at(time: String) = DateTime(java.text.SimpleDateFormat("HH:mm").parse(time)!!)

        // At 12:00 Dhuhr (11:55) has passed, so the next is Asr at 13:35.
        assertEquals("Asr", PrayerUtils.nextPrayer(day, at("12:00")).name)
        assertEquals("Isha", PrayerUtils.nextPrayer(day, at("17:48")).name)
        // The next prayer must be strictly later: at exactly Isha's 17:49 it wraps to Imsak.
        assertEquals("Imsak", PrayerUtils.nextPrayer(day, at("17:49")).name)
        assertEquals("Imsak", PrayerUtils.nextPrayer(day, at("23:30")).name)
        // The default schedule gives the "-" placeholder.
        assertEquals("-", PrayerUtils.nextPrayer(TimingSchedule.DEFAULT, at("12:00")).name)
    }

    @Test
    fun countdownShowsHoursMinutesAndSecondsThenSaysItIsTime() {
        val model = HomeViewModel(repository, PrayerAlarm())
        val inTwoMinutes = DateFormat.format("HH:mm", Date(System.currentTimeMillis() + 120_000)).toString()
        val asr = PrayerTime("Asr", inTwoMinutes, false)

        // Computes the text for the schedule and target; Isha at 23:59 keeps Asr from being the
        // day's last prayer.
        IntervalTextFunction(model)(TimingSchedule.DEFAULT.copy(asr = asr, isha = PrayerTime("Isha", "23:59", false)), asr)
        settle()

        // The target time drops the seconds, so 60 to 120 s remain; "2m" covers the exact
        // boundary.
        assertTrue(model.countdownText.value, model.countdownText.value.matches(Regex("0h [12]m \\d{1,2}s")))
        assertEquals(" to Asr", model.countdownTarget.value)
        // Rounds of one second, up to 150, until the countdown reaches "Now".
        settle(1000) { model.countdownText.value == "Now" }
        assertEquals(listOf("Now", " it's time to pray Asr"), listOf(model.countdownText.value, model.countdownTarget.value))

        // From the day's last prayer on, the next is the first prayer's time tomorrow.
        val isha = PrayerTime("Isha", DateFormat.format("HH:mm", Date()).toString(), false)
        val evening = TimingSchedule.DEFAULT.copy(imsak = PrayerTime("Imsak", isha.time, false), isha = isha)
        // Isha falls in the current minute and is not strictly later, so the next prayer is Imsak,
        // whose same time tomorrow is almost a day away.
        IntervalTextFunction(model)(evening, PrayerUtils.nextPrayer(evening, DateTime.now()))
        settle(times = 1)
        assertTrue(model.countdownText.value, model.countdownText.value.matches(Regex("\\d+h \\d+m \\d+s")))
        assertEquals(" to Imsak", model.countdownTarget.value)
    }
}

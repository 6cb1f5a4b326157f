/*
 * Drives AddProgressActivity and ProgressActivity under Robolectric and checks what ends up in the
 * Room dao and in the shadow AlarmManager. The helper create fills the add form as a user would.
 * It taps create and waits until the dao holds the new task, while settle alternates main-looper
 * time with real sleeps so that Room and coroutine work off the main thread can post back.
 * alarms() reads each scheduled PendingIntent back as request code, interval and AlarmEntry extra.
 * The expected request codes are the task's id, or the id plus a weekday's offset. Tests that
 * change the default time zone or locale are undone by restore after each test.
 */
package gold.prayer.times.ui.activity

import android.app.Activity
import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import component.SingletonComponentImpl
import gold.prayer.times.R
import gold.prayer.times.di.AlifApp
import gold.prayer.times.ui.addactivity.AddProgressActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AlarmEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import time.DateTime
import timeutil.currentDayOfWeek

/** Today's activities and adding one, through the two screens, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reaches the dao through the running application's component; the casts
     * throw if the application or component is of another type.
     */
    private val dao get() = ((app as AlifApp).generatedComponent() as SingletonComponentImpl).provideRepository().localDataSource.dao

    /**
     * Blocks on the first emission, a snapshot of the stored tasks at the time of the call.
     */
    private fun entries() = runBlocking { dao.getEntries().first() }

    /**
     * JUnit builds a new instance for each test, so these hold the defaults from before that test
     * changes them.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    /** The scheduled alarms as (request code, interval, the task they announce). */
    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map {
        // The request code and intent come from the shadow PendingIntent; the !! fails the test
        // for any scheduled alarm without an AlarmEntry under "extra_alarm_activity".
        Triple(shadowOf(it.operation).requestCode, it.interval,
            shadowOf(it.operation).savedIntent.getParcelableExtra<AlarmEntry>("extra_alarm_activity")!!)
    }

    /** Runs the main looper while background work (Room, coroutines) posts back, until done() holds (or a short while). */
    private fun settle(done: (() -> Boolean)? = null) {
        // With no condition, ten rounds, about 400 ms; with one, up to 100 rounds, about 4 s,
        // stopping as soon as it holds. Each round gives the looper 20 ms of clock and then sleeps
        // 20 ms of real time so that background threads can post.
        repeat(if (done == null) 10 else 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done?.invoke() == true) return
            Thread.sleep(20)
        }
    }

    /** Types the title, picks the weekdays (Sunday 0) after turning repeat on, and taps create; returns the label shown. */
    private fun AddProgressActivity.create(title: String, vararg days: Int): String {
        binding.edtTitle.setText(title)
        // Repeat is turned on only when days are given, so a call with no days leaves the task not
        // repeating.
        if (days.isNotEmpty()) binding.btnRepeating.performClick()
        settle()
        for (day in days) {
            // The adapter position is the weekday index, Sunday 0 to Saturday 6; the !! fails if
            // that row has not been laid out.
            binding.rvRepeating.findViewHolderForAdapterPosition(day)!!.itemView.findViewById<View>(R.id.btnDay)!!.performClick()
            settle()
        }
        // Read before the tap, because create finishes the activity.
        val label = binding.tvRepeating.text.toString()
        binding.btnCreateActivity.performClick()
        // Waits until the insert is visible through the dao, not just until the looper is idle.
        settle { entries().any { it.title == title } }
        return label
    }

    private fun add(title: String, vararg days: Int) =
        Robolectric.buildActivity(AddProgressActivity::class.java).setup().get().create(title, *days)

    private fun RecyclerView.row(title: String) =
        children.first { it.findViewById<TextView>(R.id.tvActivityLabel)!!.text == title }

    @Test
    fun addActivityPicksDateTimeAndDaysStoresTheTaskSetsWeeklyAlarmsAndCloses() {
        // West of UTC, the picker's UTC-midnight selection of today is still today.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val activity = Robolectric.buildActivity(AddProgressActivity::class.java).setup().get()
        assertEquals("Add Activity", activity.binding.appBar.tvTitle.text)
        // A title of spaces counts as empty and keeps create disabled.
        assertFalse(activity.binding.btnCreateActivity.isClickable)
        activity.binding.edtTitle.setText("  ")
        assertFalse(activity.binding.btnCreateActivity.isClickable)

        activity.binding.btnTime.performClick()
        settle()
        (activity.supportFragmentManager.findFragmentByTag("ReminderDate") as MaterialDatePicker<*>).requireDialog()
            .findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        // Only the fragment transactions, no frames: laying out the time picker's clock face takes minutes under Robolectric.
        activity.supportFragmentManager.executePendingTransactions()
        // The 12-hour picker keeps the period it opened with: 06:30 or 18:30.
        val hour = (activity.supportFragmentManager.findFragmentByTag("Reminder") as MaterialTimePicker).run {
            // Sets 6:30 on the picker; read back, the hour is 6 or 18, depending on the period the
            // picker opened with.
            hour = 6
            minute = 30
            requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
            hour
        }
        shadowOf(Looper.getMainLooper()).idle()
        // E.g. a read-back hour of 18 must show "06:30 PM".
        assertEquals("06:30 " + if (hour < 12) "AM" else "PM", activity.binding.tvTime.text)
        // The date picker was confirmed without a change, so the field shows today.
        assertEquals(android.text.format.DateFormat.format("EEE, dd MMMM", Date()).toString(), activity.binding.tvDate.text)

        // Days 1 and 3 with Sunday as 0 give the label "Mon, Wed".
        assertEquals("Mon, Wed", activity.create("Read", 1, 3))
        // Only the two picked positions take the primary color; the other five stay gray.
        assertEquals(List(7) { ContextCompat.getColor(app, if (it == 1 || it == 3) R.color.primary else R.color.gray) },
            activity.binding.rvRepeating.children.map { it.findViewById<MaterialCardView>(R.id.btnDay)!!.cardBackgroundColor.defaultColor }.toList())
        val task = entries().single()
        // Days are stored as each index followed by a space, so 1 and 3 give "1 3 ".
        assertEquals("Read" to "1 3 ", task.title to task.days)
        // The stored time is in milliseconds; formatted in the New York zone set above, it must
        // show the picked hour and 30 minutes.
        assertEquals("%02d:30".format(hour), SimpleDateFormat("HH:mm").format(Date(task.time)))
        // One weekly alarm per picked day, each under the task's id plus that day's offset from today.
        val offsets = listOf(1, 3).map { (it - currentDayOfWeek()).let { o -> if (o < 0) o + 7 else o } }
        // E.g. on a Thursday (4), Monday gives 1 - 4 = -3, wrapped to 4, and Wednesday gives -1,
        // wrapped to 6, so the codes are id + 4 and id + 6, each repeating every seven days.
        assertEquals(offsets.map { (task.id + it).toInt() to AlarmManager.INTERVAL_DAY * 7 }.toSet(),
            alarms().map { it.first to it.second }.toSet())
        assertEquals("Reminder for Read at %02d:30 is set".format(hour), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun repeatChoiceSetsLabelStoredDaysAndAlarm() {
        // With no days the label is "Not Repeating" and the stored days are "-1".
        assertEquals("Not Repeating", add("Call"))
        // All seven days give "Everyday" and the stored days "7".
        assertEquals("Everyday", add("Walk", 0, 1, 2, 3, 4, 5, 6))
        assertEquals("Sat", add("Rest", 6))
        val stored = entries().associateBy { it.title }
        assertEquals("-1", stored.getValue("Call").days)
        assertEquals("7", stored.getValue("Walk").days)
        // Once: a single alarm at the set time; every day: one alarm repeating daily; both under the task's id.
        // Saturday alone: weekly, under the task's id plus Saturday's offset from today.
        val saturday = 6 - currentDayOfWeek()
        // Saturday is 6, so 6 minus today is never negative and needs no wrap; the one-off alarm's
        // interval is 0.
        assertEquals(setOf(Triple("Call", stored.getValue("Call").id.toInt(), 0L),
            Triple("Walk", stored.getValue("Walk").id.toInt(), AlarmManager.INTERVAL_DAY),
            Triple("Rest", (stored.getValue("Rest").id + saturday).toInt(), AlarmManager.INTERVAL_DAY * 7)),
            alarms().map { Triple(it.third.title, it.first, it.second) }.toSet())
    }

    @Test
    fun alarmsStartOnTheChosenDateEachOnItsWeekday() {
        // Next week's Saturday at 10:30.
        val saturday = Calendar.getInstance().apply {
            // 13 minus today lands on the next week's Saturday, e.g. from Tuesday (2) 11 days on
            // and from Saturday 7 days on, always 7 to 13 days ahead.
            add(Calendar.DAY_OF_MONTH, 13 - currentDayOfWeek()); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30)
        }
        for ((title, days) in listOf("Call" to intArrayOf(), "Read" to intArrayOf(1, 6))) {
            Robolectric.buildActivity(AddProgressActivity::class.java).setup().get().run {
                // The alarms are expected at that Saturday's 10:30, so the value given here fixes
                // both the day and the time of day.
                setDate(DateTime(saturday.time))
                create(title, *days)
            }
        }
        val id = entries().associate { it.title to it.id.toInt() }
        // Compared in whole minutes, because the Calendar also holds the seconds and milliseconds
        // of the moment it was made.
        fun minute(days: Int) = (saturday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days) }.timeInMillis / 60_000
        // Once: that Saturday. Monday and Saturday: from that Saturday on, Monday two days later (the id plus 2).
        assertEquals(setOf(Triple("Call", id["Call"], minute(0)), Triple("Read", id["Read"], minute(0)),
            Triple("Read", id["Read"]!! + 2, minute(2))),
            shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map {
                // Here Monday's offset, 2, is counted from the chosen Saturday, not from today.
                Triple(shadowOf(it.operation).savedIntent.getParcelableExtra<AlarmEntry>("extra_alarm_activity")!!.title,
                    shadowOf(it.operation).requestCode, it.triggerAtTime / 60_000)
            }.toSet())
    }

    @Test
    fun todaysListAddsOnReturnChecksAndSwipesAwayCancellingTheAlarmsCreateSet() {
        // Weekday names in another language change no id and no alarm.
        Locale.setDefault(Locale.FRANCE)
        // The controller is kept so that its lifecycle can be stepped around each visit to the add
        // screen.
        val progress = Robolectric.buildActivity(ProgressActivity::class.java).setup()
        val today = currentDayOfWeek()
        // Read repeats today and two days later, e.g. 6 and 1 on a Saturday, so it belongs in
        // today's list; Walk repeats every day.
        for ((title, days) in listOf("Read" to intArrayOf(today, (today + 2) % 7), "Walk" to IntArray(7) { it })) {
            progress.get().findViewById<View>(R.id.btnAddActivity)!!.performClick()
            // Built from the intent that ProgressActivity started, so the add screen opens as it
            // would from the button.
            val add = Robolectric.buildActivity(AddProgressActivity::class.java, shadowOf(progress.get()).nextStartedActivity)
            // Pausing before the add screen runs, and restarting and resuming afterwards, is what
            // makes the list reload on return.
            progress.pause()
            add.setup().get().create(title, *days)
            add.pause().stop().destroy()
            progress.stop().restart().resume()
        }
        val list = progress.get().findViewById<RecyclerView>(R.id.rvActivity)!!
        // Waits until both tasks have been loaded into the list.
        settle { list.childCount == 2 }
        assertEquals(setOf("Read", "Walk"), list.children.map { it.findViewById<TextView>(R.id.tvActivityLabel)!!.text.toString() }.toSet())

        list.row("Walk").findViewById<View>(R.id.ivCheck)!!.performClick()
        // Today in dd-MM-yyyy form, the key under which getActivities returns the day's
        // completions.
        val date = SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().time)
        // First waits for the completion to be stored, then settles again so that the row can
        // redraw from it.
        settle { runBlocking { dao.getActivities(date).first() }.any { it.checked } }
        settle()
        assertEquals(ContextCompat.getColor(app, R.color.primary),
            list.row("Walk").findViewById<ImageView>(R.id.ivCheck)!!.imageTintList!!.defaultColor)
        // Reloading today's list after the save leaves one collector of tasks and one of completions.
        assertEquals(2, progress.get().viewModel.scope.coroutineContext[kotlinx.coroutines.Job]!!.children.count())

        val readCodes = alarms().filter { it.third.title == "Read" }.map { it.first }
        // Two repeat days give Read two weekly alarms.
        assertEquals(2, readCodes.size)
        // The ItemTouchHelper is attached as an item decoration; its callback is read by
        // reflection and onSwiped is called directly, as a left swipe would.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        ReflectionHelpers.getField<ItemTouchHelper.Callback>(helper, "mCallback")
            .onSwiped(list.getChildViewHolder(list.row("Read")), ItemTouchHelper.LEFT)
        settle { list.childCount == 1 }
        assertEquals("Reminder for Read is unset", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Walk"), entries().map { it.title })
        // Both of Read's request codes are gone, and only Walk's alarm remains.
        assertTrue(alarms().none { it.first in readCodes })
        assertEquals(listOf("Walk"), alarms().map { it.third.title })
    }
}

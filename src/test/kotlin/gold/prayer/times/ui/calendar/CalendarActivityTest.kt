/*
 * Tests CalendarActivity against the local server with a last known location, and with a location
 * permission that is granted only after it is asked for. It also tests
 * HomeViewModel.changeSchedule against a fake PrayerService and an in-memory Room database. pick
 * reaches the CalendarView's date-change listener by reflection, as a user's pick would, and polls
 * the event list until its texts change.
 */
package gold.prayer.times.ui.calendar

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.PrayerService
import api.QuranService
import dto.CalendarDate
import dto.CalendarName
import dto.DayDate
import dto.DayTimings
import dto.TimingsResponse
import gold.prayer.times.R
import gold.prayer.times.data.model.Schedule
import gold.prayer.times.repo.local.room.AlifDatabase
import gold.prayer.times.service.PrayerAlarm
import gold.prayer.times.ui.main.HomeViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import local.LocalDataSource
import model.HijriDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import remote.RemoteDataSource
import repository.PrayerRepository

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Picks the date on the calendar as a user does and waits until the event list changes; returns its texts. */
    private fun CalendarActivity.pick(year: Int, month: Int, day: Int): List<String> {
        // CalendarView's listener sits in the framework's private fields mDelegate and
        // mOnDateChangeListener; months are passed zero-based, hence month - 1.
        val calendar = requireViewById<CalendarView>(R.id.calendarView)
        // Snapshot of the list before the pick, so that a change can be recognised.
        val shown = rows()
        ReflectionHelpers.getField<CalendarView.OnDateChangeListener>(
            ReflectionHelpers.getField<Any>(calendar, "mDelegate"), "mOnDateChangeListener"
        ).onSelectedDayChange(calendar, year, month - 1, day)
        // Up to 200 rounds, about 8 s; it returns as soon as the rows differ. If the new date
        // yields the same rows, it waits the full time and returns them.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rows().takeIf { it != shown }?.let { return it }
            Thread.sleep(20)
        }
        return rows()
    }

    /**
     * Each row gives its event text and then its date text, so one row yields a two-element list.
     */
    private fun CalendarActivity.rows() = requireViewById<RecyclerView>(R.id.rvEvent).children
        .flatMap { row -> listOf(R.id.tvEvent, R.id.tvDate).map { row.requireViewById<TextView>(it).text.toString() } }.toList()

    @Test
    fun pickedDateListsItsEventsOrNoEvent() {
        // Set before the activity is built, so its timings requests go to this server.
        System.setProperty("alif.server", server.AlifServer.start())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4225; longitude = 39.8262 })
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()

        assertEquals("Calendar", activity.requireViewById<TextView>(R.id.title).text)
        // March 20, 2026 must list Eid al-Fitr on the first of Shawwāl.
        assertEquals(listOf("Eid al-Fitr", "01 Shawwāl 1447 AH"), activity.pick(2026, 3, 20))
        assertEquals(listOf("No Event", "06 Shawwāl 1447 AH"), activity.pick(2026, 3, 25))
        activity.requireViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoLastLocationItWaitsForTheGrantAndThenTakesThePlace() {
        System.setProperty("alif.server", server.AlifServer.start())
        // First launch: location not granted yet and no last known location.
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // The activity asked for location at launch; the location is set and then granted, as the
        // user's answer would come.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278 })
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An all-zero grant array means each permission is PERMISSION_GRANTED (0).
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's private latitude and longitude fields, read by reflection, must hold the
        // location that became available after the grant.
        assertEquals(51.5074 to -0.1278,
            ReflectionHelpers.getField<Double>(activity, "latitude") to ReflectionHelpers.getField<Double>(activity, "longitude"))
    }

    @Test
    fun changeScheduleAsksForThePickedDayAtThePlace() {
        // Records every getTimings call, so the date and place the model asks for can be checked.
        val asked = ArrayList<Triple<String, Double, Double>>()
        val hijri = CalendarDate("10-12-1447", "10", CalendarName("Al Juma'a", null), CalendarName("Dhū al-Ḥijjah", null),
            "1447", CalendarName("Anno Hegirae", "AH"), listOf("Eid al-Adha"))
        val service = object : PrayerService {
            override suspend fun getTimings(date: String, latitude: Double, longitude: Double): TimingsResponse {
                asked += Triple(date, latitude, longitude)
                // Empty timings; the same CalendarDate fills both DayDate slots, since only the
                // Hijri fields are checked.
                return TimingsResponse(DayTimings(emptyMap(), DayDate(hijri, hijri)))
            }
        }
        val quran = object : QuranService {
            // Fails the test if changeSchedule touches the Quran service.
            override suspend fun getSurah(number: Int) = error("not asked")
        }
        // A fresh in-memory database, so no stored state comes from other tests.
        val dao = Room.inMemoryDatabaseBuilder(app, AlifDatabase::class.java).build().appDao()
        val model = HomeViewModel(PrayerRepository(RemoteDataSource(service, quran), LocalDataSource(dao)), PrayerAlarm())

        // The month is zero-based: 2026, 4, 27 must become the request date "27-05-2026".
        model.changeSchedule(2026, 4, 27, 51.5074, -0.1278)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Triple("27-05-2026", 51.5074, -0.1278)), asked)
        // The Schedule is built from the Hijri day, month name, year, abbreviation and holidays of
        // the answer.
        assertEquals(Schedule(HijriDate("10", "Dhū al-Ḥijjah", "1447", "AH", listOf("Eid al-Adha"))),
            runBlocking { model.currentPrayerFlow.first() })
    }
}

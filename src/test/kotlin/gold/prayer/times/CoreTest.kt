/*
 * Checks under Robolectric that the application's generated singleton component can build the
 * screens' view models and a working repository, and that the repository's timings, Quran and
 * reminder paths return the expected data. A local server is started once for the class, and its
 * address goes into the alif.server system property before any test runs. Each test reaches the
 * repository through the running application's component and reads the first emission of the flow
 * it returns.
 */
package gold.prayer.times

import androidx.lifecycle.ViewModelProvider
import component.SingletonComponentImpl
import dto.DayTimings
import entity.PrayerRecord
import gold.prayer.times.di.AlifApp
import gold.prayer.times.ui.activity.ProgressActivityViewModel
import gold.prayer.times.ui.addactivity.AddProgressViewModel
import gold.prayer.times.ui.main.HomeViewModel
import gold.prayer.times.ui.quran.QuranViewModel
import gold.prayer.times.ui.quran.SurahViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reminder.BaseActivity
import repository.ReminderListFlow
import repository.Resource

/** The application's component makes the view models and the repository that the screens use. */
@RunWith(RobolectricTestRunner::class)
class CoreTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once before the class's tests, so the repository's remote calls in every test
            // below are answered by this server.
            System.setProperty("alif.server", server.AlifServer.start())
        }
    }

    /**
     * A getter, so each use asks the component again; the casts throw ClassCastException if the
     * application or its component is of another type.
     */
    private val repository get() =
        ((RuntimeEnvironment.getApplication() as AlifApp).generatedComponent() as SingletonComponentImpl).provideRepository()

    @Test
    fun everyViewModelComesFromTheComponentsFactory() {
        // The provider uses the default factory of a fully set-up activity; provider[it] throws if
        // that factory cannot build the class, and isInstance then checks the type it returned.
        val provider = ViewModelProvider(Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        listOf(AddProgressViewModel::class.java, HomeViewModel::class.java, ProgressActivityViewModel::class.java,
            QuranViewModel::class.java, SurahViewModel::class.java).forEach { assertTrue(it.isInstance(provider[it])) }
    }

    /**
     * Blocks on the flow's first emission and casts it to Success, so a Loading or Error emitted
     * first fails the test with a ClassCastException; the date is in dd-MM-yyyy form.
     */
    private fun timings(date: String, latitude: Double, longitude: Double) = runBlocking {
        (repository.getTimings(date, latitude, longitude).first() as Resource.Success<DayTimings>).data
    }

    /**
     * Turns "HH:mm" into minutes after midnight, e.g. "12:05" gives 12 * 60 + 5 = 725.
     */
    private fun minutes(time: String) = time.substring(0, 2).toInt() * 60 + time.substring(3).toInt()

    @Test
    fun timingsFollowThePlaceAndTheDate() {
        val mecca = timings("12-12-2026", 21.4225, 39.8262)
        val london = timings("12-12-2026", 51.5074, -0.1278)
        val londonSummer = timings("21-06-2026", 51.5074, -0.1278)
        // The sun is at its highest about 2h40m earlier at 40° east than at Greenwich.
        assertEquals(160.0, (minutes(london.timings["Dhuhr"]!!) - minutes(mecca.timings["Dhuhr"]!!)).toDouble(), 5.0)
        // The same place six months apart: the June Maghrib must come more than 240 minutes later
        // in the day than the December one.
        assertTrue(minutes(londonSummer.timings["Maghrib"]!!) - minutes(london.timings["Maghrib"]!!) > 4 * 60)
        // The Gregorian day is a two-digit string taken from the dd-MM-yyyy date that was asked
        // for.
        assertEquals("12", mecca.date.gregorian.day)
    }

    @Test
    fun quranServiceServesAyahsAndAnUnknownSurahIsAnError() = runBlocking {
        val fatiha = repository.getAyahFromSurah(1).first() as Resource.Success
        assertEquals(7, fatiha.data.size)
        // A surah number with no surah must arrive as an Error emission, not as a thrown
        // exception.
        assertTrue(repository.getAyahFromSurah(999).first() is Resource.Error)
    }

    @Test
    fun reminderStatesRoundTripThroughTheDao() = runBlocking {
        val dao = repository.localDataSource.dao
        // Seven rows with ids 0 to 6, second fields "05:00" to "05:06", all disabled.
        dao.insertAll(List(7) { PrayerRecord(it, "05:0$it", false) })
        // Id 2 is already stored; the assertions below expect this row to replace it, so the table
        // still holds seven rows.
        dao.insert(PrayerRecord(2, "12:10", true))
        val stored = ReminderListFlow(dao.getAll()).first()
        // The emitted list is in id order, so index 2 is the replaced row.
        assertEquals(listOf(false, false, true, false, false, false, false), stored.map { it.enabled })
        assertEquals("12:10", stored[2].prayerName)
    }
}

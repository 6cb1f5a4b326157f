package gold.prayer.times.ui.main

import android.os.CountDownTimer
import android.text.format.DateFormat
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.main.coroutines.ReminderPrayerCoroutine
import model.PrayerTime
import model.TimingSchedule
import util.Clock
import androidx.lifecycle.viewModelScope
import dto.CalendarDate
import java.util.Locale
import gold.prayer.times.data.model.Schedule
import gold.prayer.times.service.PrayerAlarm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import model.HijriDate
import repository.PrayerRepository
import repository.Resource

class HomeViewModel(val repository: PrayerRepository, val prayerAlarm: PrayerAlarm) : ViewModel() {
    /**
     * replay = 1 keeps the last schedule, so a collector that subscribes after changeSchedule
     * still receives the current day.
     */
    private val schedule = MutableSharedFlow<Schedule>(replay = 1)

    /** The schedule of the day last asked for with changeSchedule. */
    val currentPrayerFlow: Flow<Schedule> = schedule

    /**
     * Fetches the schedule of a day (month zero-based, as CalendarView gives it) at a place into currentPrayerFlow.
     */
    fun changeSchedule(year: Int, month: Int, day: Int, latitude: Double, longitude: Double) {
        // Builds the dd-MM-yyyy form that getTimings takes. month + 1 turns the zero-based month
        // into 1-12, so day 5 and month 0 give "05-01-" followed by the four-digit year.
        // Locale.ROOT keeps the digits ASCII.
        val date = "%02d-%02d-%04d".format(Locale.ROOT, day, month + 1, year)
        viewModelScope.launch {
            repository.getTimings(date, latitude, longitude).collect {
                // Only Success emits, so a failed fetch leaves the previously emitted schedule in
                // the flow.
                if (it is Resource.Success) schedule.emit(Schedule(it.data.date.hijri.toListing()))
            }
        }
    }

    /**
     * A missing month name, designation or holiday list becomes empty, so HijriDate never holds
     * null.
     */
    private fun CalendarDate.toListing() =
        HijriDate(day, month.en.orEmpty(), year, designation?.abbreviated.orEmpty(), holidays.orEmpty())

    /** Today's prayer timings with their reminder states, as the home screen shows them. */
    val prayerState = mutableStateOf(PrayerState(TimingSchedule.DEFAULT))

    /** The timings the stored reminder states were last applied to. */
    var timingSchedule = TimingSchedule.DEFAULT

    /** Shows these timings on the home screen. */
    @JvmName("showTimingSchedule")
    fun setTimingSchedule(schedule: TimingSchedule) {
        // Replacing the whole state object lets Compose see a new value and redraw the rows.
        // timingSchedule is left as it is.
        prayerState.value = PrayerState(schedule)
    }

    /** The countdown to the next prayer ("1h 2m 3s", then "Now"); "-" until one runs. */
    val countdownText = mutableStateOf("-")

    /** What the countdown counts to (" to Asr"). */
    val countdownTarget = mutableStateOf("")

    /** The running countdown, if any. */
    var countDownTimer: CountDownTimer? = null

    /** The address of the device's location; LocationAddressCoroutine writes it. */
    val locationName = mutableStateOf("")

    /** Today's Hijri date with its events. */
    val hijriDate = mutableStateOf(HijriDate("", "", "", "", emptyList()))

    /**
     * Fetches today's timings and dates at a place; the stored reminder states are then applied to the timings
     * (the defaults are stored first on a first run) and the result shown.
     */
    fun loadToday(latitude: Double, longitude: Double) {
        // Uses the same dd-MM-yyyy form as changeSchedule, read from Clock in the device's time
        // zone.
        val today = DateFormat.format("dd-MM-yyyy", Clock.getInstance().now()).toString()
        viewModelScope.launch {
            repository.getTimings(today, latitude, longitude).collect { result ->
                if (result is Resource.Success) {
                    hijriDate.value = result.data.date.hijri.toListing()
                    // Builds seven rows in PrayerAlarm.nameOf order. A name missing from the
                    // response shows "-", and every reminder starts off until the stored states
                    // are applied.
                    val prayers = List(7) {
                        PrayerTime(PrayerAlarm.nameOf(it), result.data.timings[PrayerAlarm.nameOf(it)] ?: "-", false)
                    }
                    // The arguments are positional: index 0 is imsak and index 6 is isha, matching
                    // the field order of TimingSchedule.
                    val timings = TimingSchedule(prayers[0], prayers[1], prayers[2], prayers[3], prayers[4], prayers[5], prayers[6])
                    // Runs as a child of the collecting coroutine, so it is cancelled along with
                    // viewModelScope.
                    launch { ReminderPrayerCoroutine(this@HomeViewModel, timings).invoke() }
                }
            }
        }
    }
}

/** The home screen's prayer state: today's timings. */
data class PrayerState(val times: TimingSchedule)

package app.main.coroutines

import android.os.CountDownTimer
import gold.prayer.times.ui.main.HomeViewModel
import helpers.prayerLabel
import helpers.hourOf
import helpers.minuteOf
import dates.currentDay
import dates.currentHour
import time.DateTime as Moment
import model.PrayerTime
import model.TimingSchedule
import java.util.Calendar
import timeutil.minuteOfHour

// Starts the countdown to the given prayer time and updates the home view model with the countdown text on ticks and completion.
class IntervalTextCoroutine(
    private val viewModel: HomeViewModel,
    private val items: TimingSchedule,
    private val prayerItem: PrayerTime
) {
    // Launches the countdown timer logic for the view model based on the current prayer item and timing
    fun invoke() {
        val currentTime = Moment.now()
        val calendar = Calendar.getInstance()
        // From the last prayer's minute of the day on, the target time belongs to tomorrow
        val dayOfMonth = if (currentTime.currentHour() * 60 + minuteOfHour(currentTime) >=
            hourOf(items.lastPrayer.time) * 60 + minuteOf(items.lastPrayer.time)
        ) {
            currentTime.currentDay() + 1
        } else {
            currentTime.currentDay()
        }
        // Day of month, hour and minute come from the prayer. Seconds and milliseconds keep their
        // current values, so the delay is not aligned to a whole minute.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hourOf(prayerItem.time))
        calendar.set(Calendar.MINUTE, minuteOf(prayerItem.time))
        val targetDate = calendar.time
        // If the target time has already passed, this delay is zero or negative.
        val delayMillis = targetDate.time - currentTime.date.time
        val existingTimer = viewModel.countDownTimer
        // Any previous timer is cancelled first, so only one countdown writes to the view model.
        existingTimer?.cancel()
        val timer = IntervalCountdownTimer(delayMillis, viewModel, items, prayerItem)
        viewModel.countDownTimer = timer.start()
    }

    /*
     * Represents the countdown timer used to update remaining time until the prayer on each tick and handle completion.
     */
    private class IntervalCountdownTimer(
        millisUntilPrayer: Long,
        private val viewModel: HomeViewModel,
        private val items: TimingSchedule,
        private val prayerItem: PrayerTime
    ) : CountDownTimer(millisUntilPrayer, INTERVAL_MILLIS) {
        // Called on each tick with the remaining time until the prayer, updating view model text hours, minutes, seconds and prayer name.
        override fun onTick(millisUntilPrayer: Long) {
            // For example, 3723500 ms gives 3723 s and 62 min, which shows as "1h 2m 3s". Integer
            // division drops the leftover 500 ms.
            val totalSeconds = millisUntilPrayer / 1000
            val totalMinutes = totalSeconds / 60
            val hour = totalMinutes / 60
            val minutes = totalMinutes - hour * 60
            val seconds = totalSeconds - totalMinutes * 60
            viewModel.countdownText.value = "${hour}h ${minutes}m ${seconds}s"
            viewModel.countdownTarget.value = " to ${items.prayerLabel(prayerItem)}"
        }

        // Called when the countdown finishes; cancels the timer, updates the view model name to Now and sets the prayer text to the time-to-pray message
        override fun onFinish() {
            // This cancels whatever timer the view model currently holds.
            viewModel.countDownTimer?.cancel()
            viewModel.countdownText.value = "Now"
            viewModel.countdownTarget.value = " it's time to pray " + items.prayerLabel(prayerItem)
        }

        companion object {
            // Duration interval used for ticking countdown, in milliseconds
            private const val INTERVAL_MILLIS = 1000L
        }
    }

}

package app.main.coroutines

import gold.prayer.times.ui.main.HomeViewModel
import helpers.prayersOf
import model.ReminderPrayer
import model.TimingSchedule
import entity.PrayerRecord
import repository.ReminderListFlow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReminderPrayerCoroutine(
    private val viewModel: HomeViewModel,
    private val items: TimingSchedule
) {
    // Collects the stored prayer reminders and applies their alarm states to the prayer timings.
    // Stores the default reminders when none exist yet.
    suspend fun invoke() {
        // Every list emitted from the DAO is handled in turn.
        ReminderListFlow(viewModel.repository.localDataSource.dao.getAll())
            .collect(ReminderPrayerCollector(viewModel, items))
    }

    // Collects a stream of prayer reminders and applies the persisted prayer states to the timings in the view model. If no states exist, stores the default reminders.
    class ReminderPrayerCollector(
        private val viewModel: HomeViewModel,
        private val items: TimingSchedule
    ) : FlowCollector<List<ReminderPrayer>> {
        override suspend fun emit(value: List<ReminderPrayer>) {
            // An empty table is seeded with the defaults. The insert is expected to cause a new
            // emission, which then takes the other branch.
            if (value.isEmpty()) {
                viewModel.repository.localDataSource.dao.insertAll(ReminderPrayer.defaults.map {
                    PrayerRecord(it.prayerIndex, it.prayerName, it.enabled)
                })
            } else {
                // Without prayer states there is nothing to update, so it returns early.
                val prayerStates = items.prayersOf().takeIf { it.isNotEmpty() } ?: return
                for (record in value) {
                    // Each record's prayerIndex must be a valid index into prayerStates.
                    val prayer = prayerStates[record.prayerIndex]
                    prayer.soundOn = record.enabled
                }
                // The schedule is rebuilt from the first seven states, so prayersOf must yield at
                // least seven.
                viewModel.timingSchedule = TimingSchedule(
                    prayerStates[0],
                    prayerStates[1],
                    prayerStates[2],
                    prayerStates[3],
                    prayerStates[4],
                    prayerStates[5],
                    prayerStates[6]
                )
                // These two refreshes run as separate coroutines, so their order is not
                // guaranteed.
                viewModel.viewModelScope.launch {
                    ReminderRefreshCoroutine(viewModel).invoke()
                }
                viewModel.viewModelScope.launch {
                    ReminderListRefreshCoroutine(viewModel).invoke()
                }
            }
        }

    }
}

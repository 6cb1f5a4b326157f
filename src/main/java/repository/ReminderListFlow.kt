package repository

import entity.PrayerRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.ReminderPrayer

/**
 * The stored prayer reminder states, each list as ReminderPrayers.
 */
class ReminderListFlow(records: Flow<List<PrayerRecord>>) : Flow<List<ReminderPrayer>> by records.map({ list ->
    list.map { ReminderPrayer(it.prayerIndex, it.prayerName, it.enabled) }
})

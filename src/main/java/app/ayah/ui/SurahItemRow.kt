package app.ayah.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.showBodyText
import app.ui.text.showMessageText
import helpers.prayersOf
import model.TimingSchedule

/**
 * The row of the prayer named [label] in the day's timings [item]: its name, its time and its reminder switch. A
 * toggle reports the timings, the prayer's time, the new state and the prayer's index to [onAction]; a prayer
 * without a time yet cannot be toggled.
 */
@Composable
fun SurahItemRow(label: String, item: TimingSchedule, onAction: (TimingSchedule, String, Boolean, Int) -> Unit) {
    // label must be a name that prayersOf uses. Otherwise index is -1 and the next line throws.
    val index = item.prayersOf().indexOfFirst { it.name == label }
    val prayer = item.prayersOf()[index]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(prayer.soundOn, enabled = prayer.time != "-") { onAction(item, prayer.time, it, index) }
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        showMessageText(modifier = Modifier.weight(1f), text = label)
        showBodyText(modifier = Modifier.padding(end = 16.dp), text = prayer.time)
        // A null onCheckedChange leaves the tap to the row, so a toggle is not reported twice.
        Switch(checked = prayer.soundOn, onCheckedChange = null)
    }
}

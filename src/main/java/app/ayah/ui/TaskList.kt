/*
 * Holds a sample list of seven alarm entries, four checked and three unchecked, and a composable
 * card that reports task progress. showTaskList counts the checked entries and derives the
 * completed share. It passes the list, share and count to TaskListContent inside a padded
 * constraint layout within a clickable rounded card.
 */
package app.ayah.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import model.AlarmEntry

/**
 * With four checked entries out of seven, this list yields a progress of 4 / 7, about 0.571.
 */
val tasks = listOf(
    AlarmEntry(0L, "", 0L, "", false),
    AlarmEntry(0L, "", 0L, "", true),
    AlarmEntry(0L, "", 0L, "", true),
    AlarmEntry(0L, "", 0L, "", true),
    AlarmEntry(0L, "", 0L, "", true),
    AlarmEntry(0L, "", 0L, "", false),
    AlarmEntry(0L, "", 0L, "", false),
)

/**
 * The opt-in is needed because the clickable Card overload taking onClick is marked experimental
 * in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showTaskList(listOfTask: List<AlarmEntry>, onClick: () -> Unit) {
    // Only checked entries count toward progress.
    val doneList = listOfTask.filter { t -> t.checked }
    // Held as a Double so the division below is fractional rather than integer.
    val doneCount = doneList.size.toDouble()
    // Share of completed tasks, 0 when none is done
    val progress = if (doneCount == 0.0) 0.0 else
        doneCount / listOfTask.size

    Card(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        ConstraintLayout(modifier = Modifier.padding(16.dp)) {
            TaskListContent(listOfTask, progress, doneCount)
        }
    }
}

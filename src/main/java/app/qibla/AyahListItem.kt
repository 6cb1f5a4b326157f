/*
 * Builds a lazy-list item lambda that renders the given alarm entries and select callback through
 * showTaskList.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model.AlarmEntry
import app.ayah.ui.showTaskList

fun AyahListItem(entries: List<AlarmEntry>, onSelect: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    showTaskList(entries, onSelect)
}

/*
 * Lays out the body of the activities card inside a ConstraintLayout: the icon, title, percentage,
 * bar and count are each placed by a constraint lambda tied to the references made here.
 */
package app.ayah.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.text.showBodyText
import app.ui.text.showMessageText
import gold.prayer.times.R
import model.AlarmEntry
import theme.Palette

/**
 * Body of today's-activities card: the activities icon with the card's title and the share done, then a bar of
 * [progress] (0 to 1) and how many of [tasks] are done.
 */
@Composable
fun ConstraintLayoutScope.TaskListContent(tasks: List<AlarmEntry>, progress: Double, doneCount: Double) {
    // The five references are handed out in this order, and each composable below constrains
    // exactly one of them.
    val (icon, title, share, bar, count) = createRefs()
    Image(
        painter = painterResource(R.drawable.ic_activity),
        contentDescription = null,
        modifier = Modifier.constrainAs(icon, ConstrainTaskEnd).clip(RoundedCornerShape(8.dp))
            .background(Palette.iconBackground).padding(8.dp),
    )
    // remember keyed on the references rebuilds the constraint lambda only when a reference
    // changes.
    showMessageText(modifier = Modifier.constrainAs(title, remember(icon) { ConstrainTaskIcon(icon) }), text = "Today's Activities")
    // toInt truncates, so a progress of 0.456 shows as "45%".
    showBodyText(
        modifier = Modifier.constrainAs(share, remember(icon) { ConstrainTaskLabel(icon) }),
        text = "${(progress * 100).toInt()}%",
    )
    // The bar is placed against both the icon and the title.
    LinearProgressIndicator(
        progress = progress.toFloat(),
        modifier = Modifier.constrainAs(bar, remember(icon, title) { ConstrainTaskRow(icon, title) }),
    )
    // A doneCount of 3.0 with five tasks shows "3 of 5 done"; any fraction is truncated.
    showBodyText(
        modifier = Modifier.constrainAs(count, remember(bar) { ConstrainTaskStart(bar) }),
        text = "${doneCount.toInt()} of ${tasks.size} done",
    )
}

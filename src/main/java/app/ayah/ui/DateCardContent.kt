/*
 * Lays out a calendar card inside a caller's ConstraintLayoutScope: an icon box in the top-start
 * corner, a "Calendar" title beside it, the day's events stacked below the title, the Hijri date
 * below the events, and a clickable arrow. Each element is bound to one of five references, and
 * most constraint objects take an earlier reference. So the refs must exist before any constrainAs
 * call, and each anchor must be placed before the element that depends on it. The onClick handler
 * is wired only to the arrow image.
 */
package app.ayah.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.text.showBodyText as BodyText
import app.ui.text.showTitleText as TitleText
import gold.prayer.times.R
import model.HijriDate
import theme.ArrowTintColor
import theme.EventsTextColor
import app.ui.theme.IconBackgroundColor
import app.ayah.ui.ConstrainTaskEnd as ConstrainActivityIcon
import app.ayah.ui.ConstrainTaskIcon as ConstrainCalendarLabel
import app.ayah.ui.ConstrainTaskStart as ConstrainEventsText
import app.ayah.ui.ConstrainTaskRow as ConstrainDateText

// Constraint layout content of the calendar card: icon, title, today's events and the hijri date.
class DateCardContent (
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val dateInfo: HijriDate) {

    /**
     * Draws into the shared scope passed to the constructor rather than opening its own
     * ConstraintLayout, so it must be called from inside one.
     */
    @Composable
    operator fun invoke() {
        with(scope) {
            // Must run before createRefs. It clears the scope's recorded constraints and reference
            // numbering, so the refs below are created fresh on each recomposition.
            reset()

            // Five references are destructured here, one for each element placed below.
            val (quranRow, dateBelow, compassRow, taskRow, blurRect) =
                createRefs()

            // A singleton constraint object is passed directly, so it needs no remember.
            Box(modifier = Modifier
                .constrainAs(quranRow, ConstrainActivityIcon)
                .clip(RoundedCornerShape(8.dp))
                .background(IconBackgroundColor)) {
                Image(
                    painter = painterResource(R.drawable.ic_activity),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp),
                )
            }

            // remember keyed on the reference keeps one constraint object across recompositions
            // and builds a new one only when the reference changes.
            TitleText(
                modifier = Modifier
                    .constrainAs(dateBelow, remember(quranRow) { ConstrainCalendarLabel(quranRow) }),
                text = "Calendar",
            )

            BodyText(
                modifier = Modifier
                    .constrainAs(compassRow, remember(dateBelow) { ConstrainEventsText(dateBelow) }),
                text = buildString {
                    // An empty event list shows a fixed placeholder instead of a blank line.
                    if (dateInfo.events.isEmpty()) {
                        append("No Event Today")
                    } else {
                        // Events are joined with newlines only between items, so ["A", "B"]
                        // becomes "A\nB" with no trailing break.
                        dateInfo.events.forEachIndexed { index, event ->
                            append(event)
                            if (index != dateInfo.events.size - 1) {
                                append("\n")
                            }
                        }
                    }
                },
                color = EventsTextColor,
            )

            // The date goes 8 dp under the events text, starting at the title's start edge and
            // filling to the parent's end.
            BodyText(
                modifier = Modifier
                    .constrainAs(taskRow, remember(compassRow, dateBelow) { ConstrainDateText(compassRow, dateBelow) }),
                text = buildString {
                    // Day, month name, year and era are joined by single spaces.
                    append("${dateInfo.day} ${dateInfo.monthName} ${dateInfo.year} ${dateInfo.era}")
                },
            )

            Image(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = "",
                // The arrow takes the card's tap.
                modifier = Modifier.constrainAs(blurRect, ConstrainArrowIcon).clickable(onClick = onClick),
                colorFilter = ColorFilter.tint(ArrowTintColor),
            )
        }
    }
}

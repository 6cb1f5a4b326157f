/*
 * Composes a full-width header row with a Quran icon button at the start, a compass icon button at
 * the end, and a centred column between them. The column shows today's Gregorian date above the
 * given Hijri date. It is stretched across the gap between the two icons, so its text centres in
 * the remaining space. Its spacers give the row its height, and both icons are centred vertically
 * within it. Each icon's click handler starts its screen using the context read from the
 * composition.
 */
package app.ayah.ui

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.text.showBodyText as BodyText
import app.ui.text.showHeadlineText as HeadlineText
import gold.prayer.times.R
import model.HijriDate
import app.ayah.ui.ClickableIcon as ClockCompassImage
import util.Clock as DateProvider

@Composable
fun showHijriDate(hijriDate: HijriDate) {
    // The composition's context is captured here so both click actions can start activities with
    // it.
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()) {
        val (quranRow, dateBelow, compassRow) = createRefs()

        ClockCompassImage(
            modifier = Modifier.constrainAs(quranRow, ConstrainQuranRow),
            imagePath = R.drawable.ic_quran,
            onClick = OpenQuranAction(context),
            contentDescription = "Quran",
        )

        Column(
            modifier = Modifier
                .constrainAs(dateBelow, remember(quranRow, compassRow) { ConstrainDateBelow(quranRow, compassRow) }),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 24 dp top and 32 dp bottom spacers set the row's height, since the icons only
            // centre within it.
            Spacer(modifier = Modifier.height(24.dp))
            HeadlineText(
                text = DateFormat.format("EEE, dd MMMM yyyy", DateProvider.getInstance().now()).toString()
            )
            BodyText(
                text = buildString {
                    // Day, month name, year and era are joined by single spaces, matching the
                    // calendar card's format.
                    append("${hijriDate.day} ${hijriDate.monthName} ${hijriDate.year} ${hijriDate.era}")
                }
            )
            Spacer(modifier = Modifier.height(32.dp))
        }

        ClockCompassImage(
            modifier = Modifier.constrainAs(compassRow, ConstrainCompassRow),
            imagePath = R.drawable.ic_compas,
            onClick = OpenCompassAction(context),
            contentDescription = "Compass",
        )
    }
}

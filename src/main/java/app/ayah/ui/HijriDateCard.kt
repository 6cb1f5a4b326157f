/*
 * Shows a clickable card with today's Hijri date above the Gregorian date and a crescent icon in
 * the top-end corner, all placed in one ConstraintLayout. The Hijri lines chain down from the
 * parent's top, and the Gregorian lines continue 24dp under the last Hijri line. Each group has a
 * vertical divider 16dp from the start edge spanning its lines. Hijri text comes from the
 * HijriDate argument, and the Gregorian text is formatted from Clock.getInstance().now() at each
 * composition.
 */
package app.ayah.ui

import android.text.format.DateFormat
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import model.HijriDate
import app.ui.icons.ArrackCrescent
import theme.AlifAmberDay
import util.Clock

private val hijriEvents = listOf("1st Day of Ramadhan")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowHijriDate(
    hijriDate: HijriDate,
    onClick: () -> Unit
) {
    // The Card's own onClick makes the whole card tappable and forwards the tap to the caller's
    // onClick.
    Card(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        ConstraintLayout(modifier = Modifier.padding(16.dp)) {
            // All seven references exist before any child is composed, which lets genYear link to
            // genMonth even though that Text is declared after it.
            val (
                genDay, genMonth, genYear, hijriDay, hijriMonth, hijriYear, arcIcon
            ) = createRefs()

            // A 60dp crescent pinned to the top-end corner, in full AlifAmberDay in dark theme and
            // at half alpha in light theme.
            Icon(
                modifier = Modifier
                    .constrainAs(arcIcon) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .size(60.dp),
                imageVector = Icons.Filled.ArrackCrescent,
                contentDescription = "arcIcon",
                tint = if (androidx.compose.foundation.isSystemInDarkTheme()) {
                    AlifAmberDay
                } else {
                    AlifAmberDay.copy(alpha = 0.5f)
                }
            )
            // Invisible placeholder with an empty string at the same place as hijriDay, under a
            // reference of its own.
            Text(
                modifier = Modifier
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .alpha(0F),
                text = "",
                style = TextStyle(fontWeight = FontWeight.ExtraBold, fontSize = 18.sp)
            )
            // This Gregorian divider starts 5dp under genDay's bottom, and fillToConstraints
            // stretches it down to genYear's bottom; at 16dp from the start it sits left of the
            // 30dp text column.
            VerticalDivider(
                modifier = Modifier
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start, margin = 16.dp)
                        linkTo(
                            top = genDay.bottom,
                            bottom = genYear.bottom,
                            topMargin = 5.dp,
                            bottomMargin = 0.dp,
                            bias = 0f
                        )
                        height = Dimension.fillToConstraints
                    }
                    .padding(3.dp, 0.dp),
            )
            // The Hijri divider has the same geometry, from 5dp below hijriDay to hijriYear's
            // bottom, but is tinted AlifAmberDay.
            VerticalDivider(
                modifier = Modifier
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start, margin = 16.dp)
                        linkTo(
                            top = hijriDay.bottom,
                            bottom = hijriYear.bottom,
                            topMargin = 5.dp,
                            bottomMargin = 0.dp,
                            bias = 0f
                        )
                        height = Dimension.fillToConstraints

                    }
                    .padding(3.dp, 0.dp),
                color = AlifAmberDay
            )
            // The Hijri lines share the 30dp start margin and stack with 1dp gaps: this 18sp
            // ExtraBold line comes first, then two 14sp Medium lines.
            Text(
                modifier = Modifier
                    .constrainAs(hijriDay) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = 30.dp)
                    },
                text = hijriDate.day + " " + hijriDate.monthName,
                style = TextStyle(fontWeight = FontWeight.ExtraBold, fontSize = 18.sp)
            )
            Text(
                modifier = Modifier
                    .constrainAs(hijriMonth) {
                        start.linkTo(parent.start, margin = 30.dp)
                        // Directly under hijriDay, shifted by the margin.
                        top.linkTo(hijriDay.bottom, 1.dp)
                    },
                text = hijriDate.day + " " + hijriDate.monthName,
                style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
            )
            // hijriYear anchors both the Hijri divider's bottom and, 24dp lower, genDay, so moving
            // it shifts the whole Gregorian group.
            Text(
                modifier = Modifier
                    .constrainAs(hijriYear) {
                        start.linkTo(parent.start, margin = 30.dp)
                        top.linkTo(hijriMonth.bottom, 1.dp)
                    },
                text = hijriDate.year + " " + hijriDate.era,
                style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
            )
            // The Gregorian lines run down from genDay to genYear.
            Text(
                modifier = Modifier
                    .constrainAs(genYear) {
                        // Starting at hijriYear's start puts this line in the same 30dp column as
                        // the others, and wrapContent fits its height to the text.
                        start.linkTo(hijriYear.start)
                        top.linkTo(genMonth.bottom, 1.dp)
                        height = Dimension.wrapContent
                    },
                text = DateFormat.format("d MMMM yyyy", Clock.getInstance().now()).toString(),
                style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
            )
            // In these patterns, 'd' is the day without padding, 'MMMM' the full month name and
            // 'yyyy' the four-digit year; each Text reads now() separately.
            Text(
                modifier = Modifier
                    .constrainAs(genMonth) {
                        start.linkTo(parent.start, margin = 30.dp)
                        top.linkTo(genDay.bottom, 1.dp)
                    },
                text = DateFormat.format("d MMMM", Clock.getInstance().now()).toString(),
                style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
            )
            // As the top of the Gregorian group, this line's bottom is where the Gregorian divider
            // begins.
            Text(
                modifier = Modifier
                    .constrainAs(genDay) {
                        start.linkTo(parent.start, margin = 30.dp)
                        top.linkTo(hijriYear.bottom, 24.dp)
                    },
                text = DateFormat.format("yyyy", Clock.getInstance().now()).toString(),
                style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
            )

        }
    }
}

/*
 * Draws one clickable, rounded card for a surah in a ConstraintLayout. A square number badge sits
 * at the left, and a text column to its right holds the English name, an optional translation and
 * a subtitle. An optional Arabic name sits at the right edge. Each text line ends at the Arabic
 * name when there is one, or at the parent's end otherwise. The subtitle sits under the
 * translation when one is shown, and directly under the title otherwise. Two non-composable
 * overloads take an explicit Composer and forward to the composable.
 */
package app.ayah.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import gold.prayer.times.data.model.Surah
import app.ui.text.showAlifQuranText as ArabicText
import app.ui.text.showMessageText as BadgeText
import app.ui.text.showBodyText as CaptionText
import app.ui.text.showBodyText as SubtitleText
import app.ui.text.showTitleText as TitleText
import app.ui.theme.BadgeTextColor
import app.ui.theme.ThemeColors

@Composable
fun SurahCard(
    surah: Surah,
    onClick: (Surah) -> Unit
) {
    // Clip comes before clickable, so the click ripple is bounded by the rounded shape. Padding
    // comes after clickable, so the 16dp inset lies inside the touch area.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick(surah) }
            .padding(16.dp)
    ) {
        val (badgeRef, titleRef, subtitleRef, translationRef, arabicRef) = createRefs()

        // Round badge holding the surah number
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(26.dp))
                .background((if (isSystemInDarkTheme()) ThemeColors.Dark else ThemeColors.Light).badgeColor)
                .constrainAs(badgeRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // A fixed 52dp width with a 1:1 ratio makes the height 52dp too, and the 26dp
                    // corner radius is half of that side, so the badge is a circle.
                    width = Dimension.value(52.dp)
                    height = Dimension.ratio("1:1")
                },
            contentAlignment = Alignment.Center
        ) {
            BadgeText(Modifier.padding(8.dp), surah.number.toString(), BadgeTextColor)
        }

        TitleText(
            Modifier.constrainAs(titleRef) {
                top.linkTo(badgeRef.top, margin = 8.dp)
                start.linkTo(badgeRef.end, margin = 16.dp)
                end.linkTo(
                    if (surah.arabicName.isNotBlank()) arabicRef.start else parent.end,
                    margin = 8.dp
                )
                // The title takes exactly the space from the badge's end plus 16dp to its end
                // anchor minus 8dp.
                width = Dimension.fillToConstraints
            },
            surah.nameEnglish
        )

        // The subtitle joins the revelation type and the count, so "Meccan" with 7 ayahs reads
        // "Meccan - 7 ayahs".
        SubtitleText(
            Modifier.constrainAs(subtitleRef) {
                // The stacking is title, translation, subtitle; with a blank translation the
                // subtitle follows the title directly.
                top.linkTo((if (surah.translation.isNotBlank()) translationRef else titleRef).bottom)
                start.linkTo(titleRef.start)
                end.linkTo(
                    if (surah.arabicName.isNotBlank()) arabicRef.start else parent.end,
                    margin = 8.dp
                )
                width = Dimension.fillToConstraints
            },
            surah.revelationType + " - " + surah.ayahCount + " ayahs",
            Color.DarkGray
        )

        if (surah.translation.isNotBlank()) {
            // Shown in parentheses, so "The Opening" appears as "(The Opening)".
            CaptionText(
                Modifier.constrainAs(translationRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                    // Only composed when a translation exists; stops at the Arabic name like the
                    // title, or at the parent's end without one.
                    end.linkTo(
                        if (surah.arabicName.isNotBlank()) arabicRef.start else parent.end,
                        margin = 8.dp
                    )
                    width = Dimension.fillToConstraints
                },
                "(" + surah.translation + ")",
                Color.DarkGray
            )
        }

        // A blank Arabic name leaves arabicRef unplaced, which is why title, subtitle and caption
        // check the same condition.
        if (surah.arabicName.isNotBlank()) {
            ArabicText(
                Modifier.constrainAs(arabicRef) {
                    // Linked to both the parent's top and bottom, the Arabic name is centred
                    // vertically at the card's end, with a width taken from its text.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                surah.arabicName,
                fontSize = 18.sp
            )
        }
    }
}

/** The compiled-form call (explicit composer, changed bits): hands on to the composable above. */
@JvmName("SurahCardWithComposer")
fun SurahCard(surah: Surah, onClick: (Surah) -> Unit, composer: Composer, changed: Int) =
    (@Composable { SurahCard(surah, onClick) } as (Composer, Int) -> Unit)(composer, 0)

/** The same call through the file's class name, as AyahItemRenderer makes it. */
object SurahListC {
    // onAyahClick is passed on as onClick, with the same composer and changed values.
    fun SurahCard(surah: Surah, onAyahClick: (Surah) -> Unit, composer: Composer, changed: Int) =
        app.ayah.ui.SurahCard(surah, onAyahClick, composer, changed)
}

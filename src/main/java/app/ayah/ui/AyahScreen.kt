/*
 * Renders one ayah in a single ConstraintLayout where each element links to the one above it. From
 * the top, it shows a numbered badge at the top start, then the Arabic text, the translation, the
 * translator's name and a thin divider. For surah 1 the bismillah prefix is removed from the
 * Arabic before display. The translation is parsed from HTML and shown as plain text.
 */
package app.ayah.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import app.ayah.model.Ayah
import app.ui.text.showAlifQuranText as AlifQuranText
import app.ui.text.showBodyText
import app.ui.theme.AyahNumberColor
import app.ui.theme.DividerColor
import app.ui.theme.IconBackgroundColor
import app.ui.theme.ThemeColors

@Composable
fun ShowAyah(
    dataAyah: Ayah
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 8.dp)
    ) {

        val (
            iconWord,
            originalText,
            translateText,
            translator,
            divider,
        ) = createRefs()

        // IconConstraints makes this outer box a 48dp square, so the centered 40dp badge leaves
        // 4dp on each side.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(IconBackgroundColor)
                .constrainAs(iconWord, IconConstraints),
            contentAlignment = Alignment.Center
        ) {
            // A 20dp radius on a 40dp box is half its side, so the badge is a circle; its colour
            // follows the system dark-theme setting.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        (if (isSystemInDarkTheme()) ThemeColors.Dark else ThemeColors.Light).badgeColor
                    ),
                contentAlignment = Alignment.Center
            ) {
                showBodyText(
                    modifier = Modifier.padding(8.dp),
                    text = dataAyah.number.toString(),
                    color = AyahNumberColor
                )
            }
        }

        val bismillah =
            "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 "
        // keepWhole is false only for surah 1 when the Arabic contains the bismillah string, including
        // its trailing space.
        val keepWhole = !(dataAyah.surah == 1 && dataAyah.arabic.contains(bismillah))
        // Keep only the text that follows the bismillah prefix
        val arabic = if (!keepWhole) {
            // last() keeps what follows the final occurrence: prefix plus verse yields the verse,
            // while Arabic that ends with the bismillah string yields an empty string.
            dataAyah.arabic.split(bismillah).last()
        } else {
            dataAyah.arabic
        }

        // Spans the full width between the parent's edges, 8dp under the badge, with its text
        // aligned to the end.
        AlifQuranText(
            modifier = Modifier.constrainAs(originalText) {
                top.linkTo(iconWord.bottom, margin = 8.dp)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                width = Dimension.fillToConstraints
            },
            text = arabic,
            textAlign = TextAlign.End
        )

        // fromHtml parses the markup into a Spanned; toString() below keeps only its characters,
        // so tags and styling are dropped.
        val translation = HtmlCompat.fromHtml(dataAyah.translation, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Translation and translator run from the badge's end to the parent's end, so they stay
        // indented past the 48dp badge column.
        showBodyText(
            modifier = Modifier.constrainAs(translateText) {
                top.linkTo(originalText.bottom, margin = 8.dp)
                start.linkTo(iconWord.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            text = translation.toString(),
            color = Color(0xFF38A188)
        )


        showBodyText(
            modifier = Modifier.constrainAs(translator) {
                top.linkTo(translateText.bottom, margin = 8.dp)
                start.linkTo(iconWord.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            text = dataAyah.translator
        )

        Box(
            modifier = Modifier
                .height(0.2.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(1.dp))
                .background(DividerColor)
                .constrainAs(divider) {
                    top.linkTo(translator.bottom, margin = 16.dp)
                }
        )
    }
}

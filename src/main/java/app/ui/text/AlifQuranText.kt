package app.ui.text

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import gold.prayer.times.R
import theme.TextColorDark
import theme.TextColorLight

/**
 * Renders text in the alif_quran font; every null argument falls back, so callers may pass null
 * explicitly as well as omit it.
 */
@Composable
fun showAlifQuranText(
    modifier: Modifier? = Modifier,
    text: String,
    color: Color? = null,
    style: TextStyle? = null,
    textAlign: TextAlign? = null,
    fontSize: TextUnit? = null) {
    // The font family is rebuilt on every recomposition rather than remembered, and it only
    // carries the FontWeight.Normal face of alif_quran.
    val fontFamily = FontFamily(
        Font(R.font.alif_quran, FontWeight.Normal)
    )
    // A passed style replaces the whole default, so it loses alif_quran, the 48.sp line height and
    // fontSize unless it sets them itself.
    Text(
        modifier = modifier ?: Modifier,
        text = text,
        color = color ?: if (isSystemInDarkTheme()) TextColorDark else TextColorLight,
        // fontSize only applies to the default style, not to a given one
        style = style ?: TextStyle(
            fontFamily = fontFamily,
            fontSize = fontSize ?: 24.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 48.sp
        ),
        textAlign = textAlign,
    )
}

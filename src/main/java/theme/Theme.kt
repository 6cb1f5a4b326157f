package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * One green serves as primary, primary variant and secondary in both themes, so accents do not
 * change in dark mode. Only the background differs.
 */
private val Green = Color(0xFF1B7F5B)

val LightColors = lightColors(primary = Green, primaryVariant = Green, secondary = Green, background = Color(0xFFF6F8F7))
val DarkColors = darkColors(primary = Green, primaryVariant = Green, secondary = Green, background = Color(0xFF121715))

/** Text on the app's plain backgrounds, in the light and the dark theme. */
val TextColorLight = Color(0xFF1D2422)
val TextColorDark = Color(0xFFEDF2F0)

/** Text and icons drawn over the background picture (ic_bg_schedule). */
val ContentColor = Color.White

/** The app's text styles. */
object AppTypography {
    /**
     * Sizes are given in sp, so text follows the user's font scale setting.
     */
    val headline = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
    val subheadline = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium)
    val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium)
    val body = TextStyle(fontSize = 14.sp)
    val message = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
}

/** The app's Material theme: light or dark colours after the system setting. */
@Composable
fun AppTheme(content: @Composable () -> Unit) =
    MaterialTheme(colors = if (isSystemInDarkTheme()) DarkColors else LightColors, content = content)

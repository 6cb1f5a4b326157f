package app.ui.text

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import theme.AppTypography
import theme.TextColorDark
import theme.TextColorLight

/**
 * Shows text in AppTypography.message; a null modifier, color or style falls back to the plain Modifier,
 * theme text color or message.
 */
@Composable
fun showMessageText(
    modifier: Modifier? = Modifier,
    text: String,
    color: Color? = null,
    style: TextStyle? = null,
    textAlign: TextAlign? = null
) {
    // Color follows the system dark setting at call time, not the app theme, and an explicit color
    // always wins.
    Text(
        modifier = modifier ?: Modifier,
        text = text,
        color = color ?: if (isSystemInDarkTheme()) TextColorDark else TextColorLight,
        style = style ?: AppTypography.message,
        textAlign = textAlign,
    )
}

/** The compiled-form call (explicit composer, changed bits, default mask): hands on to the composable above. */
@JvmName("showMessageTextWithComposer")
fun showMessageText(
    modifier: Modifier?, text: String, color: Color?, style: TextStyle?, textAlign: TextAlign?, composer: Composer,
    changed: Int, defaults: Int
) = (@Composable { showMessageText(modifier, text, color, style, textAlign) } as (Composer, Int) -> Unit)(composer, 0)

package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.text.showHeadlineText
import app.ui.text.showBodyText
import app.ui.text.showMessageText

// The next-prayer card's texts, called in compiled form: each is an app text style (app.ui.text).

/** The reminder's state ("On"/"Off"), in the body style. */
object StatusText {
    /**
     * The composer and the changed and defaults masks are passed through as received, so the
     * callee's recomposition state stays in step.
     */
    fun render(modifier: Modifier?, text: String, color: Color?, style: TextStyle?, textAlign: TextAlign?,
               composer: Composer, changed: Int, defaults: Int) =
        showBodyText(modifier, text, color, style, textAlign, composer, changed, defaults)
}

/** The countdown and the card's label, in the message style. */
object MediumText {
    /**
     * Uses the message style: 16 sp at medium weight in AppTypography.
     */
    fun render(modifier: Modifier?, text: String, color: Color?, style: TextStyle?, textAlign: TextAlign?,
               composer: Composer, changed: Int, defaults: Int) =
        showMessageText(modifier, text, color, style, textAlign, composer, changed, defaults)
}

/** What the countdown counts to, in the body style. */
object SmallText {
    /**
     * Uses the same body style as StatusText and CaptionText; only the role on the card differs.
     */
    fun render(modifier: Modifier?, text: String, color: Color?, style: TextStyle?, textAlign: TextAlign?,
               composer: Composer, changed: Int, defaults: Int) =
        showBodyText(modifier, text, color, style, textAlign, composer, changed, defaults)
}

/** The next prayer's name, in the headline style. */
object LargeText {
    /**
     * Uses the headline style, the largest text on the card.
     */
    fun render(modifier: Modifier?, text: String, color: Color?, style: TextStyle?, textAlign: TextAlign?,
               composer: Composer, changed: Int, defaults: Int) =
        showHeadlineText(modifier, text, color, style, textAlign, composer, changed, defaults)
}

/** The location's address, in the body style. */
object CaptionText {
    /**
     * Uses the body style; an empty address renders as empty text.
     */
    fun render(modifier: Modifier?, text: String, color: Color?, style: TextStyle?, textAlign: TextAlign?,
               composer: Composer, changed: Int, defaults: Int) =
        showBodyText(modifier, text, color, style, textAlign, composer, changed, defaults)
}

package text.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

/**
 * Applies a SpanStyle's font family, weight, style and synthesis to a Spannable
 * using a TypefaceSpan.
 */
internal class TypefaceSpanApplier(
    val spannable: Spannable,
    val resolver: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
) : Lambda<Unit>(3), Function3<SpanStyle, Int, Int, Unit> {
    /**
     * Resolves one typeface for the range from start to end and attaches it as a single span.
     */
    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val fontFamily = spanStyle.fontFamily
        // A missing weight resolves as FontWeight.Normal.
        val weight = spanStyle.fontWeight ?: FontWeight.Normal
        val fontStyle = spanStyle.fontStyle
        val fontSynthesis = spanStyle.fontSynthesis

        // A null style is passed as FontStyle.Normal and a null synthesis as FontSynthesis.All, so the
        // resolver is always given concrete values.
        val typeface: Typeface = resolver(
            fontFamily,
            weight,
            fontStyle ?: FontStyle.Normal,
            fontSynthesis ?: FontSynthesis.All
        )

        val typefaceSpan = TypefaceSpan(typeface)
        // Exclusive on both ends, so text inserted at either boundary does not pick up this
        // typeface.
        spannable.setSpan(
            typefaceSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

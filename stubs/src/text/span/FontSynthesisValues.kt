// Shim onto Compose ui-text 1.7.6: FontSynthesis to and from its Int value (internal there).
package text.span

import androidx.compose.ui.text.font.FontSynthesis

private val syntheses = listOf(FontSynthesis.None, FontSynthesis.All, FontSynthesis.Weight, FontSynthesis.Style)

/**
 * A value outside 0..3 throws in this stub, unlike Compose, whose constructor keeps any Int.
 */
internal fun FontSynthesis(value: Int) = syntheses[value]

internal val FontSynthesis.value get() = syntheses.indexOf(this)

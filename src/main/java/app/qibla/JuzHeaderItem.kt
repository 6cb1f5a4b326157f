/*
 * Shows the juz heading as full-width title text, inset 16dp at the sides and 8dp at the top. For
 * number 3 the text reads "Juz 3".
 */
package app.qibla

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.TitleText
import app.quran.Juz

/** Lazy list item showing the "Juz" heading. */
class JuzHeaderItem(private val juz: Juz) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // Draws the title unless the composer is skipping and the flags report no change; in that
        // case it skips the group.
        if (p3 and 81 != 16 || !p2.skipping) {
            TitleText.showTitleText(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
                text = "Juz " + juz.number,
                null,
                null,
                null,
                p2,
                0,
                28
            )
        }
        else
            p2.skipToGroupEnd()
    }
}

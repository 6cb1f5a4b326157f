/*
 * Redraws QuranPageFrame with the modifier, page index, state and click handler it captured. It
 * ignores the p2 it receives.
 */
package app.qibla

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.quran.QuranUiState
import gold.prayer.times.data.model.Surah

/** Recomposes QuranPageFrame with the captured arguments. */
class QuranPageRenderer(
    private val modifier: Modifier,
    private val pageIndex: Int,
    private val uiState: QuranUiState,
    private val onSurahClick: (Surah) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        QuranPageFrame(
            modifier = modifier,
            pageIndex = pageIndex,
            uiState = uiState,
            onSurahClick = onSurahClick,
            p1,
            changed.or(1)
        )
    }
}

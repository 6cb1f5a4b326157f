/*
 * Builds the two Quran screens on a shared scaffold whose back action comes from quranUiState. The
 * first stacks the page above the surah list. The second shows only the page and opens a new
 * activity when a surah is tapped.
 */
package app.qibla

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation.NavLayout
import app.quran.QuranUiState
import app.quran.SurahUiState
import gold.prayer.times.data.model.Surah

object QuranScreens {

    @Composable fun QuranScreen(
        quranUiState: QuranUiState,
        surahUiState: SurahUiState,
        navType: NavLayout,
        onGetAyahFromSurah: (Int) -> Unit,
        onSetSurah: (Surah) -> Unit,
        onInitMedia: (Surah) -> Unit
    ) {
        // The weights give the page 1.1 and the list 0.9 of the shared space, that is 55% and 45%.
        QuranPageScaffold(onBack = quranUiState.onBack) {
            QuranPage(
                modifier = it.weight(1.1f, true),
                quranUiState = quranUiState,
                navType = navType,
                onSurahClick = remember(onGetAyahFromSurah, onSetSurah, onInitMedia) {
                    SurahSelectActions(onGetAyahFromSurah, onSetSurah, onInitMedia)
                }
            )
            SurahList(
                modifier = it.weight(0.9f, true),
                surahUiState = surahUiState
            )
        }
    }

    /** Quran page for the bottom navigation layout; tapping a surah opens SurahActivity. */
    @Composable fun BottomNavBar(quranUiState: QuranUiState) {
        // The context is needed here, during composition, because the click action starts an
        // activity from it later.
        val context = LocalContext.current
        QuranPageScaffold(onBack = quranUiState.onBack) {
            QuranPage(
                modifier = it.weight(1f),
                quranUiState = quranUiState,
                navType = NavLayout.BottomNav,
                onSurahClick = OpenSurahAction(context)
            )
        }
    }
}

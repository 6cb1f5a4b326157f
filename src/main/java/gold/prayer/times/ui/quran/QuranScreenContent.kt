/*
 * Lays out the Quran screen according to window width. It reads both the Quran and surah view
 * model states as Compose state, so any change recomposes it. Compact widths get only the bottom
 * navigation bar. Medium and expanded widths get the full screen, with callback objects bound to
 * the view models and the activity.
 */
package gold.prayer.times.ui.quran

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import gold.prayer.times.data.model.Surah

import app.navigation.NavLayout

import app.qibla.QuranScreens.BottomNavBar
import app.qibla.QuranScreens.QuranScreen

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun QuranScreenContent(activity: QuranActivity) {
    val widthSizeClass = calculateWindowSizeClass(activity).widthSizeClass
    val quranState = activity.getViewModel().state.collectAsState().value
    val surahUiState = activity.getSurahViewModel().state.collectAsState().value
    // Select the first surah while none has been chosen yet
    if (surahUiState.surah == Surah.EMPTY) {
        // This runs during composition. Once setSurah stores a non-empty surah, later
        // recompositions skip the block. The Quran state's list must hold at least one surah.
        activity.getSurahViewModel().getAyahFromSurah(quranState.listSurah[0].number)
        activity.getSurahViewModel().setSurah(quranState.listSurah[0])
    }
    // Any width class besides the three listed renders nothing.
    when (widthSizeClass) {
        WindowWidthSizeClass.Compact -> {
            BottomNavBar(quranState)
        }

        WindowWidthSizeClass.Medium, WindowWidthSizeClass.Expanded -> {
            QuranScreen(
                quranUiState = quranState,
                surahUiState = surahUiState,
                navType = if (widthSizeClass == WindowWidthSizeClass.Medium) NavLayout.NavRail else NavLayout.NavDrawer,
                onGetAyahFromSurah = SurahAyahRequestRef(activity.getSurahViewModel()),
                onSetSurah = SurahSetRef(activity.getSurahViewModel()),
                onInitMedia = QuranMediaInitRef(activity)
            )
        }

        else -> {}
    }
}

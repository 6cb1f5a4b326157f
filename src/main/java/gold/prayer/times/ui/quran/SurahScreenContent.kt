/*
 * Renders the surah screen from the surah view model's state, recomposing whenever that flow
 * emits.
 */
package gold.prayer.times.ui.quran

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import app.qibla.SurahScreen

@Composable
fun SurahScreenContent(activity: SurahActivity) {
    val state = activity.getSurahViewModel().state.collectAsState().value
    SurahScreen(surahUiState = state)
}

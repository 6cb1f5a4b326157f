package app.quran

import model.Juz
import model.Surah

/**
 * Empty lists and a no-op back handler let the screen render before any data arrives.
 */
data class QuranUiState(
    val listSurah: List<Surah> = listOf(),
    val listJuz: List<Juz> = listOf(),
    val onBack: () -> Unit = {}
)

/*
 * Mutable holder for surah and juz lists and a back callback, defaulting to empty.
 */
package app.quran

import app.quran.Juz
import gold.prayer.times.data.model.Surah

data class QuranUiState(
    var listSurah: List<Surah> = listOf(),
    var listJuz: List<Juz> = listOf(),
    var onBack: () -> Unit = {}
)

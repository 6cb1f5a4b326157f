/*
 * Immutable state for one surah's ayahs, audio progress and position, with start, pause and back
 * callbacks.
 */
package app.quran

import app.ayah.model.Ayah
import gold.prayer.times.data.model.Surah

/**
 * Defaults describe an empty surah, and isFinish stays null until set.
 */
data class SurahUiState(
    val surah: Surah = Surah.EMPTY,
    val listAyah: List<Ayah> = listOf(),
    val audioProgress: Float = 0f,
    val currentDurationPosition: Int = 0,
    val isFinish: Boolean? = null,
    val onBack: () -> Unit = {},
    val onStart: (Float, Int) -> Unit = { _, _ -> },
    val onPause: () -> Unit = {}
)

package app.ayah.model

/**
 * One ayah as the Quran service sends it: its surah, its number in the surah, the Arabic text and a translation (HTML) with its translator.
 */
data class Ayah(
    val surah: Int,
    val number: Int,
    val arabic: String,
    val translation: String,
    val translator: String
)

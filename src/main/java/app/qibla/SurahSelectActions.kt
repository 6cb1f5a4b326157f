/*
 * Handles a surah tap with three callbacks in fixed order. It loads ayahs by surah number, sets
 * the surah, then starts media.
 */
package app.qibla

import gold.prayer.times.data.model.Surah

class SurahSelectActions(
    private val onGetAyahFromSurah: (Int) -> Unit,
    private val onSetSurah: (Surah) -> Unit,
    private val onInitMedia: (Surah) -> Unit
) : (Surah) -> Unit {

    override fun invoke(surah: Surah) {
        onGetAyahFromSurah(surah.number)
        onSetSurah(surah)
        onInitMedia(surah)
    }
}

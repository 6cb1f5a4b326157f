/*
 * A callback asking the surah view model to load ayahs for a surah number.
 */
package gold.prayer.times.ui.quran

class SurahAyahRequestRef(private val viewModel: SurahViewModel) : (Int) -> Unit {
    override fun invoke(surahNumber: Int) {
        viewModel.getAyahFromSurah(surahNumber)
    }
}

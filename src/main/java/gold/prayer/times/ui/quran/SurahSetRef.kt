/*
 * A callback that stores the given surah as the surah view model's selection.
 */
package gold.prayer.times.ui.quran

import gold.prayer.times.data.model.Surah

class SurahSetRef(private val viewModel: SurahViewModel) : (Surah) -> Unit {
    override fun invoke(surah: Surah) {
        viewModel.setSurah(surah)
    }
}

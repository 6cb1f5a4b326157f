/*
 * A callback that forwards a chosen surah to the activity's media player initialisation.
 */
package gold.prayer.times.ui.quran

import gold.prayer.times.data.model.Surah

class QuranMediaInitRef(private val activity: QuranActivity) : (Surah) -> Unit {
    override fun invoke(surah: Surah) {
        activity.initMediaPlayer(surah)
    }
}

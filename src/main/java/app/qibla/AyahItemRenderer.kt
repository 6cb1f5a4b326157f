/*
 * Draws one lazy-list row: it looks up the Surah at index p2 in ayahs and shows it as a SurahCard
 * wired to onAyahClick, or skips the row's group when nothing it reads has changed.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ayah.ui.SurahListC
import gold.prayer.times.data.model.Surah

class AyahItemRenderer(private val ayahs: List<Surah>, private val onAyahClick: (Surah) -> Unit, private val parentChanged: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        var i = p4
        // If the caller left these change bits empty, the composer is asked whether p1 changed; p2
        // is checked the same way below.
        if (p4 and 14 == 0) {
            i = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if (p4 and 112 == 0) {
            i = i or if (p3.changed(p2)) 32 else 16
        }
        // Skips only when the composer is skipping and the masked flags match the unchanged
        // pattern.
        if (i and 731 != 146 || !p3.skipping) {
            val surah = ayahs[p2]
            var i1 = i and 14
            if (i1 and 112 == 0) {
                i1 = i1 or if (p3.changed(surah)) 32 else 16
            }
            if (i1 and 721 != 144 || !p3.skipping) {
                SurahListC.SurahCard(
                    surah = surah,
                    onAyahClick = onAyahClick,
                    p3,
                    i1.shr(3)
                        .and(14).or(parentChanged.shr(6).and(112))
                )
            } else {
                p3.skipToGroupEnd()
            }
        } else {
            p3.skipToGroupEnd()
        }
    }
}

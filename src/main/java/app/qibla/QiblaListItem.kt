/*
 * Lazy-list item body: each call folds the index into the changed bits, then draws a SurahCard for
 * items[index] with the shared onItemClick.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ayah.ui.SurahCard
import internals.*
import gold.prayer.times.data.model.Surah

/**
 * Renders the card of the list item at the given index.
 */
class QiblaListItem(
    val items: List<Surah>,
    val onItemClick: (Surah) -> Unit,
    val flags: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if (composer.changed(index)) 32 else 16)
        } else changed
        // Example: changed 0x80 and an unchanged index give dirty 0x90, and (0x90 and 0x2d1) xor
        // 0x90 is 0, so composer.B() decides; 32 instead of 16, or a set bit 0 or bit 9, always
        // draws the card.
        if (((dirty and 0x2d1) xor 0x90) == 0 && composer.B()) {
            composer.e()
        } else {
            SurahCard(items[index], onItemClick, composer, (flags shr 3) and 0x70)
        }
    }
}

package app.qibla

import androidx.compose.foundation.lazy.LazyListScope
import app.quran.model.AyahEntry
import app.quran.model.AyahItem
import app.quran.model.QuranListing
import app.quran.model.SurahItem

/** Builds the items of the surah lazy column. */
class QuranLazyContent(
    private val header: QuranListing,
    private val surah: SurahItem,
    private val surahName: String,
    private val surahNameTranslation: String,
    private val revelationType: String,
    private val onAyahClick: (SurahItem, AyahItem) -> Unit,
    private val juzNumber: Int,
    private val ayahs: List<AyahEntry>,
    private val onBookmark: () -> Unit,
    private val onPlay: () -> Unit,
    private val onAyahPlay: (SurahItem, String, Boolean, Int) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Adds one lazy-list item per call, eleven in all, so the list shows them top to bottom in
     * exactly this order.
     */
    override fun invoke(scope: LazyListScope) {

        // The bismillah item comes first; moving it changes the screen order, not the data.
        scope.item { BismillahItem(header) }
        scope.item {
            TranslationItem(
                surah,
                surahName,
                surahNameTranslation,
                revelationType,
                onAyahClick,
                juzNumber
            )
        }
        // The whole ayah list sits inside a single item, so it is not lazily split per ayah.
        scope.item { AyahListItem(ayahs, onBookmark, juzNumber) }
        // The header item is added after the ayah list, so it renders below it.
        scope.item { HeaderItem(header, onPlay, juzNumber) }
        scope.item { SurahPlayItem(surah, onAyahPlay, juzNumber) }
        scope.item { SurahMediaItem(surah, onAyahPlay, juzNumber) }
        scope.item { SurahPlayControlItem(surah, onAyahPlay, juzNumber) }
        scope.item { SurahFooterItem(surah, onAyahPlay, juzNumber) }
        scope.item { SurahEndItem(surah, onAyahPlay, juzNumber) }
        scope.item { SurahTopItem(surah, onAyahPlay, juzNumber) }
    }
}

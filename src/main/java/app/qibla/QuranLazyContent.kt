/*
 * Fills the surah screen's lazy column from fixed data and callbacks. The header date feeds both
 * the Bismillah item and the header item. The surah and onAyahPlay are shared by the last six
 * items. Each other field reaches one item only.
 */
package app.qibla

import androidx.compose.foundation.lazy.LazyListScope
import model.AlarmEntry
import model.PrayerTime
import model.HijriDate
import model.TimingSchedule

/** Builds the items of the surah lazy column. */
class QuranLazyContent(
    private val header: HijriDate,
    private val surah: TimingSchedule,
    private val surahName: String,
    private val surahNameTranslation: String,
    private val revelationType: String,
    private val onAyahClick: (TimingSchedule, PrayerTime) -> Unit,
    private val ayahs: List<AlarmEntry>,
    private val onBookmark: () -> Unit,
    private val onPlay: () -> Unit,
    private val onAyahPlay: (TimingSchedule, String, Boolean, Int) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Adds one lazy-list item per call, ten in all, so the list shows them top to bottom in
     * exactly this order.
     */
    override fun invoke(scope: LazyListScope) {

        // No keys are given, so each item is identified by its position. Reordering these calls
        // changes both what shows where and how item state is matched.
        scope.item(content = BismillahItem(header))
        scope.item(content =
            TranslationItem(
                surah,
                surahName,
                surahNameTranslation,
                revelationType,
                onAyahClick,
            )
        )
        // The ayah entries and onBookmark reach only this item.
        scope.item(content = AyahListItem(ayahs, onBookmark))
        scope.item(content = HeaderItem(header, onPlay))
        // These six items all get the same surah and onAyahPlay, so a play request from any of
        // them reaches the same handler.
        scope.item(content = SurahPlayItem(surah, onAyahPlay))
        scope.item(content = SurahMediaItem(surah, onAyahPlay))
        scope.item(content = SurahPlayControlItem(surah, onAyahPlay))
        scope.item(content = SurahFooterItem(surah, onAyahPlay))
        scope.item(content = SurahEndItem(surah, onAyahPlay))
        scope.item(content = SurahTopItem(surah, onAyahPlay))
    }
}

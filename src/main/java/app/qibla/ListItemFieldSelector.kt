package app.qibla

import gold.prayer.times.data.model.Surah

/**
 * Maps a list index to the key of the item at that index.
 */
class ListItemFieldSelector(val items: List<Surah>) : (Int) -> Any {
    /**
     * Keys by surah id rather than index, so an item keeps its state when the list is reordered.
     */
    override fun invoke(index: Int): Any = items[index].number
}

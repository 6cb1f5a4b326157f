package app.qibla

/** Reads the item at the index; the content type it yields is always null. */
class AyahListGetter(private val ayahs: List<*>) : (Int) -> Any? {

    /**
     * Indexing checks the bounds; an index outside the list throws before null is returned.
     */
    override fun invoke(index: Int): Any? {
        ayahs[index]
        return null
    }
}

package ui.resources

/** Something that hands out its current value. */
interface Registry {
    /**
     * The value may be null, as the return type allows.
     */
    fun get(): Any?
}

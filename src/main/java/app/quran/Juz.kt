package app.quran

/**
 * One of the thirty parts of the Quran, from where it starts to where it ends.
 */
data class Juz(val number: Int, val start: JuzBoundary, val end: JuzBoundary)

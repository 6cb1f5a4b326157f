package app.quran

/**
 * Where a juz starts or ends: a surah and an ayah in it.
 */
data class JuzBoundary(val surah: Int = 0, val ayah: Int = 0)

package theme

import androidx.compose.ui.graphics.Color

/** The next-prayer card's colours: its icon tile, its texts and icons (over the background picture), the card. */
object Palette {
    val iconBackground = app.ui.theme.IconBackgroundColor
    val content = ContentColor
    /**
     * The same value as the theme's primary green, so the card matches the primary colour.
     */
    val cardBackground = Color(0xFF1B7F5B)
}

/** The amber of the calendar card's crescent and Hijri divider. */
val AlifAmberDay = Color(0xFFFFB300)

/** The calendar card's events text and its arrow. */
val EventsTextColor = Color(0xFF1B7F5B)
val ArrowTintColor = Color(0xFF757575)

package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The surah header card and its text.
 */
object AppColors {
    /**
     * Same value as RailItemPrimary and secondaryTint; changing one alone splits them apart.
     */
    val surah = Color(0xFF1B7F5B)
    val surahText = Color.White
}

/** The tile behind an ayah's number. */
val IconBackgroundColor = Color(0xFFE3F1EC)

/** An ayah's number, on its round badge. */
val AyahNumberColor = Color.White

/** The thin line under each ayah. */
val DividerColor = Color(0xFFB7C4BF)

/**
 * The round number badge of surahs and ayahs, in the light and the dark theme.
 */
sealed class ThemeColors(val badgeColor: Color) {
    // Only the badge changes with the theme; the number on it stays white in both.
    object Light : ThemeColors(Color(0xFF38A188))

    object Dark : ThemeColors(Color(0xFF1B5E47))
}

/** A surah's number, on its badge. */
val BadgeTextColor = Color.White

/** The tab row and the drawer items, in the light and the dark theme. */
val SurfaceLight = Color.White
val SurfaceDark = Color(0xFF1E2523)

/** The drawer's selected item. */
val SelectedItemBackground = Color(0xFFCDE8DE)

/** The rail's unselected items: the first, and the others. */
val RailItemPrimary = Color(0xFF1B7F5B)
val RailItemSecondary = Color(0xFF5F6B67)

/** Navigation icons in the dark and in the light theme. */
val primaryTint = Color(0xFF8FD5B8)
/**
 * secondaryTint is the light-theme tint, and primaryTint above is the dark one.
 */
val secondaryTint = Color(0xFF1B7F5B)

package app.ayah.theme

import androidx.compose.ui.graphics.Color

/** The surah player: its play button, the icon on it, and the progress bar with its track. */
val PlayButtonColor = Color(0xFF1B7F5B)
/**
 * The play icon, drawn against PlayButtonColor.
 */
val White = Color.White
val ProgressColor = Color(0xFF38A188)
val ProgressTrackColor = Color(0xFFD6E5DF)

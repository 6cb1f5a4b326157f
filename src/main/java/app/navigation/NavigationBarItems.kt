package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The Quran page's three sections, in the order of their indices 0..2: title and icon of each.
 */
enum class NavigationBarItems(val title: String, val icon: ImageVector) {
    /**
     * Each entry's ordinal is the pageIndex QuranPage uses, so reordering entries changes which
     * page each shows.
     */
    SURAH("Surah", Icons.Filled.Home),
    JUZ("Juz", Icons.Filled.List),
    BOOKMARK("Bookmark", Icons.Filled.Star)
}

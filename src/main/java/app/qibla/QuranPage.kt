package app.qibla

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ayah.ui.TopBar
import app.navigation.NavLayout
import app.navigation.NavScreens
import app.navigation.NavigationBarWithContent
import app.navigation.NavigationRailBar
import app.navigation.TabBar
import app.quran.QuranUiState
import gold.prayer.times.data.model.Surah

/**
 * The Quran screen's frame: a top bar whose back arrow calls onBack, and below it a column for the content, which
 * starts its children's modifiers from the one it is given.
 */
@Composable
fun QuranPageScaffold(onBack: () -> Unit, content: @Composable ColumnScope.(Modifier) -> Unit) {
    // The Scaffold's padding keeps the column clear of the top bar.
    Scaffold(topBar = { TopBar("Al-Quran", onBack) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Children start from a plain Modifier; the inset sits on the Column itself.
            content(Modifier)
        }
    }
}

/**
 * The Quran page: the three sections (Surah, Juz, Bookmark) to pick from, as a tab row, a rail or a drawer after
 * navType, with the picked section's page.
 */
@Composable
fun QuranPage(modifier: Modifier, quranUiState: QuranUiState, navType: NavLayout, onSurahClick: (Surah) -> Unit) {
    // rememberSaveable keeps the picked section across configuration changes and recreation. It
    // starts at 0, the surah list.
    var pageIndex by rememberSaveable { mutableIntStateOf(0) }
    // One callback shared by the tab bar, the rail and the drawer.
    val onSectionClick: (Int) -> Unit = { pageIndex = it }
    when (navType) {
        NavLayout.BottomNav -> Column(modifier) {
            TabBar(Modifier, pageIndex, onSectionClick)
            // weight(1f) gives the page the height the tab bar leaves. Changed bits of 0 mark
            // every argument as uncertain, so the frame compares them itself.
            QuranPageFrame(Modifier.weight(1f), pageIndex, quranUiState, onSurahClick, currentComposer, 0)
        }

        NavLayout.NavRail -> Row(modifier) {
            NavigationRailBar(Modifier, pageIndex, onSectionClick)
            QuranPageFrame(Modifier.weight(1f), pageIndex, quranUiState, onSurahClick, currentComposer, 0)
        }

        NavLayout.NavDrawer -> NavigationBarWithContent(modifier, pageIndex, onSectionClick) {
            // Here it is fillMaxSize instead of weight, since the drawer's content has no Row or
            // Column scope.
            QuranPageFrame(Modifier.fillMaxSize(), pageIndex, quranUiState, onSurahClick, currentComposer, 0)
        }
    }
}

/**
 * One section's page by its index: 0 the surahs (a tap calls onSurahClick), 1 the juz, 2 the bookmarks (none are
 * kept yet, so only its heading). Compiled form (explicit composer and changed bits): QuranPageRenderer restarts it.
 */
@Suppress("UNCHECKED_CAST")
fun QuranPageFrame(
    modifier: Modifier, pageIndex: Int, uiState: QuranUiState, onSurahClick: (Surah) -> Unit, composer: Composer,
    changed: Int
) {
    // The group key must stay the same from call to call and belong to this function alone.
    val restartComposer = composer.startRestartGroup(-1418364036)
    (@Composable {
        LazyColumn(modifier) {
            when (pageIndex) {
                // The arguments are the item count, the key, the content type and the item
                // content. Keys must be unique within the list.
                0 -> items(
                    uiState.listSurah.size,
                    ListItemFieldSelector(uiState.listSurah),
                    AyahListGetter(uiState.listSurah),
                    QiblaListItem(uiState.listSurah, onSurahClick, 0) as @Composable LazyItemScope.(Int) -> Unit
                )

                1 -> uiState.listJuz.forEach {
                    // The juz number is the item key, so numbers must not repeat.
                    item(it.number, content = JuzHeaderItem(it) as @Composable LazyItemScope.() -> Unit)
                }

                else -> item { NavScreens.bookmarksScreen(currentComposer, 0) }
            }
        }
    } as (Composer, Int) -> Unit)(restartComposer, 0)
    // endRestartGroup returns null when no restart can be needed. The renderer gets the same
    // arguments, so a restart redraws the same section.
    restartComposer.endRestartGroup()?.updateScope(QuranPageRenderer(modifier, pageIndex, uiState, onSurahClick, changed))
}

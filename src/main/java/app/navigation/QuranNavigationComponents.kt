/*
 * Draws navigation between three sections in three layouts: a top tab row with a sliding
 * indicator, a permanent side drawer that wraps screen content, and a side rail. Each layout takes
 * the selected index and reports taps through an onClick(Int) callback, and none of them keeps
 * state of its own. The caller therefore owns the selected index and must pass the reported index
 * back in to move the highlight. Index 0 is Surah, 1 is Juz and 2 is Bookmark in every layout. The
 * last three functions take an explicit Composer and run the composables above through it.
 */
package app.navigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.NavigationRail
import androidx.compose.material.NavigationRailItem
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import app.ui.text.showTitleText as TitleText
import theme.DarkColors as DarkColorPalette
import theme.LightColors as LightColorPalette
import app.ui.theme.RailItemPrimary
import app.ui.theme.RailItemSecondary
import app.ui.theme.SelectedItemBackground
import app.ui.theme.SurfaceDark
import app.ui.theme.SurfaceLight

/**
 * selectedTab must lie in 0..2, because the indicator looks it up in the list of tab positions and
 * an index outside that range throws. Colours follow the system dark-theme setting each time this
 * recomposes.
 */
@Composable
fun TabBar(
    modifier: Modifier,
    selectedTab: Int,
    onClick: (Int) -> Unit
) {
    // These labels are fixed here rather than taken from NavigationBarItems. Their order sets the
    // index-to-section mapping that the drawer and the rail also hard-code.
    val tabs = listOf("Surah", "Juz", "Bookmark")

    // The caller's modifier goes on this wrapper, so any size or padding it sets applies around
    // the whole tab row.
    Box(modifier = modifier) {
        TabRow(
            selectedTabIndex = selectedTab,
            backgroundColor = if (isSystemInDarkTheme()) {
                SurfaceDark
            } else {
                SurfaceLight
            },
            contentColor = (if (isSystemInDarkTheme()) {
                // Only the primary colour of the chosen palette is used, for both the tab text and
                // the indicator bar.
                DarkColorPalette
            } else {
                LightColorPalette
            }).primary,
            indicator = { tabPositions ->
                val tabPosition = tabPositions[selectedTab]
                Box(
                    modifier = Modifier
                        .composed {
                            // Animates the indicator width and slides it under the selected tab, centered.
                            val tabWidth by animateDpAsState(
                                targetValue = 48.dp,
                                animationSpec = tween(durationMillis = 250, delayMillis = 0, easing = FastOutSlowInEasing)
                            )
                            // Moves the indicator's left edge to the selected tab's left edge over
                            // 250 ms. On the first composition it starts at its target, so no
                            // slide plays.
                            val indicatorOffset by animateDpAsState(
                                targetValue = tabPosition.left,
                                animationSpec = tween(durationMillis = 250, delayMillis = 0, easing = FastOutSlowInEasing)
                            )
                            // The bar is pinned to the bottom-left and then shifted right to
                            // centre it under the tab. For a tab at left 240dp that is 120dp wide,
                            // the offset is 240 + (120 - 48) / 2 = 276dp, so the bar spans 276dp
                            // to 324dp.
                            fillMaxWidth()
                                .wrapContentSize(Alignment.BottomStart)
                                .offset(x = indicatorOffset + (tabPosition.width - tabWidth) / 2)
                                .width(tabWidth)
                        }
                        .height(4.dp)
                        .background(
                            (if (isSystemInDarkTheme()) DarkColorPalette else LightColorPalette).primary,
                            RoundedCornerShape(16.dp)
                        )
                )
            }
        ) {
            // The index handed to onClick is the tab's position in the list above. It is reported
            // even when that tab is already selected.
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { onClick(index) },
                    text = {
                        TitleText(text = title)
                    }
                )
            }
        }
    }
}

/**
 * The opt-in covers the experimental Material3 drawer API. The drawer is always shown and never
 * collapses, so this layout needs room for a 240dp column beside the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationBarWithContent(
    modifier: Modifier,
    selectedTab: Int,
    onClick: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    PermanentNavigationDrawer(
        drawerContent = {
            Column(
                modifier = Modifier.width(240.dp).fillMaxHeight().padding(all = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each item is highlighted by comparing selectedTab with its fixed index. Its
                // container colour is SelectedItemBackground when selected and SurfaceLight
                // otherwise.
                NavigationDrawerItem(
                    label = { Text(NavigationBarItems.SURAH.title) },
                    selected = selectedTab == 0,
                    onClick = { onClick(0) },
                    icon = { Icon(NavigationBarItems.SURAH.icon, contentDescription = NavigationBarItems.SURAH.title) },
                    colors = NavigationDrawerItemDefaults.colors(
                        selectedContainerColor = SelectedItemBackground,
                        unselectedContainerColor = SurfaceLight
                    )
                )
                // Index 1 here must match the Juz position in the tab row and the rail.
                NavigationDrawerItem(
                    label = { Text(NavigationBarItems.JUZ.title) },
                    selected = selectedTab == 1,
                    onClick = { onClick(1) },
                    icon = { Icon(NavigationBarItems.JUZ.icon, contentDescription = NavigationBarItems.JUZ.title) },
                    colors = NavigationDrawerItemDefaults.colors(
                        selectedContainerColor = SelectedItemBackground,
                        unselectedContainerColor = SurfaceLight
                    )
                )
                // Index 2 here must match the Bookmark position in the tab row and the rail.
                NavigationDrawerItem(
                    label = { Text(NavigationBarItems.BOOKMARK.title) },
                    selected = selectedTab == 2,
                    onClick = { onClick(2) },
                    icon = { Icon(NavigationBarItems.BOOKMARK.icon, contentDescription = NavigationBarItems.BOOKMARK.title) },
                    colors = NavigationDrawerItemDefaults.colors(
                        selectedContainerColor = SelectedItemBackground,
                        unselectedContainerColor = SurfaceLight
                    )
                )
            }
        },
        modifier = modifier
    ) {
        // The screen content fills the drawer's body area, beside the fixed item column.
        content()
    }
}

/**
 * Uses the same selection rule as the drawer. When unselected, the Surah item takes
 * RailItemPrimary and the other two take RailItemSecondary, so the first item's colour differs
 * from the others.
 */
@Composable
fun NavigationRailBar(
    modifier: Modifier,
    selectedTab: Int,
    onClick: (Int) -> Unit
) {
    NavigationRail(
        modifier = modifier.fillMaxHeight()
    ) {
        NavigationRailItem(
            selected = selectedTab == 0,
            onClick = { onClick(0) },
            icon = { Icon(NavigationBarItems.SURAH.icon, contentDescription = NavigationBarItems.SURAH.title) },
            label = { Text(NavigationBarItems.SURAH.title) },
            unselectedContentColor = RailItemPrimary
        )
        NavigationRailItem(
            selected = selectedTab == 1,
            onClick = { onClick(1) },
            icon = { Icon(NavigationBarItems.JUZ.icon, contentDescription = NavigationBarItems.JUZ.title) },
            label = { Text(NavigationBarItems.JUZ.title) },
            unselectedContentColor = RailItemSecondary
        )
        NavigationRailItem(
            selected = selectedTab == 2,
            onClick = { onClick(2) },
            icon = { Icon(NavigationBarItems.BOOKMARK.icon, contentDescription = NavigationBarItems.BOOKMARK.title) },
            label = { Text(NavigationBarItems.BOOKMARK.title) },
            unselectedContentColor = RailItemSecondary
        )
    }
}

/** The compiled-form calls of NavScreens (explicit composer and changed bits): hand on to the composables above. */
fun AppNavigationBar(modifier: Modifier, selectedTab: Int, onClick: (Int) -> Unit, composer: Composer, changed: Int) =
    (@Composable { TabBar(modifier, selectedTab, onClick) } as (Composer, Int) -> Unit)(composer, 0)

/**
 * Does for the rail what AppNavigationBar does for the tab row. The wrapped call runs with the
 * supplied composer and a changed value of 0.
 */
fun AppNavigationRail(modifier: Modifier, selectedTab: Int, onClick: (Int) -> Unit, composer: Composer, changed: Int) =
    (@Composable { NavigationRailBar(modifier, selectedTab, onClick) } as (Composer, Int) -> Unit)(composer, 0)

/**
 * The JvmName gives this overload its own JVM method name, so it does not collide with the
 * composable overload above that shares its Kotlin name.
 */
@JvmName("NavigationBarWithContentWithComposer")
fun NavigationBarWithContent(
    modifier: Modifier, selectedTab: Int, onClick: (Int) -> Unit, content: (Composer, Int) -> Unit, composer: Composer,
    changed: Int
) = (@Composable {
    // The content function is cast to a composable lambda and passed on, so it is drawn in the
    // drawer's body like any other screen content.
    NavigationBarWithContent(modifier, selectedTab, onClick, content as @Composable () -> Unit)
} as (Composer, Int) -> Unit)(composer, 0)

/*
 * Names the three navigation layout choices: BottomNav, NavRail and NavDrawer.
 */
package app.navigation

enum class NavLayout {
    BottomNav, NavRail, NavDrawer
}

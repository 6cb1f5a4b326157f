/*
 * Holds one ComposableLambda per navigation block. Each val is made with a fixed key, and update()
 * gives it a nested content object; apply hands back the lambda only after that update. Each
 * content object does one of three things: draws text through showBodyText, draws a filled Home,
 * List or Star icon with either 0L or a dark-theme tint, or builds a rail, bar or bar-with-content
 * navigation container wired to an index listener. NavHostContent nests the emptyPage lambda as
 * the content of its bar.
 */
package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.showBodyText
import app.ui.theme.primaryTint
import app.ui.theme.secondaryTint
import internals.*

/**
 * Content blocks of the navigation screens, each wrapped with its group key.
 * Every block skips its work when the composer reports that nothing changed.
 */
object NavScreens {
    // Nested objects such as SurfaceBackgroundContent are referenced here before their
    // declarations below. Each nested object is initialized on its first access, so declaration
    // order inside NavScreens does not matter.
    val surfaceBackground: ComposableLambda = composableLambdaInstance(-985530751, false).apply { update(SurfaceBackgroundContent) }

    val surahLabel: ComposableLambda = composableLambdaInstance(-985530843, false).apply { update(SurahLabelContent) }

    val themedBackground: ComposableLambda = composableLambdaInstance(-985538477, false).apply { update(ThemedBackgroundContent) }

    val juzLabel: ComposableLambda = composableLambdaInstance(-985538064, false).apply { update(JuzLabelContent) }

    val themedTitle: ComposableLambda = composableLambdaInstance(-985537789, false).apply { update(ThemedTitleContent) }

    val bookmarkLabel: ComposableLambda = composableLambdaInstance(-985538403, false).apply { update(BookmarkLabelContent) }

    val surahScreen: ComposableLambda = composableLambdaInstance(-985537456, false).apply { update(SurahScreenContent) }

    val themedIcon: ComposableLambda = composableLambdaInstance(-985537352, false).apply { update(ThemedIconContent) }

    val juzScreen: ComposableLambda = composableLambdaInstance(-985536039, false).apply { update(JuzScreenContent) }

    val navIconLabel: ComposableLambda = composableLambdaInstance(-985536317, false).apply { update(NavIconLabelContent) }

    val bookmarksScreen: ComposableLambda = composableLambdaInstance(-985535141, false).apply { update(BookmarksScreenContent) }

    val navTitleLabel: ComposableLambda = composableLambdaInstance(-985535417, false).apply { update(NavTitleLabelContent) }

    val placeholderPage: ComposableLambda = composableLambdaInstance(-985541738, false).apply { update(PlaceholderPageContent) }

    val defaultPage: ComposableLambda = composableLambdaInstance(-985541941, false).apply { update(DefaultPageContent) }

    // NavHostContent reads emptyPage and passes it as the navigation bar's content.
    val emptyPage: ComposableLambda = composableLambdaInstance(-985541338, false).apply { update(EmptyPageContent) }

    val navHost: ComposableLambda = composableLambdaInstance(-985541256, false).apply { update(NavHostContent) }

    object JuzLabelContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Infix and and xor have equal precedence and run left to right, so this reads
            // ((changed and 0xb) xor 2) == 0. That is true only when bits 0, 1 and 3 of changed
            // read 0, 1, 0; bit 2 is ignored. For changed = 6: 6 and 11 = 2, 2 xor 2 = 0, so B()
            // is consulted, and if it returns true only e() is called. For changed = 3: 3 and 11 =
            // 3, 3 xor 2 = 1, so the text is drawn at once. Every content object below repeats
            // this test.
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // No modifier here; JuzScreenContent shows the same string with 16dp horizontal
                // padding and different trailing arguments.
                showBodyText(null, "Juz", null, null, null, composer, 48, 29)
            }
        }
    }

    object NavIconLabelContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // Dark theme selects primaryTint and light theme selects secondaryTint; the check
                // is made on every run of this branch.
                val tint = if (ComposeBridge.isSystemInDarkTheme(composer)) primaryTint else secondaryTint
                // ThemedBackgroundContent draws this same List icon but passes 0L as the tint and
                // 0b1100 as the last argument.
                Icon(Icons.Filled.List, tint, composer, 0b100)
            }
        }
    }

    object BookmarksScreenContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // Padding is horizontal only, 16dp per side, so the text gets 32dp less width than
                // the space it is offered and no vertical inset.
                showBodyText(Modifier.padding(horizontal = 16.dp), "Bookmarks", null, null, null, composer, 54, 28)
            }
        }
    }

    object JuzScreenContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                showBodyText(Modifier.padding(horizontal = 16.dp), "Juz", null, null, null, composer, 54, 28)
            }
        }
    }

    object SurahLabelContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                showBodyText(null, "Surah", null, null, null, composer, 48, 29)
            }
        }
    }

    object SurahScreenContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // Matches BookmarksScreenContent and JuzScreenContent in layout; only the string
                // differs.
                showBodyText(Modifier.padding(horizontal = 16.dp), "Surah", null, null, null, composer, 54, 28)
            }
        }
    }

    object ThemedBackgroundContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                Icon(Icons.Filled.List, 0L, composer, 0b1100)
            }
        }
    }

    object BookmarkLabelContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                showBodyText(null, "Bookmark", null, null, null, composer, 48, 29)
            }
        }
    }

    object DefaultPageContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // Builds a navigation rail whose index callback is PageIndexListener, which
                // ignores every index it receives.
                AppNavigationRail(Modifier, 0, PageIndexListener, composer, 438)
            }
        }
    }

    object EmptyPageContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                // No else branch follows, so this block emits no content in either case;
                // NavHostContent uses it as blank content.
                composer.e()
            }
        }
    }

    object NavTitleLabelContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                val tint = if (ComposeBridge.isSystemInDarkTheme(composer)) primaryTint else secondaryTint
                // Star counterpart of NavIconLabelContent: same dark-theme tint choice, different
                // icon.
                Icon(Icons.Filled.Star, tint, composer, 0b100)
            }
        }
    }

    object PlaceholderPageContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // Same shape as DefaultPageContent but builds the navigation bar, with
                // ScrollIndexListener as its index callback.
                AppNavigationBar(Modifier, 0, ScrollIndexListener, composer, 438)
            }
        }
    }

    object ThemedTitleContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // Untinted counterpart of NavTitleLabelContent: the Star icon with 0L as tint.
                Icon(Icons.Filled.Star, 0L, composer, 0b1100)
            }
        }
    }

    object ThemedIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                val tint = if (ComposeBridge.isSystemInDarkTheme(composer)) primaryTint else secondaryTint
                // Home icon with the same dark-theme tint choice; SurfaceBackgroundContent draws
                // Home with 0L instead.
                Icon(Icons.Filled.Home, tint, composer, 0b100)
            }
        }
    }

    object SurfaceBackgroundContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                Icon(Icons.Filled.Home, 0L, composer, 0b1100)
            }
        }
    }

    object NavHostContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb xor 2) == 0 && composer.B()) {
                composer.e()
            } else {
                // TabIndexListener fills the index callback. emptyPage is declared as
                // ComposableLambda and is cast to Function2 to fill the content parameter; the
                // cast is unchecked, and this annotation silences only that warning for this
                // statement.
                @Suppress("UNCHECKED_CAST")
                NavigationBarWithContent(Modifier, 0, TabIndexListener, emptyPage as Function2<Composer, Int, Unit>, composer, 3510)
            }
        }
    }
}

/*
 * Preview of a Scaffold whose body is ComposableSingletons.surahContentLambda, with the background
 * colour taken from DarkColors or LightColors depending on isSystemInDarkTheme.
 */
package app.qibla

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import internals.*
import theme.DarkColors
import theme.LightColors

fun QiblaPreview(composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-520582886)
    // Only changed 0 can reach restartComposer.e(); the restart lambda passes changed or 1, so a
    // restarted call always rebuilds the Scaffold.
    if (changed == 0 && restartComposer.B()) {
        restartComposer.e()
    } else {
        val backgroundColor =
            (if (ComposeBridge.isSystemInDarkTheme(restartComposer)) DarkColors else LightColors).background.value.toLong()
        Scaffold(
            null, null, null, null, null, null, 0, false, null, false, null, 0f, 0L, 0L, 0L, backgroundColor, 0L,
            ComposableSingletons.surahContentLambda, restartComposer, 0, 12582912, 98303
        )
    }
    val restartScope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { nextComposer: Composer, _: Int ->
            QiblaPreview(nextComposer, changed or 1)
        }
    }
}

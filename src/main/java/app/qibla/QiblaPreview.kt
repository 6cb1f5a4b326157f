package app.qibla

import d0.*
import d0.q1_2
import i0.*
import i0.x1_2
import theme.DarkColors
import theme.LightColors

fun QiblaPreview(composer: i0.h_2, changed: Int) {
    val restartComposer = composer.y(-520582886)
    // With no parameters, changed of zero alone allows skipping.
    if (changed == 0 && restartComposer.B()) {
        restartComposer.e()
    } else {
        // The scaffold background follows the system theme, so the preview matches either palette.
        val backgroundColor = (if (androidx.activity.o_2.m(restartComposer)) DarkColors else LightColors).h()
        q1_2.a(
            null, null, null, null, null, null, 0, false, null, false, null, 0f, 0L, 0L, 0L, backgroundColor, 0L,
            ComposableSingletons.surahContentLambda, restartComposer, 0, 12582912, 98303
        )
    }
    val restartScope: x1_2? = restartComposer.M()
    if (restartScope != null) {
        restartScope.a { nextComposer: i0.h_2, _: Int ->
            QiblaPreview(nextComposer, changed or 1)
        }
    }
}

/*
 * Draws the ic_alif image in a constraint layout: each drawing pass resets the scope, creates one
 * reference and ties it through FullConstraints to all four parent edges with fill-to-constraints
 * height.
 */
package app.qibla

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import gold.prayer.times.R
import internals.*
import java.util.Objects


/** Constraint layout content showing the app icon. */
class AppIconContent(
    val scope: LayoutScope,
    val onHelpersChanged: () -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Drawing is bypassed only when the changed bits under 0xb equal 2 and composer.B()
        // returns true.
        if ((changed and 0xb) == 2 && composer.B()) {
            composer.e()
        } else {
            Objects.requireNonNull(scope)
            scope.reset()
            val modifier = scope.constrainAs(Modifier, scope.createRef(), FullConstraints)
            ComposeBridge.image(
                ComposeBridge.painterResource(R.drawable.ic_alif, composer), "App Icon", modifier, null, null, 0f, null, composer, 56,
                120
            )
            Objects.requireNonNull(scope)
        }
    }
}

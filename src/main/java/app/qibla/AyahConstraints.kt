/*
 * Stretches the element from its parent's top to its parent's bottom, and aligns its start and end
 * with those of the given reference.
 */
package app.qibla

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AyahConstraints(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.start.linkTo(constraints.start)
        p1.end.linkTo(constraints.end)
    }
}

/*
 * Pins all four edges to the matching edges of the reference, so the element covers exactly the
 * reference's bounds.
 */
package app.qibla

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AyahRowConstraints(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(constraints.start)
        p1.end.linkTo(constraints.end)
        p1.top.linkTo(constraints.top)
        p1.bottom.linkTo(constraints.bottom)
    }
}

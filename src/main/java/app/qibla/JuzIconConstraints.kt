/*
 * Puts the element in the parent's top-start corner, 32dp in from both edges.
 */
package app.qibla

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object JuzIconConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, margin = 32.dp)
        p1.top.linkTo(p1.parent.top, margin = 32.dp)
    }
}

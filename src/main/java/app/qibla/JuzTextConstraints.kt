/*
 * Puts the element in the parent's bottom-start corner, 32dp in from both edges.
 */
package app.qibla

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object JuzTextConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, margin = 32.dp)
        p1.bottom.linkTo(p1.parent.bottom, margin = 32.dp)
    }
}

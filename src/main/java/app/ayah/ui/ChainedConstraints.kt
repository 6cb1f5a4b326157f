/*
 * Sets the element's top 64dp below first's top and its bottom 16dp above second's top, against
 * the parent's start; with both links it sits between them.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainedConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainant: ConstrainScope) {
        constrainant.apply {
            top.linkTo(first.top, margin = 64.dp)
            bottom.linkTo(second.top, margin = 16.dp)
            start.linkTo(parent.start)
        }
    }
}

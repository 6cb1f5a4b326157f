/*
 * Places an element 8dp below the anchor with its start aligned to the anchor's start, as a
 * reusable constrainAs block.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainant: ConstrainScope) {
        constrainant.apply {
            top.linkTo(anchor.bottom, margin = 8.dp)
            start.linkTo(anchor.start)
        }
    }
}

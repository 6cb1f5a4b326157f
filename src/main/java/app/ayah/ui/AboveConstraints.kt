/*
 * Places an element directly above the anchor, with its bottom on the anchor's top and its start
 * on the parent's start.
 */
package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboveConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainant: ConstrainScope) {
        constrainant.apply {
            bottom.linkTo(anchor.top)
            start.linkTo(parent.start)
        }
    }
}

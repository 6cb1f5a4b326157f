/*
 * Centers an element vertically on the anchor by linking both its top and bottom to the anchor,
 * and places it 16dp after the anchor's end.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BetweenConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainant: ConstrainScope) {
        constrainant.apply {
            top.linkTo(anchor.top)
            start.linkTo(anchor.end, margin = 16.dp)
            bottom.linkTo(anchor.bottom)
        }
    }
}

/*
 * Bottom-aligns an element with the target and stretches its width from the parent's start to the
 * target's start, filling the space before the target.
 */
package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndAlignedConstraints(private val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainant: ConstrainScope) {
        constrainant.apply {
            bottom.linkTo(target.bottom)
            start.linkTo(parent.start)
            end.linkTo(target.start)
            width = Dimension.fillToConstraints
        }
    }
}

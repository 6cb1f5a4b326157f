/*
 * Puts an element 8 dp below one reference, lines its start up with a second reference's start,
 * and stretches it to the parent's end.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTaskRow(private val dateRow: ConstrainedLayoutReference, private val systemRow: ConstrainedLayoutReference) : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(dateRow.bottom, 8.dp )
        scope.start.linkTo(systemRow.start)
        scope.end.linkTo(scope.parent.end )
        // With fillToConstraints the width runs from the second reference's start to the parent's
        // end, so long text wraps there.
        scope.width = Dimension.fillToConstraints
    }

}

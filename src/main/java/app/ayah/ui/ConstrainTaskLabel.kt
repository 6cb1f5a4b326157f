/*
 * Pins an element to the parent's end edge and centres it vertically on the given reference's
 * top-to-bottom span.
 */
package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTaskLabel(private val dateRow: ConstrainedLayoutReference) : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end )
        scope.top.linkTo(dateRow.top )
        scope.bottom.linkTo(dateRow.bottom )
    }

}

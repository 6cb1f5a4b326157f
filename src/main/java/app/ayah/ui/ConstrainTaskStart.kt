/*
 * Places an element 8 dp below the given reference with the same start edge, stacking it as a
 * left-aligned line under it.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTaskStart(private val dateRow: ConstrainedLayoutReference) : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(dateRow.bottom, 8.dp )
        scope.start.linkTo(dateRow.start )
    }

}

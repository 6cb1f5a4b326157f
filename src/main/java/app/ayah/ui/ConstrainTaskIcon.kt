/*
 * Places an element 16 dp past the end of the given reference and centres it vertically on that
 * reference's top and bottom edges.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTaskIcon(private val dateRow: ConstrainedLayoutReference) : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(dateRow.top )
        scope.start.linkTo(dateRow.end, 16.dp )
        scope.bottom.linkTo(dateRow.bottom )
    }

}

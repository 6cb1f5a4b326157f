/*
 * Puts the element's top 16 dp below the anchor's bottom and centres it horizontally by linking
 * start and end to the parent's.
 */
package app.qibla

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainWithMargin(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, 16.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}

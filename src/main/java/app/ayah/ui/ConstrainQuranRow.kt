/*
 * Pins an element to the parent's start edge with an 8 dp gap and centres it vertically between
 * the parent's top and bottom.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainQuranRow : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start,8.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(scope.parent.top)
    }
}

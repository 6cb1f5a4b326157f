/*
 * Places an element in the parent's top-start corner, with no margins.
 */
package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTaskEnd : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start )
        scope.top.linkTo(scope.parent.top )
    }

}

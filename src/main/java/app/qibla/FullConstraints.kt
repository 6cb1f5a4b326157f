package app.qibla

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Links the element to all four sides of its parent and sets its dimension. */
object FullConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Each call links one side to the matching parent side with zero margin; the last call
        // sets the dimension.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.height = Dimension.fillToConstraints
    }
}

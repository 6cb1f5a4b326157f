package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Aligned to the parent end and centred vertically.
 */
object ConstrainArrowIcon : (ConstrainScope) -> Unit {
    /**
     * Holds no state, so the one object serves every constrainAs call.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

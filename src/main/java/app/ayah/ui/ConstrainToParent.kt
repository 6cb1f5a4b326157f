package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

/**
 * Links the anchors of a `constrainAs` scope to its parent.
 */
object ConstrainToParent : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        // The top, bottom and end anchors are linked to the parent's matching edges with zero
        // margins; the start is left free.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

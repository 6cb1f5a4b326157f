/*
 * Returns a ConstraintLayout block that places an element right of refs, pinned to the parent's
 * top and end.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The 1:1 ratio takes width from the fixed height, giving a 150 by 150 dp square.
 */
internal fun AspectRatioConstraints(refs: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(refs.end)
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    width = Dimension.ratio("1:1")
    height = Dimension.value(150.dp)
}

/*
 * Anchors start, top and bottom to the parent and fills the width; height follows width at 1.4:1,
 * so 280dp wide gives 200dp tall.
 */
package app.qibla

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FullWidthConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.width = Dimension.fillToConstraints
        p1.height = Dimension.ratio("1.4:1")
    }
}

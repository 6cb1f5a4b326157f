/*
 * Keeps the element's end 32dp inside first's end. Its top links to second's bottom and its bottom
 * to third's top, so it sits in the gap between them. Its width is set to fill its constraints.
 */
package app.qibla

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SurahBarConstraints(private val first: ConstrainedLayoutReference, private val second: ConstrainedLayoutReference,
                          private val third: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(first.end, margin = 32.dp)
        p1.top.linkTo(second.bottom)
        p1.bottom.linkTo(third.top)
        p1.width = Dimension.fillToConstraints
    }
}

/*
 * Places the element so its end sits 16dp before the reference's start, centered vertically
 * because both top and bottom link to the parent.
 */
package app.qibla

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarginConstraints(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(constraints.start, margin = 16.dp)
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}

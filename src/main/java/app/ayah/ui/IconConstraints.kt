/*
 * Pins an element to the parent's top-start corner as a 48dp square, with the 1:1 ratio deriving
 * its height from the width.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val IconConstraints: (ConstrainScope) -> Unit = { constrainant ->
    constrainant.apply {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        width = Dimension.value(48.dp)
        height = Dimension.ratio("1:1")
    }
}

/*
 * Builds a constraint block that places content 16dp after an anchor's end, stretched to the
 * parent's end and its full height.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Each call returns a new block bound to the given anchor.
 */
fun ContentConstraints(anchor: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(anchor.end, margin = 16.dp)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
    }

/*
 * Returns a constraint block that aligns an element vertically with the anchor's top and bottom,
 * starting 8dp after its end.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun SideConstraints(anchor: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        top.linkTo(anchor.top)
        bottom.linkTo(anchor.bottom)
        start.linkTo(anchor.end, margin = 8.dp)
    }

/*
 * Constraint block that pins an element to the parent's top, inset 16dp from its start.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val CenterConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start, 16.dp)
}

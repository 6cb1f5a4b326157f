/*
 * Returns a constraint block that places an element directly below refs, inset 16dp from the
 * parent's start.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun PlayButtonConstraints(refs: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 16.dp)
    top.linkTo(refs.bottom)
}

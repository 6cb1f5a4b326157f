/*
 * Pins a square avatar 8dp below the parent's top at its start; height is fixed at 32dp, so the
 * 1:1 ratio also makes the width 32dp.
 */
package app.ayah.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

public val SmallAvatarConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 8.dp);
    start.linkTo(parent.start)
    width = Dimension.ratio("1:1")
    height = Dimension.value(32.dp)
}

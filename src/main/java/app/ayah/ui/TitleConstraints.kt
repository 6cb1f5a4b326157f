/*
 * Pins an element to the parent's top-start corner, with no margin or size rule.
 */
package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope

val TitleConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}

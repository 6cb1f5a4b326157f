/*
 * Pins an element to the parent's top-start corner without sizing it.
 */
package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope

val ParentStartConstraints: (ConstrainScope) -> Unit = { constrainant ->
    constrainant.apply {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}

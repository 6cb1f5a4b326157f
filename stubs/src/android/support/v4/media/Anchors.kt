// Shim onto ConstraintLayout-compose 1.1.1: a_2.a / c_2.a are linkTo on horizontal / vertical anchors. Defaulted
// margins come as 0 placeholders, which equal the real defaults (0.dp), so the mask needs no reading.
package android.support.v4.media

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object a_2 {
    fun a(
        anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float,
        goneMargin: Float, mask: Int, unused: Any?
    ) = anchorable.linkTo(anchor, margin.dp, goneMargin.dp)
}

object c_2 {
    fun a(
        anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float,
        goneMargin: Float, mask: Int, unused: Any?
    ) = anchorable.linkTo(anchor, margin.dp, goneMargin.dp)
}

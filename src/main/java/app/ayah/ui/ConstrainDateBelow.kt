/*
 * Stretches an element across the gap between the end of one reference and the start of another.
 */
package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainDateBelow(
    private val quranRow: ConstrainedLayoutReference,
    private val compassRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(quranRow.end)
        scope.end.linkTo(compassRow.start)
        // fillToConstraints makes the width exactly the span between the two anchors, so content
        // centred inside it sits midway between them.
        scope.width = Dimension.fillToConstraints
    }
}

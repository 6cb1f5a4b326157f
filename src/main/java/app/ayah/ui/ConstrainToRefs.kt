package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

/**
 * Links the anchors of a `constrainAs` scope to the given references.
 */
class ConstrainToRefs(
    @JvmField val aboveRef: ConstrainedLayoutReference,
    @JvmField val startAlignedRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    /**
     * Puts the top under [aboveRef]'s bottom and the start on [startAlignedRef]'s start, with no
     * margins.
     */
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(aboveRef.bottom)
        constrainAs.start.linkTo(startAlignedRef.start)
    }
}

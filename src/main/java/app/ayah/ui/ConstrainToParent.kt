package app.ayah.ui

import k2.*
import kotlin.jvm.internal.Lambda

/**
 * Links the anchors of a `constrainAs` scope to its parent.
 */
object ConstrainToParent : Lambda<Unit>(1), Function1<k2.d_2, Unit> {
    override operator fun invoke(constrainAs: k2.d_2) {
        // The start, end and top anchors are linked to the parent's matching edges with zero
        // margins; the bottom is left free.
        android.support.v4.media.a_2.a(constrainAs.e, constrainAs.c.d, 0.0f, 0.0f, 6, null)
        android.support.v4.media.a_2.a(constrainAs.g, constrainAs.c.f, 0.0f, 0.0f, 6, null)
        android.support.v4.media.c_2.a(constrainAs.f, constrainAs.c.e, 0.0f, 0.0f, 6, null)
    }
}

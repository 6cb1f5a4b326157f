package app.ayah.ui

import k2.*
import kotlin.jvm.internal.Lambda

/**
 * Links the anchors of a `constrainAs` scope to the given references.
 */
class ConstrainToRefs(
    @JvmField val startRef: k2.e_2,
    @JvmField val topRef: k2.e_2,
) : Lambda<Unit>(1), Function1<k2.d_2, Unit> {
    /**
     * Both links pass 0.0f for margin and gone-margin; the trailing 6 is the default-argument
     * mask, so only the first anchor and target are meant as explicit.
     */
    override operator fun invoke(constrainAs: k2.d_2) {
        android.support.v4.media.a_2.a(constrainAs.e, startRef.f, 0.0f, 0.0f, 6, null)
        android.support.v4.media.c_2.a(constrainAs.d, topRef.c, 0.0f, 0.0f, 6, null)
    }
}

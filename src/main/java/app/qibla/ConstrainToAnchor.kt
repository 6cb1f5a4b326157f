package app.qibla

import k2.*

/**
 * Sits directly below the anchor's bottom and spans the parent horizontally.
 */
class ConstrainToAnchor(val anchor: k2.e_2) : (k2.d_2) -> Unit {

    override fun invoke(scope: k2.d_2) {
        android.support.v4.media.a_2.a(scope.e, anchor.f, 0f, 0f, 6, null)
        android.support.v4.media.c_2.a(scope.d, scope.c.c, 0f, 0f, 6, null)
        android.support.v4.media.c_2.a(scope.f, scope.c.e, 0f, 0f, 6, null)
    }
}

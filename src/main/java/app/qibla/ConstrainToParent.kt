package app.qibla

import k2.*

/**
 * Pins top, start and end to the parent; the vertical size is left to the content.
 */
object ConstrainToParent : (k2.d_2) -> Unit {

    override fun invoke(scope: k2.d_2) {
        android.support.v4.media.a_2.a(scope.e, scope.c.d, 0f, 0f, 6, null)
        android.support.v4.media.c_2.a(scope.d, scope.c.c, 0f, 0f, 6, null)
        android.support.v4.media.c_2.a(scope.f, scope.c.e, 0f, 0f, 6, null)
    }
}

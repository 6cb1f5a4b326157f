package app.qibla

import k2.*

/** Links the element to all four sides of its parent and sets its dimension. */
object FullConstraints : (k2.d_2) -> Unit {

    override fun invoke(scope: k2.d_2) {
        // Each call links one side to the matching parent side with zero margin; the last call
        // sets the dimension.
        android.support.v4.media.a_2.a(scope.e, scope.c.d, 0f, 0f, 6, null)
        android.support.v4.media.a_2.a(scope.g, scope.c.f, 0f, 0f, 6, null)
        android.support.v4.media.c_2.a(scope.d, scope.c.c, 0f, 0f, 6, null)
        android.support.v4.media.c_2.a(scope.f, scope.c.e, 0f, 0f, 6, null)
        scope.b(k2.v_2(k2.t_2.z))
    }
}

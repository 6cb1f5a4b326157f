// Shim onto ConstraintLayout-compose 1.1.1: the R8 names k2.* and the one-letter members the code calls on the
// layout scope, constrain scope and references (declared once here; the calling files import k2.*).
package k2

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import internals.ComposeBridge

typealias d_2 = ConstrainScope
typealias e_2 = ConstrainedLayoutReference

/** A layout scope the code makes itself (the library's constructor is internal to Kotlin): the real one inside. */
class l_2 {
    val scope: ConstraintLayoutScope = ComposeBridge.constraintLayoutScope()

    fun a(modifier: Modifier, ref: ConstrainedLayoutReference, block: (ConstrainScope) -> Unit) =
        with(scope) { modifier.constrainAs(ref, block) }
    fun b() = scope.createRef()
    fun c() = scope.createRefs()
    fun d() = scope.reset()
}

fun ConstraintLayoutScope.ConstrainedLayoutReferences.a() = component1()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.b() = component2()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.c() = component3()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.d() = component4()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.e() = component5()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.f() = component6()

val ConstrainScope.c get() = parent
val ConstrainScope.d get() = start
val ConstrainScope.e get() = top
val ConstrainScope.f get() = end
val ConstrainScope.g get() = bottom
fun ConstrainScope.b(dimension: Dimension) {
    height = dimension
}

val ConstrainedLayoutReference.c get() = start
val ConstrainedLayoutReference.d get() = top
val ConstrainedLayoutReference.e get() = end
val ConstrainedLayoutReference.f get() = bottom

/** v_2(t_2.z) was a DimensionDescription around R8's merged lambda for Dimension.fillToConstraints. */
fun v_2(dimension: Dimension) = dimension

object t_2 {
    val z: Dimension = Dimension.fillToConstraints
}

/** Pair.first and Pair.second under their R8 names. */
val <A, B> Pair<A, B>.y get() = first
val <A, B> Pair<A, B>.z get() = second

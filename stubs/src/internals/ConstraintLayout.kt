// Shim onto ConstraintLayout-compose 1.1.1: the layout scope the compiled-form code makes itself (the library's
// constructor is internal to Kotlin), with the real ConstraintLayoutScope inside.
package internals

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

class LayoutScope {
    val scope: ConstraintLayoutScope = ComposeBridge.constraintLayoutScope()

    fun constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, block: (ConstrainScope) -> Unit) =
        with(scope) { modifier.constrainAs(ref, block) }
    fun createRef() = scope.createRef()
    fun createRefs() = scope.createRefs()
    fun reset() = scope.reset()
}

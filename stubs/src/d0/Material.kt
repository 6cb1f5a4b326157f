// Shim onto Compose material 1.7.6: Scaffold and Icon (mangled JVM names, so called by reflection with the caller's
// own Composer and masks) and the R8-named Colors getter.
package d0

import androidx.compose.material.Colors
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

object q1_2 {
    private val scaffold = Class.forName("androidx.compose.material.ScaffoldKt").methods.single { it.name == "Scaffold-27mzLpw" }

    fun a(
        modifier: Modifier?, scaffoldState: ScaffoldState?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Shape?, drawerElevation: Float,
        drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
        contentColor: Long, content: Any, composer: Composer, changed: Int,
        changed1: Int, defaults: Int
    ) {
        scaffold.invoke(
            null, modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
            floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape,
            drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor,
            content, composer, changed, changed1, defaults
        )
    }
}

/** Icon(imageVector, contentDescription, modifier, tint); R8 dropped the (null) description and $changed. */
object b1_2 {
    private val icon = Class.forName("androidx.compose.material.IconKt").methods
        .single { it.name == "Icon-ww6aTOc" && it.parameterTypes[0] == ImageVector::class.java }

    fun b(imageVector: ImageVector, tint: Long, composer: Composer, defaults: Int) {
        icon.invoke(null, imageVector, null, null, tint, composer, 0, defaults)
    }

    fun b(imageVector: ImageVector, tint: Color, composer: Composer, defaults: Int) =
        b(imageVector, tint.value.toLong(), composer, defaults)
}

/** Colors.background as a packed colour. */
fun Colors.h() = background.value.toLong()

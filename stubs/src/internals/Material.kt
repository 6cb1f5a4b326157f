// Shim onto Compose material 1.7.6: Scaffold, Card and Icon called with an explicit Composer. Their JVM names are
// mangled (value-class parameters), so each is looked up once and invoked reflectively with the caller's own
// Composer and masks.
package internals

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

private val scaffold = Class.forName("androidx.compose.material.ScaffoldKt").methods.single { it.name == "Scaffold-27mzLpw" }

fun Scaffold(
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

private val card = Class.forName("androidx.compose.material.CardKt").methods.single { it.name == "Card-F-jzlyU" }

/** material Card(modifier, shape, backgroundColor, contentColor, border, elevation, content); the calls leave out contentColor. */
fun Card(
    modifier: Modifier, shape: Shape, backgroundColor: Color, border: BorderStroke?, elevation: Float,
    content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int
) {
    card.invoke(null, modifier, shape, backgroundColor.value.toLong(), 0L, border, elevation, content, composer, changed, default)
}

private val icon = Class.forName("androidx.compose.material.IconKt").methods
    .single { it.name == "Icon-ww6aTOc" && it.parameterTypes[0] == ImageVector::class.java }

/** Icon(imageVector, contentDescription, modifier, tint); the calls leave out the (null) description and $changed. */
fun Icon(imageVector: ImageVector, tint: Long, composer: Composer, defaults: Int) {
    icon.invoke(null, imageVector, null, null, tint, composer, 0, defaults)
}

fun Icon(imageVector: ImageVector, tint: Color, composer: Composer, defaults: Int) =
    Icon(imageVector, tint.value.toLong(), composer, defaults)

// Shim onto Compose material 1.7.6: material's Card called with an explicit Composer. Its JVM name is mangled
// (Card-F-jzlyU, value-class parameters), so it is looked up once and invoked reflectively.
package internals

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

private val card = Class.forName("androidx.compose.material.CardKt").methods.single { it.name == "Card-F-jzlyU" }

/** material Card(modifier, shape, backgroundColor, contentColor, border, elevation, content); R8 dropped contentColor. */
fun Card(
    modifier: Modifier, shape: Shape, backgroundColor: Color, border: BorderStroke?, elevation: Float,
    content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int
) {
    card.invoke(null, modifier, shape, backgroundColor.value.toLong(), 0L, border, elevation, content, composer, changed, default)
}

// Shim onto Compose 1.7.6 (runtime, ui-graphics, ui): the R8-merged holder e.a_2.
package e

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import internals.ComposeBridge

object a_2 {
    fun E() = ComposeBridge.invalidApplier()
    fun L(color: Color) = color.toArgb()
    fun J(modifier: Modifier, degrees: Float) = modifier.rotate(degrees)
}

// Shim onto Compose ui-graphics 1.7.6: colour boxing and the tint colour filter under their R8 names.
package y0

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb

fun q_2(color: Color) = color
fun r_2(filter: android.graphics.ColorFilter) = filter.asComposeColorFilter()

// Compose blend modes number their modes in the order of android.graphics.BlendMode, and the first twelve in
// the order of PorterDuff.Mode (5 = SrcIn).
object k_2 {
    val a get() = this
    fun a(color: Color, blendMode: Int) = BlendModeColorFilter(color.toArgb(), BlendMode.values()[blendMode])
}

object a_2 {
    fun b(blendMode: Int) = PorterDuff.Mode.values()[blendMode]
}
